/*
 * Edits the meeting-time settings of a single weekday. The day's settings come from the hosting
 * activity's intent, the toolbar is titled with the weekday name, and the settings are handed to a
 * presenter. The fragment is that presenter's view: row clicks, the add row, the close icon and
 * the save menu item all call the presenter, which calls back the show methods here to switch
 * check marks, refresh the list, or open time pickers and alert dialogs. The presenter is attached
 * in onCreate and detached in onDestroy, and initView runs before initData so the adapter and
 * listeners exist before the presenter receives the settings.
 */
package jp.syvemex.app.presentation.fragment.mr

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import app.meeting3.DayTimeSettingsPresenter

import app.meeting.view.TimeSettingsView

import app.adapter.meeting.TimeRangeAdapter

import app.di.FragmentNavigator

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.setMenuItemClickListener
import jp.syvemex.app.domain.model.meeting.MeetingTimeSettings
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.SideEffectDialog
import jp.syvemex.app.presentation.widget.timepicker.StartEndTimePickerDialogFragment

class SettingMeetingDayFragment : BaseFragment(), TimeSettingsView {
    @BindView(R.id.rv_meeting_time)
    lateinit var rvMeetingTime: RecyclerView

    @BindView(R.id.layout_add_time_range)
    lateinit var layoutAddTimeRange: RelativeLayout

    @BindView(R.id.layout_time_setting)
    lateinit var layoutTimeSetting: RelativeLayout

    @BindView(R.id.layout_no_setting)
    lateinit var layoutNoSetting: RelativeLayout

    @BindView(R.id.imv_check_no_setting)
    lateinit var imvCheckNoSetting: AppCompatImageView

    @BindView(R.id.layout_setting_no_all_day)
    lateinit var layoutSettingNoAllDay: RelativeLayout

    @BindView(R.id.imv_check_setting_no_all_day)
    lateinit var imvCheckSettingNoAllDay: AppCompatImageView

    @BindView(R.id.layout_setting_time)
    lateinit var layoutSettingTime: RelativeLayout

    @BindView(R.id.imv_check_setting_time)
    lateinit var imvCheckSettingTime: AppCompatImageView

    /**
     * Must be assigned before onCreate, because attachView is called on it there; inject passes
     * this fragment to appComponent.showSettingMeetingDay.
     */
    lateinit var presenter: DayTimeSettingsPresenter
    /**
     * Built in initView, so showSaving, showDayIndex and showTimeRanges must not be called before
     * initView has run.
     */
    private lateinit var meetingTimeAdapter: TimeRangeAdapter

    private fun initData() {
        // If the activity or the "DAY_TIME_SETTING_DATA" extra is missing, nothing happens: the
        // title is not set and the presenter gets no settings.
        activity?.intent?.getParcelableExtra<MeetingTimeSettings.DayOfWeekSettings>("DAY_TIME_SETTING_DATA")
            ?.let { dayTimeSettings ->
                val strIdDayOfWeek = when (dayTimeSettings.dayOfWeek) {
                    // dayOfWeek counts from 0 for Sunday to 6 for Saturday; any other value, for
                    // example 7 or -1, falls back to the Monday label.
                    0 -> R.string.COMMON_SUNDAY
                    1 -> R.string.COMMON_MONDAY
                    2 -> R.string.COMMON_TUESDAY
                    3 -> R.string.COMMON_WEDNESDAY
                    4 -> R.string.COMMON_THURSDAY
                    5 -> R.string.COMMON_FRIDAY
                    6 -> R.string.COMMON_SATURDAY
                    else -> R.string.COMMON_MONDAY
                }
                val dayOfWeek = getString(strIdDayOfWeek)
                val strTitle = getString(R.string.AP1015_TITLE)
                // AP1015_TITLE is used as a format string with the weekday name as its argument,
                // so dayOfWeek 2 puts the Tuesday label into the title.
                setToolbarTitle(String.format(strTitle, dayOfWeek))
                presenter.loadSettings(dayTimeSettings)
            }
    }

    private fun setToolbarTitle(title: String) {
        // When headerBar is null the title is silently dropped.
        headerBar?.showTitle(title)
    }

    private fun initView() {
        layoutNoSetting.setOnClickListener { presenter.selectSameOffice() }
        layoutSettingNoAllDay.setOnClickListener { presenter.selectReject() }
        layoutSettingTime.setOnClickListener { presenter.selectAccept() }
        // The adapter is given presenter.editedSettings and the presenter itself, so the list
        // shows whatever the presenter holds in that object once one of the notify calls here
        // runs.
        meetingTimeAdapter = TimeRangeAdapter(context, presenter.editedSettings, presenter)
        rvMeetingTime.adapter = meetingTimeAdapter
        rvMeetingTime.layoutManager = LinearLayoutManager(context)
        layoutAddTimeRange.setOnClickListener {
            // The add row does not open a picker itself; it only asks the presenter for default
            // times.
            presenter.computeDefaultTimes()
        }
    }

    /**
     * Opens a picker for the existing range at index, prefilled with its current start and end
     * strings. On a rejected update, the error dialog reopens the picker with those original
     * values, not with the times the user just picked.
     */
    override fun showDaySettingError(startTime: String, endTime: String, index: Int) {
        StartEndTimePickerDialogFragment.Builder(context, childFragmentManager)
            .title(R.string.SELECT_DATE_TIME_4)
            .startTime(startTime)
            .endTime(endTime)
            .onConfirm { fragment, (startHour, startMinute), (endHour, endMinute) ->
                fragment.dismiss()
                // The picker is dismissed before the update, so an error dialog never stacks on
                // top of it. DUPLICATE shows AP1015_VALIDATION_1_2 and LESSER shows
                // COMMON_VALIDATION_1.
                presenter.updateTimeRange(startHour, startMinute, endHour, endMinute, index) { err ->
                    when (err) {
                        DayTimeSettingsPresenter.TimeRangeError.DUPLICATE -> {
                            showValidationDialog {
                                showDaySettingError(startTime, endTime, index)
                            }
                        }
                        DayTimeSettingsPresenter.TimeRangeError.LESSER -> {
                            showCommonValidationDialog {
                                showDaySettingError(startTime, endTime, index)
                            }
                        }
                    }
                }
            }
            .show()
    }

    override fun showSaving() {
        meetingTimeAdapter.notifyDataSetChanged()
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showSettingMeetingDay(this)
    }

    /**
     * Opens a picker for a new range. If the presenter rejects the addition, the same initial hour
     * and minute values are shown again, so the user loops until a valid range is added or the
     * picker is left.
     */
    override fun showTimeRange(startHour: Int, startMinute: Int, endHour: Int, endMinute: Int) {
        StartEndTimePickerDialogFragment.Builder(context, childFragmentManager)
            .title(R.string.SELECT_DATE_TIME_4)
            .startTime(startHour, startMinute)
            .endTime(endHour, endMinute)
            .onConfirm { fragment, (_startHour, _startMinute), (_endHour, _endMinute) ->
                fragment.dismiss()
                presenter.addTimeRange(_startHour, _startMinute, _endHour, _endMinute) { err ->
                    when (err) {
                        DayTimeSettingsPresenter.TimeRangeError.DUPLICATE -> {
                            showValidationDialog {
                                showTimeRange(startHour, startMinute, endHour, endMinute)
                            }
                        }
                        DayTimeSettingsPresenter.TimeRangeError.LESSER -> {
                            showCommonValidationDialog {
                                showTimeRange(startHour, startMinute, endHour, endMinute)
                            }
                        }
                    }
                }
            }
            .show()
    }

    /**
     * The result intent carries no extras. RESULT_OK is set only for non-null settings, but the
     * activity finishes in either case.
     */
    override fun setResultDataAndExitScreen(settings: MeetingTimeSettings.DayOfWeekSettings?) {
        settings?.let {
            val resultIntent = Intent()
            activity?.setResult(Activity.RESULT_OK, resultIntent)
        }

        activity?.finish()
    }

    /**
     * Confirming this dialog calls onDeleteConfirmed, which dismisses it and then submits the
     * settings through the presenter.
     */
    override fun showTimeSettingsError() {
        context?.let { ctx ->
            SideEffectDialog.SideEffectDialogBuilder(ctx)
                .setContent(R.string.AP1015_LBL_5)
                .setCheckBoxText(R.string.AP1015_LBL_6)
                .setYesButtonText(R.string.COMMON_BTN_SAVE)
                .setOnAllowCallback { dlg -> onDeleteConfirmed(dlg) }
                .build()
                .show()
        }
    }

    private fun onDeleteConfirmed(dlg: Dialog) {
        dlg.dismiss()
        presenter.submitSettings()
    }

    override fun showNoTimeRange() {
        context?.let {
            CommonAlertDialog(it, 1)
                .setContentRes(R.string.AP1015_VALIDATION_1_1)
                .show()
        }
    }

    /**
     * dismissCallback runs only after the dialog is dismissed; both picker flows use it to reopen
     * their picker.
     */
    fun showValidationDialog(dismissCallback: () -> Unit) {
        context?.let {
            CommonAlertDialog(it, 1)
                .setContentRes(R.string.AP1015_VALIDATION_1_2)
                .setYesListener { dlg ->
                    dlg.dismiss()
                    dismissCallback()
                }
                .show()
        }
    }

    fun showCommonValidationDialog(dismissCallback: () -> Unit) {
        context?.let {
            CommonAlertDialog(it, 1)
                .setContentRes(R.string.COMMON_VALIDATION_1)
                .setYesListener { dlg ->
                    dlg.dismiss()
                    dismissCallback()
                }
                .show()
        }
    }

    /**
     * The result is set and the screen closes only when the user confirms the AP1015_LBL_7 dialog.
     */
    override fun updateDaySettings(dayTimeSettings: MeetingTimeSettings.DayOfWeekSettings) {
        context?.let {
            CommonAlertDialog(it, 1)
                .setYesListener { dlg ->
                    dlg.dismiss()
                    setResultDataAndExitScreen(dayTimeSettings)
                }
                .setContentRes(R.string.AP1015_LBL_7)
                .show()
        }
    }

    /**
     * Each of this method, showTimeRangeAdded and showTimeRanges leaves exactly one of the three
     * check marks visible. This one checks the first option row and hides the time list.
     */
    override fun showSaveSuccess() {
        layoutTimeSetting.visibility = View.GONE
        imvCheckNoSetting.visibility = View.VISIBLE
        imvCheckSettingNoAllDay.visibility = View.GONE
        imvCheckSettingTime.visibility = View.GONE
    }

    /**
     * Finishes without calling setResult, so no result is set here.
     */
    override fun showTimeRangeRemoved() {
        context?.let {
            CommonAlertDialog(it, 2)
                .setContentRes(R.string.COMMON_PAGE_LEAVE)
                .setYesListener { dlg ->
                    dlg.dismiss()
                    activity?.finish()
                }
                .show()
        }
    }

    /**
     * index must be the adapter position that was removed; only that row is animated out.
     */
    override fun showDayIndex(index: Int) {
        meetingTimeAdapter.notifyItemRemoved(index)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is attached in onCreate and detached in onDestroy, so a recreated view still
        // has the presenter attached.
        presenter.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The view returned by super is discarded in favour of the layout from inflateView.
        return inflateView(R.layout.fragment_setting_meeting_day)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first, because initData calls presenter.loadSettings and the presenter
        // may call back into methods that use meetingTimeAdapter.
        initView()
        initData()
    }

    /**
     * Checks the third option row and shows the list. The adapter is refreshed only when
     * timesModified is true, since otherwise its data is unchanged.
     */
    override fun showTimeRanges(timeRanges: List<MeetingTimeSettings.DayOfWeekSettings.TimeRange>, timesModified: Boolean) {
        layoutTimeSetting.visibility = View.VISIBLE
        imvCheckNoSetting.visibility = View.GONE
        imvCheckSettingNoAllDay.visibility = View.GONE
        imvCheckSettingTime.visibility = View.VISIBLE

        if (timesModified) {
            meetingTimeAdapter.notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        // The presenter is detached before super.onDestroy, so it stops calling into this fragment
        // before teardown continues.
        presenter.detachView()
        super.onDestroy()
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setNavigationIcon(R.drawable.ic_close_orange)
        // The close icon does not finish the screen directly; it calls confirmChanges, which
        // onRefreshRequested also calls.
        headerBar.setNavigationOnClickListener { presenter.confirmChanges() }

        headerBar.inflateMenu(R.menu.setting_meeting_day)
        // Menu item 0 is given the save button layout, and its click calls rebuildSaveButton on
        // the presenter.
        headerBar.setMenuItemLayout(0, R.layout.view_menu_btn_save)
        headerBar.setMenuItemClickListener(0) {
            presenter.rebuildSaveButton()
        }
    }

    /**
     * Checks the second option row and hides the time list.
     */
    override fun showTimeRangeAdded() {
        layoutTimeSetting.visibility = View.GONE
        imvCheckNoSetting.visibility = View.GONE
        imvCheckSettingNoAllDay.visibility = View.VISIBLE
        imvCheckSettingTime.visibility = View.GONE
    }

    fun onRefreshRequested() {
        presenter.confirmChanges()
    }

    companion object {}
}
