// Stand-in: the made-up name json.JsonField for com.google.gson.annotations.SerializedName (served Gson); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package json

typealias JsonField = com.google.gson.annotations.SerializedName
