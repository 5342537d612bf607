// Stand-in: the made-up name app.image.ImageLoader for com.bumptech.glide.Glide (served Glide 4); a Kotlin type alias, so Kotlin
// callers reach the real type under the name they import. Its with(view).load(ref).into(view) calls are Glide's own.
package app.image

typealias ImageLoader = com.bumptech.glide.Glide
