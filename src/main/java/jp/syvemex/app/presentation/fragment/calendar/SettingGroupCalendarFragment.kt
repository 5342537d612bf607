/*
 * Edits a CalendarSettingGroups value on the shared settings base, with a CalendarListPresenter
 * holding the data. The fragment passes color picks, the change check and save to the presenter.
 * It turns the presenter's callbacks into adapter updates: showItem hands over the whole settings
 * object, and the other callbacks trigger partial row rebinds keyed by a visibility or color
 * payload.
 */
package jp.syvemex.app.presentation.fragment.calendar

import calendar.adapter.CalendarSettingAdapter
import android.os.Bundle
import android.view.View
import app.constants.BundleKeys
import app.di.FragmentNavigator
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.CalendarSettingGroups
import jp.syvemex.app.presentation.fragment.BaseSettingCalendarFragment
import app.calendar.presenter.CalendarListPresenter
import app.view.PlanTypeView

class SettingGroupCalendarFragment :
    BaseSettingCalendarFragment<PlanTypeView, CalendarListPresenter, CalendarSettingGroups>(),
        PlanTypeView {


    @Inject
    lateinit var mPresenter: CalendarListPresenter

    /**
     * Assigned in initView. showItem, setPlanDate and the notify calls all use it, so they must
     * not arrive before the view exists.
     */
    private lateinit var adapter: CalendarSettingAdapter

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showSettingGroupCalendar(fragment = this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPresenter.attachView(this)
        setChanged(true)
    }

    override fun setPlanDate(year: Int, month: Int, day: Int) {
        // The visibility payload lets the adapter rebind only the visibility of the affected rows
        // instead of redrawing them whole.
        adapter.notifyChildrenChanged(year, month, day, BundleKeys.visibleKey)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFaScreenView("AP4114 設定_グループの予定")
    }

    override fun getTitleRes() = R.string.AP4014_TITLE

    override fun showItem(setting: CalendarSettingGroups) {
        adapter.setSettings(setting)
    }

    override fun showItemCount(position: Int) {
        // The visibility payload and the colour payload select different partial rebinds for the
        // same row.
        adapter.notifyItemChanged(position, BundleKeys.visibleKey)
    }

    override fun showItemPosition(position: Int) {
        adapter.notifyItemChanged(position, BundleKeys.colorKey)
    }

    /**
     * Unsaved-change state lives only in the presenter, and this fragment keeps none of its own.
     */
    override fun hasChanges(): Boolean {
        return mPresenter.hasChanges()
    }

    override fun onColorSelected(position: Int, colorSelected: String) {
        // The position is passed through unchanged, so it must index the same rows the adapter
        // shows.
        mPresenter.updateColor(position, colorSelected)
    }

    override fun saveSettings() {
        mPresenter.save()
    }

    /**
     * Exposes the injected presenter to the base class under its generic type. Reading it before
     * injection throws because mPresenter is lateinit.
     */
    override val presenter: CalendarListPresenter get() {
        return mPresenter
    }

    override fun initView() {
        super.initView()
        // The adapter is given the presenter itself rather than a settings list, unlike the
        // adapter on the personal settings screen.
        adapter = CalendarSettingAdapter(context, mPresenter)
        rvSettings.adapter = adapter
    }
}
