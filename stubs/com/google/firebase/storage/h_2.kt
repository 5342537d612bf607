/* Made-up name of the Firebase Storage stand-in's StorageMetadata, under which some files name it. */
package com.google.firebase.storage

typealias h_2 = StorageMetadata
