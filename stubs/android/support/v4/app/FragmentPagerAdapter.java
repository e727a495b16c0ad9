// Stand-in for the support library's FragmentPagerAdapter: the page shown is the fragment that
// getItem makes for it, put into the pager's own container.
package android.support.v4.app;

import android.support.v4.view.PagerAdapter;
import android.view.ViewGroup;

public abstract class FragmentPagerAdapter extends PagerAdapter {
    private final FragmentManager fragmentManager;

    public FragmentPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract Fragment getItem(int position);

    @Override
    public void showPage(ViewGroup container, int position) {
        // A fresh getItem fragment each time; the support adapter reuses them.
        fragmentManager.manager.beginTransaction().replace(container.getId(), getItem(position)).commit();
    }
}
