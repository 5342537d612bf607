/*
 * The tests bind GroupPurposeAdapter in a real RecyclerView hosted by a Robolectric activity and
 * then inspect the row views it produces. purpose and group build the model fixtures. shown
 * attaches, measures and lays out the list, and row reads the view bound at an adapter position.
 * setGroupPurposes is called before shown, so the layout binds rows for the groups just set. The
 * last test uses PurposeAdapter in an ExpandableListView instead: it expands every group, scrolls,
 * lays out again and then reads one header's title.
 */
package app.adapter.meeting

import android.app.Activity
import android.view.View
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.PurposeAdapter
import io.realm.RealmList
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps.tap
import jp.syvemex.app.domain.model.meeting.MeetingPurpose
import jp.syvemex.app.domain.model.reception.Group
import jp.syvemex.app.domain.model.reception.Purposes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The meeting purpose list: the purpose whose id was passed in is the selected one and the only
 * row with its check shown; each group's last row has no divider; a tap selects the tapped purpose
 * and reports its group and row. The reception's purpose list (PurposeAdapter) keeps a group without
 * a name under its empty header, and a named group's header shows its title.
 */
@RunWith(RobolectricTestRunner::class)
class GroupPurposeAdapterTest {

    /**
     * Robolectric builds this activity and runs it through create, start and resume. Each test
     * uses it as the context and as the window the list is placed in.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun purpose(id: String, text: String) = MeetingPurpose.Purpose().apply {
        this.id = id
        this.text = text
        inputType = MeetingPurpose.InputType.NONE
    }

    /**
     * The vararg purposes are copied into a new ArrayList in the order given, and that order is
     * the row order inside the group.
     */
    private fun group(title: String, vararg purposes: MeetingPurpose.Purpose) = MeetingPurpose.PurposeGroup().apply {
        this.title = title
        this.purposes = arrayListOf(*purposes)
    }

    /**
     * p2 and p3 are the last purposes of their groups, so their rows are the ones expected to show
     * no divider.
     */
    private val groups = listOf(
        group("Drugs", purpose("p1", "New drug"), purpose("p2", "Side effects")),
        group("Other", purpose("p3", "Greeting")))

    /**
     * A RecyclerView creates and binds view holders only while it lays out. The 2000 px exact
     * height lets all five rows be laid out at once, so row() can find a holder for every
     * position.
     */
    private fun shown(adapter: GroupPurposeAdapter): RecyclerView {
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        activity.setContentView(list)
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 2000)
        return list
    }

    /**
     * This throws a NullPointerException when the position has no bound holder, such as a row
     * outside the laid-out area.
     */
    private fun row(list: RecyclerView, position: Int): View = list.findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun selectedPurposeIsCheckedAndLastRowsHaveNoDivider() {
        val adapter = GroupPurposeAdapter(activity, true, object : GroupPurposeAdapter.PurposeInteractor {
            override fun onPurposeSelected(groupPosition: Int, childPosition: Int) {}
        })
        // The selected purpose is a separate object that only shares id p2 with the fixture. The
        // test expects the row with that id to be checked anyway.
        adapter.setGroupPurposes(groups, purpose("p2", "Side effects"))
        assertEquals("p2", adapter.getSelectedPurpose()?.id)
        val list = shown(adapter)
        // rows: header Drugs, p1, p2, header Other, p3
        assertEquals(5, adapter.itemCount)
        // Position 0 is the Drugs header, so position 1 is p1.
        assertEquals("New drug", row(list, 1).findViewById<TextView>(R.id.tv_content)!!.text.toString())
        // An unselected row's check is INVISIBLE rather than GONE, so it still takes up its space
        // in the layout.
        assertEquals(View.INVISIBLE, row(list, 1).findViewById<View>(R.id.iv_check)!!.visibility)
        assertEquals(View.VISIBLE, row(list, 2).findViewById<View>(R.id.iv_check)!!.visibility)
        // p1 is not the last purpose of Drugs, so its divider stays visible.
        assertEquals(View.VISIBLE, row(list, 1).findViewById<View>(R.id.view_divider)!!.visibility)
        assertEquals(View.GONE, row(list, 2).findViewById<View>(R.id.view_divider)!!.visibility)
        // Position 4 is p3, the only and therefore last purpose of Other.
        assertEquals(View.GONE, row(list, 4).findViewById<View>(R.id.view_divider)!!.visibility)
    }

    @Test
    fun tapSelectsThePurposeAndReportsItsPlace() {
        // Every callback is recorded in order, so the assertion also proves it fired exactly once.
        val reported = mutableListOf<Pair<Int, Int>>()
        val adapter = GroupPurposeAdapter(activity, true, object : GroupPurposeAdapter.PurposeInteractor {
            override fun onPurposeSelected(groupPosition: Int, childPosition: Int) {
                reported.add(groupPosition to childPosition)
            }
        })
        adapter.setGroupPurposes(groups, null)
        assertNull(adapter.getSelectedPurpose())
        val list = shown(adapter)
        // Adapter position 4 is reported as group 1, child 0. The callback gets the index within
        // the group, not the flat row position.
        tap(row(list, 4))
        assertEquals(listOf(1 to 0), reported)
        assertEquals("p3", adapter.getSelectedPurpose()?.id)
    }

    @Test
    fun headerScrolledIntoViewShowsItsGroupsTitle() {
        val list = ExpandableListView(activity)
        activity.setContentView(list)
        val adapter = PurposeAdapter(object : PurposeAdapter.PurposeSelectListener {
            override fun onPurposeClick(headPos: Int, childPos: Int) {}
        })
        list.setAdapter(adapter)
        // Builds a RealmList of Purposes, each with only its name set.
        fun purposes(vararg names: String) = RealmList(*names.map { Purposes().apply { purposeName = it } }.toTypedArray())
        // the first group has no name, so its header is the empty one
        adapter.replaceGroups(arrayListOf(Group(purposes = purposes("New drug", "Side effects", "Safety")),
            Group(groupName = "Information", purposes = purposes("Greeting", "Event", "Survey")),
            Group(groupName = "Other", purposes = purposes("Visit", "Sample", "Leaflet"))))
        (0 until 3).forEach { list.expandGroup(it) }
        // The list is only 300 px tall, so not every row fits and it has room to scroll. The
        // layout is run again after the scroll so the children match the new position before they
        // are read.
        val layOut = {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 480, 300)
        }
        layOut()
        // the first group's header scrolls out, the last group's header in
        list.scrollListBy(200)
        layOut()
        // Flat positions count headers and children of expanded groups: headers sit at 0, 4 and 8,
        // since each group has three children. Group 2's header is flat position 8, and
        // subtracting the first visible flat position gives its index among the visible child
        // views.
        val other = list.getChildAt(list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(2)) - list.firstVisiblePosition)
        val title = other.requireViewById<TextView>(R.id.tv_title)
        assertEquals("Other", title.text.toString())
        // The title has to be visible, not only set to the right text.
        assertEquals(View.VISIBLE, title.visibility)
    }
}
