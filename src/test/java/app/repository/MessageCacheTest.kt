package app.repository

import app.comment.GroupItem
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The group message cache hands back its newest messages first, after a cursor and capped at a limit. */
@RunWith(RobolectricTestRunner::class)
class MessageCacheTest {

    private fun item(id: String, sentAt: Long, title: String) = GroupItem().apply {
        setId(id)
        setTimestamp(sentAt)
        setTitle(title)
    }

    @Test
    fun recentItemsAreNewestFirstAfterTheCursor() {
        Realm.init(RuntimeEnvironment.getApplication())
        val cache = MessageCache()
        cache.clearItems()
        cache.saveItems(listOf(item("m1", 100L, "first"), item("m2", 300L, "third"), item("m3", 200L, "second")))
        // the same id again replaces the stored message
        cache.saveItems(listOf(item("m1", 400L, "edited")))

        assertEquals(listOf("m1", "m2"), cache.getRecentItems(null, 2).map { it.getId() })
        assertEquals(listOf("edited", "third", "second"), cache.getRecentItems(150L, 10).map { it.getTitle() })
    }
}
