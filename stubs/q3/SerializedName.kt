// Stand-in: the made-up name q3.SerializedName for com.google.gson.annotations.SerializedName (served Gson); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package q3

typealias SerializedName = com.google.gson.annotations.SerializedName
