/*
 * Shows the members of a chat or group in a list, and lets the presenter decide what happens on a
 * tap. onCreate attaches the view and hands the activity extras to the presenter. onViewCreated
 * builds the adapter over presenter.getMembers() and then calls loadMembers, so the adapter exists
 * before any show* callback uses it. Tap positions go to presenter.onMemberClick, which calls back
 * showMemberName or showMemberDetails to open a profile screen. The toolbar title and menu group
 * depend on whether KEY_GROUP_ID is in the activity extras.
 */
package jp.syvemex.app.presentation.fragment.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import app.view.contract.MemberListView
import app.widget.decoration.DividerDecoration
import app.di.FragmentNavigator
import app.util.AppEnvironment
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.domain.model.chat.MemberAffiliation
import jp.syvemex.app.domain.model.group.GroupType
import jp.syvemex.app.presentation.activity.common.ZalleNoContainerActivity
import jp.syvemex.app.presentation.activity.common.StaffProfileActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import jp.syvemex.app.presentation.widget.CommonToolbar
import app.notification.MemberAdapter
import app.zalleno.GroupMemberPresenter
import javax.inject.Inject

class JoinMemberListFragment : BaseFragment(), MemberListView {
    
    @Inject
    lateinit var presenter: GroupMemberPresenter
    
    @BindView(R.id.rvMember)
    lateinit var rvMember: RecyclerView

    /**
     * This is a lateinit set in initView. Any show* call that comes before initView would throw.
     */
    private lateinit var memberAdapter: MemberAdapter

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showJoinMemberList(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        // The arguments are read here, before loadMembers runs in onViewCreated.
        presenter.readArguments(activity?.intent?.extras)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_join_member_list)
    }
    
    override fun onDestroyView() {
        // Detaching here pairs with attaching in onCreate. A view that is recreated without a new
        // onCreate is not attached again.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // The order matters: loadMembers may call back into memberAdapter straight away.
        initView()

        presenter.loadMembers()
    }
    
    override fun showMemberName(userId: String) {
        userId?.let {
            val staffProfileIntent = StaffProfileActivity.newIntent(context, userId, "CONTAINER_TYPE_AP2XXX_OR_AP3XXX", true)
            startActivity(staffProfileIntent)
        }
    }

    override fun showMemberChat(listMember: List<Member>, affiliation: MemberAffiliation?) {
        // Members with accountTemp set are left out of chat listings. Group listings are passed
        // through unfiltered.
        memberAdapter.setMembers(listMember.asSequence().filter { !it.accountTemp }.toList(), affiliation)
    }

    override fun showMemberGroup(listMember: List<Member>, groupType: GroupType) {
        memberAdapter.setFilteredMembers(listMember, groupType)
    }

    override fun showMemberEmpty() {
        headerBar?.let {
            // The second argument is true only when the extras have no KEY_GROUP_ID. A missing
            // intent or missing extras count as having no group.
            val title = AppEnvironment.application.buildTitle(
                getString(R.string.AP7007_TITLE),
                !(activity?.intent?.extras?.containsKey("KEY_GROUP_ID") ?: false)
            )
            val showGroupMenu = !(activity?.intent?.extras?.containsKey("KEY_GROUP_ID") ?: false)
            it.updateTitle(title)
            // Menu group 0 is shown only when the screen was opened without a group id.
            it.menu.setGroupVisible(0, showGroupMenu)
        }
    }

    override fun showMemberDetails(userId: String, mobileImageUrl: String, backScreenType: String) {
        if (userId == null || mobileImageUrl == null) return

        val intent = ZalleNoContainerActivity.createIntent(context, userId, mobileImageUrl, "CONTAINER_TYPE_AP2XXX_OR_AP3XXX", backScreenType)
        startActivity(intent)
    }

    override fun showMemberRetry() {
        context?.let {
            // Shows a dialog with the retry message. It is skipped when the fragment has no
            // context.
            CommonAlertDialog(it, 1).setContentText(getString(R.string.AP7007_LBL_6)).show()
        }
    }
    
    override fun backToPreviousScreen() {
        activity?.finish()
    }
    
    override fun setupHeaderBar(headerBar: CommonToolbar) {
        with(headerBar) {
            setTitleText(R.string.AP7007_TITLE)
            setNavigationIcon(R.drawable.ic_arrow_back_orange)
            setNavigationOnClickListener { activity?.finish() }
            inflateMenu(R.menu.join_member_list)
            // Every menu click is consumed and does nothing more.
            setOnMenuItemClickListener { _ -> true }
            updateHeaderBarIfNeeded(this)
        }
    }

    private fun initView() {
        context?.let {
            // The adapter gets the presenter's member list and the click callback, so the
            // presenter can resolve a position to a member.
            memberAdapter = MemberAdapter(it, presenter.getMembers(), ::onClickItemListener)
            rvMember.adapter = memberAdapter

            rvMember.addItemDecoration(DividerDecoration(DividerItemDecoration.VERTICAL).apply {
                setDrawable(ContextCompat.getDrawable(it, R.drawable.divider_common_padding_12))
            })
        }
    }

    private fun onClickItemListener(position: Int) {
        // Only the adapter position is passed on. The presenter looks up the member and chooses
        // the screen to open.
        presenter.onMemberClick(position)
    }
}
