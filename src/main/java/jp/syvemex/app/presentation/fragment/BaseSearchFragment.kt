/*
 * Base fragment for a searchable member selection screen. Subclasses supply the presenter, layout,
 * text resources and member type. This class binds views with ButterKnife and wires up a search
 * view, a member RecyclerView, an optional select-all toggle and a department row. On view
 * creation it binds, builds the adapter from presenter.members in setupViews, then passes
 * screenData and the activity's extras to the presenter in initData. The presenter calls back
 * through the MemberView methods to refresh the list, the empty state and the select-all label,
 * and authority taps on rows go back to the presenter.
 */
package jp.syvemex.app.presentation.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.notification.MemberAdapter2 as DeepLinkInfo
import app.widget.decoration.DividerDecoration
import butterknife.BindColor
import butterknife.BindDimen
import butterknife.BindString
import butterknife.BindView
import butterknife.ButterKnife
import callback.MemberView
import app.content.change.SearchScreenParam
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.hideKeyboard
import jp.syvemex.app.common.extension.hideKeyboardOnTap
import jp.syvemex.app.common.extension.getStringOf
import jp.syvemex.app.common.extension.showKeyboard
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.CustomSearchView
import app.group.contents.MemberSelectionPresenter

/**
 * M is the presenter's model type and V the view type the presenter drives; this fragment itself
 * implements MemberView.
 */
abstract class BaseSearchFragment<M, V: MemberView, P: MemberSelectionPresenter<V, M>>
    : BaseFragment(), MemberView {

    @BindView(R.id.rv_member)
    lateinit var rvMember: RecyclerView

    @BindView(R.id.sv_search)
    lateinit var svSearch: CustomSearchView

    @BindView(R.id.tv_no_result)
    lateinit var tvNoResult: TextView

    /**
     * These four view bindings are nullable, and every use goes through a safe call, so the code
     * tolerates them staying null.
     */
    @JvmField
    @BindView(R.id.tv_select_all)
    var tvSelectAll: TextView? = null

    @JvmField
    @BindView(R.id.layout_department)
    var layoutDepartment: ConstraintLayout? = null

    @JvmField
    @BindView(R.id.tv_department)
    var tvDepartment: TextView? = null

    @JvmField
    @BindView(R.id.imv_drop_down)
    var imvDropDown: AppCompatImageView? = null

    @JvmField
    @BindColor(R.color.disable_select_all)
    var colorDisable: Int = 0

    @JvmField
    @BindColor(R.color.orange_primary)
    var colorEnable: Int = 0

    /**
     * disableSelectAll uses paddingLeftSelectAll as left padding while enableSelectAll uses 0, so
     * the two states shift the label horizontally.
     */
    @JvmField
    @BindDimen(R.dimen.padding_22)
    var paddingTopSelectAll: Int = 0

    @JvmField
    @BindDimen(R.dimen.padding_29)
    var paddingLeftSelectAll: Int = 0

    @JvmField
    @BindDimen(R.dimen.padding_20)
    var paddingBottomSelectAll: Int = 0

    @BindString(R.string.COMMON_SELECT_ALL)
    lateinit var textSelectAll: String

    @BindString(R.string.COMMON_DESELECT_ALL)
    lateinit var textDeselectAll: String

    /**
     * Assigned in setupViews; any presenter callback that touches it before then throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var memberAdapter: DeepLinkInfo

    /**
     * Found in the header menu's action view during setupHeaderBar, so it is null before that or
     * if the view is missing; showItems later toggles its enabled state.
     */
    var completeButton: AppCompatTextView? = null
        private set

    abstract val screenData: SearchScreenParam

    abstract val presenter: P

    abstract val layoutRes: Int

    @StringRes
    abstract fun getTitleRes(): Int
    abstract val navigationIconRes: Int

    @StringRes
    abstract fun getCompleteTextRes(): Int

    @StringRes
    abstract fun getDepartmentTextRes(): Int

    @get:StringRes
    abstract val noResultTextRes: Int

    @get:StringRes
    abstract val searchHintRes: Int

    abstract val memberType: Int

    abstract fun isDepartmentActive(): Boolean

    abstract fun isMultiSelect(): Boolean

    /**
     * Sets only the initial enabled state of the complete button; the next showItems call
     * overrides it.
     */
    open fun allowSelectAll(): Boolean = true

    /**
     * Returns true when the member limit is exceeded and the error dialog was shown; the complete
     * button click ignores this result.
     */
    protected open fun onSelectAllPressed(): Boolean = checkMemberLimit()

    /**
     * The default only clears focus and hides the keyboard via showMemberEmpty.
     */
    open fun onDepartmentClicked() {
        showMemberEmpty()
    }

    private fun onClickAdminButton(position: Int) {
        presenter.cycleAdminAuthority(position)
    }

    private fun onClickMemberButton(position: Int) {
        presenter.cycleMemberAuthority(position)
    }

    /**
     * The limit applies only when the presenter comes from chat. For example, with memberType
     * 7015, 5 selected and 2 of them in userIds, the count becomes 3, and 3 > limitMemberInvite of
     * 2 shows the error. Other types compare authorityCount with limitMember. Both checks are
     * strictly greater-than, so a count equal to the limit passes.
     */
    private fun checkMemberLimit() : Boolean {
        if (presenter.isFromChat) {
            if (memberType == 7015) {
                // Members that are already among the selected user ids do not count toward the limit
                val selectedUsers = presenter.selectedMemberList
                var selectedCount : Int = selectedUsers.size
                selectedUsers.forEach {
                    if (presenter.userIds.firstOrNull { i -> i == it.userData.officeUserId } != null) {
                        selectedCount--
                    }
                }
                if (selectedCount > presenter.limitMemberInvite) {
                    showMemberLimitError()
                    return true
                }
            } else if (presenter.authorityCount > presenter.limitMember) {
                showMemberLimitError()
                return true
            }
        }
        return false
    }

    /**
     * The dialog is shown only while the fragment has a context.
     */
    private fun showMemberLimitError() {
        context?.let {
            CommonAlertDialog(it, 1)
                .setContentRes(R.string.ERROR_EXCEEDING_MEMBER_CHAT)
                .show()
        }
    }

    private fun disableSelectAll() {
        tvSelectAll?.apply {
            isEnabled = false
            setTextColor(colorDisable)
            gravity = Gravity.CENTER
            setPadding(paddingLeftSelectAll, paddingTopSelectAll, 0, paddingBottomSelectAll)
        }
    }

    private fun enableSelectAll() {
        tvSelectAll?.apply {
            isEnabled = true
            setTextColor(colorEnable)
            gravity = Gravity.CENTER
            setPadding(0, paddingTopSelectAll, 0, paddingBottomSelectAll)
        }
    }

    /**
     * Expands the search view and raises the keyboard for it.
     */
    override fun showMemberLoading() {
        svSearch.apply {
            isIconified = false
            showKeyboard(this)
        }
    }

    override fun showMemberEmpty() {
        svSearch.clearFocus()
        hideKeyboard(svSearch)
    }

    /**
     * The optional DiffResult is passed through to the adapter. An empty list disables the
     * complete button, swaps the list for the no-result text and disables select-all. A non-empty
     * list reverses this and scrolls to the top, without changing the select-all label.
     */
    override fun showItems(
        members: List<Member>,
        result: DiffUtil.DiffResult?
    ) {
        memberAdapter.setMembers(members, result)
        when {
            members.isEmpty() -> {
                completeButton?.isEnabled = false
                rvMember.visibility = View.GONE
                tvNoResult.visibility = View.VISIBLE
                disableSelectAll()
            }
            else -> {
                completeButton?.isEnabled = true
                rvMember.visibility = View.VISIBLE
                tvNoResult.visibility = View.GONE
                rvMember.scrollToPosition(0)
                enableSelectAll()
            }
        }
    }

    override fun setMemberFlags(
        isAllSelected: Boolean,
        isSelectAllDisabled: Boolean
    ) {
        // The disabled flag wins: when it is set, isAllSelected is ignored and the label is left
        // as it was.
        if (isSelectAllDisabled) {
            disableSelectAll()
        } else {
            enableSelectAll()
            when {
                isAllSelected -> tvSelectAll?.text = textDeselectAll
                else -> tvSelectAll?.text = textSelectAll
            }
        }
    }

    override fun setMemberState(isAllSelected: Boolean, count: Int) {
        if (isAllSelected) {
            tvSelectAll?.text = textDeselectAll
        } else {
            tvSelectAll?.text = textSelectAll
        }

        (0 until count).forEach {
            memberAdapter.notifyItemChanged(it, "KEY_AUTHORITY")
        }
    }

    override fun showMemberCount(count: Int) {
        // count is used here as a single adapter position to refresh with the same payload.
        memberAdapter.notifyItemChanged(count, "KEY_AUTHORITY")
    }

    /**
     * The complete button click acts only while the button is enabled. completeButton is assigned
     * before updateHeaderBarIfNeeded runs, so that call can see it.
     */
    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(getTitleRes())
        headerBar.setNavigationIcon(navigationIconRes)
        headerBar.setNavigationOnClickListener { screenBack() }
        headerBar.inflateMenu(R.menu.select_inner_member)
        headerBar.addMenuButton(0, R.layout.view_menu_btn_complete)
        headerBar.setMenuButtonClick(0) {
            if (completeButton?.isEnabled == true) onSelectAllPressed()
        }
        completeButton = headerBar.menu.getItem(0).actionView?.findViewById(R.id.btn_complete)
        completeButton?.setText(getCompleteTextRes())
        completeButton?.isEnabled = allowSelectAll()
        updateHeaderBarIfNeeded(headerBar)
    }

    /**
     * RestrictedApi is suppressed for the use of SearchView.SearchAutoComplete.
     */
    @SuppressLint("RestrictedApi")
    protected open fun setupSearchView() {
        svSearch.apply {
            isFocusable = false
            queryHint = getStringOf(this, searchHintRes)
            // Submitted queries are trimmed after focus is dropped, so "  abc " reaches
            // presenter.search as "abc".
            setupActionSearch { query ->
                clearFocus()
                presenter.search(query.trim())
            }
            setOnClickListener {
                if (isIconified) {
                    isIconified = false
                }
            }
            // The close button clears the text without submitting it (false), then refocuses the
            // field and shows the keyboard.
            findViewById<View>(R.id.search_close_btn)?.setOnClickListener {
                setQuery("", false)
                editText.requestFocus()
                showKeyboard(editText)
            }
            findViewById<SearchView.SearchAutoComplete>(R.id.search_src_text)?.textSize = 14f
        }
    }

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only inflates layoutRes; view binding happens later, in onViewCreated.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(layoutRes)
    }

    protected open fun setupViews(view: View?) {
        hideKeyboardOnTap(this)
        view?.setOnClickListener { hideKeyboard(it!!) }

        // All three department views take their activated state from isDepartmentActive.
        tvDepartment?.apply {
            setText(getStringOf(this, getDepartmentTextRes()))
            isActivated = isDepartmentActive()
        }
        imvDropDown?.apply {
            isActivated = isDepartmentActive()
        }
        layoutDepartment?.apply {
            isActivated = isDepartmentActive()
            setOnClickListener { onDepartmentClicked() }
        }
        setupSearchView()
        // Requires an attached context. The adapter is built from presenter.members as they are at
        // this moment, with the click handlers routed to the presenter's cycle methods.
        val context = context!!
        val type = memberType
        val users = presenter.members
        val multiSelect = isMultiSelect()
        memberAdapter = DeepLinkInfo(context, type, users,
            multiSelect, ::onClickAdminButton, ::onClickMemberButton
        )
        rvMember.run {
            adapter = memberAdapter
            layoutManager = LinearLayoutManager(this.context)
            val divider = DividerDecoration(DividerItemDecoration.VERTICAL)
            val drawable = ContextCompat.getDrawable(this.context, R.drawable.divider_common_padding_16)
            divider.setDrawable(drawable)
            addItemDecoration(divider)
        }
        tvNoResult.setText(noResultTextRes)

        // The initial label follows presenter.isAllSelected; later changes arrive through
        // setMemberFlags and setMemberState.
        if(presenter.isAllSelected) {
            tvSelectAll?.text = textDeselectAll
        } else {
            tvSelectAll?.text = textSelectAll
        }

        tvSelectAll?.setOnClickListener { presenter.toggleAllAuthority() }
    }

    protected open fun initData() {
        // Runs after setupViews so that presenter callbacks triggered by the config find
        // memberAdapter initialized.
        presenter.applyConfig(screenData, activity?.intent?.extras)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: binding must come first so setupViews can use the lateinit views, and
        // setupViews must come before initData so the adapter exists.
        unbinder = ButterKnife.bind(this, view)
        setupViews(view)
        initData()
    }

    override fun onDestroyView() {
        // The presenter is detached when the view goes away, not when the fragment is destroyed.
        presenter.detach()
        super.onDestroyView()
    }
}
