// Stand-in for the support library's ContextCompat.
package android.support.v4.b;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class b_2 {

    /** Drawable. */
    public static Drawable a(Context context, int id) {
        return context.getDrawable(id);
    }
}
