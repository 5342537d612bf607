/*
 * Lets the user pick group members for one of three handling types (inside, outside, MR). The
 * fragment reads a HandlingMrGroupModel stored as JSON in a string preference and loads the type's
 * user list into officeUsers. It shows that list through HandlingMemberSelectAdapter and narrows
 * it by keyword plus either a department subtree or an office. Picker and invite activities report
 * back through onActivityResult, while MR users are fetched by the presenter and arrive in
 * showUserHandlingList. submitResult merges the chosen users into the model, saves the JSON back
 * under the same key and finishes the activity; initView must run before initData, which uses the
 * adapter and bound views.
 */
package jp.syvemex.app.presentation.fragment.group

import app.handling.HandlingMemberSelectAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.approve.UserHandlingPresenter
import app.constants.Constants
import app.di.FragmentNavigator
import app.util.getStringPref
import app.util.setStringPref
import butterknife.BindView
import com.google.gson.Gson
import handling.HandlingType
import app.view.group.UserHandlingView
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.copyList
import jp.syvemex.app.common.extension.getStringRes
import jp.syvemex.app.common.extension.bindViews as injectFragment
import jp.syvemex.app.common.extension.setOnClick
import jp.syvemex.app.common.extension.setTextOrEmpty
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.common.extension.showKeyboard
import jp.syvemex.app.domain.model.Department
import jp.syvemex.app.domain.model.group.handling.HandlingMrGroupModel
import jp.syvemex.app.domain.model.group.handling.OfficeHandlingEntity
import jp.syvemex.app.domain.model.group.handling.UserHandlingEntity
import jp.syvemex.app.presentation.activity.common.SelectDepartmentActivity
import jp.syvemex.app.presentation.activity.group.InviteMailAddressMemberActivity
import jp.syvemex.app.presentation.activity.group.SelectOfficeMemberActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.CustomSearchView
import logging.Logger
import java.util.Calendar
import java.util.Stack
import javax.inject.Inject

class SelectHandlingGroupMemberFragment : BaseFragment(), UserHandlingView {

    private var rootDepartment: Department? = null
    /**
     * Department chosen in the department picker; while null or without an id,
     * filterMembersByDepartment filters the whole list by keyword only.
     */
    private var selectedDepartment: Department? = null
    /**
     * Office chosen in the outside or MR picker; null or an empty id means all offices.
     */
    private var selectedOffice: OfficeHandlingEntity? = null

    private lateinit var memberSelectAdapter: HandlingMemberSelectAdapter
    private lateinit var handlingMrGroupModel: HandlingMrGroupModel

    private var completeButton: AppCompatTextView? = null

    @Inject
    lateinit var presenter: UserHandlingPresenter

    @BindView(R.id.rvMember)
    lateinit var rvMember: RecyclerView

    @BindView(R.id.searchView)
    lateinit var searchView: CustomSearchView

    @BindView(R.id.tvDepartmentName)
    lateinit var tvDepartmentName: TextView

    @BindView(R.id.tvEmail)
    lateinit var tvEmail: TextView

    @BindView(R.id.tvEmpty)
    lateinit var tvEmpty: TextView

    @BindView(R.id.tvSelectAll)
    lateinit var tvSelectAll: TextView

    /**
     * True while the select-all label offers selecting; toggleSelectAll flips it after each press.
     */
    private var selectAllPending = true

    /**
     * Set by updateSelectedUsers so that the next showUserHandlingList applies the office and
     * keyword filter once, instead of showing the raw loaded list.
     */
    private var firstLoad = true

    /**
     * Working user list for the current type. Filters build copies from it, so it keeps the full
     * set, and showUserHandlingList refills this same list object in place.
     */
    private var officeUsers = arrayListOf<UserHandlingEntity>()
    /**
     * Users marked selected, matched by officeUserId; merged into officeUsers when the result is
     * submitted.
     */
    private var selectedUsers = arrayListOf<UserHandlingEntity>()
    private var offices = arrayListOf<OfficeHandlingEntity>()
    /**
     * Office ids taken from the model; only these offices, plus the all entry, are offered to the
     * office pickers.
     */
    private var officeIds = arrayListOf<String>()

    /**
     * Stays -1 until initData resolves the intent's type; -1 matches none of the type branches, so
     * type-dependent actions do nothing.
     */
    private var handlingType: Int = -1

    private fun submitResult() {
        Logger.debug("data", "==> handlingMrGroupModel officeUsers: $officeUsers")

        // The key becomes the result extra name, carrying handlingType as its value. An unresolved
        // type gives an empty key, and the method returns without saving or finishing.
        val requestKey = when {
            handlingType == HandlingType.INSIDE.getType() -> "REQUEST_CODE_ADD_INNER_MEMBER_KEY"
            handlingType == HandlingType.OUTSIDE.getType() -> "REQUEST_CODE_ADD_OUTER_MEMBER_KEY"
            handlingType == HandlingType.MRHANDLING.getType() -> "REQUEST_CODE_ADD_MR_MEMBER_KEY"
            else -> ""
        }

        if (requestKey.isEmpty()) return

        // Appends selected users not already present by officeUserId; for example officeUsers A,B
        // with selected B,C becomes A,B,C.
        selectedUsers.forEach { item ->
            val exists = officeUsers.any { it.officeUserId == item.officeUserId }
            if (!exists) {
                officeUsers.add(item)
            }
        }

        // Only the list for the current type is replaced, so the model's other two user lists are
        // saved unchanged.
        when (handlingType) {
            HandlingType.INSIDE.getType() -> handlingMrGroupModel.officeUsers = officeUsers
            HandlingType.OUTSIDE.getType() -> handlingMrGroupModel.outsideOfficeUsers = officeUsers
            HandlingType.MRHANDLING.getType() -> handlingMrGroupModel.handlingOfficeUsers = officeUsers
        }

        // Saves the whole model under the same preference key that initData reads it from.
        activity?.let {
            val gson = Gson()
            val jsonString = gson.toJson(handlingMrGroupModel)
            setStringPref(it, "DATA_HANDLING_GROUP_MODEL", jsonString)
        }

        // Reuses the activity's launch intent as the result intent; with no activity attached,
        // none of these calls runs.
        val intent = activity?.intent?.putExtra(requestKey, handlingType)
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    /**
     * With no department id, keeps every user passing the keyword test. Otherwise it gathers the
     * department's own id and all descendant ids, then collects each id's keyword-matching users.
     * Afterwards it either shows the empty state or a list sorted by kana name.
     */
    private fun filterMembersByDepartment(department: Department?, keyword: String) {
        val deptId = department?.id ?: ""
        val result = arrayListOf<UserHandlingEntity>()

        if (deptId.isEmpty()) {
            val filtered = officeUsers.filter { it.isContainerName(keyword) }
            result.addAll(copyList(filtered))
        } else {
            // The non-null assertion holds here because deptId is non-empty only when department
            // is non-null.
            val ids = collectDepartmentIds(department!!)
            Logger.debug("listDeptId", "==> listDeptId:  $ids")
            ids.forEach { id ->
                val filtered = if (deptId.isEmpty()) {
                    copyList(officeUsers.filter { it.isContainerName(keyword) })
                } else {
                    copyList(officeUsers.filter { item ->
                        item.isContainerName(keyword) && item.deptId == id
                    })
                }
                // Users are appended per department id; the contains check, which uses equals,
                // keeps a user from being listed twice.
                if (filtered.isNotEmpty()) {
                    filtered.forEach { item ->
                        if (!result.contains(item)) {
                            result.add(item)
                        }
                    }
                }
            }
        }

        if (result.isEmpty()) {
            tvSelectAll.isEnabled = false
            rvMember.setVisible(false)
            tvEmpty.setVisible(true)
        } else {
            tvSelectAll.isEnabled = true
            rvMember.setVisible(true)
            tvEmpty.setVisible(false)
            // Sorts ascending by getFullNameKana; a single row needs no sort.
            if (result.size > 1) {
                result.sortWith(compareBy<UserHandlingEntity> { it.getFullNameKana() })
            }
            memberSelectAdapter.updateMembers(result)
        }
    }

    /**
     * Runs on the search action. For MR the keyword is not passed on; the current office's users
     * are reloaded through the presenter instead.
     */
    private fun filterMembers(keyword: String) {
        when (handlingType) {
            HandlingType.INSIDE.getType() -> filterMembersByDepartment(selectedDepartment, keyword)
            HandlingType.OUTSIDE.getType() -> filterByOffice(selectedOffice, keyword)
            HandlingType.MRHANDLING.getType() -> updateSelectedUsers(selectedOffice?.id ?: "")
        }
    }

    /**
     * Brings selectedUsers in line with the isSelected flags in officeUsers, then asks the
     * presenter for the office's users (an empty id means all), passing the selection along. The
     * answer arrives in showUserHandlingList, where firstLoad triggers filterByOffice.
     */
    private fun updateSelectedUsers(officeId: String) {
        firstLoad = true
        officeUsers.forEach { item ->
            when {
                // A selected user not yet listed is added. Otherwise, if a user with the same
                // officeUserId is listed and this one is unselected, every entry with that id is
                // removed. Selected users already listed fall through unchanged.
                item.isSelected && !selectedUsers.contains(item) -> {
                    selectedUsers.add(item)
                }
                selectedUsers.isNotEmpty() -> {
                    val found = selectedUsers.firstOrNull { it.officeUserId == item.officeUserId }
                    if (found != null) {
                        if (!item.isSelected) {
                            selectedUsers.removeAll { isSameOfficeUser(item, it) }
                        }
                    }
                }
            }
        }
        presenter.loadUserHandling(officeId, selectedUsers)
    }

    private fun isSameOfficeUser(model: UserHandlingEntity, it: UserHandlingEntity): Boolean {
        return it.officeUserId == model.officeUserId
    }

    /**
     * Walks the tree depth-first with an explicit stack, so a deep tree cannot overflow the call
     * stack. Each department comes before its children, and the last child is visited first: root
     * R with children X, Y gives R, Y, X. A department with a null id is skipped, but its children
     * are still walked.
     */
    private fun collectDepartmentIds(department: Department): ArrayList<String> {
        val result = arrayListOf<String>()
        val stack = Stack<Department>().apply { push(department) }
        while (stack.isNotEmpty()) {
            val currentDept = stack.pop()
            currentDept.id?.let { result.add(it) }
            currentDept.children.forEach { stack.push(it) }
        }
        return result
    }

    private fun openDepartmentPicker() {
        // The picker is seeded with the current department, or none when nothing has been chosen.
        val intent = if (selectedDepartment == null) {
            SelectDepartmentActivity.createIntent(context, null)
        } else {
            SelectDepartmentActivity.createIntent(context, selectedDepartment)
        }
        // Each request code used here and below is matched by the same number in onActivityResult.
        startActivityForResult(intent, 17567)
    }

    private fun openInviteMailAddress() {
        // Tells the invite screen whether the members are for MR handling.
        val forMr = handlingType == HandlingType.MRHANDLING.getType()
        val intent = InviteMailAddressMemberActivity.createIntent(context, forMr)
        startActivityForResult(intent, 6789)
    }

    private fun openMemberPicker() {
        when (handlingType) {
            HandlingType.INSIDE.getType() -> openDepartmentPicker()
            HandlingType.OUTSIDE.getType() -> openOfficeMemberPickerOutside()
            HandlingType.MRHANDLING.getType() -> openOfficeMemberPickerMr()
        }
    }

    /**
     * Only offices listed in handlingMrGroupModel.getListOfficeId(), plus the "all" entry matched by
     * name, are offered to the picker.
     */
    private fun openOfficeMemberPickerMr() {
        val filteredOffices = offices.filter {
            officeIds.contains(it.id) || it.name == getString(R.string.COMMON_ALL)
        }
        val intent = SelectOfficeMemberActivity.createMrHandlingIntent(context, ArrayList(filteredOffices))
        startActivityForResult(intent, 54219)
    }

    /**
     * Uses the same office filter as the MR picker; only the intent factory and the request code
     * differ.
     */
    private fun openOfficeMemberPickerOutside() {
        val filteredOffices = offices.filter {
            officeIds.contains(it.id) || it.name == getString(R.string.COMMON_ALL)
        }
        val intent = SelectOfficeMemberActivity.createOutsideIntent(context, ArrayList(filteredOffices))
        startActivityForResult(intent, 54210)
    }

    /**
     * An empty office id means all offices. Users flagged isInviteEmail are always kept,
     * regardless of office or keyword. Other users must pass isContainerName and, when an office
     * is given, belong to it.
     */
    private fun filterByOffice(officeEntity: OfficeHandlingEntity?, query: String) {
        val officeId = officeEntity?.id ?: ""
        val filtered: ArrayList<UserHandlingEntity> = if (officeId.isEmpty()) {
            // Marks in offices, the list handed to the pickers, which entry is current; with no
            // office, only entries with a null or empty id, such as the all entry, are marked.
            offices.forEach { it.isSelected = it.id.isNullOrEmpty() }
            copyList(officeUsers.filter { it.isContainerName(query) || it.isInviteEmail })
        } else {
            offices.forEach { it.isSelected = it.id == officeId }
            copyList(officeUsers.filter {
                (it.isContainerName(query) && it.officeId == officeId) || it.isInviteEmail
            })
        }

        if (filtered.isNotEmpty()) {
            tvSelectAll.isEnabled = true
            rvMember.setVisible(true)
            tvEmpty.setVisible(false)
            if (filtered.size > 1) {
                filtered.sortWith(compareBy<UserHandlingEntity> { it.getFullNameKana() })
            }
            memberSelectAdapter.updateMembers(filtered)
        } else {
            tvSelectAll.isEnabled = false
            rvMember.setVisible(false)
            tvEmpty.setVisible(true)
        }
    }

    private fun onClickSelected(position: Int) {
    }

    /**
     * Expects the model JSON under DATA_HANDLING_GROUP_MODEL and the type under the
     * DATA_HANDLING_TYPE extra; a missing type becomes -1.
     */
    private fun initData() {
        officeUsers.clear()

        val gson = Gson()
        val jsonString = activity?.let { getStringPref(it, "DATA_HANDLING_GROUP_MODEL") }
        handlingMrGroupModel = gson.fromJson(jsonString, HandlingMrGroupModel::class.java)

        officeIds = handlingMrGroupModel.getListOfficeId()
        val typeTmpKey = activity?.intent?.extras?.getInt("DATA_HANDLING_TYPE") ?: -1

        rootDepartment = Department()

        // Chooses the user and office lists for the type. INSIDE empties offices, so the all entry
        // below is not added, and it takes the first department when the model has any.
        when (typeTmpKey) {
            HandlingType.INSIDE.getType() -> {
                handlingMrGroupModel.officeUsers?.let { officeUsers = it }
                offices = arrayListOf()
                handlingMrGroupModel.departments?.let { departments ->
                    if (!handlingMrGroupModel.departments.isNullOrEmpty()) {
                        rootDepartment = departments[0]
                    }
                }
            }
            HandlingType.OUTSIDE.getType() -> {
                handlingMrGroupModel.outsideOfficeUsers?.let { officeUsers = it }
                handlingMrGroupModel.outsideOffices?.let { offices = it }
            }
            HandlingType.MRHANDLING.getType() -> {
                officeUsers = handlingMrGroupModel.handlingOfficeUsers
                handlingMrGroupModel.handlingOffices?.let { offices = it }
            }
        }

        // Normalises the raw value through HandlingType.getType; an unknown value gives -1.
        handlingType = HandlingType.getType(typeTmpKey)?.getType() ?: -1

        // Only offices named like the all entry start selected.
        offices.forEach { it.isSelected = it.name == getString(R.string.COMMON_ALL) }

        // Make sure an "all offices" entry is at the top of the office list
        if (offices.isNotEmpty()) {
            val hasAll = offices.any { it.name == getString(R.string.COMMON_ALL) }
            if (!hasAll) {
                val allOffice = OfficeHandlingEntity().apply {
                    // The empty id is how filterByOffice and the office result handlers recognise
                    // the all entry.
                    id = ""
                    name = getString(R.string.COMMON_ALL)
                    isSelected = true
                }
                offices.add(0, allOffice)
            }
        }

        // Seeds the selection from users already flagged in the saved model.
        officeUsers.forEach { item ->
            if (item.isSelected && !selectedUsers.contains(item)) {
                selectedUsers.add(item)
            }
        }

        // For MR the list is not shown directly; it is loaded for all offices through
        // updateSelectedUsers("").
        if (handlingType != HandlingType.MRHANDLING.getType()) {
            memberSelectAdapter.updateMembers(officeUsers)
            rvMember.setVisible(true)
            tvEmpty.setVisible(false)
        } else {
            updateSelectedUsers("")
            rvMember.setVisible(true)
        }

        // The office label and the invite row are shown for outside and MR and hidden for inside.
        tvDepartmentName.setVisible(handlingType != HandlingType.INSIDE.getType())
        tvEmail.setVisible(handlingType != HandlingType.INSIDE.getType())

        updateSearchUi()
    }

    private fun initView() {
        // Views must be bound before the adapter and listeners below touch them.
        injectFragment(this)

        // The adapter is given officeUsers as its initial list and the empty onClickSelected as
        // its click callback.
        memberSelectAdapter = HandlingMemberSelectAdapter(
            context!!,
            ::onClickSelected,
            officeUsers
        )

        rvMember.adapter = memberSelectAdapter
        // Without an item animator, full redraws after notifyDataSetChanged show no change
        // animations.
        rvMember.itemAnimator = null

        // handlingType is still -1 at this point, so the invite row starts hidden until initData
        // sets its visibility.
        tvEmail.setVisible(handlingType > 0)

        tvDepartmentName.setOnClick { openMemberPicker() }

        tvEmail.setOnClick { openInviteMailAddress() }

        tvSelectAll.setOnClick { toggleSelectAll() }

        searchView.run {
            isFocusable = false
            queryHint = getStringRes(R.string.AP7011_LBL_2)

            // The query is trimmed before filtering.
            setupActionSearch { query ->
                filterMembers(query.trim().toString())
            }

            setOnClickListener {
                if (isIconified) {
                    isIconified = false
                }
            }

            // The close button clears the query without submitting it, then keeps focus and the
            // keyboard on the search field.
            findViewById<View>(R.id.search_close_btn)?.setOnClickListener {
                setQuery("", false)
                searchView.editText.requestFocus()
                searchView.editText.showKeyboard()
            }
        }
    }

    /**
     * Only users currently displayed by the adapter are selected or deselected. Selecting stamps
     * timeSelected only on users not already selected, so their existing times stay. Deselecting
     * stamps the time on the shown users and removes every officeUsers entry from selectedUsers,
     * whether shown or not.
     */
    private fun toggleSelectAll() {
        val displayedUsers = memberSelectAdapter.listMembers
        if (selectAllPending) {
            officeUsers.forEach {
                displayedUsers.firstOrNull { user -> isSameOfficeUser(it, user) }?.let { item ->
                    if (!it.isSelected) {
                        it.timeSelected = Calendar.getInstance().timeInMillis
                    }
                    it.isSelected = true
                }
            }
            tvSelectAll.text = getText(R.string.base_AP7011_7012_deselect_all)
            selectAllPending = false
        } else {
            officeUsers.forEach {
                displayedUsers.firstOrNull { user -> isSameOfficeUser(it, user) }?.let { item ->
                    it.isSelected = false
                    it.timeSelected = Calendar.getInstance().timeInMillis
                }
                selectedUsers.firstOrNull { user -> isSameOfficeUser(it, user) }?.let { item ->
                    selectedUsers.remove(item)
                }
            }
            tvSelectAll.text = getText(R.string.base_AP7011_7012_select_all)
            selectAllPending = true
        }
        // The flags were changed on entity objects rather than through the adapter, so the whole
        // list is redrawn.
        memberSelectAdapter.notifyDataSetChanged()
    }

    private fun updateDepartmentLabel() {
        // Types that match no branch fall back to the all label.
        val labelRes = when (handlingType) {
            HandlingType.INSIDE.getType() -> R.string.AP3018_title_office_inside
            HandlingType.OUTSIDE.getType() -> R.string.AP3018_title_office_outside
            HandlingType.MRHANDLING.getType() -> R.string.AP3018_title_office_mr
            else -> R.string.COMMON_ALL
        }
        val label = getString(labelRes)
        tvDepartmentName.text = label
    }

    private fun setSearchHint() {
        searchView.setQueryHint(getString(R.string.AP3018_title_search_inside))
    }

    /**
     * Refreshes label, hint and title for the resolved type. MR drops focus from the search field,
     * while the other types request it.
     */
    private fun updateSearchUi() {
        updateDepartmentLabel()
        setSearchHint()
        updateToolbarTitle()

        if (handlingType == HandlingType.MRHANDLING.getType()) {
            searchView.editText.clearFocus()
        } else {
            searchView.editText.requestFocus()
        }
    }

    private fun updateToolbarTitle() {
        val titleRes = when (handlingType) {
            HandlingType.INSIDE.getType() -> R.string.AP3018_title_inside
            HandlingType.OUTSIDE.getType() -> R.string.AP3018_title_outside
            HandlingType.MRHANDLING.getType() -> R.string.AP3018_title_mr
            else -> R.string.AP3018_title_inside
        }
        val title = getString(titleRes)
        headerBar?.setTitle(title)
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showSelectHandlingGroupMember(this)
    }

    /**
     * The department and invite results need RESULT_OK, while the two office results are handled
     * whenever data is present. Each result re-filters using the current search text.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        searchView.clearFocus()

        if (requestCode == 17567 && resultCode == Activity.RESULT_OK && data != null) {
            val department = data.getParcelableExtra<Department?>(Constants.RESULT_DATA_KEY)
            selectedDepartment = department ?: Department()

            // Labels the choice by displayName, falling back to name, or by a generic label when
            // no department came back.
            val name = if (department == null) {
                getString(R.string.AP7011_LBL_1)
            } else {
                val displayName = department.displayName
                if (displayName.isNullOrBlank()) {
                    department.name ?: ""
                } else {
                    department.displayName ?: ""
                }
            }
            tvDepartmentName.text = name
            filterMembersByDepartment(selectedDepartment, searchView.query.toString())
        }

        if (requestCode == 54210 && data != null) {
            val result = data.getParcelableArrayListExtra<OfficeHandlingEntity>("REQUEST_OFFICE_OUTSIDE_KEY")
            // The outside picker marks its choice with isSelectedOffice, and the MR picker with
            // isSelected.
            selectedOffice = result?.firstOrNull { it.isSelectedOffice }

            if (selectedOffice == null) {
                tvDepartmentName.text = getString(R.string.AP7012_LBL_1)
            } else {
                // A blank id identifies the all entry, which gets the generic outside label
                // instead of an office name.
                if (!selectedOffice?.id.isNullOrBlank()) {
                    tvDepartmentName.setTextOrEmpty(selectedOffice?.name)
                } else {
                    tvDepartmentName.text = getString(R.string.AP3018_title_office_outside)
                }
            }

            filterByOffice(selectedOffice, searchView.query.toString())
        }

        if (requestCode == 54219 && data != null) {
            val result = data.getParcelableArrayListExtra<OfficeHandlingEntity>("REQUEST_OFFICE_MR_KEY")
            selectedOffice = result?.firstOrNull { it.isSelected == true }

            // Every MR branch reloads users through updateSelectedUsers; only a chosen office with
            // an id narrows the load.
            if (selectedOffice != null) {
                if (!selectedOffice?.id.isNullOrBlank()) {
                    tvDepartmentName.setTextOrEmpty(selectedOffice?.name)
                    val officeId = selectedOffice?.id ?: ""
                    updateSelectedUsers(officeId)
                } else {
                    tvDepartmentName.text = getString(R.string.AP7012_LBL_1)
                    updateSelectedUsers("")
                }
            } else {
                tvDepartmentName.text = getString(R.string.AP7012_LBL_1)
                updateSelectedUsers("")
            }
        }

        // Invited users not yet present by officeUserId are appended and flagged isInviteEmail.
        // Present ones become selected and take the invite's timeSelected. The result is then
        // submitted at once, so a successful invite also closes the screen.
        if (requestCode == 6789 && resultCode == Activity.RESULT_OK && data != null) {
            val invitedList = data.getParcelableArrayListExtra<UserHandlingEntity>(Constants.RESULT_DATA_KEY)
            val addList = arrayListOf<UserHandlingEntity>()

            invitedList?.forEach {
                val exists = officeUsers.any { user -> user.officeUserId == it.officeUserId }
                if (!exists) {
                    addList.add(it)
                }
            }

            officeUsers.forEach { model ->
                val invite = invitedList?.firstOrNull { it.officeUserId == model.officeUserId }
                invite?.let {
                    model.isSelected = true
                    model.timeSelected = it.timeSelected
                }
            }

            addList.forEach { it.isInviteEmail = true }
            // Inserting at officeUsers.size appends the new users after the existing ones.
            officeUsers.addAll(officeUsers.size, addList)
            memberSelectAdapter.updateMembers(officeUsers)

            submitResult()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attaching here and detaching in onDestroy keeps the presenter bound for the fragment's
        // whole lifetime.
        presenter.attachView(this)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_select_handling_member)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Order matters: initData fills the adapter and views that initView creates and binds.
        initData()
    }

    /**
     * Replaces the contents of officeUsers in place rather than assigning a new list. After a load
     * triggered by updateSelectedUsers, the first result is filtered by office and keyword, and
     * later ones are shown unfiltered.
     */
    override fun showUserHandlingList(result: List<UserHandlingEntity>) {
        tvEmpty.setVisible(false)
        rvMember.setVisible(true)
        officeUsers.clear()
        officeUsers.addAll(result)

        if (firstLoad) {
            firstLoad = false
            filterByOffice(selectedOffice, searchView.query.toString())
        } else {
            Logger.debug("Handling", "==>  loadDataHandling: $officeUsers")
            memberSelectAdapter.updateMembers(officeUsers)
        }
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(R.string.AP7011_TITLE)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        // Going back calls screenBack without saving, while the complete menu action below submits
        // the selection.
        headerBar.setNavigationOnClickListener { screenBack() }

        headerBar.inflateMenu(R.menu.select_inner_member)
        headerBar.addMenuActionView(0, R.layout.view_menu_btn_complete)
        headerBar.setMenuActionClick(0) { submitResult() }
        completeButton = headerBar.menu.getItem(0).actionView?.findViewById(R.id.btn_complete)
        completeButton?.setText(R.string.COMMON_BTN_CHOICE)
    }

    companion object
}
