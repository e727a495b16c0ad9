package in.torvidex.quizbucks;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import in.torvidex.quizbucks.activity.MainActivity;
import in.torvidex.quizbucks.activity.Splash;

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

        splash.findViewById(R.id.sign_in_button).performClick();
        Intent signIn = shadowOf(splash).getNextStartedActivityForResult().intent;
        Intent account = new Intent().putExtra("id", "g-asha").putExtra("id_token", "id-token-asha")
                .putExtra("email", "asha@example.com").putExtra("name", "Asha Rao")
                .putExtra("photo_url", "https://www.quizapp.example/img/asha.png");
        System.out.println("Signing in as Asha Rao (asha@example.com)");
        shadowOf(splash).receiveResult(signIn, Activity.RESULT_OK, account);
        Screen.waitFor(splash::isFinishing);

        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Screen.waitFor(() -> main.findViewById(R.id.yscore_bar).getVisibility() != android.view.View.VISIBLE);
        print("MainActivity", main);
    }

    private static void print(String name, Activity activity) {
        System.out.println("== " + name + " ==");
        System.out.print(Screen.of(activity));
    }
}
