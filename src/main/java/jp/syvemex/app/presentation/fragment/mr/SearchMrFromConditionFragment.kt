/*
 * Lets the user build a SearchMrCondition from profession, company and field pickers plus
 * office-name and staff-name text boxes, then hands it back to the host activity. The condition
 * starts from the host intent's SEARCH_MR_CONDITION extra in onCreate. onViewCreated shows it with
 * fillViews and then wires the views with initView. Each picker is started for a result, and
 * onActivityResult routes the answer by request code to a handler that rewrites condition and the
 * matching id list, then calls refreshViews. Toolbar item 0 resets the form after a confirmation,
 * and toolbar button 1 returns the condition with RESULT_OK and finishes the activity.
 */
package jp.syvemex.app.presentation.fragment.mr

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import butterknife.BindView

import app.constants.SearchConstants
import app.di.FragmentNavigator
import app.meeting.view.TagView2
import app.meeting3.ViewAttachPresenter

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.addChangeListener
import jp.syvemex.app.common.extension.bindViews
import jp.syvemex.app.common.extension.setToolbarButton
import jp.syvemex.app.common.extension.setToolbarButtonClickListener
import jp.syvemex.app.domain.model.common.Field
import jp.syvemex.app.domain.model.common.Office
import jp.syvemex.app.domain.model.common.Professional
import jp.syvemex.app.presentation.activity.common.ProfessionalActivity
import jp.syvemex.app.presentation.activity.common.SelectCompanyActivity
import jp.syvemex.app.presentation.activity.common.SelectFieldActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.model.SearchMrCondition
import jp.syvemex.app.presentation.model.SelectAllModel
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import jp.syvemex.app.presentation.widget.CommonToolbar

class SearchMrFromConditionFragment : BaseFragment(), TagView2 {

    /**
     * Attached in onCreate and detached in onDestroy. Being lateinit, it must be assigned before
     * onCreate runs, or the read throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: ViewAttachPresenter

    @BindView(R.id.image_male)
    lateinit var imageMale: AppCompatImageView

    @BindView(R.id.image_female)
    lateinit var imageFeMale: AppCompatImageView

    @BindView(R.id.layout_chose_male)
    lateinit var layoutChoseMale: RelativeLayout

    @BindView(R.id.layout_chose_female)
    lateinit var layoutChoseFeMale: RelativeLayout

    @BindView(R.id.layout_choose_industry)
    lateinit var layoutChoseIndustry: RelativeLayout

    @BindView(R.id.layout_chose_company)
    lateinit var layoutChoseCompany: RelativeLayout

    @BindView(R.id.layout_choose_field)
    lateinit var layoutChoseField: RelativeLayout

    @BindView(R.id.tv_professional)
    lateinit var tvProfessional: TextView

    @BindView(R.id.tv_company_position)
    lateinit var tvCompany: TextView

    @BindView(R.id.tv_target_field)
    lateinit var tvField: TextView

    @BindView(R.id.imv_choose_target_field)
    lateinit var imvChoseField: AppCompatImageView

    @BindView(R.id.edit_office_name)
    lateinit var editOfficeName: EditText

    @BindView(R.id.edit_staff_name)
    lateinit var editStaffName: EditText

    @BindView(R.id.tv_title_target_field)
    lateinit var tvTitleField: TextView

    /**
     * Office ids passed to SelectCompanyActivity.createIntent. handleCompanyResult clears this
     * list and refills it from the returned offices.
     */
    private val officeIds = arrayListOf<String>()
    /**
     * Field ids passed to SelectFieldActivity.createIntent. handleFieldResult clears this list and
     * refills it.
     */
    private val fieldIds = arrayListOf<String>()
    /**
     * Profession ids passed to ProfessionalActivity.createIntent. handleProfessionResult clears
     * this list when a list result comes back.
     */
    private val professionIds = arrayListOf<String>()

    /**
     * The only form state. Every handler, text listener and the reset dialog write to it, and
     * refreshViews and submitCondition read from it.
     */
    private var condition = SearchMrCondition()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity?.intent?.extras?.let {
            // The key is checked first, so an intent without it keeps the default empty
            // SearchMrCondition.
            if (activity?.intent?.extras?.containsKey("SEARCH_MR_CONDITION") == true)
                condition = activity?.intent?.extras?.getParcelable("SEARCH_MR_CONDITION")!!
        }

        presenter.attachView(this)
    }

    /**
     * Writes the raw values, blanks included. initView's refreshViews runs next and swaps blank
     * labels for the placeholder text. Because this runs before initView attaches the change
     * listeners, these setText calls do not feed back into condition.
     */
    private fun fillViews() {

        tvProfessional.text = condition.professionName

        tvCompany.text = condition.hospital

        tvField.text = condition.fieldName

        editOfficeName.setText(condition.officeName)

        editStaffName.setText(condition.staffName)

    }

    private fun refreshViews() {

        // The reset item is enabled when any of these seven values is non-empty. For example, a
        // staffName of "a" with everything else empty enables it. The three profession flags are
        // not checked.
        headerBar?.menu?.getItem(0)?.actionView?.isEnabled =
                !(condition.officeId.isNullOrEmpty() && condition.fieldId.isNullOrEmpty() && condition.staffName.isNullOrEmpty()
                        && condition.officeName.isNullOrEmpty() && condition.professionName.isNullOrEmpty() && condition.fieldName.isNullOrEmpty() && condition.hospital.isNullOrEmpty())

        // isBlank also treats whitespace-only names as empty, so " " shows the placeholder too.
        if (condition.professionName.isBlank()) {
            tvProfessional.text = resources.getString(R.string.AP1016_LBL_7)
        } else {
            tvProfessional.text = condition.professionName
        }

        if (condition.fieldName.isBlank()) {
            tvField.text = resources.getString(R.string.AP1016_LBL_7)
        } else {
            tvField.text = condition.fieldName
        }

        if (condition.hospital.isBlank()) {
            tvCompany.text = resources.getString(R.string.AP1016_LBL_7)
        } else {
            tvCompany.text = condition.hospital
        }
    }

    private fun submitCondition() {
        // Only the ten named properties are copied into the new object; any other constructor
        // parameter takes its default.
        val searchMrCondition = SearchMrCondition(
                professionName = condition.professionName,
                officeId = condition.officeId,
                officeName = condition.officeName,
                fieldId = condition.fieldId,
                fieldName = condition.fieldName,
                hospital = condition.hospital,
                staffName = condition.staffName,
                flagDoctor = condition.flagDoctor,
                flagPharmacy = condition.flagPharmacy,
                flagOther = condition.flagOther
        )

        val bundle = Bundle()
        // The result is nested: the intent carries a Bundle under extraSearchBundleKey, and the
        // condition sits inside that bundle under extraSearchDataKey. The receiver must unpack
        // both levels.
        bundle.putParcelable(SearchConstants.extraSearchDataKey, searchMrCondition)

        val data = Intent().apply {
            putExtra(SearchConstants.extraSearchBundleKey, bundle)
        }

        // The result must be set before finish so the caller receives RESULT_OK with this data.
        activity?.setResult(Activity.RESULT_OK, data)
        activity?.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled picker or one returning null data leaves condition untouched.
        if (data != null && resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // 1213 matches the request code used when initView launches ProfessionalActivity.
                1213 -> {
                    handleProfessionResult(data)
                }
                // SearchConstants.sortOrder is the request code initView uses for
                // SelectCompanyActivity.
                SearchConstants.sortOrder -> { // 会社結果を書き込む
                    handleCompanyResult(data)
                }
                // SearchConstants.offset is the request code initView uses for
                // SelectFieldActivity.
                SearchConstants.offset -> {
                    handleFieldResult(data)
                }
            }
        }
    }

    private fun handleProfessionResult(data: Intent) {
        var listName = ""
        val singleData: SelectAllModel? = data.getParcelableExtra("KEY_RETURN_OBJECT")
        // A returned SelectAllModel takes the else branch: all three flags are set and the name is
        // cleared. Otherwise the handler reads the list under KEY_RETURN_LIST_OBJECT.
        if (singleData == null) {
            val list: ArrayList<Professional>? = data.getParcelableArrayListExtra("KEY_RETURN_LIST_OBJECT")
            professionIds.clear()
            // A missing or empty list is handled the same way as a SelectAllModel.
            if (list.isNullOrEmpty()) {
                condition.flagDoctor = true
                condition.flagPharmacy = true
                condition.flagOther = true
                condition.professionName = ""
                refreshViews()
            } else {
                // The flags start false, and each one turns true only when some returned name
                // equals its string resource exactly.
                condition.flagDoctor = false
                condition.flagPharmacy = false
                condition.flagOther = false

                for (index in 0 until list.size) {
                    listName += list[index].name
                    if (list[index].name == getString(R.string.doctor))
                        condition.flagDoctor = true
                    if (list[index].name == getString(R.string.pharmacist))
                        condition.flagPharmacy = true
                    if (list[index].name == getString(R.string.other))
                        condition.flagOther = true
                    // Names are joined with "、 ", so names A and B give "A、 B". Items with a null
                    // id are left out of professionIds.
                    if (index != list.size - 1) listName += "、 "
                    list.get(index).id?.let { professionIds.add(it) }
                }
            }
            // Also runs after the empty-list branch, where listName is still "", so professionName
            // stays cleared.
            condition.professionName = listName
            refreshViews()
        } else {
            condition.flagDoctor = true
            condition.flagPharmacy = true
            condition.flagOther = true
            condition.professionName = ""
            refreshViews()
        }
    }

    private fun handleCompanyResult(data: Intent) {
        var listId = ""
        var listName = ""
        val singleData: SelectAllModel? = data.getParcelableExtra("KEY_RETURN_OBJECT")
        // A returned SelectAllModel clears both the office ids and the names.
        if (singleData != null) {
            condition.officeId = ""
            condition.hospital = ""
            refreshViews()
        } else {
            val list: ArrayList<Office>? = data.getParcelableArrayListExtra("KEY_RETURN_LIST_OBJECT")
            officeIds.clear()
            if (list.isNullOrEmpty()) {
                condition.officeId = ""
                condition.hospital = ""
                refreshViews()
            } else {
                // Ids and names are joined in the same order with the same "、 " separator. For
                // example, ids 10 and 20 give officeId "10、 20", which initView later splits back
                // apart.
                list.forEachIndexed { index, element ->
                    listId += list[index].id
                    listName += list[index].name
                    if (index != list.size - 1) {
                        listId += "、 "
                        listName += "、 "
                    }
                    element.id?.let { officeIds.add(it) }
                }
                condition.officeId = listId
                condition.hospital = listName
                refreshViews()
            }
        }
    }

    private fun handleFieldResult(data: Intent) {
        var listId = ""
        var listName = ""
        val singleData: SelectAllModel? = data.getParcelableExtra("KEY_RETURN_OBJECT")
        // Same shape as handleCompanyResult, except here a null SelectAllModel means a list came
        // back.
        if (singleData == null) {
            val list: ArrayList<Field>? = data.getParcelableArrayListExtra("KEY_RETURN_LIST_OBJECT")
            fieldIds.clear()
            if (list.isNullOrEmpty()) {
                condition.fieldId = ""
                condition.fieldName = ""
                refreshViews()
            } else {
                list.forEachIndexed { index, element ->
                    listId += list[index].id
                    listName += list[index].name
                    if (index != list.size - 1) {
                        listId += "、 "
                        listName += "、 "
                    }
                    element.id?.let { fieldIds.add(it) }
                }
            }
            // After the empty-list branch both values are "", so this re-clears them.
            condition.fieldId = listId
            condition.fieldName = listName
            refreshViews()
        } else {

            condition.fieldId = ""
            condition.fieldName = ""

            refreshViews()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_search_mr_from_condition)
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        with(headerBar) {
            setTitleText(R.string.AP1016_TITLE)
            setNavigationIcon(R.drawable.ic_arrow_back_orange)
            // Back navigation reports RESULT_CANCELED, so the caller gets no condition.
            setNavigationOnClickListener { activity?.setResult(Activity.RESULT_CANCELED); activity?.finish() }
            inflateMenu(R.menu.search_mr_from_condition)

            // Replaces item 0's action view. refreshViews toggles isEnabled on this view.
            menu.getItem(0).actionView = LayoutInflater.from(context).inflate(R.layout.item_menu_search_mr_disable, null)
            menu.getItem(0).actionView?.setOnClickListener {
                // The view's enabled state gates the reset, so the dialog opens only when there is
                // something to clear.
                if (it.isEnabled) showResetConfirm(headerBar)
            }

            // Button index 1 is the complete button, which submits the condition.
            setToolbarButton(this@with, 1, R.layout.view_menu_btn_complete)
            setToolbarButtonClickListener(this@with, 1) {
                submitCondition()
            }
        }
    }

    private fun initView() {
        bindViews()

        layoutChoseIndustry.setOnClickListener {
            // Preselect the profession codes matching the current flags
            if (condition.professionName.length > 0) {
                // The codes are appended to whatever professionIds already holds. A blank
                // professionName adds none.
                if (condition.flagDoctor) professionIds.add("1")
                if (condition.flagPharmacy) professionIds.add("2")
                if (condition.flagOther) professionIds.add("3")
            }
            startActivityForResult(
                    ProfessionalActivity.createIntent(context, professionIds), 1213
            )
        }

        layoutChoseCompany.setOnClickListener {
            // The length check is needed because "".split("、 ") returns [""], which would pass an
            // empty id. "10、 20" yields ["10", "20"].
            if (condition.officeId.length > 0) officeIds.addAll(condition.officeId.split("、 "))
            startActivityForResult(
                    SelectCompanyActivity.createIntent(context, officeIds), SearchConstants.sortOrder
            )
        }

        layoutChoseField.setOnClickListener {
            // Same splitting as for offices, applied to the stored field ids.
            if (condition.fieldId.length > 0) fieldIds.addAll(condition.fieldId.split("、 "))
            startActivityForResult(
                    SelectFieldActivity.createIntent(context, fieldIds), SearchConstants.offset
            )
        }

        // Each edit updates condition and re-evaluates whether the reset item is enabled.
        editOfficeName.addChangeListener {
            condition.officeName = it.toString()
            refreshViews()
        }

        editStaffName.addChangeListener {
            condition.staffName = it.toString()
            refreshViews()
        }

        // Sets the initial placeholders and reset-button state from the loaded condition.
        refreshViews()
    }

    private fun showResetConfirm(toolbar: CommonToolbar) {
        CommonAlertDialog(toolbar.context, 2).apply {
            setContentRes(R.string.AP1016_CONFIRM_RESET)
            // The dialog cannot be dismissed from outside, so the user must choose yes or cancel.
            setCancelableOption(false)
            setYesListener {
                // Disabled directly as well as through refreshViews, since headerBar there is
                // nullable.
                toolbar.menu.getItem(0).actionView?.isEnabled = false
                condition = SearchMrCondition()
                // Clearing the boxes fires their change listeners, which write "" into the fresh
                // condition.
                editOfficeName.setText("")
                editStaffName.setText("")
                refreshViews()
                it.dismiss()
            }
            setCancelListener { it.dismiss() }
            show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // fillViews must run before initView so the initial text is set before the listeners are
        // attached.
        fillViews()
        initView()
    }

    override fun onDestroy() {
        // Pairs with attachView in onCreate and runs before super tears the fragment down.
        presenter.detachView()
        super.onDestroy()
    }

    override fun inject(appComponent: FragmentNavigator) {
        // Hands this fragment to FragmentNavigator's showSearchMrFromCondition.
        appComponent.showSearchMrFromCondition(this)
    }

    companion object {}
}
