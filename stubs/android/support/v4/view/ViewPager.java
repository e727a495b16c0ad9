// Stand-in for the support library's ViewPager: shows its adapter's page for the current item and
// tells its page listeners when the page changes.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    private PagerAdapter adapter;
    private int currentItem;
    private final List<OnPageChangeListener> listeners = new ArrayList<>();

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        currentItem = 0;
        if (adapter != null && adapter.getCount() > 0) {
            adapter.showPage(this, 0);
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        // Out-of-range items are ignored here, whereas ViewPager clamps them to the first or last
        // page.
        if (adapter == null || item == currentItem || item < 0 || item >= adapter.getCount()) {
            return;
        }
        currentItem = item;
        adapter.showPage(this, item);
        // Only onPageSelected fires; the scroll callbacks never do.
        for (OnPageChangeListener listener : listeners) {
            listener.onPageSelected(item);
        }
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
