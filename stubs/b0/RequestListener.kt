// Stand-in: the made-up name b0.RequestListener for com.bumptech.glide.request.RequestListener (served Glide 4); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package b0

typealias RequestListener<T> = com.bumptech.glide.request.RequestListener<T>
