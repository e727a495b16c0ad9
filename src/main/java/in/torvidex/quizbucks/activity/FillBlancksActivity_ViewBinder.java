package in.torvidex.quizbucks.activity;

import butterknife.Unbinder;

public final class FillBlancksActivity_ViewBinder implements butterknife.a.c_2<FillBlancksActivity> {
    @Override
    public Unbinder a(butterknife.a.b_2 finder, FillBlancksActivity target, Object source) {
        // Hands target, finder and source to a new FillBlanksActivityUnbinder, returned as the
        // Unbinder.
        return new FillBlanksActivityUnbinder<>(target, finder, source);
    }
}
