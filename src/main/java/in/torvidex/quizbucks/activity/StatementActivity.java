/*
 * Statement screen with two swipeable tabs, a win history and a redeem history, plus a banner ad.
 * onCreate binds the pager and tab strip with ButterKnife, gives the pager a TabPagerAdapter, and
 * then attaches the tab strip. TabPagerAdapter maps page 0 to a Winning fragment and page 1 to a
 * RedeemHistory fragment, with matching titles. The ad view is loaded last with a default request.
 */
package in.torvidex.quizbucks.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.astuetz.PagerSlidingTabStrip;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import in.torvidex.quizbucks.R;
import in.torvidex.quizbucks.fragment.RedeemHistory;
import in.torvidex.quizbucks.fragment.Winning;

public class StatementActivity extends AppCompatActivity {
    @BindView(R.id.vpPager) ViewPager vpPager;
    @BindView(R.id.tabs) PagerSlidingTabStrip pagerSlidingTabStrip;
    private PagerAdapter pagerAdapter;

    private AdView adView;
    private AdRequest adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statement);
        // Binding must follow setContentView so the annotated fields refer to this layout's views.
        ButterKnife.bind(this);
        // getSupportFragmentManager lets the adapter manage the tab fragments for this activity.
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter = adapter;
        vpPager.setAdapter(pagerAdapter);
        vpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
            }


            @Override
            public void onPageSelected(int position) {
            }
        });
        // The pager already has its adapter here; the strip builds its tabs from the adapter's
        // count and page titles.
        pagerSlidingTabStrip.setViewPager(vpPager);

        MobileAds.initialize(this,
                "ca-app-pub-0000000000000000~0000000000");

        adView = (AdView) findViewById(R.id.ad_view);
        // bringToFront is called both before and after loadAd so the banner is drawn above its
        // siblings in the layout.
        adView.bringToFront();

        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.bringToFront();
    }

    /**
     * Static nested class, so it holds no reference to the activity; each fragment is created on
     * demand by getItem.
     */
    public static class TabPagerAdapter extends FragmentPagerAdapter {

        /**
         * Must match the cases in getItem and getPageTitle. Any position other than 0 or 1 gets a null
         * fragment and the "Redeem History" title.
         */
        private static int pageCount = 2;

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public Fragment getItem(int position) {
             // Stays null for any position other than 0 or 1.
             Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = new Winning();
                    break;
                case 1:
                    fragment = new RedeemHistory();
                    break;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Position 0 gives "Win History"; every other position, for example 1, gives "Redeem
            // History".
            return position == 0 ?"Win History":"Redeem History";
        }


    }
}
