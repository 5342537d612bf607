/* Stand-in for Firebase Auth's AuthResult: the outcome of a sign-in (see FirebaseAuth.java). */
package com.google.firebase.auth;

public interface AuthResult {
}
