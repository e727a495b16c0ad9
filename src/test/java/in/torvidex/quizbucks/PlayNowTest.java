/*
 * Checks that the howtoplay panel is visible when the play screen opens and is gone after
 * start_game is clicked.
 */
package in.torvidex.quizbucks;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import in.torvidex.quizbucks.activity.PlayNow;

@RunWith(RobolectricTestRunner.class)
public class PlayNowTest {

    @Test
    public void startHidesHowToPlay() {
        PlayNow playNow = Robolectric.buildActivity(PlayNow.class).setup().get();
        View howToPlay = playNow.findViewById(R.id.howtoplay);
        assertEquals(View.VISIBLE, howToPlay.getVisibility());
        // The click is handled synchronously, so the visibility can be read straight after it
        // without running the looper.
        playNow.findViewById(R.id.start_game).performClick();
        assertEquals(View.GONE, howToPlay.getVisibility());
    }
}
