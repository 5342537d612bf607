package app.comment

import android.app.Application
import jp.syvemex.app.domain.model.group.GroupUser
import jp.syvemex.app.domain.model.group.UnSeen
import jp.syvemex.app.domain.model.group.UnseenTo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A group row of the group list is kept in the local store as a GroupUserRecord: its unseen
 * articles and comments (and those addressed to the user) are read back as they were stored,
 * each cache with its own separator for a comment's two ids.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GroupUserRecordTest {

    @Test
    fun unseenMarksOfAGroupAreReadBackFromTheStoredRecord() {
        val group = GroupUser().apply {
            id = "g1"
            title = "Ward 3"
            unseenCount = 2
            unseen = UnSeen().apply {
                article.addAll(listOf("a1", "a2"))
                comment.add(Pair("a1", "c7"))
            }
            unseenTo = UnseenTo().apply {
                article.add("a2")
                comment.add(Pair("a2", "c9"))
            }
        }

        val record = GroupUserRecord.create(group, listOf("u1", "u2"))

        val unseen = UnSeen.convertFromRealmEntity(record.getUnseen()!!)
        assertEquals(listOf("a1", "a2"), unseen.article)
        assertEquals(listOf(Pair("a1", "c7")), unseen.comment)
        val unseenTo = UnseenTo.convertFromRealmEntity(record.getUnseenTo()!!)
        assertEquals(listOf("a2"), unseenTo.article)
        assertEquals(listOf(Pair("a2", "c9")), unseenTo.comment)
        assertEquals(2, record.getUnseenCount())
        assertEquals(listOf("u1", "u2"), record.getSharedWith()!!.toList())
    }

    @Test
    fun aGroupWithNothingUnseenStoresNoUnseenCache() {
        val record = GroupUserRecord.create(GroupUser().apply { id = "g2" })

        assertNull(record.getUnseen())
        assertNull(record.getUnseenTo())
        assertNull(record.getSharedWith())
    }
}
