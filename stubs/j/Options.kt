// Stand-in: the made-up name j.Options for com.bumptech.glide.load.Options (served Glide 4); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package j

typealias Options = com.bumptech.glide.load.Options
