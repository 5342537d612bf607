// Stand-in: the made-up name imageloader.Glide for com.bumptech.glide.Glide (served Glide 4); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package imageloader

typealias Glide = com.bumptech.glide.Glide
