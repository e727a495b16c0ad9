/*
 * Binds MainActivity's home-screen views and click handlers. The constructor assigns nine plain
 * fields from finder results by resource id. It also handles five clickable widgets: play_now,
 * view_scores, accounts, call_boosters and referesh. For each clickable widget it first calls
 * finder with the source and a text naming both the field and the handler. It then calls finder
 * again on that result with the field's class, keeps the result in a private field, and attaches a
 * debounced listener that calls the matching target method.
 */
package in.torvidex.quizbucks.activity;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import in.torvidex.quizbucks.R;

public class MainActivityUnbinder<T extends MainActivity> implements Unbinder {
    protected T target;

    private View playNowView;
    private View viewScoresView;
    private View accountsView;
    private View callBoostersView;
    private View refreshView;

    public MainActivityUnbinder(final T target, Finder finder, Object source) {
        this.target = target;

        // view is reused for every clickable widget. Each result is copied into its own field
        // before the next call overwrites it.
        View view;
        view = finder.a(source, R.id.playnow, "field 'play_now' and method 'startPlay'");
        target.play_now = finder.a(view, R.id.playnow, "field 'play_now'", CardView.class);
        playNowView = view;
        // Each debounced listener forwards the clicked view to the target's handler method, here
        // startPlay.
        playNowView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.startPlay(clickedView);
            }
        });
        // The scoreboard id backs the view_scores field, and clicks go to ViewAscore.
        view = finder.a(source, R.id.scoreboard, "field 'view_scores' and method 'ViewAscore'");
        target.view_scores = finder.a(view, R.id.scoreboard, "field 'view_scores'", CardView.class);
        viewScoresView = view;
        viewScoresView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.ViewAscore(clickedView);
            }
        });
        // The redeem id backs the accounts field, and clicks go to Accounts.
        view = finder.a(source, R.id.redeem, "field 'accounts' and method 'Accounts'");
        target.accounts = finder.a(view, R.id.redeem, "field 'accounts'", CardView.class);
        accountsView = view;
        accountsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.Accounts(clickedView);
            }
        });
        // The plain fields need no listener, so each takes a single finder call on the source.
        target.play_now_img = finder.a(source, R.id.play_now_img, "field 'play_now_img'", ImageView.class);
        target.redeem_img = finder.a(source, R.id.redeem_img, "field 'redeem_img'", ImageView.class);
        target.scoreboard_img = finder.a(source, R.id.scoreboard_img, "field 'scoreboard_img'", ImageView.class);
        target.yscore_bar = finder.a(source, R.id.yscore_bar, "field 'yscore_bar'", ProgressBar.class);
        target.hscore_bar = finder.a(source, R.id.hscore_bar, "field 'hscore_bar'", ProgressBar.class);
        target.highscore_text = finder.a(source, R.id.highest_score, "field 'highscore_text'", TextView.class);
        // call_boosters is typed as a RelativeLayout, unlike the three CardView entries above.
        view = finder.a(source, R.id.call_boosters, "field 'call_boosters' and method 'callboost'");
        target.call_boosters = finder.a(view, R.id.call_boosters, "field 'call_boosters'", RelativeLayout.class);
        callBoostersView = view;
        callBoostersView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.callboost(clickedView);
            }
        });
        // The refresh button is stored as referesh, and clicks go to refresh_score.
        view = finder.a(source, R.id.refresh, "field 'referesh' and method 'refresh_score'");
        target.referesh = finder.a(view, R.id.refresh, "field 'referesh'", Button.class);
        refreshView = view;
        refreshView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.refresh_score(clickedView);
            }
        });
        // your_score, canplay_bar and notify are plain fields bound after the clickable widgets.
        // Their order among the assignments has no effect on the result.
        target.your_score = finder.a(source, R.id.your_score, "field 'your_score'", TextView.class);
        target.canplay_bar = finder.a(source, R.id.canplay_bar, "field 'canplay_bar'", ProgressBar.class);
        target.notify = finder.a(source, R.id.notify, "field 'notify'", TextView.class);

    }

}
