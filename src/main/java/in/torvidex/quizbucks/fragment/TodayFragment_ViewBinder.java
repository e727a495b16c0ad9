package in.torvidex.quizbucks.fragment;

import butterknife.Unbinder;

/**
 * Creates a new TodayFragmentUnbinder for the target on each call.
 */
public final class TodayFragment_ViewBinder implements butterknife.a.c_2<TodayFragment> {

    @Override
    public Unbinder a(butterknife.a.b_2 finder, final TodayFragment target, Object source) {

        return new TodayFragmentUnbinder<>(target, finder, source);
    }

}
