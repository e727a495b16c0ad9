package in.torvidex.quizbucks.activity;

import butterknife.Unbinder;

public final class MainActivity_ViewBinder implements butterknife.a.c_2<MainActivity> {
    @Override
    public Unbinder a(butterknife.a.b_2 finder, MainActivity target, Object source) {
        // Hands target, finder and source to a new MainActivityUnbinder, returned as the Unbinder.
        return new MainActivityUnbinder<>(target, finder, source);
    }
}
