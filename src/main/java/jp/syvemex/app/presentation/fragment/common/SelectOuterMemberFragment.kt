/*
 * A search screen for picking members from outside, built on BaseSearchFragment with Office as its
 * filter type. It supplies the base's hooks with fixed texts and icons, lets the user narrow the
 * list by office through SelectHospitalActivity, and lets them invite people by mail address
 * through InviteMailAddressActivity. Results go back through static setters on
 * SelectOuterMemberActivity, not through the result Intent, and the host activity then finishes
 * with RESULT_OK. The presenter is set in inject and attached in onCreate, and handlingOffices is
 * read in setupViews before the office picker can use it.
 */
package jp.syvemex.app.presentation.fragment.common

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import butterknife.BindView
import app.view.contract.SelectOuterMemberView
import app.di.FragmentNavigator
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.hideKeyboard as onSearchCanceled
import jp.syvemex.app.common.extension.setTextValue
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.domain.model.common.Office
import jp.syvemex.app.presentation.activity.common.InviteMailAddressActivity
import jp.syvemex.app.presentation.activity.common.SelectHospitalActivity
import jp.syvemex.app.presentation.activity.common.SelectOuterMemberActivity
import jp.syvemex.app.presentation.fragment.BaseSearchFragment
import app.zalleno.MemberListPresenter
import app.content.change.SearchScreenParam
import app.content.change.SearchScreenResult

class SelectOuterMemberFragment :
    BaseSearchFragment<Office, SelectOuterMemberView, MemberListPresenter>(),
    SelectOuterMemberView {

    /**
     * Clicking this opens the invite-by-mail screen; the listener is set in setupViews.
     */
    @BindView
    lateinit var tvInviteEmail: TextView

    override lateinit var presenter: MemberListPresenter

    /** The base's views under the names this screen reads them by. */
    private val searchView get() = svSearch
    /**
     * Offices from the launching intent's "handling_offices" extra, or an empty list when it is
     * absent; passed to the office picker.
     */
    private var handlingOffices = ArrayList<Office>()

    override val layoutRes: Int get() {
        return R.layout.fragment_select_outer_member
    }

    /**
     * Returns the injected instance; because presenter is lateinit, a call before inject throws
     * UninitializedPropertyAccessException.
     */
    fun providePresenter(): MemberListPresenter {
        return presenter
    }

    /**
     * Clears the parameters stored on SelectOuterMemberActivity.
     */
    override fun showMemberError() {
        SelectOuterMemberActivity.setMemberParams(null)
    }

    /**
     * Reads the parameters stored on SelectOuterMemberActivity; the !! throws NullPointerException
     * when none are stored.
     */
    override val screenData: SearchScreenParam get() {
        return SelectOuterMemberActivity.getMemberParams()!!
    }

    override val memberType: Int get() {
        return 7012
    }

    override fun getTitleRes(): Int {
        return R.string.AP3018_title_outside
    }

    override val searchHintRes: Int get() {
        return R.string.AP7011_LBL_2
    }

    override fun isDepartmentActive(): Boolean {
        return false
    }

    override fun getDepartmentTextRes(): Int {
        return R.string.AP3018_title_office_outside
    }

    override fun getCompleteTextRes(): Int {
        return R.string.COMMON_BTN_CHOICE
    }

    override val noResultTextRes: Int get() {
        return R.string.AP9003_NO_RESULT
    }

    override val navigationIconRes: Int get() {
        return R.drawable.ic_arrow_back_orange
    }

    /**
     * Reads the "IS_SHOW_ADMIN" extra, which is true when the extra is missing, but returns false
     * when the fragment has no activity.
     */
    override fun isMultiSelect(): Boolean {
        return activity?.intent?.getBooleanExtra("IS_SHOW_ADMIN", true) ?: false
    }

    override fun onDepartmentClicked() {
        super.onDepartmentClicked()
        // Opens the office picker with the presenter's current office and handlingOffices; the
        // choice comes back to onActivityResult under 54216.
        val intent = SelectHospitalActivity
            .createIntent(context, presenter.getOffice(), handlingOffices, true, 1)
        // request code for choosing an office
        startActivityForResult(intent, 54216)
    }

    /**
     * When the base returns true, it has handled the press and this stops there. Otherwise the
     * selected members and total count are stored as the screen result, and the activity finishes
     * with RESULT_OK and no data.
     */
    override fun onSelectAllPressed(): Boolean {
        if (super.onSelectAllPressed()) {
            return true
        }
        SelectOuterMemberActivity.setMemberCallback(
            SearchScreenResult(presenter.getSelectedMembers(), presenter.getTotalCount()))
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
        return false
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showSelectOuterMember(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Relies on inject having set presenter before this point.
        presenter.attachView(this)
    }

    override fun setupViews(view: View?) {
        super.setupViews(view)
        activity?.let {
            handlingOffices = it.intent.getParcelableArrayListExtra<Office>("handling_offices") ?: ArrayList()
        }
        tvInviteEmail.setOnClickListener { view1 ->
            launchInviteMailAddress()
        }
    }

    /**
     * Collects the presenter's selection and invite settings into the invite screen's intent,
     * after calling onSearchCanceled. IS_SHOW_ADMIN follows the same defaults as isMultiSelect.
     */
    private fun launchInviteMailAddress() {
        onSearchCanceled()
        val ids = presenter.getSelectedIds()
        val total = presenter.getTotalCount()
        val isFromLogin = presenter.isInviteEnabled()
        val grantType = presenter.getMaxMembers()
        val accessType = presenter.getInviteLimit()
        val isShowAdmin =
            activity?.intent?.getBooleanExtra("IS_SHOW_ADMIN", true)
                ?: false
        val intent =
            InviteMailAddressActivity.createIntent(context, ids, total, isFromLogin, grantType, accessType, isShowAdmin)
        // request code for inviting by mail address
        startActivityForResult(intent, 54217)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored for both request codes.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            // A null office resets the label to the default outside-office text; otherwise the
            // office name is shown. In both cases the drop-down views are activated, the presenter
            // gets the office (possibly null), and the search runs again with the trimmed current
            // query.
            54216 -> if (data != null) {
                val office: Office? = data.getParcelableExtra("KEY_RETURN_OBJECT")
                if (office == null) {
                    tvDepartment?.setText(getString(R.string.AP3018_title_office_outside))
                } else {
                    tvDepartment?.let {
                        it.setTextValue(office.name)
                    }
                }
                layoutDepartment?.setActivated(true)
                tvDepartment?.setActivated(true)
                imvDropDown?.setActivated(true)
                presenter.setOffice(office)
                presenter.search(searchView.query.trim().toString())
            }
            54217 -> {
                // Both values come from InviteMailAddressActivity's static listener; the count
                // falls back to 0 when the listener is null.
                val selectedMembers: ArrayList<Member>? = InviteMailAddressActivity.listener?.selectedMembers
                val countNewMember: Int = InviteMailAddressActivity.listener?.countNewMember ?: 0
                SelectOuterMemberActivity.setMemberCallback(
                    SearchScreenResult(null, countNewMember))
                // The member list is attached only when it is non-empty, so an empty invite leaves
                // additionalSelectedMembers untouched.
                if (selectedMembers != null && !selectedMembers.isEmpty()) {
                    SelectOuterMemberActivity.getMemberCallback()!!.additionalSelectedMembers = selectedMembers
                }
                // Clears the static listener after it has been read, so later reads find nothing.
                InviteMailAddressActivity.listener = null
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
        }
    }

    companion object
}
