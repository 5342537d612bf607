/*
 * Checks NoticeCache across threads. Each step runs on a two-thread pool and is waited for before
 * the next one starts, so the old entry is saved, cleared and replaced in that order, and the
 * final read runs on the test thread.
 */
package app.repository

import app.meeting2.MeetingEntity
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** The meeting list's cache: cleared and saved on background threads, then read on another. */
@RunWith(RobolectricTestRunner::class)
class NoticeCacheTest {

    @Test
    fun clearThenSaveOnBackgroundThreadsIsReadBack() {
        Realm.init(RuntimeEnvironment.getApplication())
        val cache = NoticeCache()
        val pool = Executors.newFixedThreadPool(2)
        // get(5, SECONDS) keeps the steps in order and fails the test with a TimeoutException if a
        // step hangs.
        pool.submit { cache.saveAll11(listOf(MeetingEntity().apply { id = "old" })) }.get(5, TimeUnit.SECONDS)
        pool.submit { cache.clearItems() }.get(5, TimeUnit.SECONDS)
        pool.submit { cache.saveAll11(listOf(MeetingEntity().apply { id = "m1" })) }.get(5, TimeUnit.SECONDS)
        // Only m1 is left, so the clear removed "old" even though it may have run on a different
        // pool thread than the save.
        assertEquals(listOf("m1"), cache.getAllItems().map { it.id })
        pool.shutdown()
    }
}
