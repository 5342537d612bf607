/*
 * Shows a searchable, filterable list of the users of one medical office, passed in as an
 * argument, and opens the next screen of the invitation flow. The fragment attaches to the
 * injected presenter in onCreate and detaches in onDestroy, and it forwards search text and the
 * two filter toggles to that presenter. Results reach the screen through showUsers and showEmpty,
 * which update the adapter built in initView. onViewCreated runs initView before initData, so that
 * adapter exists before initData starts the first fetch.
 */
package jp.syvemex.app.presentation.fragment.qrinvitation

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.qr.invitation.MedicalOfficeUserAdapter
import butterknife.BindView
import butterknife.OnClick
import app.drugsearch.scroll.MedicalOfficeUserView
import app.widget.decoration.DividerDecoration
import app.di.FragmentNavigator
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.hideKeyboard
import jp.syvemex.app.common.extension.hideKeyboardOnTouch
import jp.syvemex.app.common.extension.showKeyboard
import jp.syvemex.app.presentation.activity.QRCodeInvitationActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.CustomSearchView
import jp.syvemex.app.presentation.widget.WrapContentLinearLayoutManager
import app.welterio.QrOfficeUserFilterPresenter
import app.response.QRMedicalOffice
import app.response.QRMedicalOfficeUser

class QRCodeTemporaryUserFragment : BaseFragment(), MedicalOfficeUserView {

    @Inject
    lateinit var presenter: QrOfficeUserFilterPresenter

    /**
     * Set in initData from the arguments. While it or its id is null, no fetch is made and
     * refreshUsers does nothing.
     */
    private var medicalOffice: QRMedicalOffice? = null

    @BindView(
            R.id.rv_search_medical_office
    )
    lateinit var rvSearchMedicalOffice: RecyclerView

    @BindView(
            R.id.sv_search
    )
    lateinit var svSearch: CustomSearchView

    @BindView(R.id.iv_check_registered)
    lateinit var ivCheckRegistered: AppCompatImageView

    @BindView(R.id.iv_check_unregistered)
    lateinit var ivCheckUnregistered: AppCompatImageView

    @BindView(
            R.id.tv_empty_data
    )
    lateinit var tvEmptyData: TextView

    private lateinit var qrMedicalOfficeUserAdapter: MedicalOfficeUserAdapter

    companion object {

        /**
         * Stores the office under "MEDICAL_OFFICE", the same key initData reads back. The
         * arguments bundle is kept when Android recreates the fragment.
         */
        fun newInstance(medicalOffice: QRMedicalOffice) : QRCodeTemporaryUserFragment {
            val args = Bundle().apply {
                putSerializable("MEDICAL_OFFICE", medicalOffice)
            }

            return QRCodeTemporaryUserFragment().apply {
                arguments = args
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attaching here and detaching in onDestroy ties the presenter to the whole fragment
        // lifetime, not just the view's.
        presenter.attach(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(
                R.layout.fragment_qr_list_office_user,
                true
        )
    }

    override fun onDestroy() {
        presenter.detach()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    /**
     * True toggles the registered filter and false the unregistered one. Each check icon then
     * shows the presenter's new state, and applyFilter re-runs the list, so two taps on the same
     * filter return it to where it began.
     */
    override fun selectFilter(isOnYouSafety: Boolean) {
        if (isOnYouSafety) {
            presenter.toggleRegistered()
            ivCheckRegistered.visibility = (if (presenter.isShowRegistered()) View.VISIBLE else View.GONE)
        } else {
            presenter.toggleUnregistered()
            ivCheckUnregistered.visibility = (if (presenter.isShowUnregistered()) View.VISIBLE else View.GONE)
        }
        presenter.applyFilter()
    }

    override fun inject(appComponent: FragmentNavigator) = appComponent.showQRCodeTemporaryUser(this)

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.apply {
            setTitleText(R.string.QR_INVITATION_SEARCH_USER_TITLE)
            setNavigationIcon(R.drawable.ic_arrow_back_orange)
            setNavigationOnClickListener { onBackClicked(it) }
        }
    }

    /**
     * Hides the empty message and replaces every adapter item with the given list.
     */
    override fun showUsers(medicalOfficeUsers: List<QRMedicalOfficeUser>) {
        tvEmptyData.visibility = View.GONE
        qrMedicalOfficeUserAdapter.setItems(medicalOfficeUsers)
    }

    override fun openSearchDr(searchDrViewId: String) {
        (activity as? QRCodeInvitationActivity)?.addFragment(
                QRStatusHistoryFragment.newInstance(searchDrViewId),
                QRStatusHistoryFragment::class.java.name
        )
    }

    /**
     * Null name parts and a null job type are passed as empty strings. Navigation only happens
     * when the host is QRCodeInvitationActivity, since otherwise the safe cast gives null.
     */
    override fun openUser(medicalOfficeUser: QRMedicalOfficeUser) {
        (activity as? QRCodeInvitationActivity)?.addFragment(
                QRCodeFragment.newInstance(medicalOffice,
                        medicalOfficeUser.searchDrViewId,
                        medicalOfficeUser.firstName ?: "",
                        medicalOfficeUser.lastName ?: "",
                        medicalOfficeUser.firstNameKana ?: "",
                        medicalOfficeUser.lastNameKana ?: "",
                        medicalOfficeUser.jobType ?: ""),
                QRCodeFragment::class.java.name
        )
    }

    /**
     * Shows the empty message and removes all rows, so no stale results stay under it.
     */
    override fun showEmpty() {
        tvEmptyData.visibility = View.VISIBLE
        qrMedicalOfficeUserAdapter.clear()
    }

    private fun initData() {
        // The nullable cast makes a missing argument give null rather than throw.
        medicalOffice = arguments?.getSerializable("MEDICAL_OFFICE") as QRMedicalOffice?

        medicalOffice?.let {
            // The first load passes forceRefresh = true. refreshUsers leaves it out and so uses
            // the presenter's default.
            it.id?.let { medicalOfficeId ->
                presenter.fetchUsers(medicalOfficeId, forceRefresh = true)
            }
        }
    }

    // Reloads the users of the current medical office
    fun refreshUsers() {
        medicalOffice?.let {
            it.id?.let { medicalOfficeId ->
                presenter.fetchUsers(medicalOfficeId)
            }
        }
    }

    @SuppressLint("DefaultLocale")
    private fun initView() {
        // The adapter gets the presenter itself, so row interactions go straight to it.
        qrMedicalOfficeUserAdapter = MedicalOfficeUserAdapter(presenter)

        rvSearchMedicalOffice.apply {
            layoutManager = WrapContentLinearLayoutManager(context)
            adapter = qrMedicalOfficeUserAdapter
            val dividerItemDecoration = DividerDecoration(DividerItemDecoration.VERTICAL)
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(
                    context,
                    R.drawable.divider_common
            ))
            addItemDecoration(dividerItemDecoration)
            // Any change in scroll state hides the keyboard.
            addOnScrollListener(ScrollListener(rvSearchMedicalOffice))
        }

        svSearch.apply {
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(newText: String): Boolean {
                    // Every text change refilters, using the edit text trimmed of spaces and
                    // control characters, so "  Sato " becomes "Sato". Returning false lets
                    // SearchView keep its own handling.
                    presenter.setNameFilter(editText.text.toString().trim { it <= ' ' })
                    return false
                }

                override fun onQueryTextSubmit(query: String): Boolean {
                    return false
                }
            })
            // Reads the edit text in the same way as onQueryTextChange, so submitting applies the
            // same trimmed name.
            setupActionSearch { searchWithTrimmedText(it) }
            setOnClickButtonClose { onCloseSearch() }
            // Focuses the field and opens the keyboard as soon as the screen appears.
            editText.requestFocus()
            showKeyboard(svSearch.editText)
        }

        hideKeyboardOnTouch()
    }

    @OnClick(R.id.is_on_youSafety_filter_fl)
    @SuppressLint("DefaultLocale")
    fun onClickRegisteredFilter() {
        // Called with no argument, so it takes the default declared on MedicalOfficeUserView.
        selectFilter()
    }

    @OnClick(R.id.not_on_youSafety_filter_fl)
    fun onClickUnRegisteredFilter() {
        selectFilter(false)
    }

    /**
     * Passes medicalOffice as it stands, which may be null.
     */
    @OnClick(R.id.btn_create_new)
    fun onClickBtnCreateNew() {
        (activity as? QRCodeInvitationActivity)?.addFragment(
                QRInvitationInfoFragment.newInstance(medicalOffice),
                QRInvitationInfoFragment::class.java.name
        )
    }

    private fun onCloseSearch() {
        // Clears the text and the rows first, then drops the name filter so the presenter can show
        // the unfiltered list again.
        clearSearchText()
        presenter.setNameFilter("")
    }

    private fun searchWithTrimmedText(keyword: String) {
        presenter.setNameFilter(svSearch.editText.text.toString().trim { it <= ' ' })
    }

    private fun clearSearchText() {
        svSearch.editText.setText("")
        qrMedicalOfficeUserAdapter.clear()
    }

    private fun onBackClicked(view: View) {
        // Leaves through the activity's back handling, the same as the system back button.
        activity?.onBackPressed()
    }

    /**
     * The stored view is used only as the target for hideKeyboard.
     */
    private class ScrollListener(private val view: View) : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            view.hideKeyboard()
        }
    }
}
