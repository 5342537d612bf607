// Stand-in: the made-up name okhttp3.b0_2 for okhttp3.RequestBody (served OkHttp 3); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package okhttp3

typealias b0_2 = okhttp3.RequestBody
