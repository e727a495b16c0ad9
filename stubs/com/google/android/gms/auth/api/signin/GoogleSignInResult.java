// Plain stand-in for Google Sign-In's result: a success iff it holds an account.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInResult {
    private final GoogleSignInAccount account;

    public GoogleSignInResult(GoogleSignInAccount account) {
        this.account = account;
    }

    public boolean isSuccess() {
        return account != null;
    }

    public GoogleSignInAccount getSignInAccount() {
        return account;
    }

    /**
     * A String here; the real method returns a Status.
     */
    public String getStatus() {
        return isSuccess() ? "SUCCESS" : "SIGN_IN_FAILED";
    }
}
