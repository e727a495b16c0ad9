package in.torvidex.quizbucks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import in.torvidex.quizbucks.activity.Splash;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void startsWithSignInButton() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        View button = splash.findViewById(R.id.sign_in_button);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals("Sign in", ((android.widget.Button) button).getText().toString());
    }

    @Test
    public void noNetworkShowsNoInternetDialog() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        Robolectric.buildActivity(Splash.class).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals("No Internet", shadowOf(dialog).getTitle().toString());
        assertEquals("No Internet Connection,check your settings", shadowOf(dialog).getMessage().toString());
    }
}
