/*
 * ButterKnife binder for PlayNow: bind wraps the target, finder and source in a new
 * PlayNowUnbinder and returns it.
 */
package in.torvidex.quizbucks.activity;

import butterknife.Unbinder;

public final class PlayNow_ViewBinder implements butterknife.internal.ViewBinder<PlayNow> {
    @Override
    public Unbinder bind(butterknife.internal.Finder finder, PlayNow target, Object source) {
        return new PlayNowUnbinder<>(target, finder, source);
    }
}
