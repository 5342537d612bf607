// Stand-in: the made-up name q.ModelLoaderFactory for com.bumptech.glide.load.model.ModelLoaderFactory (served Glide 4); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package q

typealias ModelLoaderFactory<A, B> = com.bumptech.glide.load.model.ModelLoaderFactory<A, B>
