// Plain stand-in for Google Sign-In (no sign-in service here). The sign-in Intent is answered by
// the host, which puts the account in the result Intent's extras; silent sign-in succeeds with
// the account signed in earlier in this process, else calls back with a failure. Both calls need
// the client that GoogleApiClient.Builder built, as the real ones do.
package com.google.android.gms.auth.api;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;

import java.util.Objects;

public class Auth {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.SIGN_IN";

    public static final Api GOOGLE_SIGN_IN_API = new Api();

    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi();

    public static class GoogleSignInApi {
        /**
         * Nothing here signs out, so once set the account stays for the life of the process; a
         * failed result leaves it unchanged.
         */
        private GoogleSignInAccount signedIn;

        public Intent getSignInIntent(GoogleApiClient client) {
            Objects.requireNonNull(client, "client");
            return new Intent(ACTION_SIGN_IN);
        }

        public OptionalPendingResult<GoogleSignInResult> silentSignIn(GoogleApiClient client) {
            Objects.requireNonNull(client, "client");
            GoogleSignInAccount account = signedIn;
            return new OptionalPendingResult<>(new GoogleSignInResult(account), account != null);
        }

        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            GoogleSignInAccount account = GoogleSignInAccount.fromExtras(data);
            if (account != null) {
                signedIn = account;
            }
            return new GoogleSignInResult(account);
        }
    }
}
