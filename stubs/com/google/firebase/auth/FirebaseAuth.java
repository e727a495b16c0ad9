// Plain stand-in for Firebase Auth (no sign-in service here).
package com.google.firebase.auth;

public class FirebaseAuth {

    public void removeAuthStateListener(AuthStateListener listener) {
    }

    public interface AuthStateListener {
    }
}
