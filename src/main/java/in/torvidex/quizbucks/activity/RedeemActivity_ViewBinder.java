/*
 * Connects RedeemActivity to ButterKnife by building a RedeemActivity_Binder for the given target,
 * finder and source.
 */
package in.torvidex.quizbucks.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RedeemActivity_ViewBinder implements ViewBinder<RedeemActivity> {
  @Override public Unbinder bind(Finder finder, RedeemActivity target, Object source) {
    return new RedeemActivity_Binder<>(target, finder, source);
  }
}
