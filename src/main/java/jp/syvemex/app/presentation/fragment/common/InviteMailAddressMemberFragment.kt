/*
 * Lets the user pick members from keyword search results and returns the picks to the calling
 * activity. Each search submit first copies the current check states into selectedMembers, then
 * asks the presenter for results by keyword and handlingEmail. The presenter answers through
 * showUserHandling, which prepends only unseen members and re-applies checks from selectedMembers,
 * so picks survive between searches. The add button in the toolbar stays disabled until something
 * is checked. Pressing it merges the checks into selectedMembers, stores that list in the activity
 * intent, sets RESULT_OK and finishes.
 */
package jp.syvemex.app.presentation.fragment.common

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import app.view.contract.UserHandlingView
import app.di.FragmentNavigator
import app.handling.HandlingMemberSelectAdapter
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.addMenuItemView
import jp.syvemex.app.common.extension.bindViews
import jp.syvemex.app.common.extension.copy
import jp.syvemex.app.common.extension.setMenuItemClickListener
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.common.extension.showKeyboard
import jp.syvemex.app.domain.model.group.handling.UserHandlingEntity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.CustomSearchView
import navigator.HandlingNavigatorImpl
import app.zalleno.EmailHandlingPresenter
import javax.inject.Inject

class InviteMailAddressMemberFragment: BaseFragment(), UserHandlingView {

    @Inject
    lateinit var presenter: EmailHandlingPresenter

    @BindView(R.id.searchView)
    lateinit var searchView: CustomSearchView

    @BindView(R.id.rvMember)
    lateinit var rvMember: RecyclerView

    @BindView(R.id.tvEmpty)
    lateinit var tvEmpty: TextView

    private lateinit var handlingMemberSelectAdapter: HandlingMemberSelectAdapter
    /**
     * The adapter holds this same list, so changes made here show up only after
     * notifyDataSetChanged. Results from each search are added to it, and it is never cleared.
     */
    private var members = arrayListOf<UserHandlingEntity>()
    /**
     * Members picked across all searches, matched by officeUserId. This list is what gets returned
     * to the caller.
     */
    private var selectedMembers = arrayListOf<UserHandlingEntity>()

    /**
     * Read from the activity intent and sent with every search. It also picks which empty-state
     * text is shown.
     */
    private var handlingEmail = false

    private var completeButton: AppCompatTextView? = null

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showInviteMailAddressMember(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is attached here and detached in onDestroy, so presenter callbacks can arrive
        // while the view is being created again.
        presenter.attachView(this)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_invite_mail_address_member)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first, because its bindViews call binds tvEmpty, which initData then
        // writes to.
        initView()
        initData()
    }

    private fun initData() {
        val extras = activity?.intent?.extras
        // If there are no extras or no key, this is false, and the text for the other case is
        // used.
        handlingEmail = extras?.getBoolean("DATA_HANDLING_EMAIL") ?: false
        if (handlingEmail) {
            tvEmpty.text = getText(R.string.AP3018_email_empty_dr)
        } else {
            tvEmpty.text = getText(R.string.AP3018_email_empty_pr)
        }
    }

    private fun initView() {
        bindViews(this)
        context?.let {
            handlingMemberSelectAdapter = HandlingMemberSelectAdapter(it, ::onClickSelected, members)
        }
        rvMember.adapter = handlingMemberSelectAdapter
        rvMember.itemAnimator = null
        with(searchView) {
            isFocusable = false
            // When a query is submitted, focus is dropped and the trimmed keyword starts a search.
            setupActionSearch {
                clearFocus()
                searchMembers(it.trim())
            }
            setOnClickListener {
                if (isIconified) {
                    isIconified = false
                }
            }

            // The clear button only empties the query without submitting it, then reopens the
            // keyboard so the user can type again.
            findViewById<View>(R.id.search_close_btn)?.setOnClickListener {
                setQuery("", false)
                searchView.editText.requestFocus()
                searchView.editText.showKeyboard()
            }
        }
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        with(headerBar) {
            setTitleText(R.string.AP7015_TITLE)
            setNavigationIcon(R.drawable.ic_arrow_back_orange)
            setNavigationOnClickListener { screenBack() }
            inflateMenu(R.menu.select_inner_member)
            addMenuItemView(0, R.layout.view_menu_btn_complete)
            setMenuItemClickListener(0) {
                // The menu item stays clickable while the button is disabled, so this check is
                // what blocks confirming with no picks.
                if (completeButton?.isEnabled == true) {
                    confirmSelection()
                }
            }

            completeButton = menu.getItem(0).actionView?.findViewById<AppCompatTextView>(R.id.btn_complete)
            completeButton?.let {
                it.setText(R.string.COMMON_BTN_ADD)
                // It starts disabled. showUserHandling and onClickSelected turn it on once a
                // selection exists.
                it.isEnabled = false
            }
            updateHeaderBarIfNeeded(this)
        }
    }

    override fun showUserHandling(list: ArrayList<UserHandlingEntity>) {
        // This is computed before the merge. Members already listed keep the list visible even
        // when a search returns nothing.
        val hasData = !list.isNullOrEmpty() || members.isNotEmpty()
        setVisible(tvEmpty, !hasData)
        setVisible(rvMember, hasData)
        if (!list.isNullOrEmpty())  {
            // Example: members [A, B] and results [B, C]. Only C is new, so members becomes [C, A,
            // B].
            val newMembers = list.filter { new -> members.none { old -> old.officeUserId == new.officeUserId} }
            members.addAll(0, newMembers)
            // Restore the selection state from the members chosen so far
            members.forEach { old ->
                val oldSelected = selectedMembers.find { new -> new.officeUserId == old.officeUserId }
                old.isSelected = oldSelected != null
            }
            handlingMemberSelectAdapter.notifyDataSetChanged()
        }
        completeButton?.let {
            // This looks only at picks that have been saved into selectedMembers, not at unsaved
            // checks.
            it.isEnabled = selectedMembers.size > 0
        }
    }
    
    /**
     * The count argument is ignored. The state is recomputed from the isSelected flags on the
     * members.
     */
    private fun onClickSelected(selectedCount: Int) {
        val selected = members.filter { it.isSelected }
        completeButton?.isEnabled = !selected.copy().isNullOrEmpty()
    }

    private fun confirmSelection() {
        val mSelected = members.filter { it.isSelected }
        // Example: selectedMembers [B, C] and members [A checked, B unchecked]. B is removed, A is
        // added, and the result is [C, A]. C stays because it is not in members.
        selectedMembers.removeAll { old -> members.any { it.officeUserId == old.officeUserId && !it.isSelected } }
        mSelected.forEach { old ->
            val isExist = selectedMembers.contains(old)
            if (!isExist) {
                selectedMembers.add(old)
            }
        }

        // The result goes back through the hosting activity's own intent, under the navigator's
        // key.
        activity?.intent?.putExtra(HandlingNavigatorImpl.selectedMembersKey(), selectedMembers)
        activity?.setResult(Activity.RESULT_OK, activity?.intent)
        activity?.finish()
    }

    private fun searchMembers(keyword: String) {
        // The picks must be synced before searching, because showUserHandling resets isSelected
        // from selectedMembers. Example: members [A checked, B unchecked] and selectedMembers [B,
        // C] become [C, A].
        members.forEach { new ->
            if (new.isSelected) {
                val old = selectedMembers.find { old -> old.officeUserId == new.officeUserId }
                if (old == null) {
                    selectedMembers.add(new)
                }
            } else {
                selectedMembers.removeAll { old -> old.officeUserId == new.officeUserId }
            }

        }
        presenter.sendHandlingMail(keyword,handlingEmail)
    }
}
