package jp.syvemex.app.presentation.fragment.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.group.adapter.PeopleSeenAdapter
import app.tab.TabInfo
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.group.GroupType

/**
 * One tab of a message's read status: the members who have read (missing from the first commit;
 * written from ChatTabPagerAdapter and TabInfo). The tab's bundle becomes the arguments and holds
 * the users under KEY_USERS and the group type under KEY_GROUP_TYPE.
 */
class ChatSeenTabFragment : Fragment() {

    @JvmField
    var rvMembers: RecyclerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_chat_read_tab, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvMembers = view.findViewById(R.id.rvMembers)
        val users = arguments?.getParcelableArrayList<User>(KEY_USERS) ?: arrayListOf()
        val groupType = arguments?.getParcelable<GroupType>(KEY_GROUP_TYPE) ?: GroupType.Inside()
        rvMembers?.adapter = PeopleSeenAdapter().apply { setUsers(users, groupType) }
    }

    companion object {
        const val KEY_USERS = "KEY_USERS"
        const val KEY_GROUP_TYPE = "KEY_GROUP_TYPE"

        val fragmentName: String = ChatSeenTabFragment::class.java.name

        /** The name the pager matches a tab against. */
        val tag: String get() = fragmentName

        fun newInstance(tabInfo: TabInfo): ChatSeenTabFragment =
            ChatSeenTabFragment().apply { arguments = tabInfo.bundle }
    }
}
