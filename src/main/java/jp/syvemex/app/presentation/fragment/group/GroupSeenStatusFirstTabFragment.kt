/*
 * Hosts a RecyclerView that lists group members in two groups, those who have seen an item and
 * those who have not, and a caller fills it through bindUsers.
 */
package jp.syvemex.app.presentation.fragment.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.group.adapter.PeopleSeenSectionAdapter
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.group.GroupType

/**
 * A simple [Fragment] subclass.
 */
class GroupSeenStatusFirstTabFragment : Fragment() {

    /**
     * Assigned by ButterKnife.bind in onCreateView; reading it earlier throws.
     */
    @BindView(R.id.rvPeopleSeen)
    lateinit var rvPeopleSeen: RecyclerView

    private lateinit var peopleSeenStatusAdapter: PeopleSeenSectionAdapter

    private fun initView() {
        peopleSeenStatusAdapter = PeopleSeenSectionAdapter()
        with(rvPeopleSeen) {
            adapter = peopleSeenStatusAdapter
        }
    }

    /**
     * The adapter only exists after onViewCreated, so calling this before the view is created
     * throws UninitializedPropertyAccessException.
     */
    fun bindUsers(usersSeen: List<User>, usersUnseen: List<User>, groupType: GroupType) {
        peopleSeenStatusAdapter.setPeople(usersSeen, usersUnseen, groupType)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_group_seen_status_first_tab, container, false)
        // Binding happens before the view is returned, so initView in onViewCreated finds
        // rvPeopleSeen set.
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }
}
