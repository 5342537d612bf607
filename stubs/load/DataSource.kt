// Stand-in: the made-up name load.DataSource for com.bumptech.glide.load.DataSource (served Glide 4); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package load

typealias DataSource = com.bumptech.glide.load.DataSource
