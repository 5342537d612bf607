// Stand-in: the made-up name m.Resource for com.bumptech.glide.load.engine.Resource (served Glide 4); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package m

typealias Resource<T> = com.bumptech.glide.load.engine.Resource<T>
