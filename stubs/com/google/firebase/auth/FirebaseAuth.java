/*
 * Stand-in for Firebase Auth (com.google.firebase:firebase-auth is not served here, and sign-in
 * services are not rebuilt): a custom-token sign-in that succeeds for a token that the replacement
 * server's fb/access/token gave (server.Accounts.firebaseUid) and fails for any other. The task's
 * listeners run on the main thread, on Play services' Task API (served).
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import server.Server;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private String uid;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    public Task<AuthResult> signInWithCustomToken(String token) {
        Server server = Server.current();
        String signedIn = server == null ? null : server.accounts().firebaseUid(token);
        if (signedIn == null) {
            return Tasks.forException(new IllegalArgumentException("The custom token is not valid"));
        }
        synchronized (this) {
            uid = signedIn;
        }
        return Tasks.forResult(new AuthResult() {
            @Override
            public String toString() {
                return "AuthResult { uid = " + signedIn + " }";
            }
        });
    }
}
