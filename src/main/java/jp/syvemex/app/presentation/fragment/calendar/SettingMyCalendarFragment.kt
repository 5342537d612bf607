/*
 * Edits a list of CalendarSetting entries on the shared settings base, with a
 * MyCalendarSettingPresenter holding the data. The adapter is built from the presenter's settings
 * and its pickColor and toggleVisible functions, so row actions go to the presenter. The presenter
 * reports back through showItem, showItemCount and showItemPosition, which only notify the
 * adapter. Color changes, the change check and save are all delegated to the presenter.
 */
package jp.syvemex.app.presentation.fragment.calendar

import calendar.adapter.MyCalendarSettingAdapter
import android.os.Bundle
import android.view.View
import app.constants.BundleKeys
import app.di.FragmentNavigator
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.CalendarSetting
import jp.syvemex.app.presentation.fragment.BaseSettingCalendarFragment
import app.calendar.presenter.MyCalendarSettingPresenter
import app.view.CalendarSettingsListView

class SettingMyCalendarFragment :
    BaseSettingCalendarFragment<CalendarSettingsListView, MyCalendarSettingPresenter, List<CalendarSetting>>(),
    CalendarSettingsListView {
    @Inject
    lateinit var mPresenter: MyCalendarSettingPresenter

    /**
     * Assigned in initView. Every show callback notifies it, so none may arrive before the view is
     * created.
     */
    private lateinit var adapter: MyCalendarSettingAdapter

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showSettingMyCalendar(fragment = this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPresenter.attachView(this)
        setChanged(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFaScreenView("AP4113 設定_自分の予定")
    }

    override fun getTitleRes() = R.string.AP4013_TITLE

    override fun showItem(calendarSettings: List<CalendarSetting>) {
        // Only the size of the incoming list is used, to announce rows from position 0 up to that
        // size as inserted. The adapter has to supply those rows from the settings it was built
        // with.
        adapter.notifyItemRangeInserted(0, calendarSettings.size)
    }

    override fun showItemCount(position: Int) {
        adapter.notifyItemChanged(position, BundleKeys.visibleKey)
    }

    override fun showItemPosition(position: Int) {
        adapter.notifyItemChanged(position, BundleKeys.colorKey)
    }

    override fun hasChanges(): Boolean {
        return mPresenter.hasChanges()
    }

    override fun onColorSelected(position: Int, colorSelected: String) {
        // This screen reports color picks through changeColor, where the group screen calls
        // updateColor.
        mPresenter.changeColor(position, colorSelected)
    }

    override fun saveSettings() {
        mPresenter.save()
    }

    override val presenter: MyCalendarSettingPresenter get() {
        return mPresenter
    }

    override fun initView() {
        super.initView()
        // The presenter's settings are read once here, so mPresenter must already be injected when
        // initView runs.
        adapter = MyCalendarSettingAdapter(
            context,
            mPresenter.settings,
            mPresenter::pickColor,
            mPresenter::toggleVisible
        )
        rvSettings.adapter = adapter
    }
}
