/*
 * Binds the quiz-play screen of a PlayNow target. The constructor assigns sixteen view fields from
 * finder results by resource id. These cover the result icons, the score texts, the progress bars,
 * the SwipeDeck card stack and the score-card and how-to-play layouts. Only start_game takes a
 * click handler: a debounced listener on its view forwards clicks to target.startGame.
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

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.daprlabs.cardstack.SwipeDeck;

import in.torvidex.quizbucks.R;

public class PlayNowUnbinder<T extends PlayNow> implements Unbinder {
    protected T target;

    private View startGameView;

    public PlayNowUnbinder(final T target, Finder finder, Object source) {
        this.target = target;

        // Only the start_game step uses this local; every other field comes from a single finder
        // call on the source.
        View view;
        target.result_correct = finder.a(source, R.id.result_correct, "field 'result_correct'", ImageView.class);
        target.result_fail = finder.a(source, R.id.result_fail, "field 'result_fail'", ImageView.class);
        target.current_score = finder.a(source, R.id.current_score, "field 'current_score'", TextView.class);
        // Like the fill-blanks screen, this binds R.id.progress_bar as a RoundCornerProgressBar
        // named progressBar.
        target.progressBar = finder.a(source, R.id.progress_bar, "field 'progressBar'", RoundCornerProgressBar.class);
        target.cardStack = finder.a(source, R.id.swipe_deck, "field 'cardStack'", SwipeDeck.class);
        target.score_card = finder.a(source, R.id.score_card, "field 'score_card'", RelativeLayout.class);
        target.howtoplay = finder.a(source, R.id.howtoplay, "field 'howtoplay'", RelativeLayout.class);
        target.user_image = finder.a(source, R.id.user_image, "field 'user_image'", ImageView.class);
        target.score_number = finder.a(source, R.id.score_number, "field 'score_number'", TextView.class);
        // correct_num and incorrect_num feed currect_number and incorrect_number, so the ids and
        // field names must be changed together.
        target.currect_number = finder.a(source, R.id.correct_num, "field 'currect_number'", TextView.class);
        target.incorrect_number = finder.a(source, R.id.incorrect_num, "field 'incorrect_number'", TextView.class);
        target.not_answered = finder.a(source, R.id.not_answered, "field 'not_answered'", TextView.class);
        target.pbar = finder.a(source, R.id.pbar, "field 'pbar'", ProgressBar.class);
        target.bonus = finder.a(source, R.id.bonuspenalty, "field 'bonus'", TextView.class);
        target.howtoplay_image = finder.a(source, R.id.howtoplayimage, "field 'howtoplay_image'", ImageView.class);
        // The description text names both the field and the handler method, as on the other
        // screens with click handlers.
        view = finder.a(source, R.id.start_game, "field 'start_game' and method 'startGame'");
        target.start_game = finder.a(view, R.id.start_game, "field 'start_game'", Button.class);
        startGameView = view;
        // Clicks are debounced by ButterKnife's listener before startGame receives the clicked
        // view.
        startGameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.startGame(clickedView);
            }
        });
        // score_card_layout is a CardView field, separate from the score_card RelativeLayout bound
        // earlier.
        target.scorecard_layout = finder.a(source, R.id.score_card_layout, "field 'scorecard_layout'", CardView.class);

    }

}
