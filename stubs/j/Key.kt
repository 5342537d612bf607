// Stand-in: the made-up name j.Key for com.bumptech.glide.load.Key (served Glide 4); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package j

typealias Key = com.bumptech.glide.load.Key
