// Stand-in: the made-up name x.ResourceTranscoder for com.bumptech.glide.load.resource.transcode.ResourceTranscoder (served Glide 4); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package x

typealias ResourceTranscoder<A, B> = com.bumptech.glide.load.resource.transcode.ResourceTranscoder<A, B>
