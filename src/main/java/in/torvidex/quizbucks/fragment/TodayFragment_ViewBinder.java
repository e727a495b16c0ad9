/*
 * ButterKnife view binder for TodayFragment: bind wraps the finder, fragment and source in a new
 * TodayFragmentUnbinder and returns it.
 */
package in.torvidex.quizbucks.fragment;

import butterknife.Unbinder;

public final class TodayFragment_ViewBinder implements butterknife.internal.ViewBinder<TodayFragment> {

    @Override
    public Unbinder bind(butterknife.internal.Finder finder, final TodayFragment target, Object source) {

        return new TodayFragmentUnbinder<>(target, finder, source);
    }

}
