// Stand-in for ButterKnife's DebouncingOnClickListener: a listener takes one click, and ignores
// another until the main thread has run again.
package butterknife.internal;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class DebouncingOnClickListener implements View.OnClickListener {
    /**
     * Per listener; ButterKnife shares one static flag across all listeners.
     */
    private boolean enabled = true;

    private final Runnable enableAgain = new Runnable() {
        @Override
        public void run() {
            enabled = true;
        }
    };

    @Override
    public final void onClick(View v) {
        if (enabled) {
            enabled = false;
            new Handler(Looper.getMainLooper()).post(enableAgain);
            doClick(v);
        }
    }

    public abstract void doClick(View v);
}
