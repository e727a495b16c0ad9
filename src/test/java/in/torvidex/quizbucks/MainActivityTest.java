/*
 * Drives the main screen under Robolectric against the test backend. Each test seeds data, signs
 * in with a token, builds the activity and runs the main looper until the background replies have
 * been applied. It then checks the scores, dialogs, toasts, or the activity that a tile starts.
 * The helpers keep the order the screen needs: the backend and token are set before the activity
 * is built, and a click is read only after a started intent has been queued. Tests that make
 * requests fail restore reachability in a finally block, so later tests get a working backend.
 */
package in.torvidex.quizbucks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import in.torvidex.quizbucks.activity.BoostActivity;
import in.torvidex.quizbucks.activity.FillBlancksActivity;
import in.torvidex.quizbucks.activity.MainActivity;
import in.torvidex.quizbucks.activity.RedeemActivity;
import in.torvidex.quizbucks.activity.ScoreBoardActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Seed and token must be in place before setup(), because the screen sends its first request
     * while it is created. The wait ends when yscore_bar is gone, which these tests take as the
     * sign that the first reply was applied, so callers can read the fields straight away.
     */
    private static MainActivity open(JSONObject seed, String token) throws Exception {
        Backend.start(seed);
        Backend.signedInAs(token);
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screen.waitFor(() -> main.findViewById(R.id.yscore_bar).getVisibility() == View.GONE);
        return main;
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * peekNextStartedActivity is polled because it does not consume the intent, so the wait can
     * repeat. getNextStartedActivity then removes it, so a second click in the same test reads its
     * own intent and not the earlier one.
     */
    private static Intent clicked(MainActivity main, int id) {
        main.findViewById(id).performClick();
        Screen.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void showsScoreOnOpenAndAgainOnRefresh() throws Exception {
        JSONObject seed = Backend.seed();
        final MainActivity main = open(seed, "token-ravi");
        assertEquals("42", text(main, R.id.your_score));
        assertEquals("57", text(main, R.id.highest_score));
        assertEquals("Play today's quiz before midnight", text(main, R.id.notify));
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());

        // Only the first seeded user changes, from 42 to 48. Starting the backend again with this
        // seed makes the refresh reply differ from what was shown on open, so the wait proves the
        // refresh made a new request.
        seed.getJSONArray("users").getJSONObject(0).put("score", "48");
        Backend.start(seed);
        main.findViewById(R.id.refresh).performClick();
        Screen.waitFor(() -> text(main, R.id.your_score).equals("48"));
    }

    @Test
    public void newerServerVersionShowsUpdateDialog() throws Exception {
        // Raising the seed's version is enough to bring up the update dialog while the screen
        // opens; no click is involved.
        open(Backend.seed().put("version", 13), "token-ravi");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Update Available", shadowOf(dialog).getTitle().toString());
        assertEquals("Please update to get more score", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void unknownUserShowsErrorToast() throws Exception {
        // None of the seeded users has this token, so the user request comes back as an error and
        // shows as a toast.
        open(Backend.seed(), "token-nobody");
        assertEquals("Some Error Occurred", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playNowStartsTheGameWithItsTime() throws Exception {
        MainActivity main = open(Backend.seed(), "token-ravi");
        Intent game = clicked(main, R.id.playnow);
        assertEquals(FillBlancksActivity.class.getName(), game.getComponent().getClassName());
        // A default of 0 means a missing extra fails the assertion instead of passing by accident.
        assertEquals(24, game.getIntExtra("time", 0));
        FillBlancksActivity fill = Robolectric.buildActivity(FillBlancksActivity.class, game).setup().get();
        assertNotNull(fill.findViewById(R.id.score_number));
    }

    @Test
    public void playNowPastTheDailyLimitShowsTheServersMessage() throws Exception {
        // With a limit of zero, even the first play is refused. The dialog text embeds the limit,
        // so it reads "maximum 0 times".
        final MainActivity main = open(Backend.seed().put("daily_play_limit", 0), "token-ravi");
        main.findViewById(R.id.playnow).performClick();
        Screen.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Ooops", shadowOf(dialog).getTitle().toString());
        assertEquals("You can play maximum 0 times in a day", shadowOf(dialog).getMessage().toString());
        // No intent may be queued, because the refusal must keep the game from starting.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void playNowWithoutNetworkShowsNoInternet() throws Exception {
        MainActivity main = open(Backend.seed(), "token-ravi");
        // The network is dropped only after opening, so only the click's connectivity check sees
        // it. The dialog is asserted with no wait, so it appears during the click itself.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        main.findViewById(R.id.playnow).performClick();
        assertEquals("No Internet", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void tilesOpenBoostScoreboardAndRedeem() throws Exception {
        MainActivity main = open(Backend.seed(), "token-ravi");
        // Each clicked call consumes its intent, which lets the three tile checks run one after
        // another on the same screen.
        Intent boost = clicked(main, R.id.call_boosters);
        assertEquals(BoostActivity.class.getName(), boost.getComponent().getClassName());
        // Building the booster screen from the real intent checks that it starts and wires a
        // listener to button2.
        BoostActivity boosters = Robolectric.buildActivity(BoostActivity.class, boost).setup().get();
        assertTrue(boosters.findViewById(R.id.button2).hasOnClickListeners());
        assertEquals(ScoreBoardActivity.class.getName(), clicked(main, R.id.scoreboard).getComponent().getClassName());
        assertEquals(RedeemActivity.class.getName(), clicked(main, R.id.redeem).getComponent().getClassName());
    }

    @Test
    public void requestsFailingWithoutMessageShowErrorToast() throws Exception {
        // No seed is started here. Requests are made to fail before the activity is built, so even
        // the first request on create errors.
        Backend.signedInAs("token-ravi");
        Backend.failingWithoutMessage();
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            Screen.waitFor(() -> "Some Error Occurred".equals(ShadowToast.getTextOfLatestToast()));
            // The toast is cleared so that the next wait can pass only on a toast raised by the
            // play click, not the one from opening.
            ShadowToast.reset();
            main.findViewById(R.id.playnow).performClick();
            Screen.waitFor(() -> "Some Error Occurred".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            Backend.reachable();
        }
    }
}
