// Stand-in: the made-up name c0.ViewTarget for com.bumptech.glide.request.target.ViewTarget (served Glide 4); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package c0

typealias ViewTarget<A, B> = com.bumptech.glide.request.target.ViewTarget<A, B>
