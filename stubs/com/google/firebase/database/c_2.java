/* Made-up name under which some files reach the Firebase Realtime Database stand-in: c_2.b() is FirebaseDatabase.getInstance(). */
package com.google.firebase.database;

public final class c_2 {
    private c_2() {
    }

    public static FirebaseDatabase b() {
        return FirebaseDatabase.getInstance();
    }
}
