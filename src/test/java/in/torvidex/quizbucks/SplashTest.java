/*
 * Tests the sign-in screen. Tapping the button starts sign-in for a result, and the test answers
 * with an intent of account extras. The screen registers that account with the backend, stores the
 * returned token and display name, then opens the main screen and finishes. On a later launch with
 * a stored token, the screen goes on to main without registering again. Refused or failing
 * registration keeps the screen open with a toast, and a missing photo still registers. Starting
 * offline shows a dialog while the button still works.
 */
package in.torvidex.quizbucks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import in.torvidex.quizbucks.activity.MainActivity;
import in.torvidex.quizbucks.activity.Splash;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private static Intent account(String id) {
        // These extras are the account fields handed back to the screen as its sign-in result.
        return new Intent().putExtra("id", id).putExtra("id_token", "id-token").putExtra("email", id + "@example.com")
                .putExtra("name", "Asha Rao").putExtra("photo_url", "https://www.quizapp.example/img/asha.png");
    }

    private static Splash signIn(Intent account) {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        View button = splash.findViewById(R.id.sign_in_button);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals("Sign in", ((android.widget.Button) button).getText().toString());
        button.performClick();
        // The screen's own sign-in intent is answered with the account, so its result handling
        // runs as if sign-in had replied.
        Intent signIn = shadowOf(splash).getNextStartedActivityForResult().intent;
        shadowOf(splash).receiveResult(signIn, Activity.RESULT_OK, account);
        return splash;
    }

    @Test
    public void signInRegistersTheUserAndOpensMainThenCachedSignInSkipsRegistration() throws Exception {
        Backend.start(Backend.seed());
        final Splash splash = signIn(account("g-asha"));
        // Registration is asynchronous, and the screen finishes only once it succeeds.
        Screen.waitFor(splash::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        String token = AppConfig.getUuid(splash);
        // A 36-character token has the length of a UUID in its standard text form.
        assertEquals(36, token.length());
        assertEquals("Asha Rao", splash.getSharedPreferences("flybucks", Context.MODE_PRIVATE).getString("userName", null));

        // With a token already stored, the next launch must use it unchanged.
        Backend.signedInAs("stale");
        Splash again = Robolectric.buildActivity(Splash.class).setup().get();
        // Only a one-second timed idle runs and no request is awaited. The screen forwards to main
        // on a delay and leaves the stored token untouched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertEquals("stale", AppConfig.getUuid(again));
    }

    @Test
    public void registrationRefusedShowsSomethingWentWrong() throws Exception {
        Backend.start(Backend.seed());
        // The backend refuses an empty id, so a toast is shown, the screen stays open and no new
        // token is stored.
        final Splash splash = signIn(account("").putExtra("id", ""));
        Screen.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        assertFalse(splash.isFinishing());
        assertEquals("", AppConfig.getUuid(splash));
    }

    @Test
    public void noNetworkShowsNoInternetDialog() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is removed before setup, so the start-up check shows the dialog while the
        // screen is being created.
        shadowOf(cm).setActiveNetworkInfo(null);
        Robolectric.buildActivity(Splash.class).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals("No Internet", shadowOf(dialog).getTitle().toString());
        assertEquals("No Internet Connection,check your settings", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void accountWithoutPhotoIsRegistered() throws Exception {
        Backend.start(Backend.seed());
        Intent account = account("g-nophoto");
        // Even without the photo extra, registration succeeds and stores a full token.
        account.removeExtra("photo_url");
        Splash splash = signIn(account);
        Screen.waitFor(splash::isFinishing);
        assertEquals(36, AppConfig.getUuid(splash).length());
    }

    @Test
    public void registrationFailingWithoutMessageShowsSomethingWentWrong() throws Exception {
        // Set before sign-in, so registration fails without a message, the generic toast still
        // shows and the screen does not finish.
        Backend.failingWithoutMessage();
        try {
            Splash splash = signIn(account("g-asha"));
            Screen.waitFor(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(splash.isFinishing());
        } finally {
            Backend.reachable();
        }
    }

    @Test
    public void startedOfflineThenSignInOrRestartOnline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The online network info is saved so it can be restored later in the test.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        Splash tapped = Robolectric.buildActivity(Splash.class).setup().get();
        tapped.findViewById(R.id.sign_in_button).performClick();
        // Even while offline, the button still starts sign-in.
        assertNotNull(shadowOf(tapped).getNextStartedActivityForResult());

        ActivityController<Splash> restarted = Robolectric.buildActivity(Splash.class).setup();
        shadowOf(cm).setActiveNetworkInfo(online);
        // Once the network is back, restarting the screen leaves pbar gone.
        restarted.pause().stop().restart().resume();
        assertEquals(View.GONE, restarted.get().findViewById(R.id.pbar).getVisibility());
    }
}
