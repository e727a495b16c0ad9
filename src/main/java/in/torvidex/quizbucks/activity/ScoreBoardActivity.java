/*
 * Shows a two-tab scoreboard, with today's scores and yesterday's winners, in a ViewPager linked
 * to a sliding tab strip, and loads a banner ad under it. onCreate sets the adapter on the pager
 * before handing the pager to the tab strip, so the strip can read the page titles.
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
import in.torvidex.quizbucks.fragment.TodayFragment;
import in.torvidex.quizbucks.fragment.YesterdayFragment;

public class ScoreBoardActivity extends AppCompatActivity {

    private PagerAdapter pagerAdapter;
    private AdView adView;
    private AdRequest adRequest;

    @BindView(R.id.tabs)
    PagerSlidingTabStrip pagerSlidingTabStrip;
    @BindView(R.id.vpPager)
    ViewPager vpPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_board);
        ButterKnife.bind(this);

        pagerAdapter = new ScoreBoardPagerAdapter(getSupportFragmentManager());
        vpPager.setAdapter(pagerAdapter);
        // Every callback is empty, so page changes have no effect beyond the pager's own.
        vpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }
        });
        pagerSlidingTabStrip.setViewPager(vpPager);
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        // Look up the AdView as a resource and load a request.
        adView = (AdView) findViewById(R.id.ad_view);
        // bringToFront is called before and after loadAd so the ad view stays drawn above its
        // siblings in the layout.
        adView.bringToFront();
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.bringToFront();
    }

    public static class ScoreBoardPagerAdapter extends FragmentPagerAdapter {
        /**
         * Must match the cases in getItem; a position outside 0–1 would get a null fragment.
         */
        private static int pageCount = 2;

        public ScoreBoardPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment page = null;
            switch (position) {
                case 0:
                    page = new TodayFragment();
                    break;
                case 1:
                    page = new YesterdayFragment();
                    break;
            }
            return page;
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Position 0 gets today's title, and any other position gets yesterday's.
            return position == 0 ? "Today's Scores":"Yesterday's Winners";
        }
    }
}
