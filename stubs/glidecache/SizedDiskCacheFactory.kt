// Stand-in: the made-up name glidecache.SizedDiskCacheFactory for com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory (served Glide 4); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package glidecache

typealias SizedDiskCacheFactory = com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
