// Stand-in for the support library's PagerAdapter.
package android.support.v4.view;

import android.view.ViewGroup;

public abstract class PagerAdapter {

    public abstract int getCount();

    public CharSequence getPageTitle(int position) {
        return null;
    }

    /**
     * The stub's own hook; the support PagerAdapter uses instantiateItem and destroyItem instead.
     */
    public abstract void showPage(ViewGroup container, int position);
}
