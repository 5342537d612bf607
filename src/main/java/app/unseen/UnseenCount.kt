package app.unseen

import com.bumptech.glide.load.Key
import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * A count of unseen items (of a group, or of the signed-in user's own), as CacheStore hands it out.
 * The image loaders sign a thumbnail request with it, so that a new count gives a new cache entry.
 */
data class UnseenCount(val count: Int) : Key {
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ByteBuffer.allocate(4).putInt(count).array())
    }
}
