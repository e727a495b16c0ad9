/*
 * Clears a drawable's state by giving it an empty state array; a null drawable is ignored.
 */
package in.torvidex.quizbucks.model;

import android.graphics.drawable.Drawable;

public class DrawableUtils {

    private static final int[] EMPTY_STATE = new int[0];

    public static void resetDrawableState(Drawable dr) {
        if (dr != null) dr.setState(EMPTY_STATE);
    }
}
