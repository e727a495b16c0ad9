package in.torvidex.quizbucks.fragment;

import butterknife.Unbinder;

/**
 * Creates a WinningUnbinder, which looks up and assigns Winning's bound views.
 */
public final class Winning_ViewBinder implements butterknife.a.c_2<Winning> {
  @Override
  public Unbinder a(butterknife.a.b_2 finder, Winning target, Object source) {
    return new WinningUnbinder<>(target, finder, source);
  }
}
