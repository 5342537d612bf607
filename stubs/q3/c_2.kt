// Stand-in: the made-up name q3.c_2 for com.google.gson.annotations.SerializedName (served Gson); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package q3

typealias c_2 = com.google.gson.annotations.SerializedName
