// Stand-in: the made-up name glide.CountSignature for com.bumptech.glide.signature.ObjectKey (served Glide 4); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package glide

typealias CountSignature = com.bumptech.glide.signature.ObjectKey
