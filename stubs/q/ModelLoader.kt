// Stand-in: the made-up name q.ModelLoader for com.bumptech.glide.load.model.ModelLoader (served Glide 4); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package q

typealias ModelLoader<A, B> = com.bumptech.glide.load.model.ModelLoader<A, B>
