/*
 * A single-choice picker for linked members, with an office filter and an email-invite path.
 * Search input is trimmed, debounced, deduplicated and passed to the presenter; results are shown
 * on the main thread. Picking an office updates the label and loads that office's members. Both
 * the invite screen's result and completing the selection write a SearchScreenResult to
 * SelectLinkedMrMemberActivity's static member callback. Members from
 * InviteLinkedMemberEmailActivity's static listener are merged in, and then the host finishes with
 * RESULT_OK. onDestroy ends the search subscription and detaches the presenter.
 */
package jp.syvemex.app.presentation.fragment.common

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import butterknife.BindView
import app.view.contract.RetryView
import app.di.FragmentNavigator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.hideKeyboard
import jp.syvemex.app.common.extension.setTextValue
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.domain.model.common.Office
import jp.syvemex.app.presentation.activity.common.InviteLinkedMemberEmailActivity
import jp.syvemex.app.presentation.activity.common.SelectHospitalActivity
import jp.syvemex.app.presentation.activity.common.SelectLinkedMrMemberActivity
import jp.syvemex.app.presentation.fragment.BaseSearchFragment
import chat2.MemberListPresenter
import app.content.change.SearchScreenParam
import app.content.change.SearchScreenResult
import app.search.SearchQueryFlow
import java.util.concurrent.TimeUnit

class SelectLinkedMrMemberFragment :
    BaseSearchFragment<Office, RetryView, MemberListPresenter>(), RetryView {

    @Inject
    override lateinit var presenter: MemberListPresenter

    /** The base's views under the names this screen reads them by. */
    private val searchView get() = svSearch

    /**
     * Bound by ButterKnife and null until binding, so every use goes through a safe call.
     */
    @JvmField
    @BindView(R.id.tv_invite_email)
    var tvInviteEmail: TextView? = null

    /**
     * Filled from the host intent in initData and handed to the office picker.
     */
    private var pharmacies = ArrayList<Office>()

    /** Ends the query subscription started in setupSearchView. */
    private var searchSubscription: io.reactivex.disposables.Disposable? = null

    /**
     * The keyboard is hidden before leaving. The presenter's approved members, new-member count,
     * invite flag, member maximum and invite limit go to the invite screen.
     */
    private fun openInviteEmail() {
        hideKeyboard()
        // request code of the invite screen, handled in onActivityResult
        startActivityForResult(
                InviteLinkedMemberEmailActivity.createIntent(
                        context,
                        presenter.getApprovedMemberOriginals(),
                        presenter.getCountNewMember(),
                        presenter.isInviteEnabled(),
                        presenter.getMaxMembers(),
                        presenter.getInviteLimit()
                ), 54217
        )
    }

    /** A failed load ends the search as an empty result does. */
    override fun showMemberError() = showMemberEmpty()

    /**
     * The retry state disables select-all, greys it and centres its text, keeping the left, top
     * and bottom padding with no right padding.
     */
    override fun showRetry() {
        tvSelectAll?.setText(textSelectAll)
        tvSelectAll?.isEnabled = false
        tvSelectAll?.apply {
            setTextColor(colorDisable)
            gravity = Gravity.CENTER
            setPadding(paddingLeftSelectAll, paddingTopSelectAll, 0, paddingBottomSelectAll)
        }
    }

    fun providePresenter(): MemberListPresenter = presenter

    override val navigationIconRes get() = R.drawable.ic_arrow_back_orange

    override val layoutRes get() = R.layout.fragment_select_linked_mr_member

    /**
     * Requires the activity's static member params; a null value makes this getter throw.
     */
    override val screenData: SearchScreenParam get() {
        return SelectLinkedMrMemberActivity.getMemberParams()!!
    }

    override val memberType get() = 7023

    override fun isDepartmentActive() = false

    override val searchHintRes get() = R.string.AP7011_LBL_2

    override val noResultTextRes get() = R.string.AP3018_department_empty

    override fun getDepartmentTextRes() = R.string.AP7024_LBL_2

    override fun getCompleteTextRes() = R.string.COMMON_BTN_CHOICE

    override fun getTitleRes() = R.string.AP7024_TITLE

    override fun onDepartmentClicked() {
        super.onDepartmentClicked()
        // The presenter's current office and the pharmacies list from the host intent go to the
        // picker, along with the false and 2 arguments as they stand.
        val intent = SelectHospitalActivity.createIntent(
                context, presenter.getOffice(),
                pharmacies, false, 2
        )
        // request code of the office picker, handled in onActivityResult
        startActivityForResult(
                intent,
                54216
        )
    }

    /**
     * The lint check is suppressed because the returned Disposable is kept in searchSubscription
     * and disposed in onDestroy.
     */
    @SuppressLint("CheckResult")
    override fun setupSearchView() {
        super.setupSearchView()
        // Example: typing " ab" and then "ab " within 250 ms yields one search for "ab". Typing
        // "ab" again later is dropped by distinctUntilChanged. flatMap keeps earlier searches
        // running, so each one's items reach showItems when it completes.
        searchSubscription = SearchQueryFlow.observeQueries(searchView)
                .map { text -> text.trim() }
                .debounce(250L, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .flatMap { query ->
                    providePresenter().searchObservable(query)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (items, diffResult) ->
                    showItems(items, diffResult)
                }, {
                    // An error ends the stream, so later query changes start no search until
                    // setupSearchView subscribes again.
                    showMemberError()
                })
    }

    override fun setupViews(view: View?) {
        super.setupViews(view)
        tvInviteEmail?.setOnClickListener {
            openInviteEmail()
        }
    }

    override fun initData() {
        super.initData()
        activity?.let {
            // The extra is read under the key "phamacies_list" as it stands; when it is missing,
            // the list is empty.
            pharmacies = it.intent.getParcelableArrayListExtra<Office>("phamacies_list") ?: ArrayList()
        }
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showSelectLinkedMrMember(this)
    }

    /**
     * Single choice only, regardless of the host intent.
     */
    override fun isMultiSelect(): Boolean {
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK is ignored for both requests.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            54216 -> {
                data?.let {
                    // A null office still activates the department views and triggers a member
                    // load.
                    val office = it.getParcelableExtra<Office>("KEY_RETURN_OBJECT")
                    if (office == null) {
                        tvDepartment?.text = getString(R.string.AP7012_LBL_1)
                    } else {
                        tvDepartment?.setTextValue(office.name)
                    }
                    layoutDepartment?.isActivated = true
                    tvDepartment?.isActivated = true
                    imvDropDown?.isActivated = true

                    presenter.setOffice(office)

                    // With no office, office?.id is null, and toString() yields the text "null",
                    // which is what loadOfficeMembers receives.
                    val officeId = office?.id.toString()
                    presenter.loadOfficeMembers(
                            officeId,
                            searchView.query.trim().toString()
                    )
                }
            }
            54217 -> {
                // Values are read from the invite activity's static listener; without a listener,
                // the list is null and the count is 0.
                val selectedMember: ArrayList<Member>? = InviteLinkedMemberEmailActivity.listener?.selectedMembers
                val countNewMember: Int = InviteLinkedMemberEmailActivity.listener?.countNewMember ?: 0
                // The callback is replaced with no selected members; invited members are attached
                // only when the list is non-empty. The non-null assertion holds because the
                // callback was set on the line before.
                SelectLinkedMrMemberActivity.setMemberCallback(SearchScreenResult(null, countNewMember))
                if (selectedMember != null && selectedMember.isNotEmpty()) {
                    SelectLinkedMrMemberActivity.getMemberCallback()!!.additionalSelectedMembers = selectedMember
                }
                activity?.apply {
                    setResult(Activity.RESULT_OK)
                }
                activity?.finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attach(this)
    }

    override fun onDestroy() {
        // Disposing before detaching stops further search results from reaching showItems.
        searchSubscription?.dispose()
        searchSubscription = null
        presenter.detach()
        super.onDestroy()
    }

    override fun onSelectAllPressed(): Boolean {
        if (super.onSelectAllPressed()) return true
        // The presenter's selection becomes the result, and any non-empty invite selection from
        // the static listener is added as additional members.
        SelectLinkedMrMemberActivity.apply {
            setMemberCallback(SearchScreenResult(presenter.getSelectedMembers(), presenter.getCountNewMember()))
            InviteLinkedMemberEmailActivity.listener?.selectedMembers?.takeIf { selectedMember ->
                selectedMember.isNotEmpty()
            }?.let { selectedMember ->
                getMemberCallback()?.additionalSelectedMembers = selectedMember
            }
        }
        activity?.apply {
            setResult(Activity.RESULT_OK)
            finish()
        }
        return false
    }

}
