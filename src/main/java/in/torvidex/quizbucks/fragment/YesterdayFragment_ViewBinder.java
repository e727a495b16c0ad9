package in.torvidex.quizbucks.fragment;

import butterknife.Unbinder;

public final class YesterdayFragment_ViewBinder implements butterknife.a.c_2<YesterdayFragment> {
  @Override
  public Unbinder a(butterknife.a.b_2 finder, YesterdayFragment target, Object source) {
    // Creates a YesterdayFragmentUnbinder, which looks up and assigns the fragment's bound views.
    return new YesterdayFragmentUnbinder<>(target, finder, source);
  }
}
