/*
 * Binding a Winning target constructs a WinningUnbinder, which assigns its view fields at once;
 * calling unbind on the result clears them.
 */
package in.torvidex.quizbucks.fragment;

import butterknife.Unbinder;

public final class Winning_ViewBinder implements butterknife.internal.ViewBinder<Winning> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, Winning target, Object source) {
    return new WinningUnbinder<>(target, finder, source);
  }
}
