package in.torvidex.quizbucks.fragment;

import butterknife.Unbinder;

/**
 * Creates a new RedeemHistoryUnbinder for the target on each call.
 */
public final class RedeemHistory_ViewBinder implements butterknife.a.c_2<RedeemHistory> {

    @Override
    public Unbinder a(butterknife.a.b_2 finder, final RedeemHistory target, Object source) {

        return new RedeemHistoryUnbinder<>(target, finder, source);
    }

}
