/* Made-up name of the Firebase Realtime Database stand-in's DatabaseReference, under which some files name it. */
package com.google.firebase.database

typealias b_2 = DatabaseReference
