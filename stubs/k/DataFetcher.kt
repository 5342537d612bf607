// Stand-in: the made-up name k.DataFetcher for com.bumptech.glide.load.data.DataFetcher (served Glide 4); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package k

typealias DataFetcher<T> = com.bumptech.glide.load.data.DataFetcher<T>
