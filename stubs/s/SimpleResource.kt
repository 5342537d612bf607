// Stand-in: the made-up name s.SimpleResource for com.bumptech.glide.load.resource.SimpleResource (served Glide 4); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package s

typealias SimpleResource<T> = com.bumptech.glide.load.resource.SimpleResource<T>
