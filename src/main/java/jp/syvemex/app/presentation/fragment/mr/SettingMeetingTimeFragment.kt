/*
 * Shows one row per day of the week with its meeting times, plus a switch for refusing meetings on
 * holidays. In inject the presenter receives its two use cases; onCreate attaches the view and
 * onViewCreated builds the adapter and then loads the settings, which come back through
 * showDaySettingsList and setToggles. A tapped day opens SettingMeetingDayActivity for a result,
 * and a RESULT_OK return reloads the list. Flipping the switch calls presenter.acceptHoliday,
 * whose outcome returns as setSaveEnabled or showDiscardDialog.
 */
package jp.syvemex.app.presentation.fragment.mr

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.meeting.MeetingTimeSettingsAdapter
import app.di.FragmentNavigator
import app.interactor.FlagRequester
import app.interactor.TimeSettingsUseCase
import app.meeting.view.DaySettingsView
import app.meeting3.MeetingTimeSettingsPresenter
import app.meeting3.MeetingTimeSettingsPresenterInjector
import java.util.ArrayList
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.domain.model.meeting.MeetingTimeSettings
import jp.syvemex.app.presentation.activity.mr.SettingMeetingDayActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar

/**
 * The weekly meeting times: a row per day of the week (a tap opens that day's settings) and the
 * switch that rejects meetings on holidays.
 */
class SettingMeetingTimeFragment : BaseFragment(), DaySettingsView {

    lateinit var presenter: MeetingTimeSettingsPresenter

    lateinit var timeSettingsUseCase: TimeSettingsUseCase

    lateinit var acceptHolidayUseCase: FlagRequester

    @JvmField var tvHospitalRejectHoliday: TextView? = null
    @JvmField var swRejectHoliday: SwitchCompat? = null
    @JvmField var rvMeetingTime: RecyclerView? = null
    @JvmField var tvEditHeader: TextView? = null

    private var adapter: MeetingTimeSettingsAdapter? = null

    override fun inject(navigator: FragmentNavigator) {
        navigator.showSettingMeetingTime(this)
        // Both use cases are handed over right after the navigator call, so all three lateinit
        // fields must be set by then or reading them throws.
        MeetingTimeSettingsPresenterInjector.injectGetMeetingTimeSettingUseCase(presenter, timeSettingsUseCase)
        MeetingTimeSettingsPresenterInjector.injectAcceptHolidayUseCase(presenter, acceptHolidayUseCase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_setting_meeting_time)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter gets the presenter, which already has its view attached from onCreate.
        adapter = MeetingTimeSettingsAdapter(requireContext(), presenter)
        rvMeetingTime?.layoutManager = LinearLayoutManager(context)
        rvMeetingTime?.adapter = adapter
        // Called after the adapter is set, because showDaySettingsList writes into it through
        // adapter?. and would otherwise drop the list.
        presenter.loadMeetingTimeSettings()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(R.string.AP1011_TITLE)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener { activity?.finish() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both checks must pass: a cancelled day screen or another request code leaves the list as
        // it is.
        if (requestCode == REQUEST_DAY && resultCode == Activity.RESULT_OK) {
            presenter.loadMeetingTimeSettings()
        }
    }

    override fun showDaySettingsList(list: ArrayList<MeetingTimeSettings.DayOfWeekSettings>) {
        adapter?.setSettings(list)
    }

    override fun showDaySettingsDetail(item: MeetingTimeSettings.DayOfWeekSettings) {
        startActivityForResult(SettingMeetingDayActivity.createIntent(context, item), REQUEST_DAY)
    }

    /** [period]: the user rejects meetings on holidays; [occurrence]: the hospital does. */
    override fun setToggles(period: Boolean, occurrence: Boolean) {
        // The listener is removed before isChecked is set, so setting the switch from code does
        // not call acceptHoliday and send the value straight back; it is put back afterwards for
        // user flips.
        swRejectHoliday?.setOnCheckedChangeListener(null)
        swRejectHoliday?.isChecked = period
        swRejectHoliday?.setOnCheckedChangeListener { _, checked -> presenter.acceptHoliday(checked) }
        // occurrence only shows or hides the hospital note; it does not disable the switch.
        tvHospitalRejectHoliday?.setVisible(occurrence)
    }

    /** The holiday switch could not be saved: it goes back to where it was. */
    override fun setSaveEnabled(enable: Boolean) {
        // The hospital flag is read back from the note's current visibility, so the note stays as
        // shown. Example: setSaveEnabled(true) turns the switch off and setSaveEnabled(false)
        // turns it on.
        setToggles(!enable, tvHospitalRejectHoliday?.visibility == View.VISIBLE)
    }

    /** The holiday switch was saved: the days are shown again as they now stand. */
    override fun showDiscardDialog() {
        presenter.loadMeetingTimeSettings()
    }

    companion object {
        /**
         * Request code for the day screen, matched in onActivityResult.
         */
        private const val REQUEST_DAY = 1011
    }
}
