// Stand-in: the made-up name image.GlideApp for com.bumptech.glide.Glide (served Glide 4); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import. GlideApp is what Glide's annotation processor would generate from the
// app's AppGlideModule; its with(...) calls are Glide's own.
package image

typealias GlideApp = com.bumptech.glide.Glide
