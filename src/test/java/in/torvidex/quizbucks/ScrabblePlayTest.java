/*
 * Checks drag-to-reorder on the letter grid and on the list model behind it. Touches are sent to
 * the recycler itself, at the centre of a chosen tile. The main looper is advanced between touches
 * so the press is held for a set time. Tile order is then read both from the views and from the
 * activity's data provider, proving the drag changed the model as well as the screen. The last
 * test calls the model directly.
 */
package in.torvidex.quizbucks;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import in.torvidex.quizbucks.activity.ScrabblePlay;
import in.torvidex.quizbucks.model.LetterList;
import in.torvidex.quizbucks.model.SortableItemList;

@RunWith(RobolectricTestRunner.class)
public class ScrabblePlayTest {

    private static String tiles(ViewGroup list) {
        StringBuilder labels = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            labels.append(((TextView) list.getChildAt(i)).getText());
        }
        return labels.toString();
    }

    private static String labels(SortableItemList model) {
        StringBuilder labels = new StringBuilder();
        for (int i = 0; i < model.size(); i++) {
            labels.append(model.getItem(i).getLabel());
        }
        return labels.toString();
    }

    private static void touch(View view, int action, View over) {
        // The event is placed at the centre of over in the list's own frame, since getLeft and
        // getTop are relative to the parent. The event is recycled after dispatch.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action,
                over.getLeft() + over.getWidth() / 2f, over.getTop() + over.getHeight() / 2f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void dragTileAOntoTheThirdPlace() {
        ScrabblePlay play = Robolectric.buildActivity(ScrabblePlay.class).setup().get();
        // Idling lets the recycler lay out its tiles before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup list = play.findViewById(R.id.recycler_view);
        assertEquals("ABCDEFGHIJK", tiles(list));

        View a = list.getChildAt(0);
        touch(list, MotionEvent.ACTION_DOWN, a);
        // Holding for 750 ms starts the drag, where 700 ms in the next test does not. The lifted
        // tile then shows its drag alpha, scale and rotation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(750));
        assertEquals(0.8f, a.getAlpha(), 0.001f);
        assertEquals(1.3f, a.getScaleX(), 0.001f);
        assertEquals(15f, a.getRotation(), 0.001f);
        // Moving over the third tile and releasing there drops A at index 2, and B and C shift
        // left, so ABC becomes BCA.
        touch(list, MotionEvent.ACTION_MOVE, list.getChildAt(2));
        touch(list, MotionEvent.ACTION_UP, list.getChildAt(2));

        assertEquals("BCADEFGHIJK", tiles(list));
        assertEquals("BCADEFGHIJK", labels(play.getDataProvider()));
    }

    @Test
    public void aTapOrAShortPressMovesNothing() {
        ScrabblePlay play = Robolectric.buildActivity(ScrabblePlay.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup list = play.findViewById(R.id.recycler_view);
        touch(list, MotionEvent.ACTION_DOWN, list.getChildAt(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        // Releasing after only 700 ms ends the press before a drag starts. The 100 ms that follows
        // lets queued work run before the scale and order are checked.
        touch(list, MotionEvent.ACTION_UP, list.getChildAt(2));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1f, list.getChildAt(0).getScaleX(), 0.001f);
        assertEquals("ABCDEFGHIJK", tiles(list));
    }

    @Test
    public void letterListMovesSwapsAndChecksBounds() {
        LetterList letters = new LetterList();
        // A moves from 0 to 2, giving BCA. Its id stays 0, so ids follow items rather than
        // positions.
        letters.moveItem(0, 2);
        assertEquals("BCADEFGHIJK", labels(letters));
        assertEquals(0, letters.getItem(2).getId());
        // Moving K from index 10 to 0 shifts every other item one place right.
        letters.moveItem(10, 0);
        assertEquals("KBCADEFGHIJ", labels(letters));
        // Only the two ends trade places, J and K; everything between stays.
        letters.swapItems(0, 10);
        assertEquals("JBCADEFGHIK", labels(letters));
        // Moving an item onto its own index leaves the order unchanged.
        letters.moveItem(3, 3);
        assertEquals("JBCADEFGHIK", labels(letters));
        // One below 0 and one past the last index (11 for 11 letters) both throw, with a message
        // naming the index.
        for (int bad : new int[]{-1, 11}) {
            try {
                letters.getItem(bad);
                throw new AssertionError("no bounds check at " + bad);
            } catch (IndexOutOfBoundsException expected) {
                assertEquals("index = " + bad, expected.getMessage());
            }
        }
    }
}
