// Stand-in: the made-up name glideoptions.RequestOptions for com.bumptech.glide.request.RequestOptions (served Glide 4); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package glideoptions

typealias RequestOptions = com.bumptech.glide.request.RequestOptions
