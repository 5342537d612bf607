/*
 * Lets the user pick a prefecture and type a keyword to search medical offices, shows the results
 * as a paged list, and opens the temporary-user screen for the office the user taps. The presenter
 * is attached in onCreate and detached in onDestroy, and in between it drives the screen through
 * this fragment's view callbacks: selectPrefecture, clearOffices, showEmpty, showOffices,
 * setLoading and onFetchFinished. Searches start in three ways: a keyboard submit, a prefecture
 * choice, or the endless-scroll listener asking for more. The list and the endless-scroll listener
 * only exist after initView runs from onViewCreated.
 */
package jp.syvemex.app.presentation.fragment.qrinvitation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import javax.inject.Inject
import app.response.QRMedicalOffice
import app.qr.invitation.MedicalOfficeAdapter
import app.di.FragmentNavigator
import app.welterio.QrOfficeSearchPresenter
import app.drugsearch.scroll.MedicalOfficeSearchView
import app.widget.decoration.DividerDecoration
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.hideKeyboard
import jp.syvemex.app.common.extension.registerEventBus
import jp.syvemex.app.common.extension.sendMail
import jp.syvemex.app.common.extension.setLinkText
import jp.syvemex.app.common.extension.attachEndlessScroll
import jp.syvemex.app.common.extension.showSelectDialog
import jp.syvemex.app.common.extension.showKeyboard
import jp.syvemex.app.presentation.activity.QRCodeInvitationActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.CustomSearchView
import jp.syvemex.app.presentation.widget.EndlessScrollListener
import jp.syvemex.app.presentation.widget.HintSpinner
import jp.syvemex.app.presentation.widget.WrapContentLinearLayoutManager

class QRCodeSearchMedicalOfficeFragment : BaseFragment(), MedicalOfficeSearchView
{
    @BindView lateinit var hsPrefecture: HintSpinner
    @BindView lateinit var rvSearchMedicalOffice: RecyclerView
    @BindView lateinit var svSearch: CustomSearchView
    @BindView lateinit var tvHospitalRegistration: TextView
    // This is the only nullable bound view, so every use of it goes through a safe call.
    @JvmField @BindView var layoutEmpty: LinearLayout? = null
    @BindView lateinit var tvEmptyData: TextView

    @Inject
    lateinit var presenter: QrOfficeSearchPresenter

    private lateinit var searchHospitalAdapter: MedicalOfficeAdapter
    // Stays null until initView attaches endless scroll, so an onFetchFinished that comes earlier
    // does nothing.
    private var loadingIndicator: EndlessScrollListener? = null

    override fun inject(appComponent: FragmentNavigator)
    {
        appComponent.showQRCodeSearchMedicalOffice(this)
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // Paired with detach in onDestroy, so the presenter stays attached across view recreation.
        presenter.attach(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_qr_search_medical_office, true)
    }

    override fun onDestroy()
    {
        presenter.detach()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun setupHeaderBar(headerBar: CommonToolbar)
    {
        headerBar.setTitleText(R.string.QR_INVITATION_SEARCH_OFFICE)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener { closeScreen(it) }
    }

    override fun selectPrefecture(selectedIndex: Int)
    {
        // The dialog listener is wired again on every call. An index of -1 or less means nothing
        // is chosen, so no search runs. For example, 3 sets the spinner to the fourth name and
        // searches.
        hsPrefecture.setOnClickListener { showPrefectureDialog(it) }

        if (selectedIndex > -1)
        {
            applyPrefecture(selectedIndex)
        }
    }

    override fun clearOffices()
    {
        searchHospitalAdapter.clearOffices()
    }

    override fun showEmpty()
    {
        tvHospitalRegistration.visibility = View.VISIBLE
        layoutEmpty?.visibility = View.VISIBLE
        hideKeyboard()
    }

    override fun showOffices(offices: List<QRMedicalOffice>, keyword: String?)
    {
        // The empty state and the registration link are hidden together and shown together in
        // showEmpty. The keyword argument is not used here.
        layoutEmpty?.visibility = View.GONE
        tvHospitalRegistration.visibility = View.GONE
        searchHospitalAdapter.addOffices(offices)
        hideKeyboard()
    }

    override fun onOfficeSelected(medicalOffice: QRMedicalOffice)
    {
        hideKeyboard()
        openTemporaryUserScreen(medicalOffice)
    }

    override fun setLoading(isLoading: Boolean)
    {
        // Posted to the list's queue, so the adapter change runs after the current layout or
        // scroll callback instead of inside it.
        rvSearchMedicalOffice.post { searchHospitalAdapter.setLoading(isLoading) }
    }

    override fun onFetchFinished() {
        // Lets the endless-scroll listener fire again for the next page.
        loadingIndicator?.resetLoading()
    }

    private fun initView()
    {
        // Prefectures are requested before the list is built; the presenter answers through
        // selectPrefecture.
        presenter.loadPrefectures()

        // The adapter gets the presenter's current offices and the presenter itself.
        searchHospitalAdapter = MedicalOfficeAdapter(presenter.getOffices(), presenter)
        tvHospitalRegistration.setLinkText(
            label = getString(R.string.QR_INVITATION_SEARCH_EMPTY_DATA_REGISTRATION),
            linkText = getString(R.string.AP5110_URL),
            colorRes = R.color.limit_guide_link,
            onClick = { sendRegistrationMail() }
        )

        rvSearchMedicalOffice.run {
            layoutManager = WrapContentLinearLayoutManager(context)
            // The returned listener is kept so onFetchFinished can reset it. Load-more goes
            // through researchLast, not a new search.
            loadingIndicator = attachEndlessScroll(
                loadMore = { reloadMedicalOffices() }
            )
            adapter = searchHospitalAdapter

            val decoration = DividerDecoration(RecyclerView.VERTICAL)
            decoration.setDrawable(ContextCompat.getDrawable(context!!, R.drawable.divider_common))
            addItemDecoration(decoration)

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int)
                {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Any scroll state change, including the start of a drag, dismisses the
                    // keyboard.
                    this@run.hideKeyboard()
                }
            })
        }

        svSearch.setupActionSearch(this::onSearchSubmitted)
        svSearch.setOnClickButtonClose { onSearchClosed() }
        // The field gets focus and the keyboard opens on entry, so the user can type at once.
        svSearch.editText.requestFocus()
        svSearch.editText.showKeyboard()
        registerEventBus()
    }

    private fun reloadMedicalOffices() {
        presenter.researchLast()
    }

    private fun searchMedicalOffices() {
        // The trim removes spaces and ASCII control characters at both ends, so "  Tokyo\t"
        // becomes "Tokyo".
        val keyword = svSearch.editText.text.toString().trim { it <= ' ' }
        presenter.search(keyword, true)
    }

    private fun clearSearch()
    {
        // Resets only local UI and the adapter; the presenter is not told that the search was
        // cleared.
        svSearch.editText.setText("")
        tvHospitalRegistration.visibility = View.GONE
        layoutEmpty?.visibility = View.GONE
        searchHospitalAdapter.clearOffices()
    }

    private fun openTemporaryUserScreen(medicalOffice: QRMedicalOffice)
    {
        (activity as? QRCodeInvitationActivity)?.let {
            it.addFragment(
                QRCodeTemporaryUserFragment.newInstance(medicalOffice),
                QRCodeTemporaryUserFragment::class.java.name
            )
        }
    }

    private fun applyPrefecture(position: Int)
    {
        // The position must be a valid index into the presenter's names, or the lookup throws. The
        // spinner text, the stored index and the search all use the same position.
        hsPrefecture.setSelectedValue(presenter.getPrefectureNames()[position])
        presenter.setSelectedPrefectureIndex(position)
        searchMedicalOffices()
    }

    private fun sendRegistrationMail()
    {
        val toAddress = getString(R.string.mail_to)
        val subject = getString(R.string.QR_INVITATION_HOSPITAL_REGISTRATION_TITLE)
        val body = getString(R.string.QR_INVITATION_HOSPITAL_REGISTRATION_BODY)
        sendMail(toAddress, subject, body)
    }

    private fun closeScreen(view: View)
    {
        activity?.finish()
    }

    private fun hideKeyboard()
    {
        // Hides the keyboard three ways: by clearing the search view's focus, through the
        // extension on both views, and through InputMethodManager using the window token of the
        // activity's focused view.
        svSearch.clearFocus()
        svSearch.hideKeyboard()
        view?.hideKeyboard()
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        activity?.currentFocus?.let { imm.hideSoftInputFromWindow(it.windowToken, 0) }
    }

    private fun onSearchClosed() {
        clearSearch()
    }

    private fun onSearchSubmitted(query: String) {
        // Only the submit path checks the network; a prefecture choice searches directly.
        if (!isNetworkAvailable()) {
            showDialogNoInternet()
            return
        }

        svSearch.clearFocus()
        searchMedicalOffices()
    }

    private fun onPrefectureSelected(index: Int) {
        applyPrefecture(index)
    }

    private fun showPrefectureDialog(view: View) {
        try {
            // The dialog opens on the presenter's stored index, and a choice goes through
            // applyPrefecture like a spinner selection.
            showSelectDialog(
                titleResId = R.string.COMMON_LIST_POPUP_TITLE,
                strValues = presenter.getPrefectureNames(),
                defSelectIndex = presenter.getSelectedPrefectureIndex(),
                onSelected = this::onPrefectureSelected
            )
        } catch (ex: IllegalArgumentException) {
            // Swallowed: no popup is shown.
        }
    }

}
