// Stand-in: the made-up name c0.Target for com.bumptech.glide.request.target.Target (served Glide 4); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package c0

typealias Target<T> = com.bumptech.glide.request.target.Target<T>
