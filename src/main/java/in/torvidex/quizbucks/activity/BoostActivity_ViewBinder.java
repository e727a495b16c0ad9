/*
 * ButterKnife binder for BoostActivity: bind builds a BoostActivityUnbinder from the target,
 * finder and source and returns it.
 */
package in.torvidex.quizbucks.activity;

import butterknife.Unbinder;

public final class BoostActivity_ViewBinder implements butterknife.internal.ViewBinder<BoostActivity> {
    @Override
    public Unbinder bind(butterknife.internal.Finder finder, BoostActivity target, Object source) {
        return new BoostActivityUnbinder<>(target, finder, source);
    }
}
