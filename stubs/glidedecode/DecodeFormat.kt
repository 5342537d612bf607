// Stand-in: the made-up name glidedecode.DecodeFormat for com.bumptech.glide.load.DecodeFormat (served Glide 4); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package glidedecode

typealias DecodeFormat = com.bumptech.glide.load.DecodeFormat
