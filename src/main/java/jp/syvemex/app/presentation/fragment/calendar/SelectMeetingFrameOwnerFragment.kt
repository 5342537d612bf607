/*
 * Lets the user pick one staff member from a list and hands that staff back to the launching
 * activity as its result. The presenter gets this view in onCreate and loses it in onDestroyView.
 * onCreateView inflates the layout and wires the adapter, then onViewCreated asks the presenter to
 * load staff, passing the owner id the activity was started with. The showLoading and
 * showStaffSelection callbacks drive the progress indicator and the list. Tapping a row finishes
 * with RESULT_OK, and the back arrow finishes with RESULT_CANCELED.
 */
package jp.syvemex.app.presentation.fragment.calendar

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import javax.inject.Inject

import app.calendar.presenter.StaffListPresenter
import app.di.FragmentNavigator
import app.view.StaffSelectionView
import calendar.adapter.MeetingOwnerAdapter

import jp.syvemex.app.R
import jp.syvemex.app.domain.model.Staff
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar

class SelectMeetingFrameOwnerFragment : BaseFragment(), StaffSelectionView {

    @Inject
    lateinit var presenter: StaffListPresenter

    /**
     * Created in initView; showStaffSelection writes to it, so it is only usable once onCreateView
     * has run.
     */
    private lateinit var mMeetingOwnerAdapter: MeetingOwnerAdapter

    @BindView(R.id.rvMeetingOwner)
    lateinit var rvMeetingOwner: RecyclerView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is handed over here, before onViewCreated triggers loadStaffs.
        presenter.setView(this)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflateView(R.layout.fragment_select_meeting_frame_owner)
        // initView uses rvMeetingOwner, so it is called only after the layout has been inflated.
        initView()
        return view
    }


    override fun onDestroyView() {
        // Detaching before the base teardown stops the presenter from addressing a view that is
        // going away.
        presenter.detachView()
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFaScreenView("AP4107 公開対象選択(面会枠)")
        initData()
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(R.string.AP4007_TITLE)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener { view -> onNavigationClick(view) }
        headerBar.inflateMenu(R.menu.select_meeting_frame_owner)
        headerBar.setOnMenuItemClickListener { item -> onMenuItemClick(item) }
        updateHeaderBarIfNeeded(headerBar)
    }

    private fun onNavigationClick(view: View) {
        cancelSelection()
    }

    private fun onMenuItemClick(item: MenuItem): Boolean {
        // Every menu item click is reported as handled without doing anything.
        return true
    }


    private fun initData() {
        // When the extra is absent, null is passed on as the owner id.
        val ownerId: String? = activity?.intent?.getStringExtra("OWNER_ID_SELECTED_DATA")
        presenter.loadStaffs(ownerId)
    }

    private fun initView() {
        mMeetingOwnerAdapter = MeetingOwnerAdapter(this::onSelectStaffListener)
        rvMeetingOwner.adapter = mMeetingOwnerAdapter
    }


    override fun showLoading(isLoading: Boolean) {
        if (isLoading)
            showProgress()
        else
            dismissProgress()
    }

    override fun showStaffSelection(staffs: MutableList<Staff>?, idSelected: String) {
        // A null list is turned into an empty one, so the adapter is given no rows rather than
        // null.
        mMeetingOwnerAdapter.setStaffsWithSelection(staffs ?: mutableListOf(), idSelected)
    }

    private fun onSelectStaffListener(staff: Staff) {
        returnSelectedStaff(staff)
    }


    fun cancelSelection() {
        activity?.setResult(Activity.RESULT_CANCELED)
        activity?.finish()
    }

    fun returnSelectedStaff(staff: Staff?) {
        // The activity's own launch intent is reused as the result, so any extras it arrived with
        // go back together with the selected staff.
        val returnIntent:Intent?= activity?.intent
        if (staff != null) {
            // The Staff object itself is stored, which only compiles because it matches one of
            // putExtra's Parcelable or Serializable overloads.
            returnIntent?.putExtra("OWNER_SELECTED_DATA",staff)
            activity?.setResult(Activity.RESULT_OK, returnIntent)
        } else
            activity?.setResult(Activity.RESULT_CANCELED)
        activity?.finish()
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showSelectMeetingFrameOwner(this)
    }

    companion object {

    }

}
