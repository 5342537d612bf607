/*
 * A department-filtered member picker: choosing a department in the picker screen updates the
 * label, stores the choice in the presenter and reruns the search with the current query.
 * Completing the selection builds a SearchScreenResult and stores it on
 * SelectInnerMemberActivity's static member callback. Which branch runs depends on the presenter's
 * new flag. When the flag is set, the host finishes and the message or group edit screen starts.
 * Otherwise the host finishes with RESULT_OK. The screen's input params also come from that
 * activity's static state.
 */
package jp.syvemex.app.presentation.fragment.common

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import constants.SelectListener
import app.view.contract.ProgressView
import app.di.FragmentNavigator
import event.CreatedOuterRoomEvent
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.Department
import jp.syvemex.app.presentation.activity.chat.EditInnerMessageActivity
import jp.syvemex.app.presentation.activity.common.SelectDepartmentActivity
import jp.syvemex.app.presentation.activity.common.SelectInnerMemberActivity
import jp.syvemex.app.presentation.activity.group.EditInnerGroupActivity
import jp.syvemex.app.presentation.fragment.BaseSearchFragment
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import app.zalleno.MemberSelectPresenter
import app.content.change.SearchScreenParam
import app.content.change.SearchScreenResult

class SelectInnerMemberFragment :
    BaseSearchFragment<Department, ProgressView, MemberSelectPresenter>(), ProgressView {

    /**
     * Supplied by the component in inject and attached to this fragment as its view in onCreate.
     */
    @Inject
    override lateinit var presenter: MemberSelectPresenter

    /** The base's views under the names this screen reads them by. */
    private val searchView get() = svSearch

    override val navigationIconRes get() = R.drawable.ic_arrow_back_orange

    override val layoutRes get() = R.layout.fragment_select_inner_member

    /**
     * Requires the activity's static member params to be set; when they are null, as after
     * showMemberError clears them, this getter throws.
     */
    override val screenData: SearchScreenParam get() {
        return SelectInnerMemberActivity.getMemberParams()!!
    }

    override val memberType get() = 7011

    override fun isDepartmentActive() = true

    override val searchHintRes get() = R.string.AP7011_LBL_2

    override val noResultTextRes get() = R.string.AP7011_LBL_9

    override fun getDepartmentTextRes() = R.string.AP7011_LBL_1

    override fun getCompleteTextRes() = R.string.COMMON_BTN_CHOICE

    override fun getTitleRes() = R.string.AP7011_TITLE

    /**
     * The presenter's current department is passed so the picker opens with it.
     */
    override fun onDepartmentClicked() {
        super.onDepartmentClicked()
        val intent = SelectDepartmentActivity.createIntent(
            context,
            presenter.getDepartment()
        )
        // request code of the department picker, handled in onActivityResult
        startActivityForResult(
            intent,
            17567
        )
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showSelectInnerMember(this)
    }

    /**
     * Multi-select follows the host intent's IS_SHOW_ADMIN extra, which defaults to true when
     * absent; this requires the fragment to be attached to an activity.
     */
    override fun isMultiSelect(): Boolean {
        return activity!!.intent
                .getBooleanExtra("IS_SHOW_ADMIN", true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the department picker's request with RESULT_OK and data is handled; a cancelled
        // pick leaves the label, the presenter and the list untouched.
        if (requestCode == 17567 &&
            resultCode == Activity.RESULT_OK && data != null
        ) {
            val department = data.getParcelableExtra<Department>(SelectListener.DEPARTMENT_DATA)
            tvDepartment?.apply {
                // Label choice: a null department shows the default label; a displayName of " "
                // counts as blank, so the name is used; a null name gives empty text.
                text = when {
                    department == null -> {
                        getString(R.string.AP7011_LBL_1)
                    }
                    !department.displayName.isNullOrBlank() -> {
                        department.displayName ?: ""
                    }
                    else -> {
                        department.name ?: ""
                    }
                }
            }
            // The department, possibly null, reaches the presenter first, and then the search
            // reruns with the search view's query, trimmed.
            presenter.setDepartment(department)
            presenter.search(searchView.query.trim().toString())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attach(this)
    }

    override fun onSelectAllPressed(): Boolean {
        // A true result means the base handled the press, so nothing below runs.
        if (super.onSelectAllPressed()) return true
        // The member limit blocks only the chat path; returning true marks the press as handled,
        // and the screen stays open.
        if (presenter.isOverLimit() && presenter.isGoToChat()) {
            context?.let {
                //member exceeded max selections
                CommonAlertDialog(it, 1)
                    .setContentRes(R.string.ERROR_EXCEEDING_MEMBER_CHAT).show()
            }
            return true
        }
        // With the new flag set, the result also carries the presenter's members as additional
        // selections and leads to a create screen instead of back to the caller.
        val isNewFlag = presenter.isNewFlag()
        when (isNewFlag) {
            true -> {
                val member = SearchScreenResult(
                    presenter.getSelectedMembers(),
                    countNewMember = presenter.getCountNewMember(),
                    additionalSelectedMembers = presenter.getMembers()
                )
                // The result is stored on the static callback before the host finishes and the
                // next screen starts.
                member.let { SelectInnerMemberActivity.setMemberCallback(it) }
                activity?.let {
                    val intent = if (presenter.isGoToChat()) {
                        EditInnerMessageActivity.createIntent(it)
                    } else {
                        EditInnerGroupActivity.newCreateIntent(it)
                    }
                    // The chat or group edit intent is chosen by isGoToChat. It is started from
                    // this fragment right after its host is asked to finish.
                    it.finish()
                    startActivity(intent)
                    // The refresh event is posted only when some subscriber is registered for
                    // CreatedOuterRoomEvent.
                    EventBus.getDefault()?.hasSubscriberForEvent(CreatedOuterRoomEvent::class.java)
                        ?.takeIf { hasSubscribers -> hasSubscribers }
                        ?.let {
                            EventBus.getDefault().post(
                                CreatedOuterRoomEvent(
                                    refreshList = true
                                )
                            )
                        }
                }
            }
            else -> {
                // the presenter's own selection list is extended in place
                val selectedMember = presenter.getSelectedMembers()
                // In add-account mode, the presenter's members are appended to the selected list
                // before it goes into the result.
                if (presenter.isAddAccountMode()) {
                    selectedMember.addAll(presenter.getMembers())
                }
                val member = SearchScreenResult(
                    selectedMember,
                    countNewMember = presenter.getCountNewMember()
                )
                SelectInnerMemberActivity.setMemberCallback(member)
                activity?.apply {
                    // RESULT_OK is set without an intent; the selection travels only through the
                    // static callback.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
        return false
    }

    /**
     * On a member error, the activity's static params are cleared, so a later read of screenData
     * throws.
     */
    override fun showMemberError() {
        SelectInnerMemberActivity.apply {
            setMemberParams(null)
        }
    }

    override fun showLoading(loading: Boolean) {
        if (loading) showProgress()
        else dismissProgress()
    }

    fun providePresenter(): MemberSelectPresenter = presenter

}
