/* Made-up name of the Firebase Realtime Database stand-in's DataSnapshot, under which some files name it. */
package com.google.firebase.database

typealias a_2 = DataSnapshot
