/*
 * Shows a list of staff, lets the user pick one, and ends the hosting activity with that choice as
 * its result. The presenter is attached in onCreate, the list and its adapter are wired in
 * initView, and initData then asks the presenter to load staff using the id passed in the activity
 * intent. Loaded staff come back through showStaffSearch. Tapping a row returns the staff id under
 * the same extra key that was read, while the toolbar's back icon cancels with no data.
 */
package jp.syvemex.app.presentation.fragment.calendar

import calendar.adapter.StaffAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import app.widget.decoration.DividerDecoration
import app.di.FragmentNavigator
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.Staff
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar
import app.calendar.presenter.SelectStaffCalendarPresenter
import app.view.StaffSearchView

class SelectStaffCalendarFragment : BaseFragment(), StaffSearchView {
    companion object {}

    @BindView(R.id.rvStaffs)
    lateinit var rvStaffs: RecyclerView

    @Inject
    lateinit var presenter: SelectStaffCalendarPresenter
    /**
     * Created in initView, and both showStaffSearch and row taps go through it, so it must not be
     * touched before onViewCreated has run.
     */
    private lateinit var selectStaffAdapter: StaffAdapter


    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showSelectStaffCalendar(fragment = this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_select_staff_calendar)
    }

    override fun onDestroyView() {
        // Detaching before super keeps the presenter from calling into this view once its layout
        // is being torn down.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun showLoading(loading: Boolean) {
        if(loading) showProgress() else dismissProgress()
    }

    override fun showStaffSearch(listSearchStaffEntity: List<Staff>,
                             searchText: String?) {
        selectStaffAdapter.setStaffsWithSelection(listSearchStaffEntity, searchText)
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(R.string.AP4008_TITLE)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener { cancelSelection() }
        headerBar.inflateMenu(R.menu.select_staff_calendar)
        headerBar.setOnMenuItemClickListener { true }
        updateHeaderBarIfNeeded(headerBar)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFaScreenView("AP4108 スタッフカレンダー選択")
        // initView must run before initData so that selectStaffAdapter is assigned before any
        // showStaffSearch call the load produces; reading the lateinit earlier would throw.
        initView()
        initData()
    }

    private fun initData() {
        val staffId = activity?.intent?.getStringExtra("STAFF_ID_SELECTED_DATA")
        // A missing extra is passed on as an empty string, so loadStaff always receives a non-null
        // id.
        presenter.loadStaff(staffId ?: "")
    }

    private fun initView() {
        // The method reference sends each row tap through onSelectStaffListener straight to
        // returnSelectedStaff.
        selectStaffAdapter = StaffAdapter(this::onSelectStaffListener)
        rvStaffs.adapter = selectStaffAdapter
        rvStaffs.addItemDecoration(DividerDecoration(RecyclerView.VERTICAL)
            .apply { setDrawable(context?.let { ContextCompat.getDrawable(it, R.drawable.divider_common_padding_12) }) })
    }

    private fun onSelectStaffListener(staff: Staff) {
        // 選択されたスタッフを返す
       returnSelectedStaff(staff)
    }

    fun cancelSelection() {
        // RESULT_CANCELED is set without a data intent, so the caller receives no staff id.
        activity?.setResult(Activity.RESULT_CANCELED)
        activity?.finish()
    }

    fun returnSelectedStaff(staff: Staff) {
        val intent = Intent().apply {
            // Uses the same key that initData reads, so the id travels back and forth between the
            // caller and this screen under one name.
            putExtra("STAFF_ID_SELECTED_DATA", staff.id)
        }
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

}
