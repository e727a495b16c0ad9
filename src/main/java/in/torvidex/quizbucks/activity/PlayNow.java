/*
 * Activity for the play screen: onCreate inflates activity_play_now and binds the view fields
 * through ButterKnife, and startGame, a click handler that takes the clicked View, collapses the
 * instructions panel.
 */
package in.torvidex.quizbucks.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.daprlabs.cardstack.SwipeDeck;

import in.torvidex.quizbucks.R;

/**
 * Game screen bound by PlayNowUnbinder. Start hides the how-to-play panel.
 */
public class PlayNow extends AppCompatActivity {
    /**
     * No code in this class assigns these fields, so startGame relies on howtoplay having been set
     * during binding in onCreate.
     */
    ImageView result_correct;
    ImageView result_fail;
    ImageView user_image;
    ImageView howtoplay_image;
    TextView current_score;
    TextView score_number;
    TextView currect_number;
    TextView incorrect_number;
    TextView not_answered;
    TextView bonus;
    RoundCornerProgressBar progressBar;
    SwipeDeck cardStack;
    RelativeLayout score_card;
    RelativeLayout howtoplay;
    ProgressBar pbar;
    Button start_game;
    CardView scorecard_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_now);
        // Binding has to come after setContentView, since the views are looked up in the layout
        // that call inflates.
        ButterKnife.bind(this);
    }

    public void startGame(View view) {
        howtoplay.setVisibility(View.GONE);
    }
}
