// Stand-in: the made-up name q.MultiModelLoaderFactory for com.bumptech.glide.load.model.MultiModelLoaderFactory (served Glide 4); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package q

typealias MultiModelLoaderFactory = com.bumptech.glide.load.model.MultiModelLoaderFactory
