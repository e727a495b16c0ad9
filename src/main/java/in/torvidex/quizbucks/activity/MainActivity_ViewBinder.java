/*
 * ButterKnife binder for MainActivity: bind returns a new MainActivityUnbinder built from the
 * target, finder and source.
 */
package in.torvidex.quizbucks.activity;

import butterknife.Unbinder;

public final class MainActivity_ViewBinder implements butterknife.internal.ViewBinder<MainActivity> {
    @Override
    public Unbinder bind(butterknife.internal.Finder finder, MainActivity target, Object source) {
        return new MainActivityUnbinder<>(target, finder, source);
    }
}
