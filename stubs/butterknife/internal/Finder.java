// Stand-in for ButterKnife's Finder: finds a view by id in an Activity or under a View (a view
// whose own id matches is returned itself).
package butterknife.internal;

import android.app.Activity;
import android.view.View;

public final class Finder {
    public static final Finder INSTANCE = new Finder();

    private Finder() {
    }

    /** The view with the id, or an IllegalStateException naming who needed it. */
    public View a(Object source, int id, String who) {
        View view = source instanceof Activity
                ? ((Activity) source).findViewById(id)
                : ((View) source).findViewById(id);
        if (view == null) {
            throw new IllegalStateException("Required view with ID " + id + " for " + who + " was not found.");
        }
        return view;
    }

    /** The view with the id, as the given class. */
    public <T> T a(Object source, int id, String who, Class<T> cls) {
        View view = a(source, id, who);
        try {
            return cls.cast(view);
        } catch (ClassCastException e) {
            throw new IllegalStateException("View " + who + " with ID " + id + " was of the wrong type.", e);
        }
    }
}
