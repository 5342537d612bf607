package app.group2

import android.os.Looper
import io.reactivex.observers.TestObserver
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.Server

/**
 * A group's contents open only to members whose approval the server stored as true in the
 * Firebase data tree (group/<id>/approvedMembers/<user>); a missing or false approval, or one
 * that the server withdraws later, denies access.
 */
@RunWith(RobolectricTestRunner::class)
class ApprovedMemberCheckerTest {
    private lateinit var server: Server

    @Before
    fun start() {
        server = Server.start(0)
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun check(groupId: String, userId: String): TestObserver<Boolean> {
        val observer = ApprovedMemberChecker().checkGroupAccess(groupId, userId).test()
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (observer.isTerminated) break
            Thread.sleep(10)
        }
        return observer
    }

    @Test
    fun accessFollowsTheApprovalTheServerStored() {
        server.tree().set("group/g1/approvedMembers/u1", true)
        server.tree().set("group/g1/approvedMembers/u2", false)

        check("g1", "u1").assertValues(true).assertComplete()
        check("g1", "u2").assertValues(false).assertComplete()
        check("g1", "u3").assertValues(false).assertComplete()

        server.tree().set("group/g1/approvedMembers/u1", false)
        check("g1", "u1").assertValues(false).assertComplete()
    }
}
