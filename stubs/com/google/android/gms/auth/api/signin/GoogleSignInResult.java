// Plain stand-in for Google Sign-In's result: a success iff it holds an account.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInResult {
    private final GoogleSignInAccount account;

    public GoogleSignInResult(GoogleSignInAccount account) {
        this.account = account;
    }

    /** Success. */
    public boolean c() {
        return account != null;
    }

    /** The account. */
    public GoogleSignInAccount a() {
        return account;
    }

    /** The status. */
    public String b() {
        return c() ? "SUCCESS" : "SIGN_IN_FAILED";
    }
}
