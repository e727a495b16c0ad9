/*
 * Covers the two tabbed list screens, the scoreboard and the user's statement, through helpers
 * that other test classes reuse. rows polls until a list holds an exact number of rows of the
 * expected layout. It has to, because each tab's page loads its rows from a background request,
 * and pages can share one list id with different row layouts. reattached and leftEarly count
 * completed requests with afterRequests. This lets them check that a page reattached by its pager
 * does not add rows twice, and that replies arriving after the screen is destroyed show nothing.
 */
package in.torvidex.quizbucks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import in.torvidex.quizbucks.activity.ScoreBoardActivity;
import in.torvidex.quizbucks.activity.StatementActivity;

@RunWith(RobolectricTestRunner.class)
public class ScoreBoardTest {

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The list once it shows count rows that hold the view rowViewId. */
    static ViewGroup rows(final Activity activity, final int listId, final int count, final int rowViewId) {
        // The count is compared exactly, so rows appended twice make the wait time out. Looking
        // for rowViewId in the first row tells apart the two statement tabs, which both use
        // list_today. With a count of 0, an empty list passes at once.
        Screen.waitFor(() -> {
            ViewGroup list = activity.findViewById(listId);
            return list != null && list.getChildCount() == count
                    && (count == 0 || list.getChildAt(0).findViewById(rowViewId) != null);
        });
        return activity.findViewById(listId);
    }

    static void tap(Activity activity, int tab) {
        ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(tab).performClick();
    }

    /** Detaches and attaches the shown page, as a pager does with a page it keeps; its list once reloaded. */
    static ViewGroup reattached(Activity activity, int listId) {
        final android.app.FragmentManager fragments = activity.getFragmentManager();
        // The page is the framework fragment found under the pager's id.
        final android.app.Fragment page = fragments.findFragmentById(R.id.vpPager);
        // Each transaction is committed at once, so the view is rebuilt inside the action. Waiting
        // for one more completed request ensures the reload caused by the reattach has posted
        // before the list is read.
        Screen.afterRequests(1, () -> {
            fragments.beginTransaction().detach(page).commitNow();
            fragments.beginTransaction().attach(page).commitNow();
        });
        // The list is looked up again because the reattached page has built a new view.
        return activity.findViewById(listId);
    }

    /** Opens the screen, shows its second tab and closes it, holding the replies until it is destroyed. */
    static void leftEarly(final Class<? extends Activity> screen) {
        // Two requests are counted: the first tab's on create and the second tab's after the tap.
        // They can complete only after reachable releases the held replies, which happens after
        // destroy.
        Screen.afterRequests(2, () -> {
            Backend.held();
            try {
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
                tap(controller.get(), 1);
                // The full lifecycle runs down to destroy before any held reply is let through.
                controller.pause().stop().destroy();
            } finally {
                Backend.reachable();
            }
        });
    }

    @Test
    public void todayThenYesterdayTab() throws Exception {
        Backend.start(Backend.seed());
        final ScoreBoardActivity board = Robolectric.buildActivity(ScoreBoardActivity.class).setup().get();
        ViewGroup tabs = board.findViewById(R.id.tabs);
        assertEquals("Today's Scores", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("Yesterday's Winners", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertEquals("Ad", ((TextView) board.findViewById(R.id.ad_view)).getText().toString());

        // Waiting on R.id.duration makes sure today's rows, not another layout, are in place
        // before they are read.
        ViewGroup today = rows(board, R.id.list_today, 2, R.id.duration);
        View first = today.getChildAt(0);
        assertEquals("1", text(first, R.id.rank));
        assertEquals("meera nair", text(first, R.id.name));
        assertEquals("55", text(first, R.id.score));
        // Rank starts at 1, and durations are shown in seconds with an s suffix.
        assertEquals("28s", text(first, R.id.duration));
        assertEquals("ravi kumar", text(today.getChildAt(1), R.id.name));
        final ImageView image = first.findViewById(R.id.image);
        // The row image is set asynchronously. The wait passes once the drawable was created from
        // R.drawable.user.
        Screen.waitFor(() -> shadowOf(image.getDrawable()).getCreatedFromResId() == R.drawable.user);

        tap(board, 1);
        ViewGroup yesterday = rows(board, R.id.list_yesterday, 2, R.id.prize);
        View winner = yesterday.getChildAt(0);
        assertEquals("1", text(winner, R.id.rank));
        assertEquals("meera nair", text(winner, R.id.name));
        // A prize is shown as the rupee sign, a space, and the amount.
        assertEquals("\u20b9 50", text(winner, R.id.prize));
        assertEquals("25s", text(winner, R.id.duration));
    }

    @Test
    public void emptyBoardsToast() throws Exception {
        // With yesterday's winners emptied and both scores set to zero, neither tab has anything
        // to list. Each tab then shows its own empty-state toast.
        JSONObject seed = Backend.seed().put("yesterday", new JSONArray());
        seed.getJSONArray("users").getJSONObject(0).put("score", "0");
        seed.getJSONArray("users").getJSONObject(1).put("score", "0");
        Backend.start(seed);
        ScoreBoardActivity board = Robolectric.buildActivity(ScoreBoardActivity.class).setup().get();
        Screen.waitFor(() -> "No one has played yet".equals(ShadowToast.getTextOfLatestToast()));
        // The second tab is opened only after the first toast, so the latest toast now comes from
        // the second tab's reply.
        tap(board, 1);
        Screen.waitFor(() -> "No Winners Yet".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void statementListsWinsThenRedeems() throws Exception {
        Backend.start(Backend.seed());
        Backend.signedInAs("token-ravi");
        // The statement is per user, so the signed-in token decides whose wins and redeems are
        // listed.
        StatementActivity statement = Robolectric.buildActivity(StatementActivity.class).setup().get();
        ViewGroup tabs = statement.findViewById(R.id.tabs);
        assertEquals("Win History", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("Redeem History", ((TextView) tabs.getChildAt(1)).getText().toString());
        // Win rows are recognised by R.id.index, which counts from 1.
        ViewGroup wins = rows(statement, R.id.list_today, 2, R.id.index);
        assertEquals("1", text(wins.getChildAt(0), R.id.index));
        assertEquals("2026-12-14", text(wins.getChildAt(0), R.id.date));
        assertEquals("50", text(wins.getChildAt(0), R.id.amount));

        tap(statement, 1);
        // The redeem tab reuses list_today. Waiting for R.id.voucher shows that the redeem rows
        // have replaced the win rows.
        ViewGroup redeems = rows(statement, R.id.list_today, 2, R.id.voucher);
        View credited = redeems.getChildAt(0);
        assertEquals("1", text(credited, R.id.rank));
        assertEquals("Amazon", text(credited, R.id.voucher));
        assertEquals("2026-12-10", text(credited, R.id.date));
        assertEquals("100", text(credited, R.id.amount));
        assertEquals("Credited", text(credited, R.id.status));
        // The expected colour is resolved through the activity, so it matches the int the status
        // text actually uses.
        assertEquals(statement.getColor(R.color.DarkGreen), ((TextView) credited.findViewById(R.id.status)).getCurrentTextColor());
        assertEquals("Invalid", text(redeems.getChildAt(1), R.id.status));
    }

    @Test
    public void emptyStatementToasts() throws Exception {
        Backend.start(Backend.seed());
        // This user has no wins or redeems in the seed, so each tab toasts its empty message and
        // list_today ends up with no children.
        Backend.signedInAs("token-meera");
        StatementActivity statement = Robolectric.buildActivity(StatementActivity.class).setup().get();
        Screen.waitFor(() -> "No Winning Yet".equals(ShadowToast.getTextOfLatestToast()));
        tap(statement, 1);
        Screen.waitFor(() -> "No Redeems Yet".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(((ViewGroup) statement.findViewById(R.id.list_today)).getChildCount() == 0);
    }

    @Test
    public void reattachedPagesListTheirRowsOnce() throws Exception {
        Backend.start(Backend.seed());
        Backend.signedInAs("token-ravi");
        ScoreBoardActivity board = Robolectric.buildActivity(ScoreBoardActivity.class).setup().get();
        rows(board, R.id.list_today, 2, R.id.duration);
        // Each list first reaches two rows, and then its page is reattached. The count must still
        // be two; a reload that appended to the existing rows would show four.
        assertEquals(2, reattached(board, R.id.list_today).getChildCount());
        tap(board, 1);
        rows(board, R.id.list_yesterday, 2, R.id.prize);
        assertEquals(2, reattached(board, R.id.list_yesterday).getChildCount());

        // The statement screen is built while the board still exists, and it uses the token signed
        // in above.
        StatementActivity statement = Robolectric.buildActivity(StatementActivity.class).setup().get();
        rows(statement, R.id.list_today, 2, R.id.index);
        assertEquals(2, reattached(statement, R.id.list_today).getChildCount());
        tap(statement, 1);
        rows(statement, R.id.list_today, 2, R.id.voucher);
        assertEquals(2, reattached(statement, R.id.list_today).getChildCount());
    }

    @Test
    public void leavingBeforeTheRepliesArriveShowsNothing() throws Exception {
        // The seed makes both screens' replies empty for this user. Any reply that reached a
        // destroyed screen would therefore raise an empty-state toast, so having no toast at all
        // shows the replies were dropped.
        Backend.start(Backend.seed().put("yesterday", new JSONArray()));
        Backend.signedInAs("token-meera");
        leftEarly(ScoreBoardActivity.class);
        leftEarly(StatementActivity.class);
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void requestsFailingWithoutMessageShowErrorToast() throws Exception {
        Backend.signedInAs("token-ravi");
        Backend.failingWithoutMessage();
        try {
            // The screens are tried in turn. Each reset makes the next wait pass only on a new
            // toast: one from the first tab's request, then one from the second tab's.
            for (Class<? extends Activity> screen : java.util.Arrays.asList(ScoreBoardActivity.class, StatementActivity.class)) {
                Activity activity = Robolectric.buildActivity(screen).setup().get();
                Screen.waitFor(() -> "Some Error Occurred".equals(ShadowToast.getTextOfLatestToast()));
                ShadowToast.reset();
                tap(activity, 1);
                Screen.waitFor(() -> "Some Error Occurred".equals(ShadowToast.getTextOfLatestToast()));
                ShadowToast.reset();
            }
        } finally {
            Backend.reachable();
        }
    }
}
