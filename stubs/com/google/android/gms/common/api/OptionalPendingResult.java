// Plain stand-in for Google Play services' OptionalPendingResult: a result that is either there
// now or delivered to a callback.
package com.google.android.gms.common.api;

public class OptionalPendingResult<R> {
    private final R result;
    private final boolean done;

    public OptionalPendingResult(R result, boolean done) {
        this.result = result;
        this.done = done;
    }

    public boolean isDone() {
        return done;
    }

    public R get() {
        return result;
    }

    /** Delivers the result to the callback. */
    public void setResultCallback(ResultCallback<R> callback) {
        // Called at once, even when isDone is false.
        callback.onResult(result);
    }
}
