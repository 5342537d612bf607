/*
 * Adds four searches to HistoryCache out of timestamp order, then reads them back through a second
 * instance, so the test checks the stored history and not one object's fields.
 */
package app.repository

import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The search history keeps its three newest entries, newest first. */
@RunWith(RobolectricTestRunner::class)
class HistoryCacheTest {

    @Test
    fun keepsTheThreeNewestSearches() {
        Realm.init(RuntimeEnvironment.getApplication())
        val cache = HistoryCache()
        cache.addHistory("aspirin", 100L)
        cache.addHistory("insulin", 300L)
        cache.addHistory("heparin", 200L)
        cache.addHistory("warfarin", 400L)

        val history = HistoryCache().getHistory()
        // Aspirin, at 100, falls out. Heparin was added after insulin but comes back after it,
        // because entries are ordered by timestamp and not by when they were added.
        assertEquals(listOf("warfarin", "insulin", "heparin"), history.map { it.key })
        assertEquals(listOf(400L, 300L, 200L), history.map { it.value })
    }
}
