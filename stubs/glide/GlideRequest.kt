// Stand-in: the made-up name glide.GlideRequest for com.bumptech.glide.RequestBuilder (served Glide 4); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import. GlideRequest is the generated subclass of RequestBuilder.
package glide

typealias GlideRequest<T> = com.bumptech.glide.RequestBuilder<T>
