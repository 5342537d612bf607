// Stand-in: the made-up name j.ResourceDecoder for com.bumptech.glide.load.ResourceDecoder (served Glide 4); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package j

typealias ResourceDecoder<A, B> = com.bumptech.glide.load.ResourceDecoder<A, B>
