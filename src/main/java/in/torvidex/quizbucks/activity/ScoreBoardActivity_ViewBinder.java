/*
 * Connects ScoreBoardActivity to ButterKnife by building a ScoreBoardActivity_Binder for the given
 * target, finder and source.
 */
package in.torvidex.quizbucks.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ScoreBoardActivity_ViewBinder implements ViewBinder<ScoreBoardActivity> {
  @Override public Unbinder bind(Finder finder, ScoreBoardActivity target, Object source) {
    return new ScoreBoardActivity_Binder<>(target, finder, source);
  }
}
