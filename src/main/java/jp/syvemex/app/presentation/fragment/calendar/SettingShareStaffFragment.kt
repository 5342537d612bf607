/*
 * Edits a calendar's staff-sharing setting, made of an on/off switch, a permission level and the
 * list of staff viewers. ShareSettingsPresenter holds that state and receives every user action.
 * It answers through the StatusView callbacks here, which update the switch, the level label, the
 * level row's visibility and the adapter. Picking a level runs from presenter.showShareLevel to
 * the showStatus dialog, then onPermissionSelected and presenter.setShareLevel. Adding viewers
 * runs from the presenter to showStaffStatus, which starts AddShareStaffActivity, and
 * onActivityResult passes the returned staff back through updateViewers.
 */
package jp.syvemex.app.presentation.fragment.calendar

import calendar.adapter.CalendarAdapter as ShareStaffAdapter
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindView
import app.constants.BundleKeys
import app.di.FragmentNavigator
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.Staff
import jp.syvemex.app.presentation.activity.calendar.AddShareStaffActivity
import jp.syvemex.app.presentation.fragment.BaseSettingCalendarFragment
import jp.syvemex.app.presentation.widget.SelectionCommonDialog
import app.calendar.presenter.ShareSettingsPresenter
import app.calendar.share.CalendarShareSetting
import app.calendar.share.StaffPermissionLevel
import app.view.StatusView

class SettingShareStaffFragment : BaseSettingCalendarFragment<StatusView, ShareSettingsPresenter, CalendarShareSetting>(),
        StatusView {

    @Inject
    lateinit var mPresenter: ShareSettingsPresenter

    /**
     * Built in initView from the presenter itself rather than from separate click lambdas.
     */
    lateinit var adapter: ShareStaffAdapter

    /**
     * These ButterKnife views come from layoutRes, and showItem, updateStatus and setStatusVisible
     * all need them to be bound.
     */
    @BindView(R.id.layoutShareLevel)
    internal lateinit var layoutShareLevel: ConstraintLayout

    @BindView(R.id.switchShareState)
    internal lateinit var switchShareState: SwitchCompat

    @BindView(R.id.stvShareLevel)
    internal lateinit var tvShareLevel: TextView

    override val layoutRes get() = R.layout.fragment_setting_share_staff

    override fun getTitleRes() = R.string.AP4015_TITLE

    override fun hasChanges() = mPresenter.hasChanges()

    override fun onColorSelected(position: Int, color: String) {
        mPresenter.changeColor(position, color)
    }

    override fun saveSettings() {
        mPresenter.save()
    }

    override val presenter get() = mPresenter

    override fun showItemPosition(position: Int) {
        adapter.notifyItemChanged(position, BundleKeys.colorKey)
    }

    /**
     * The argument is used as the row index, and with no payload the whole row rebinds.
     */
    override fun showItemCount(count: Int) {
        adapter.notifyItemChanged(count)
    }

    override fun setStatusCode(position: Int) {
        adapter.notifyItemRemoved(position)
    }

    /**
     * Maps each of the three levels to its label; through context?. the label becomes null when
     * the fragment has no context.
     */
    override fun updateStatus(level: StaffPermissionLevel) {
        tvShareLevel.text = when (level) {
            StaffPermissionLevel.READ_TIME_ONLY -> context?.getString(R.string.AP4015_VALUE_3)
            StaffPermissionLevel.READ -> context?.getString(R.string.AP4015_VALUE_2)
            StaffPermissionLevel.READ_WRITE -> context?.getString(R.string.AP4015_VALUE_1)
        }
    }

    /**
     * Lists the options in READ_WRITE, READ, READ_TIME_ONLY order and preselects the current
     * level, so READ gives index 1. The dialog has no buttons, so a tap both picks an option and
     * closes the dialog through onPermissionSelected. Nothing is shown when there is no context.
     */
    override fun showStatus(level: StaffPermissionLevel) {
        val arrayMode = arrayListOf(getString(R.string.AP4015_POPUP_2),
                getString(R.string.AP4015_POPUP_3),
                getString(R.string.AP4015_POPUP_4))

        val checkedItemIndex = when (level) {
            StaffPermissionLevel.READ_WRITE -> 0
            StaffPermissionLevel.READ -> 1
            StaffPermissionLevel.READ_TIME_ONLY -> 2
        }

        context?.let {
            SelectionCommonDialog.Builder(it)
                    .setTitleFromResource(R.string.AP4015_POPUP_1)
                    .setOptions(arrayMode)
                    .setSelectedPositions(checkedItemIndex)
                    .setShowButtons(false)
                    .setOnItemClickListener { dialog, index -> onPermissionSelected(arrayMode, dialog, index) }
                    .build()
                    .show()
        }
    }

    /**
     * A null list becomes an empty one, and the picker's result comes back in onActivityResult
     * under requestCodeBeta.
     */
    override fun showStaffStatus(listStaff: MutableList<Staff>?) {
        startActivityForResult(AddShareStaffActivity.createIntent(context, listStaff.orEmpty()),BundleKeys.requestCodeBeta)
    }

    override fun clearStatus() {
        adapter.notifyDataSetChanged()
    }

    /**
     * The listener is cleared before isChecked is set and restored afterwards, so applying stored
     * state does not call setShare as if the user had toggled the switch.
     */
    override fun showItem(setting: CalendarShareSetting) {
        switchShareState.setOnCheckedChangeListener(null)

        switchShareState.isChecked = setting.isShare
        switchShareState.setOnCheckedChangeListener { view, isChecked -> onShareChecked(view, isChecked) }

        // The level row is only visible while sharing is on.
        if (setting.isShare) {
            layoutShareLevel.visibility = View.VISIBLE
        } else {
            layoutShareLevel.visibility = View.GONE
        }

        // Uses the same level-to-label mapping as updateStatus.
        tvShareLevel.text = when (setting.level) {
            StaffPermissionLevel.READ_TIME_ONLY -> context?.getString(R.string.AP4015_VALUE_3)
            StaffPermissionLevel.READ -> context?.getString(R.string.AP4015_VALUE_2)
            StaffPermissionLevel.READ_WRITE -> context?.getString(R.string.AP4015_VALUE_1)
        }

        adapter.updateSetting(setting)
    }

    override fun initView() {
        super.initView()
        adapter = ShareStaffAdapter(context, mPresenter)
        rvSettings.adapter = adapter
        // A tap on the level row asks the presenter to show the level dialog, which reaches back
        // here as showStatus.
        layoutShareLevel.setOnClickListener { onClickShareLevel(it) }
    }

    private fun onClickShareLevel(view: View) {
        mPresenter.showShareLevel()
    }

    /**
     * which is the tapped dialog index, so moreMode[which] is the chosen label; the presenter
     * receives both the full option list and that label rather than a level value.
     */
    private fun onPermissionSelected(moreMode: ArrayList<String>, dialog: Dialog, which: Int) {
        dialog.dismiss()
        mPresenter.setShareLevel(moreMode, moreMode[which])
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showSettingShareStaff(this)
    }

    /**
     * Fires only for user toggles, because showItem detaches this listener while it sets the
     * switch.
     */
    private fun onShareChecked(compoundButton: CompoundButton, isChecked: Boolean) {
        mPresenter.setShare(isChecked)
    }

    override fun setStatusVisible(visible: Boolean) {
        if (visible) {
            layoutShareLevel.visibility = View.VISIBLE
        } else {
            layoutShareLevel.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPresenter.attach(this)
        setHasOptionsMenu(true)
    }

    /**
     * Only a successful result for the staff picker is handled. A missing extra becomes an empty
     * list, so updateViewers is still called, while a null Intent skips the update entirely.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == BundleKeys.requestCodeBeta && resultCode == Activity.RESULT_OK) {
            data?.let {
                val staffList: ArrayList<Staff> = it.getParcelableArrayListExtra<Staff>(BundleKeys.selectedStaffKey)?: ArrayList<Staff>()
                mPresenter.updateViewers(staffList)
            }

        }
    }

    // FA
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reports this screen's view under a fixed name each time the view is created.
        setFaScreenView("AP4115 \u8a2d\u5b9a_\u5171\u6709\u30b9\u30bf\u30c3\u30d5")
    }
}
