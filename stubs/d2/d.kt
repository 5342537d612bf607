/* Made-up name of the Firebase Realtime Database stand-in's @Exclude, under which some files name it. */
package d2

typealias d = com.google.firebase.database.Exclude
