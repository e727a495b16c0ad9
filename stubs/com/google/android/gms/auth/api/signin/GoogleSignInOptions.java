// Plain stand-in for Google Sign-In's options.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GoogleSignInOptions {
    /** The default sign-in options. */
    public static final GoogleSignInOptions d_3 = new GoogleSignInOptions(new ArrayList<Scope>());

    private final List<Scope> scopes;

    GoogleSignInOptions(List<Scope> scopes) {
        this.scopes = scopes;
    }

    /** Scopes. */
    public Scope[] b() {
        return scopes.toArray(new Scope[0]);
    }

    public static class Builder {
        private final List<Scope> scopes;

        public Builder(GoogleSignInOptions options) {
            scopes = new ArrayList<>(options.scopes);
        }

        /** Requests an id token. */
        public Builder a(String serverClientId) {
            return this;
        }

        public Builder requestScopes(Scope scope, Scope... more) {
            scopes.add(scope);
            scopes.addAll(Arrays.asList(more));
            return this;
        }

        /** Requests the email. */
        public Builder b() {
            return this;
        }

        /** Builds. */
        public GoogleSignInOptions d() {
            return new GoogleSignInOptions(scopes);
        }
    }
}
