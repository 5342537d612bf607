/*
 * Lists the meeting demand settings and saves them. The presenter is attached in onCreate and
 * detached in onDestroy, and it drives the screen through ActionResultView callbacks:
 * showEmptyView redraws the whole list after loadSetting, showCount redraws one row,
 * showRetryButton raises an alert and setRefreshEnabled closes the screen. The list adapter and
 * the save button both work on presenter.setting.
 */
package jp.syvemex.app.presentation.fragment.mr

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.FragmentNavigator
import app.meeting.view.ActionResultView
import app.meeting3.MeetingDemandSettingPresenter
import app.notification.SettingMeetingDemandAdapter
import jp.syvemex.app.R
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import jp.syvemex.app.presentation.widget.CommonToolbar

/**
 * The meeting demands a user sets (which demands apply, and a remark): the save button stores
 * them; closing with unsaved edits asks first.
 */
class SettingMeetingDemandFragment : BaseFragment(), ActionResultView {

    /**
     * Nothing in this class assigns it, so it must be set before onCreate, its first use; reading
     * an unset lateinit property throws.
     */
    lateinit var presenter: MeetingDemandSettingPresenter

    @JvmField
    var rcvSettingDemand: RecyclerView? = null

    private var adapter: SettingMeetingDemandAdapter? = null

    override fun inject(navigator: FragmentNavigator) {
        navigator.showSettingMeetingDemand(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_setting_meeting_demand)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is handed both presenter.setting and the presenter itself, so it is built
        // only after onCreate has attached the view.
        adapter = SettingMeetingDemandAdapter(requireContext(), presenter.setting, presenter)
        rcvSettingDemand?.layoutManager = LinearLayoutManager(context)
        rcvSettingDemand?.adapter = adapter
        // Loaded only after the adapter is in place, so the showEmptyView callback has something
        // to refresh; before that the adapter?. calls do nothing.
        presenter.loadSetting()
    }

    override fun onDestroy() {
        // Detached before super.onDestroy so no callback reaches a destroyed fragment.
        presenter.detachView()
        super.onDestroy()
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(R.string.AP1016_TITLE)
        headerBar.setNavigationIcon(R.drawable.ic_close_orange)
        headerBar.setNavigationOnClickListener { handleBack() }
        // Cleared first because inflateMenu adds items, so a second setup would otherwise show
        // them twice.
        headerBar.menu.clear()
        headerBar.inflateMenu(R.menu.setting_meeting_day)
        headerBar.setMenuItemLayout(0, R.layout.view_menu_btn_save)
        headerBar.setMenuItemClickListener(0) {
            // Nothing is saved when validateRemarks returns false.
            if (presenter.validateRemarks()) presenter.saveSetting(presenter.setting)
        }
    }

    /** Back closes at once when nothing was edited; otherwise it asks before the edits are dropped. */
    fun handleBack() {
        // When isSettingChanged() is true the activity finishes at once with no dialog; otherwise
        // it finishes only after Yes in the dialog.
        if (presenter.isSettingChanged()) {
            activity?.finish()
            return
        }
        context?.let {
            CommonAlertDialog(it, 2)
                .setContentRes(R.string.AP1016_CONFIRM_RESET)
                .setYesListener { dialog ->
                    dialog.dismiss()
                    activity?.finish()
                }
                .show()
        }
    }

    /** The demand at [count] was switched. */
    override fun showCount(count: Int) {
        // Redraws only the row at that position, not the whole list.
        adapter?.notifyItemChanged(count)
    }

    /** False: nothing could be loaded; true: the settings were saved, and the screen closes. */
    override fun setRefreshEnabled(enabled: Boolean) {
        if (enabled) {
            // RESULT_OK tells the opening activity that a save happened; a false argument leaves
            // the screen open and sets no result.
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }

    /** The remark is longer than allowed. */
    override fun showRetryButton() {
        context?.let { CommonAlertDialog(it, 2).setContentRes(R.string.AP1016_LBL_7).show() }
    }

    /** The settings were loaded. */
    override fun showEmptyView() {
        adapter?.notifyDataSetChanged()
    }
}
