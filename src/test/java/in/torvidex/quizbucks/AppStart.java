/*
 * Walks the app through its main screens in Robolectric against the local backend, waiting on each
 * screen's views instead of sleeping. Sign-in is simulated by capturing the Intent that Splash
 * starts for a result and answering it with an account Intent. From then on, each Intent the app
 * starts builds the next screen, so screens open as the app itself launches them.
 */
package in.torvidex.quizbucks;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import in.torvidex.quizbucks.activity.MainActivity;
import in.torvidex.quizbucks.activity.RedeemActivity;
import in.torvidex.quizbucks.activity.ScoreBoardActivity;
import in.torvidex.quizbucks.activity.Splash;
import in.torvidex.quizbucks.activity.StatementActivity;

/**
 * Starts the app in its host, Robolectric, against the backend stand-in: launches Splash, answers
 * the sign-in Intent with an account, and prints what each screen shows. Run by the README's
 * start command (it is not one of the tests).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendServer.start();
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        print("Splash", splash);

        // The click makes Splash start an activity for a result, and its Intent is needed to
        // deliver the answer.
        splash.findViewById(R.id.sign_in_button).performClick();
        Intent signIn = shadowOf(splash).getNextStartedActivityForResult().intent;
        Intent account = new Intent().putExtra("id", "g-asha").putExtra("id_token", "id-token-asha")
                .putExtra("email", "asha@example.com").putExtra("name", "Asha Rao")
                .putExtra("photo_url", "https://www.quizapp.example/img/asha.png");
        System.out.println("Signing in as Asha Rao (asha@example.com)");
        shadowOf(splash).receiveResult(signIn, Activity.RESULT_OK, account);
        // Splash finishes once sign-in completes, so after this wait its next Intent exists.
        Screen.waitFor(splash::isFinishing);

        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // MainActivity counts as ready once yscore_bar is no longer visible.
        Screen.waitFor(() -> main.findViewById(R.id.yscore_bar).getVisibility() != View.VISIBLE);
        print("MainActivity", main);

        ScoreBoardActivity board = (ScoreBoardActivity) open(main, R.id.scoreboard, ScoreBoardActivity.class);
        waitForList(board, R.id.list_today);
        print("ScoreBoardActivity", board);
        ((ViewGroup) board.findViewById(R.id.tabs)).getChildAt(1).performClick();
        // The second tab switches the screen to yesterday's list, which gets its own wait.
        waitForList(board, R.id.list_yesterday);
        print("ScoreBoardActivity, Yesterday's Winners", board);

        RedeemActivity redeem = (RedeemActivity) open(main, R.id.redeem, RedeemActivity.class);
        // Ready when the voucher spinner has entries and bal_bar is no longer visible.
        Screen.waitFor(() -> ((Spinner) redeem.findViewById(R.id.spinner_voucher)).getCount() > 0
                && redeem.findViewById(R.id.bal_bar).getVisibility() != View.VISIBLE);
        print("RedeemActivity", redeem);
        redeem.findViewById(R.id.button).performClick();
        // After Redeem, waits for a status text and for bal_bar to hide again.
        Screen.waitFor(() -> ((TextView) redeem.findViewById(R.id.status_text)).length() > 0
                && redeem.findViewById(R.id.bal_bar).getVisibility() != View.VISIBLE);
        print("RedeemActivity, after Redeem", redeem);

        StatementActivity statement = (StatementActivity) open(redeem, R.id.my_statement, StatementActivity.class);
        // progress_bar may be absent at first, and the null check keeps the wait from throwing.
        Screen.waitFor(() -> statement.findViewById(R.id.progress_bar) != null
                && statement.findViewById(R.id.progress_bar).getVisibility() != View.VISIBLE);
        print("StatementActivity", statement);
        ((ViewGroup) statement.findViewById(R.id.tabs)).getChildAt(1).performClick();
        waitForList(statement, R.id.list_today);
        print("StatementActivity, Redeem History", statement);
    }

    /**
     * Clicks a tile, waits until the click has started an activity, then builds that activity from
     * the started Intent and removes the Intent from the queue.
     */
    private static Activity open(Activity from, int tile, Class<? extends Activity> screen) {
        from.findViewById(tile).performClick();
        Screen.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(screen, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /**
     * A list counts as loaded when it exists and has at least one child, so an empty list never
     * satisfies the wait.
     */
    private static void waitForList(Activity activity, int list) {
        Screen.waitFor(() -> activity.findViewById(list) != null
                && ((ViewGroup) activity.findViewById(list)).getChildCount() > 0);
    }

    private static void print(String name, Activity activity) {
        System.out.println("== " + name + " ==");
        System.out.print(Screen.of(activity));
    }
}
