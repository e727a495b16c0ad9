/*
 * ButterKnife view binder for RedeemHistory: bind hands the finder, fragment and source to a new
 * RedeemHistoryUnbinder and returns it.
 */
package in.torvidex.quizbucks.fragment;

import butterknife.Unbinder;

public final class RedeemHistory_ViewBinder implements butterknife.internal.ViewBinder<RedeemHistory> {

    @Override
    public Unbinder bind(butterknife.internal.Finder finder, final RedeemHistory target, Object source) {

        return new RedeemHistoryUnbinder<>(target, finder, source);
    }

}
