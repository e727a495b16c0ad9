// Stand-in for Picasso's callback.
package com.squareup.picasso;

public interface Callback {
    void onSuccess();

    void onError();
}
