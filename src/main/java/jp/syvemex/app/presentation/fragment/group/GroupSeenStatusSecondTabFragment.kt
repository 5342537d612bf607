/*
 * Shows an article's confirmed members in a list; the parent GroupSeenStatusFragment pushes the
 * users in through bindUsers.
 */
package jp.syvemex.app.presentation.fragment.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.group.adapter.PeopleSeenAdapter
import butterknife.ButterKnife
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.group.GroupType

/** The second tab of an article's seen status: the members who confirmed it. */
class GroupSeenStatusSecondTabFragment : Fragment() {

    @JvmField
    var rvPeopleConfirmed: RecyclerView? = null

    /**
     * The adapter is built with the fragment rather than the view, so bindUsers can fill it before
     * onCreateView has run. onViewCreated attaches it to the list later.
     */
    private val peopleConfirmedAdapter = PeopleSeenAdapter()

    fun bindUsers(usersConfirmed: List<User>, groupType: GroupType) {
        peopleConfirmedAdapter.setUsers(usersConfirmed, groupType)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_group_seen_status_second_tab, container, false)
        // Binds rvPeopleConfirmed from the inflated layout. Without this the field stays null, and
        // onViewCreated's null-safe calls leave the list empty.
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvPeopleConfirmed?.layoutManager = LinearLayoutManager(context)
        rvPeopleConfirmed?.adapter = peopleConfirmedAdapter
    }
}
