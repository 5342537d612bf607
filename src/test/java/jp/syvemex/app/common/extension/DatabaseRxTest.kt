/*
 * Exercises the app's Realtime Database extension functions against a local Server, whose tree()
 * gives direct set, get and remove on the data the database client sees. Each test subscribes its
 * TestObservers first, then changes the data, either on the server's tree or through the app's
 * helpers. idle() runs after every step, so listener callbacks queued on the main looper are
 * delivered in order before the next change.
 */
package jp.syvemex.app.common.extension

import android.os.Looper
import app.community.Survey
import com.google.firebase.database.FirebaseDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.Server

/**
 * The app's Firebase Realtime Database helpers (DatabaseRx and its listeners) on the replacement
 * server's data tree: what the server writes reaches the app's listeners, what the app writes
 * lands in the server's tree, and queries keep the children that the app asks for.
 */
@RunWith(RobolectricTestRunner::class)
class DatabaseRxTest {
    private lateinit var server: Server
    private val root get() = FirebaseDatabase.getInstance().reference

    @Before
    fun start() {
        server = Server.start(0)
    }

    @After
    fun stop() {
        server.stop()
    }

    /**
     * Runs everything queued on the main looper; the database client delivers its callbacks there.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun listenersHearWhatTheServerWrites() {
        val members = root.child("group").child("g1").child("approvedMembers")
        val events = members.orderByKey().observeChildEvents()
            .map { Triple(it.type, it.model.key, it.model.value) }.test()
        idle()
        server.tree().set("group/g1/approvedMembers/u1", false)
        idle()
        server.tree().set("group/g1/approvedMembers/u1", true)
        idle()
        server.tree().remove("group/g1/approvedMembers/u1")
        idle()
        // The set, the second set and the remove arrive as types 4, 1 and 2 in that order; the
        // removal still carries the last value, true.
        events.assertValues(Triple(4, "u1", false), Triple(1, "u1", true), Triple(2, "u1", true))
        events.dispose()

        // a value listener reads the app's model class, nested maps included; an absent node emits nothing
        val surveys = root.child("surveys").child("a1").observeValue()
            .filterMap { it.getValue(Survey::class.java) }.test()
        idle()
        server.tree().set("surveys/a1", mapOf("closeDate" to 100, "version" to 2, "questions" to mapOf(
            "q1" to mapOf("contents" to "Lunch?", "choices" to mapOf("c1" to mapOf("contents" to "yes", "answered" to mapOf("u1" to true)))))))
        idle()
        server.tree().set("surveys/a1/closeDate", 200)
        idle()
        server.tree().remove("surveys/a1")
        idle()
        // Only the two writes yield a Survey: neither the missing node at subscription nor the
        // removal adds one. The closeDate written as 100 reads back as a Long.
        assertEquals(listOf(100L, 200L), surveys.values().map { it.closeDate })
        val survey = surveys.values()[0]
        assertEquals(2, survey.version)
        // anonymousCreatorFlag was never written to the tree, so true comes from the Survey
        // class's own default.
        assertEquals(true, survey.anonymousCreatorFlag)
        assertEquals("yes", survey.questions!!["q1"]!!.choices!!["c1"]!!.contents)
        assertEquals(mapOf("u1" to true), survey.questions!!["q1"]!!.choices!!["c1"]!!.answered)
        // A value stream stays open after its node is removed; dispose ends the listener.
        surveys.assertNotComplete().dispose()

        val connected = FirebaseDatabase.getInstance().getReference(".info/connected").observeOnce()
            .map { it.getValue(Boolean::class.java) }.test()
        idle()
        // observeOnce emits the current value of .info/connected once and completes; true shows
        // the client reached the local server.
        connected.assertValues(true).assertComplete()
    }

    @Test
    fun writesLandInTheServersTree() {
        val user = root.child("user").child("u1")
        val set = user.child("information").child("n1").setChildValue("read", true).test()
        val group = user.child("groups").setChildValue("g1", mapOf("unseen" to 3, "name" to "ward")).test()
        idle()
        set.assertValueCount(1).assertComplete()
        group.assertValueCount(1).assertComplete()
        assertEquals(true, server.tree().get("user/u1/information/n1/read"))
        // The 3 written as an Int comes back from the tree as a Long.
        assertEquals(3L, server.tree().get("user/u1/groups/g1/unseen"))

        val removed = user.child("information").removeChild("n1").test()
        idle()
        // removeChild emits the key it removed.
        removed.assertValues("n1").assertComplete()
        assertEquals(null, server.tree().get("user/u1/information/n1"))

        // one multi-path update: a value set at one path, another path removed
        val update = root.rxUpdateChildren(mapOf("user/u1/information/n2/read" to false, "user/u1/groups/g1/unseen" to null)).test()
        idle()
        update.assertValueCount(1).assertComplete()
        assertEquals(false, server.tree().get("user/u1/information/n2/read"))
        // The update changes only the paths it lists: unseen is gone while name stays under g1.
        assertEquals(mapOf("name" to "ward"), server.tree().get("user/u1/groups/g1"))
    }

    @Test
    fun queriesKeepTheChildrenAskedFor() {
        // The data is in place before any query subscribes.
        server.tree().set("user/u1/information", mapOf(
            "a" to mapOf("sentAt" to 300), "b" to mapOf("sentAt" to 100),
            "c" to mapOf("sentAt" to 200), "d" to mapOf("sentAt" to 50)))
        val information = root.child("user").child("u1").child("information")

        val recent = information.orderByChild("sentAt").startAt(100.0).listQueryChildren()
            .map { list -> list.map { it.key } }.test()
        val lastKeys = information.orderByKey().limitToLast(2).listQueryChildren()
            .map { list -> list.map { it.key } }.test()
        val late = information.countChildren { (it.child("sentAt").getValue(Long::class.java) ?: 0) >= 200 }.test()
        idle()

        // startAt(100.0) on sentAt drops d (50) and orders the rest by sentAt: b 100, c 200, a
        // 300.
        recent.assertValues(listOf("b", "c", "a")).assertComplete()
        // In key order a, b, c, d, the last two are c and d.
        lastKeys.assertValues(listOf("c", "d")).assertComplete()
        // countChildren counts the children whose check holds: a (300) and c (200). A child
        // without sentAt would count as 0 and not match.
        late.assertValues(2).assertComplete()
    }
}
