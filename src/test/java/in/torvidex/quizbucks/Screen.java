/*
 * Static helpers shared by the tests. waitFor and afterRequests run the Robolectric main looper
 * until background work has posted its results, and of flattens a screen's visible text into lines
 * for comparison.
 */
package in.torvidex.quizbucks;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

/**
 * Test and start helpers: waiting for the app's background requests, and reading what a screen
 * shows.
 */
public final class Screen {

    private Screen() {
    }

    /** Runs the main looper until the condition holds (background requests post their results). */
    public static void waitFor(BooleanSupplier condition) {
        // The condition is checked after each idle, so results posted from background threads are
        // applied first. The loop polls every 20 ms against a 20 s wall-clock deadline and throws
        // on timeout rather than returning.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the action, then the main looper until count more background requests have posted their results. */
    public static void afterRequests(int count, Runnable action) {
        // The target count is taken before the action runs, so only tasks finished from then on
        // count toward it.
        final ThreadPoolExecutor requests = (ThreadPoolExecutor) AppConfig.executor;
        final long done = requests.getCompletedTaskCount() + count;
        action.run();
        waitFor(() -> requests.getCompletedTaskCount() >= done);
        // One final idle applies anything the last task posted just before it was counted as
        // complete.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the visible views under the activity's content, one line each. */
    public static String of(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.findViewById(android.R.id.content), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is not visible is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A TextView with text becomes one line, and an empty one adds nothing. A Spinner lists
        // every item as [a | b], not only the selected one.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof Spinner) {
            Spinner spinner = (Spinner) view;
            for (int i = 0; i < spinner.getCount(); i++) {
                out.append(i == 0 ? "[" : " | ").append(spinner.getItemAtPosition(i));
            }
            out.append(spinner.getCount() > 0 ? "]\n" : "");
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
