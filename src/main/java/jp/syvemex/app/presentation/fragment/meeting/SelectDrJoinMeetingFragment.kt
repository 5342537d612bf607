/*
 * Lets the user pick a doctor who attended a meeting at a chosen facility, or type a new doctor
 * name, then opens ReportLaterActivity with that doctor and finishes the host activity. The
 * presenter is attached in onCreate and loads the joined meetings once the view exists. It reports
 * back through showMeetings, showDrs, setLoading and onLoadingFinished. The facility choice
 * arrives from SelectHospitalBottomSheetFragment over the event bus, and the facility id and
 * search keyword are stored on the presenter before loadPage(true) is called. Scrolling to the end
 * requests further pages with loadPage(false), and the adapter appends them.
 */
package jp.syvemex.app.presentation.fragment.meeting

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import app.adapter.meeting.SelectDrAdapter
import app.di.FragmentNavigator
import app.widget.decoration.DividerDecoration
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.addEndlessScrollListener
import jp.syvemex.app.common.extension.hideKeyboard
import jp.syvemex.app.common.extension.hideKeyboard as hideKeyboardFromView
import jp.syvemex.app.common.extension.registerEventBus
import jp.syvemex.app.common.extension.showOptionDialog
import jp.syvemex.app.common.extension.unregisterEventBus
import jp.syvemex.app.domain.model.meeting.Dr
import jp.syvemex.app.domain.model.reception.HospitalMeeting
import jp.syvemex.app.presentation.activity.meeting.ReportLaterActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.CustomSearchView
import jp.syvemex.app.presentation.widget.EndlessScrollListener
import jp.syvemex.app.presentation.widget.WrapContentLinearLayoutManager
import zalvevel.MeetingDrPresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.drugsearch.scroll.DrJoinMeetingView

class SelectDrJoinMeetingFragment : BaseFragment(), DrJoinMeetingView {
    companion object {}

    @Inject
    lateinit var presenter: MeetingDrPresenter
    private lateinit var selectDrJoinMeetingAdapter: SelectDrAdapter
    /**
     * Facility currently shown; null until onHospitalSelected runs, and its officeId is compared
     * there so choosing the same facility again does nothing.
     */
    private var selectedHospital: HospitalMeeting? = null
    /**
     * Endless scroll listener created in initView; onLoadingFinished resets it so the next scroll
     * to the end can request another page.
     */
    private var pager: EndlessScrollListener? = null

    @BindView
    lateinit var editDrName: EditText

    @BindView
    lateinit var lvDr: RecyclerView

    @BindView
    lateinit var tvHospitalName: TextView

    @BindView
    lateinit var tvSearchDr: CustomSearchView

    /**
     * Pull-to-refresh reloads the meetings list rather than the doctor page, so the showMeetings
     * callback can run facility selection again.
     */
    override fun onPullRefresh() {
        presenter.loadJoinedMeetings(true, true)
    }

    override fun onDrSelected(dr: Dr) {
        this.hideKeyboard()
        // The office name is replaced with the label on screen, so the report screen receives the
        // facility currently selected here.
        dr.officeName = tvHospitalName.text.toString()
        val intent = ReportLaterActivity.createIntent(context, dr)
        startActivityForResult(intent, 101)
        // The host activity is finished straight after starting the report screen, as in
        // onCreateNew.
        if (activity != null) {
            activity!!.finish()
        }
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showSelectDrJoinMeeting(this)
    }

    override fun isRefreshable(): Boolean {
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a cancelled result closes the host activity; any other result code leaves it open.
        if (resultCode == Activity.RESULT_CANCELED) {
            activity?.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Attached here and detached in onDestroy, so presenter callbacks have a view for the
        // fragment's whole lifetime.
        presenter.attachView(this)
    }

    @OnClick
    fun onCreateNew() {
        // With no facility chosen, a dialog is shown and nothing else happens; its button only
        // dismisses it.
        if (presenter.facilityId.isBlank()) {
            this.showOptionDialog(R.string.ap1031_validation_1) { dismissDialog(it) }
            return
        }

        val drName = editDrName.text

        // An empty or whitespace-only name closes the screen without opening the report.
        if (drName == null || drName.isBlank()) {
            activity?.finish()
            return
        }

        // The whole typed text goes into lastName and firstName is empty; officeName comes from
        // selectedHospital and is null when none was picked.
        val dr = Dr()
        dr.officeId = presenter.facilityId
        dr.officeName = selectedHospital?.officeName
        dr.lastName = editDrName.text.toString()
        dr.firstName = ""

        val intent = ReportLaterActivity.createIntent(context, dr)
        startActivityForResult(intent, 101)

        activity?.finish()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Paired with unregisterEventBus in onDestroy; while registered, HospitalMeeting objects
        // posted by the bottom sheet reach onHospitalSelected.
        registerEventBus(this)
        return inflateView(R.layout.fragment_select_dr_join_meeting, false, true)
    }

    override fun onDestroy() {
        unregisterEventBus(this)
        presenter.detachView()
        super.onDestroy()
    }

    @OnClick
    fun onHospitalClick() {
        val hospitalMeetings = presenter.meetings
        // The sheet opens only when there is at least one meeting; it preselects the current
        // facility, or the first meeting when none is chosen.
        if (null != hospitalMeetings && !hospitalMeetings.isEmpty()) {
            val hospitals = presenter.meetings
            val selectedItem = selectedHospital ?: presenter.meetings[0]
            val fragment = SelectHospitalBottomSheetFragment.newInstance(hospitals, selectedItem)
            fragment.show(childFragmentManager, fragment.tag)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHospitalSelected(hospitalMeeting: HospitalMeeting) {
        val officeId = hospitalMeeting.officeId
        // Repeated selections are ignored: if the current officeId is "A" and "A" is posted again,
        // nothing reloads; posting "B" clears search focus, reloads from the first page and
        // updates the label.
        if (officeId != selectedHospital?.officeId) {
            tvSearchDr.clearFocus()
            // The facility id must be stored before loadPage(true) so the reload uses the new
            // facility.
            presenter.facilityId = hospitalMeeting.officeId!!
            presenter.loadPage(true)
            this.selectedHospital = hospitalMeeting
            tvHospitalName.text = hospitalMeeting.officeName
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initView()
        this.hideKeyboard()
    }

    /**
     * An empty target date is handled by the base class's pullRefreshed.
     */
    override fun onTargetDateEmpty() {
        pullRefreshed()
    }

    override fun refreshTarget(): RecyclerView {
        return lvDr
    }

    override fun showMeetings() {
        val data = activity?.intent?.extras
        // The doctor passed in the activity's intent under "ARG_DR" is used to preselect a
        // facility.
        val dr = data?.get("ARG_DR") as Dr?

        var selectedHospital: HospitalMeeting? = null

        if (null != dr) {
            val hospitalId = dr.officeId
            val officeName = dr.officeName
            selectedHospital = presenter.meetings.firstOrNull {
                // A meeting matches only when both officeId and officeName equal the doctor's.
                it.officeId == hospitalId && it.officeName == officeName
            }
        }

        if (null != selectedHospital) {
            onHospitalSelected(selectedHospital)
        } else if (presenter.meetings.size == 1) {
            onHospitalSelected(presenter.meetings[0])
        }
    }

    override fun setLoading(show: Boolean) {
        // Posted to the list so the adapter's footer changes on a later main-thread turn, not
        // inside the caller.
        lvDr.post { setSearchLoading(show) }
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.menu.clear()
        headerBar.setTitleText(R.string.ap1031_lbl_title_screen)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener { v -> closeScreen(v) }
    }

    override fun showDrs(drProfiles: ArrayList<Dr>, refresh: Boolean) {
        // Stops the pull-to-refresh spinner if present.
        refreshLayout?.isRefreshing = false
        // A refresh replaces the adapter's items; otherwise the page is appended after those
        // already shown.
        if (refresh) {
            selectDrJoinMeetingAdapter.setItems(drProfiles)
        } else {
            selectDrJoinMeetingAdapter.addItems(drProfiles)
        }
    }

    override fun onLoadingFinished() {
        pager?.resetLoading()
    }

    /**
     * private methods
     */

    /**
     * method to setup loading
     *
     * @param loading boolean show or hide loading
     */
    private fun setSearchLoading(loading: Boolean) {
        selectDrJoinMeetingAdapter.setLoadingFooter(loading)
    }

    private fun reloadDrs() {
        presenter.loadPage(false)
    }

    private fun initData() {
        presenter.loadJoinedMeetings(false, true)
    }

    private fun initView() {
        selectDrJoinMeetingAdapter = SelectDrAdapter(presenter)
        lvDr.layoutManager = WrapContentLinearLayoutManager(lvDr.context)
        // Reaching the end of the list loads the next page without resetting it.
        pager = addEndlessScrollListener(lvDr) { reloadDrs() }

        val itemDecoration = DividerDecoration(DividerItemDecoration.VERTICAL)
        itemDecoration.setDrawable(ContextCompat.getDrawable(lvDr.context, R.drawable.divider_common))

        lvDr.addItemDecoration(itemDecoration)
        lvDr.adapter = selectDrJoinMeetingAdapter

        // The lambda passes null for the key event; onSearchEditorAction ignores it.
        tvSearchDr.editText
                .setOnEditorActionListener(
                        TextView.OnEditorActionListener { v: TextView, actionId: Int, _: KeyEvent? -> onSearchEditorAction(v, actionId, null) })
        tvSearchDr.setOnClickButtonClose { clearSearchAndReload() }
    }

    private fun onSearchEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Only the IME search action runs a search, but true is returned for every action, so all
        // editor actions are consumed.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideKeyboardFromView(v)
            // The trimmed keyword is stored even when no facility is chosen; the page loads only
            // once a facility id is set.
            presenter.searchKeyword = tvSearchDr.editText.text.toString().trim()
            if (!presenter.facilityId.isBlank()) {
                presenter.loadPage(true)
            }

        }
        return true
    }

    /**
     * Clears the keyword and reloads from the first page; unlike the search action, it does not
     * check facilityId.
     */
    private fun clearSearchAndReload() {
        presenter.searchKeyword = ""
        presenter.loadPage(true)
    }

    private fun dismissDialog(dialog: Dialog) {
        dialog.dismiss()
    }

    /**
     * method to handle back action
     *
     * @param view view which trigger action
     */
    private fun closeScreen(view: View) {
        // The clicked view is not used; back always finishes the host activity.
        activity?.finish()
    }
}
