/*
 * ButterKnife binder for FillBlancksActivity: bind passes the target, finder and source into a new
 * FillBlanksActivityUnbinder and returns it as the Unbinder.
 */
package in.torvidex.quizbucks.activity;

import butterknife.Unbinder;

public final class FillBlancksActivity_ViewBinder implements butterknife.internal.ViewBinder<FillBlancksActivity> {
    @Override
    public Unbinder bind(butterknife.internal.Finder finder, FillBlancksActivity target, Object source) {
        return new FillBlanksActivityUnbinder<>(target, finder, source);
    }
}
