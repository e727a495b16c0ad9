// Plain stand-in for Google Sign-In's account, read from an Intent's extras.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.net.Uri;

public class GoogleSignInAccount {
    private final String id;
    private final String idToken;
    private final String email;
    private final String displayName;
    private final Uri photoUrl;

    GoogleSignInAccount(String id, String idToken, String email, String displayName, Uri photoUrl) {
        this.id = id;
        this.idToken = idToken;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

    /** The account in the extras "id", "id_token", "email", "name", "photo_url", or null. */
    public static GoogleSignInAccount fromExtras(Intent data) {
        // The library has no such method; this stub reads plain extras and gives null when "id" is
        // absent.
        if (data == null || data.getStringExtra("id") == null) {
            return null;
        }
        String photo = data.getStringExtra("photo_url");
        return new GoogleSignInAccount(data.getStringExtra("id"), data.getStringExtra("id_token"),
                data.getStringExtra("email"), data.getStringExtra("name"),
                photo == null ? null : Uri.parse(photo));
    }

    public String getId() {
        return id;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }
}
