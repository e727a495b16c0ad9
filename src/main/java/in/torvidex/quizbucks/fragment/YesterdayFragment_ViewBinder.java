/*
 * Binding a YesterdayFragment returns a new YesterdayFragmentUnbinder, whose constructor sets the
 * fragment's progressBar and list_yester immediately and whose unbind clears them.
 */
package in.torvidex.quizbucks.fragment;

import butterknife.Unbinder;

public final class YesterdayFragment_ViewBinder implements butterknife.internal.ViewBinder<YesterdayFragment> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, YesterdayFragment target, Object source) {
    return new YesterdayFragmentUnbinder<>(target, finder, source);
  }
}
