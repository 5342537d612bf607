/*
 * Holds process-wide in-memory state: read flags and bitmaps keyed by string, one unseen counter,
 * per-group counters, and a lazily created disk image cache. Group counters are absent until their
 * first increment. clearAll resets the maps and the counter but leaves the disk cache alone.
 */
package app.imagecache

import android.graphics.Bitmap
import app.unseen.UnseenCount
import app.util.AppEnvironment

object CacheStore {

    val readFlags: MutableMap<String, Boolean> = mutableMapOf()

    val bitmaps: MutableMap<String, Bitmap> = mutableMapOf()


    private var unseenCount = 0

    private val groupCounts: MutableMap<String, Int> = mutableMapOf()

    fun incrementGroupCount(groupId: String) {
        val count = groupCounts[groupId] ?: 0
        groupCounts[groupId] = count + 1
    }

    fun incrementUnseenCount() {
        unseenCount += 1
    }

    fun clearAll() {
        readFlags.clear()
        bitmaps.clear()
        unseenCount = 0
        groupCounts.clear()
    }


    fun getGroupCount(groupId: String): UnseenCount? {
        // A group never incremented since the last clearAll yields null, not a zero count.
        return groupCounts[groupId]?.let { UnseenCount(it) }
    }

    fun getOwnUnseenCount(officeSendId: String?): UnseenCount? {
        // Only the current user's id gets the counter. A null id also matches when no user is
        // signed in or the user has no officeUserId.
        if (officeSendId == AppEnvironment.instance.application.currentUser()?.officeUserId) {
            return UnseenCount(unseenCount)
        }
        return null
    }

    /**
     * The disk cache directory is opened only on first access to imageCache.
     */
    val imageCache: ImageCache by lazy {
        createImageCache()
    }

    private fun createImageCache(): ImageCache =
        DiskImageCache.create(AppEnvironment.instance.application)
}
