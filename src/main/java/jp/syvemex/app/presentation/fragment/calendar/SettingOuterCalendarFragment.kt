/*
 * Shows and edits the list of external calendar accounts. The presenter owns the item list
 * (mItems) and every edit, while this fragment forwards row clicks to it and turns its callbacks
 * into RecyclerView adapter notifications. onCreate attaches the presenter and registers for
 * event-bus events. initView then builds the adapter over the presenter's list, so the presenter
 * must change that list before it calls any notify method here. selectPosition opens a provider's
 * web page, and a UriEvent delivered on the main thread is handed to the presenter's onAppLaunch.
 */
package jp.syvemex.app.presentation.fragment.calendar

import calendar.adapter.CalendarSettingAdapter2
import android.os.Bundle
import android.view.View
import app.constants.BundleKeys
import app.di.FragmentNavigator
import event.UriEvent
import app.content.change.EmailProvider
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.openUrlFromFragment
import jp.syvemex.app.common.extension.registerEventBus
import jp.syvemex.app.common.extension.unregisterEventBus
import jp.syvemex.app.domain.model.OuterAccounts
import jp.syvemex.app.presentation.fragment.BaseSettingCalendarFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.calendar.presenter.CalendarSettingsPresenter
import app.view.ItemChangeView

class SettingOuterCalendarFragment : BaseSettingCalendarFragment<ItemChangeView, CalendarSettingsPresenter, OuterAccounts>(), ItemChangeView {

    /**
     * Filled by the component in inject(); onCreate and every callback below go through it, so it
     * must be set first.
     */
    @Inject
    lateinit var mPresenter: CalendarSettingsPresenter

    /**
     * Created in initView, so every view callback that notifies it needs initView to have run.
     */
    private lateinit var adapter: CalendarSettingAdapter2

    override fun getTitleRes() = R.string.AP4016_TITLE

    override fun hasChanges() = mPresenter.hasChanges()

    override fun onColorSelected(position: Int, color: String) {
        mPresenter.changeColor(position, color)
    }

    override fun saveSettings() {
        mPresenter.save()
    }

    override val presenter get() = mPresenter

    /**
     * Passing colorKey as the payload lets the adapter do a partial rebind of that row instead of
     * a full one.
     */
    override fun showItemPosition(position: Int) {
        adapter.notifyItemChanged(position, BundleKeys.colorKey)
    }

    override fun setItemRange(position: Int, count: Int) {
        adapter.notifyItemRangeRemoved(position, count)
    }

    override fun changeItem(position: Int, count: Int) {
        adapter.notifyItemRangeChanged(position, count)
    }

    /**
     * The argument is used as a row index, and the visibleKey payload limits the rebind to that
     * row.
     */
    override fun showItemCount(count: Int) {
        adapter.notifyItemChanged(count, BundleKeys.visibleKey)
    }

    /**
     * Announces count new rows starting at position, so the presenter's list must already hold
     * them.
     */
    override fun updateItem(position: Int, count: Int, scroll: Boolean) {
        adapter.notifyItemRangeInserted(position, count)
        if (scroll) {
            // Scrolls so the row just above the inserted range (or the first row) is at the top,
            // keeping its context in view. For a position of 5 the list lands on row 4.
            layoutManager.scrollToPositionWithOffset((position - 1).coerceAtLeast(0), 0)
        }
    }

    /**
     * Only the two EmailProvider values do anything. Each opens the presenter's URL for that
     * provider, or a fixed home page when that URL is null; any other position is ignored.
     */
    override fun selectPosition(position: Int) {
        when (position) {
            EmailProvider.GOOGLE -> {
                val url = presenter.firstUrl ?: "http://google.com"
                openUrlFromFragment(this, url)
            }
            EmailProvider.OUTLOOK -> {
                val url = presenter.secondUrl ?: "http://outlook.com"
                openUrlFromFragment(this, url)
            }
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so the presenter can update views
     * directly from onAppLaunch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppLaunchFromSchemeEvent(event: UriEvent) {
        mPresenter.onAppLaunch()
    }

    /**
     * Row click handlers passed to the adapter as function references; each hands the row position
     * to the presenter, which decides what changes and calls back.
     */
    private fun onClickBtnVisibleListener(position: Int) {
        mPresenter.toggleVisibility(position)
    }

    private fun onClickAddStaffItemListener(position: Int) {
        mPresenter.onStaffTypeSelected(position)
    }

    private fun onClickHeaderListener(position: Int) {
        mPresenter.toggleGroupExpanded(position)
    }

    private fun onClickImageColorListener(position: Int) {
        mPresenter.requestColorPicker(position)
    }

    private fun onClickRemoveAccountListener(position: Int) {
        mPresenter.removeAccount(position)
    }

    private fun onClickUpdateAccountListener(position: Int) {
        mPresenter.showAccountType(position)
    }

    override fun initView() {
        super.initView()

        // The handlers are passed by position in the order header, color, visibility, add-staff,
        // remove, update, and the adapter's constructor must take them in that same order.
        adapter = CalendarSettingAdapter2(context,
                mPresenter.mItems,
                this::onClickHeaderListener,
                this::onClickImageColorListener,
                this::onClickBtnVisibleListener,
                this::onClickAddStaffItemListener,
                this::onClickRemoveAccountListener,
                this::onClickUpdateAccountListener)
        rvSettings.adapter = adapter
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showSettingOuterCalendar(this)
    }

    /**
     * Redraws the whole list; the OuterAccounts argument is not read here.
     */
    override fun showItem(setting: OuterAccounts) {
        adapter.notifyDataSetChanged()
    }

    /**
     * attach runs before registerEventBus, so no UriEvent can reach the presenter before it has a
     * view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPresenter.attach(this)
        registerEventBus(this)
        setHasOptionsMenu(true)
    }

    /**
     * Balances the registration in onCreate so the bus stops delivering events to a destroyed
     * fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
    }

    // FA
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reports this screen's view under a fixed name each time the view is created.
        setFaScreenView("AP4116 \u8a2d\u5b9a_\u5916\u90e8\u30ab\u30ec\u30f3\u30c0\u30fc")
    }
}
