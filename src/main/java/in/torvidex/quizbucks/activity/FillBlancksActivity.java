/*
 * An Android screen whose only running code is its creation step, which shows its layout and then
 * fills the annotated view fields from it. The other fields hold counters, flags, lists, a timer
 * and ad objects, and start at their declared values. Any code that reads the annotated views must
 * run after onCreate.
 */
package in.torvidex.quizbucks.activity;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.AdView;
import com.vungle.publisher.VunglePub;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xyz.hanks.library.SmallBang;

import in.torvidex.quizbucks.AppConfig;
import in.torvidex.quizbucks.DebugLog;
import in.torvidex.quizbucks.R;
import in.torvidex.quizbucks.StringConstants;
import in.torvidex.quizbucks.model.LabeledCount;
import in.torvidex.quizbucks.model.Settings2;
import in.torvidex.quizbucks.network.SslContextHolder;

public class FillBlancksActivity extends android.support.v7.app.AppCompatActivity {

    /**
     * Fields marked with BindView stay null until ButterKnife.bind runs in onCreate, and are then
     * set to the views with those ids.
     */
    @BindView(R.id.score_number)
    TextView score_number;
    @BindView(R.id.correct_num)
    TextView currect_number;
    @BindView(R.id.not_answered)
    TextView not_answered;
    @BindView(R.id.user_image)
    ImageView user_image;
    @BindView(R.id.score_card)
    RelativeLayout score_card;
    /**
     * These view fields have no BindView annotation, so ButterKnife.bind does not set them and
     * they stay null until something assigns them.
     */
    Button skipButton;
    LinearLayout correctView;
    LinearLayout wrongView;
    Activity activity;
    ProgressBar loadingBar;
    RecyclerView alphabetRecycler;
    RecyclerView questionRecycler;
    RewardedVideo appnextRewarded;
    SmallBang smallBang;
    Timer timer;
    @BindView(R.id.progress_bar)
    RoundCornerProgressBar progressBar;
    QuestionAdapter questionAdapter;
    AerServInterstitialHolder placeholderUnused;
    com.aerserv.sdk.AerServInterstitial aerServAd;
    public int selectedIndex;
    private int questionIndex;
    private SharedPreferences prefs;
    private List<String> questions = new ArrayList<>();
    /**
     * Both defaults are plain uppercase strings set when the object is built.
     */
    private String defaultWord = "EARTH";
    private String defaultMode = "ORIGINAL";
    boolean gameOver = false;
    private boolean scoreSubmitted = false;
    /**
     * The counters and time stamps all start at zero, and the flags start false.
     */
    int timeLeft = 0;
    private int score = 0;
    long startTime = 0, endTime = 0;
    private boolean timerStarted = false;
    private int unanswered = 0;
    private int correctCount = 0;
    private List<String> answerLetters = new ArrayList<>();
    /**
     * These are resource ids, not colour values, so they need resolving through the resources
     * before use. Index 0 is fancy_color and index 1 is DarkOrange.
     */
    int[] colors = {R.color.fancy_color, R.color.DarkOrange};
    /**
     * There are 26 uppercase letters in order, so index 0 is "A" and index 25 is "Z".
     */
    private final String[] alphabet = {"A", "B", "C", "D", "E", "F", "G",
            "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U",
            "V", "W", "X", "Y", "Z"};
    private List<Settings2> blankItems = new ArrayList<>();
    private List<Integer> unusedIndices = new ArrayList<>();
    final VunglePub vunglePub = VunglePub.getInstance();
    private com.google.android.gms.ads.reward.RewardedVideoAd admobRewarded,admobInterstitial;
    private com.google.android.gms.ads.AdRequest adRequest;
    private AdView adView;
    private String androidId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call must come first, because Android throws if an activity's onCreate
        // skips it.
        super.onCreate(savedInstanceState);
        // The layout must be in place before binding, since ButterKnife looks up each id in the
        // current view tree. A required view that is missing makes the bind fail.
        setContentView(R.layout.activity_fill_blancks);
        ButterKnife.bind(this);
    }
}
