/*
 * Manages the sharing settings of a calendar: whether it is shared, at what permission level, who
 * views it and whose calendars are viewed with which color. onSettingsLoaded stores the loaded
 * setting as the live object and copies it into mAdjustedSetting as a baseline; every later edit
 * changes the live object. Staff removed from the viewed list are remembered by id and passed with
 * the setting on save. Color changes need onViewingItemClicked first, since it records which
 * viewing entry is being edited.
 */
package app.calendar.presenter

import java.util.ArrayList

import jp.syvemex.app.domain.model.CalendarSetting
import jp.syvemex.app.domain.model.Staff
import jp.syvemex.app.domain.model.User

import app.constants.HashHelper

import app.util.ColorUtils

import app.view.StatusView

import app.calendar.share.CalendarShareSetting
import app.calendar.share.StaffPermissionLevel

import calendar.adapter.CalendarAdapter

import result.EmptyResult

import io.reactivex.Observable

import app.calendar3.DeletedViewedSettingSaver
import app.calendar3.SettingLoader

import app.group.contents.BasePresenter

class ShareSettingsPresenter : BasePresenter<StatusView, CalendarShareSetting>(), CalendarAdapter.Listener {
    /**
     * Live setting changed by every edit; null until onSettingsLoaded, and the !! reads depend on
     * that.
     */
    private var mInitialSetting: CalendarShareSetting? = null
    /**
     * Copy of the setting as loaded, used only as the comparison baseline in hasChanges.
     */
    private val mAdjustedSetting: CalendarShareSetting = CalendarShareSetting()
    /**
     * Ids of viewed staff removed in this session, sent alongside the setting on save.
     */
    private val mRemovedStaffList: ArrayList<String> = arrayListOf()
    /**
     * Index of the viewing entry whose color is being chosen, or the invalid sentinel when none is
     * selected.
     */
    private var mViewingEntryPosition: Int = HashHelper.invalidPosition()
    lateinit var getSettingUseCase: SettingLoader
    lateinit var updateSettingUseCase: DeletedViewedSettingSaver

    fun hasChanges(): Boolean {
        return mAdjustedSetting != mInitialSetting
    }

    fun showShareLevel() {
        getView()?.let {
            it.showStatus(mInitialSetting?.level!!)
        }
    }

    fun changeColor(position: Int, color: String) {
        // Ignores the color if no entry was selected through onViewingItemClicked.
        if (mViewingEntryPosition == HashHelper.invalidPosition()) return
        mInitialSetting?.listViewing?.get(mViewingEntryPosition)?.let {
            if (it.color != color) {
                it.color = color
                getView()?.showItemPosition(position)
            }
        }
    }

    override fun loadSettings(): Observable<CalendarShareSetting> {
        return getSettingUseCase.loadSetting()
    }

    /**
     * Copies each staff member and viewing entry, so later edits to the live lists leave the
     * baseline unchanged.
     */
    override fun onSettingsLoaded(settings: CalendarShareSetting) {
        mInitialSetting = settings
        mAdjustedSetting.isShare = settings.isShare
        mAdjustedSetting.level = settings.level
        settings.listViewed?.forEach {
            val viewed: Staff = Staff()
            viewed.copy(it)
            mAdjustedSetting.listViewed?.add(viewed)
        }
        settings.listViewing?.forEach {
            mAdjustedSetting.listViewing.add(it.copy())
        }
    }

    /**
     * Maps the chosen option text to a level by its place in listOptions (0, 1, 2); any other text
     * keeps the current level.
     */
    fun setShareLevel(listOptions: ArrayList<String>, shareLevel: String) {
        mInitialSetting?.level = when (shareLevel) {
            listOptions[0] -> StaffPermissionLevel.READ_WRITE
            listOptions[1] -> StaffPermissionLevel.READ
            listOptions[2] -> StaffPermissionLevel.READ_TIME_ONLY
            else -> mInitialSetting?.level!!
        }
        getView()?.updateStatus(mInitialSetting?.level!!)
    }

    fun setShare(share: Boolean) {
        mInitialSetting?.isShare = share
        getView()?.setStatusVisible(share)
    }

    /**
     * Rebuilds the viewing list in the order of the selected staff: entries whose calendarId
     * matches a staff id keep their setting, new staff get the default color, and unselected ones
     * are dropped.
     */
    fun updateViewers(selectedStaff: ArrayList<Staff>) {
        val tempViewings: MutableList<CalendarSetting> = mutableListOf()
        selectedStaff.forEach {
            val viewedStaff: Staff = it
            val shareSetting: CalendarSetting? = mInitialSetting?.listViewing?.firstOrNull { setting -> setting.calendarId == viewedStaff.id }
            // Keeps the existing setting of a staff member that is already viewed
            val colorOld: CalendarSetting = shareSetting ?: CalendarSetting(it.id, ColorUtils.defaultColor(), it.name, true)
            tempViewings.add(colorOld)
        }
        // Cleared only after the new list is built, since the lookup above reads the old entries.
        mInitialSetting?.listViewing?.clear()
        mInitialSetting?.listViewing?.addAll(tempViewings)
        getView()?.clearStatus()
    }

    override fun onViewingItemClicked(section: Int, index: Int, position: Int) {
        mInitialSetting?.listViewing?.get(index)?.let {
            mViewingEntryPosition = index
            getView()?.showItemDetail(it.color, position)
        }
    }

    /**
     * Section 0 is the viewed list, whose removals are recorded for the save; any other section
     * removes from the viewing list.
     */
    override fun onViewerRemoved(section: Int, index: Int, position: Int) {
        if (section == 0) {
            val removedViewed = mInitialSetting?.listViewed?.removeAt(index)
            if (removedViewed != null) {
                mRemovedStaffList.add(removedViewed.id!!)
            }
        } else {
            val removedViewing = mInitialSetting?.listViewing?.removeAt(index)
        }
        getView()?.setStatusCode(position)
    }

    override fun saveSettings(): Observable<EmptyResult> {
        // Throws if nothing was loaded.
        return updateSettingUseCase.saveSetting(mInitialSetting!!, mRemovedStaffList)
    }

    /**
     * Turns each viewing entry into a Staff whose id is the entry's calendarId, for the staff
     * picker.
     */
    override fun showViewers() {
        val viewers: ArrayList<Staff> = arrayListOf()
        mInitialSetting!!.listViewing.forEach {
            val user = Staff()
            user.id = it.calendarId
            user.name = it.name
            viewers.add(user)
        }
        getView()?.showStaffStatus(viewers)
    }
}
