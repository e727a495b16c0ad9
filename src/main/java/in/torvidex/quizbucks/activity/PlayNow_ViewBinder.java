package in.torvidex.quizbucks.activity;

import butterknife.Unbinder;

public final class PlayNow_ViewBinder implements butterknife.a.c_2<PlayNow> {
    @Override
    public Unbinder a(butterknife.a.b_2 finder, PlayNow target, Object source) {
        // Hands target, finder and source to a new PlayNowUnbinder, returned as the Unbinder.
        return new PlayNowUnbinder<>(target, finder, source);
    }
}
