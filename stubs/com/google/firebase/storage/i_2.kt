/* Made-up name of the Firebase Storage stand-in's StorageReference, under which some files name it. */
package com.google.firebase.storage

typealias i_2 = StorageReference
