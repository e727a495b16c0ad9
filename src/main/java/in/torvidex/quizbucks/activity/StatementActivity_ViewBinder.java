/*
 * Supplies ButterKnife's binder for StatementActivity: bind passes the target, finder and source
 * to a new StatementActivity_Binder and returns it as the Unbinder.
 */
package in.torvidex.quizbucks.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StatementActivity_ViewBinder implements ViewBinder<StatementActivity> {
  @Override
  public Unbinder bind(Finder finder, StatementActivity target, Object source) {
    return new StatementActivity_Binder<>(target, finder, source);
  }
}
