package in.torvidex.quizbucks.activity;

import butterknife.Unbinder;

public final class BoostActivity_ViewBinder implements butterknife.a.c_2<BoostActivity> {
    @Override
    public Unbinder a(butterknife.a.b_2 finder, BoostActivity target, Object source) {
        // Hands target, finder and source to a new BoostActivityUnbinder, returned as the
        // Unbinder.
        return new BoostActivityUnbinder<>(target, finder, source);
    }
}
