// Plain stand-in for Firebase Auth (no sign-in service here).
package com.google.firebase.auth;

public class FirebaseAuth {

    /** Removes the auth state listener. */
    public void a(a_2 listener) {
    }

    /** Auth state listener. */
    public interface a_2 {
    }
}
