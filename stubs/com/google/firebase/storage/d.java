/* Made-up name under which some files reach the Firebase Storage stand-in: d.f() is FirebaseStorage.getInstance(). */
package com.google.firebase.storage;

public final class d {
    private d() {
    }

    public static FirebaseStorage f() {
        return FirebaseStorage.getInstance();
    }
}
