// Plain stand-in for Google Sign-In's button: a Button that reads "Sign in".
package com.google.android.gms.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.google.android.gms.common.api.Scope;

public class SignInButton extends Button {
    public static final int SIZE_STANDARD = 0;

    public SignInButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Sign in");
    }

    /**
     * Ignored; the real button resizes itself.
     */
    public void setSize(int size) {
    }

    public void setScopes(Scope[] scopes) {
    }
}
