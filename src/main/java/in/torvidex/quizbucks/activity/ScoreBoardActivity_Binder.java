/*
 * Binds ScoreBoardActivity's tab strip from R.id.tabs and its view pager from R.id.vpPager when
 * constructed, keeping the target in a field and attaching no listeners.
 */
package in.torvidex.quizbucks.activity;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;

import com.astuetz.PagerSlidingTabStrip;

import in.torvidex.quizbucks.R;

public class ScoreBoardActivity_Binder<T extends ScoreBoardActivity> implements Unbinder {

    protected T target;

    public ScoreBoardActivity_Binder(T target, butterknife.internal.Finder finder, Object source) {
        this.target = target;

        target.pagerSlidingTabStrip = finder.a(source, R.id.tabs, "field 'pagerSlidingTabStrip'", PagerSlidingTabStrip.class);
        target.vpPager = finder.a(source, R.id.vpPager, "field 'vpPager'", ViewPager.class);
    }
}
