/*
 * Base fragment for calendar settings screens that list rows in rvSettings. Subclasses provide the
 * presenter, the title, hasChanges and saveSettings. A row's color tap records its position and
 * opens SelectColorActivity, and the result is routed back to onColorSelected with that position,
 * which survives recreation through saved state. The back and save buttons check
 * presenter.hasPendingChanges and hasChanges to decide whether to leave, confirm or save. The
 * presenter is attached in onViewCreated and detached in onDestroy.
 */
package jp.syvemex.app.presentation.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.constants.BundleKeys
import app.group.contents.BasePresenter
import app.util.ColorUtils
import butterknife.BindView
import callback.ItemView
import event.CalendarCallback
import org.greenrobot.eventbus.EventBus
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.calendar.SelectColorActivity
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import jp.syvemex.app.presentation.widget.CommonToolbar

abstract class BaseSettingCalendarFragment<V : ItemView<M>, P : BasePresenter<V, M>, M> : BaseFragment(), ItemView<M> {

    @BindView(R.id.rv_settings)
    lateinit var rvSettings: RecyclerView

    @get:LayoutRes
    open val layoutRes: Int
        get() = R.layout.fragment_base_ap4013_ap4014_ap4016

    abstract val presenter: P

    @StringRes
    abstract fun getTitleRes(): Int

    /**
     * Stays -1 until a row opens the color picker; saved and restored under "selectedPosition".
     */
    private var selectedPosition = -1

    lateinit var layoutManager: LinearLayoutManager

    /**
     * Set only through setChanged; read only in showItemEmpty to decide whether to post
     * CalendarCallback.
     */
    private var changed = false

    abstract fun hasChanges(): Boolean

    abstract fun saveSettings()

    open fun onColorSelected(position: Int, color: String) = Unit

    /**
     * There are three paths: with no pending changes the activity finishes; with pending changes
     * and hasChanges true, a confirm dialog calls screenBack on yes; with pending changes but
     * hasChanges false, it goes back without asking.
     */
    fun handleBack() {
        if (!presenter.hasPendingChanges()) {
            activity?.finish()
        } else {
            if (hasChanges()) {
                context?.let {
                    CommonAlertDialog(it, 2)
                        .setContentRes(R.string.COMMON_PAGE_LEAVE)
                        .setYesListener {
                            it.dismiss()
                            screenBack()
                        }
                        .show()
                }
            } else {
                screenBack()
            }
        }
    }

    fun setChanged(value: Boolean) {
        changed = value
    }

    /**
     * An override that skips super leaves the lateinit layoutManager unassigned.
     */
    open fun initView() {
        layoutManager = LinearLayoutManager(context)
        rvSettings.layoutManager = layoutManager
    }

    /**
     * Acts as the saved confirmation. The event is posted only when changed is set and a
     * subscriber is registered, and the dialog then closes and the screen goes back.
     */
    override fun showItemEmpty()
    {
        context?.let {
            CommonAlertDialog(it, 1)
                .setContentRes(R.string.COMMON_SAVED)
                .setYesListener {
                    if (changed) {
                        val event = CalendarCallback()
                        if (EventBus.getDefault().hasSubscriberForEvent(CalendarCallback::class.java)) {
                            EventBus.getDefault().post(event)
                        }
                    }
                    it.dismiss()
                    screenBack()
                }
                .show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for requestCodeAlpha with data is handled; a missing color
        // extra falls back to ColorUtils.defaultColor().
        if (requestCode == BundleKeys.requestCodeAlpha && resultCode == Activity.RESULT_OK && data != null) {
            onColorSelected(selectedPosition, data.getStringExtra(BundleKeys.colorKey) ?: ColorUtils.defaultColor())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Restores the position of the row awaiting a color, keeping the current value if the key
        // is absent.
        savedInstanceState?.let { selectedPosition = it.getInt("selectedPosition", selectedPosition) }
        return inflateView(layoutRes)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("selectedPosition", selectedPosition)
    }

    override fun onDestroy() {
        presenter.detach()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager is set before the presenter is attached.
        initView()
        presenter.attach()
    }

    override fun getStringById(idResource: Int): String {
        return getString(idResource)
    }

    override fun showItemDetail(color: String, position: Int) {
        // The position is stored before launching so onActivityResult can route the chosen color
        // to the right row.
        selectedPosition = position
        startActivityForResult(
            SelectColorActivity.createIntent(context, color),
            BundleKeys.requestCodeAlpha
        )
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(getTitleRes())
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener {
            handleBack()
        }
        headerBar.inflateMenu(R.menu.setting_my_group_external_calendar)
        headerBar.addMenuButton(0, R.layout.view_menu_btn_save)
        // Without pending changes the save button does nothing. Otherwise it asks for
        // confirmation: yes calls saveSettings if hasChanges, or else shows the saved dialog and
        // finishes the activity.
        headerBar.setMenuButtonClick(0) {
            if (presenter.hasPendingChanges()) {
                CommonAlertDialog(headerBar.context, 2)
                    .setContentRes(R.string.COMMON_CONFIRM_SAVE)
                    .setYesListener {
                        it.dismiss()
                        if (hasChanges()) {
                            saveSettings()
                        } else {
                            CommonAlertDialog(headerBar.context, 1)
                                .setContentRes(R.string.COMMON_SAVED)
                                .setYesListener {
                                    it.dismiss()
                                    activity?.finish()
                                }
                                .show()
                        }
                    }
                    .show()
            }
        }
    }
}
