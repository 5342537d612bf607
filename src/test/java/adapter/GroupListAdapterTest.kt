package adapter

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.content.GroupUserDiffCallback
import app.group.adapter.GroupUserAdapter
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.group.GroupType
import jp.syvemex.app.domain.model.group.GroupUser
import org.junit.Assert.assertEquals
import jp.syvemex.app.UserSteps.tap
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The group list's rows as GroupUserAdapter lays them out: row 0 the header, then the row of
 * articles addressed to the user once the list's groups hold 5 or more unseen articles, then one
 * row a group; taps on a group row reach the presenter as the group's index.
 */
@RunWith(RobolectricTestRunner::class)
class GroupListAdapterTest {

    private val tapped = mutableListOf<String>()

    private val interactor = object : GroupListAdapter.GroupListInteractor {
        override fun onGroupSelected(groupName: String) {}
        override fun onLoadMore() {}
        override fun onFilterChanged(searching: Boolean, query: String) {}
        override fun onScreenOpened(screenId: String) {}
        override fun onHeaderTapped() {}
        override fun onBannerTapped() {}
        override fun onGroupToTapped() { tapped.add("to") }
        override fun onGroupApprovedTapped(groupPosition: Int) { tapped.add("group $groupPosition") }
        override fun onGroupPinTapped(groupPosition: Int) { tapped.add("pin $groupPosition") }
    }

    private fun group(title: String, type: GroupType, unseen: Int, unseenTo: Int) = GroupUser().apply {
        this.title = title
        this.type = type
        unseenCount = unseen
        unseenToCount = unseenTo
    }

    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 2400)
    }

    /** Each row as it shows: "header", "to <to>/<unseen>", or the group's title. */
    private fun shown(list: RecyclerView): List<String> = (0 until list.adapter!!.itemCount).map {
        val view = list.findViewHolderForAdapterPosition(it)!!.itemView
        fun text(id: Int) = view.findViewById<TextView>(id)?.text?.toString()
        when {
            view.findViewById<View>(R.id.edt_search) != null -> "header"
            view.findViewById<View>(R.id.tv_group_name) != null -> text(R.id.tv_group_name)!!
            else -> "to ${text(R.id.tv_unseen_to)}/${text(R.id.tv_unseen)}"
        }
    }

    @Test
    fun rowsFollowTheListsUnseenCount() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        activity.setContentView(list)
        val adapter = GroupUserAdapter(activity, arrayListOf(), interactor)
        list.adapter = adapter

        // 4 unseen in the list's (handling) groups: no row of addressed articles
        val a = group("A", GroupType.Handling(), 1, 0)
        val b = group("B", GroupType.Handling(), 3, 1)
        val c = group("C", GroupType.Handling(), 0, 0)
        adapter.updateGroups(arrayListOf(a, b, c), null)
        layOut(list)
        assertEquals(listOf("header", "A", "B", "C"), shown(list))
        tap(list.findViewHolderForAdapterPosition(2)!!.itemView)
        tap(list.findViewHolderForAdapterPosition(3)!!.itemView.requireViewById<View>(R.id.iv_pin))
        assertEquals(listOf("group 1", "pin 2"), tapped)

        // 5 unseen: the row appears at 1 and the groups move down by one
        b.unseenCount = 4
        adapter.updateGroups(arrayListOf(a, b, c), null)
        layOut(list)
        assertEquals(listOf("header", "to 1/5", "A", "B", "C"), shown(list))
        tapped.clear()
        tap(list.findViewHolderForAdapterPosition(1)!!.itemView)
        tap(list.findViewHolderForAdapterPosition(2)!!.itemView)
        assertEquals(listOf("to", "group 0"), tapped)

        // a partial refresh shows the same counts as a full bind would
        a.unseenToCount = 2
        adapter.refreshUnseen()
        layOut(list)
        assertEquals(listOf("header", "to 3/5", "A", "B", "C"), shown(list))

        // back under 5: the row goes again
        b.unseenCount = 3
        adapter.refreshUnseen()
        layOut(list)
        assertEquals(listOf("header", "A", "B", "C"), shown(list))
    }

    @Test
    fun diffUpdateReachesTheGroupsUnderTheRow() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        activity.setContentView(list)
        val adapter = GroupUserAdapter(activity, arrayListOf(), interactor)
        list.adapter = adapter

        // 5 unseen, none addressed to the user: the row shows
        val old = listOf(group("A", GroupType.Handling(), 3, 0).apply { id = "a" }, group("B", GroupType.Handling(), 2, 0).apply { id = "b" })
        adapter.updateGroups(old, null)
        layOut(list)
        assertEquals(listOf("header", "to 0/5", "A", "B"), shown(list))
        // B is renamed
        val new = listOf(group("A", GroupType.Handling(), 3, 0).apply { id = "a" }, group("B2", GroupType.Handling(), 2, 0).apply { id = "b" })
        adapter.updateGroups(new, DiffUtil.calculateDiff(GroupUserDiffCallback(old, new, GroupType.Handling()), false))
        layOut(list)
        assertEquals(listOf("header", "to 0/5", "A", "B2"), shown(list))
    }
}
