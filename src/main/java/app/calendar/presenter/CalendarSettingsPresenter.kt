/*
 * Backs a screen listing linked outer calendar accounts, grouped under two collapsible provider
 * sections, as one flat list of mixed rows. loadSettings fetches the settings and the calendar
 * URLs together, and onSettingsLoaded builds the row list plus a snapshot of the accounts. Row
 * actions (color, visibility, expand, remove) change the loaded account objects in place through
 * mItems and tell the view which rows changed. mMatterPosition tracks where each section header
 * sits, so every insert or removal must also shift the headers that follow it. saveSettings then
 * sends the changed loaded settings.
 */
package app.calendar.presenter

import java.util.ArrayList
import java.util.LinkedHashMap

import jp.syvemex.app.R
import jp.syvemex.app.domain.model.CalendarSetting
import jp.syvemex.app.domain.model.OuterCalendarAccount
import jp.syvemex.app.domain.model.OuterAccounts

import app.view.ItemChangeView

import io.reactivex.Observable

import app.content.change.EmailProvider as AddStaffModel
import app.content.change.ExpandableSection as GroupCalendarHeader
import app.content.change.Tagged

import result.EmptyResult

import app.calendar3.CalendarSettingUseCase
import app.calendar3.CalendarUrlLoader
import app.calendar3.SettingAccountSaver

import app.group.contents.BasePresenter

class CalendarSettingsPresenter : BasePresenter<ItemChangeView, OuterAccounts>() {
    /**
     * Flat row list shown by the view, holding section headers, provider rows, accounts and
     * calendars; rows are the same objects held in mSettingSaved, so edits here change it.
     */
    val mItems: ArrayList<Any> = arrayListOf()
    /**
     * Loaded settings; stays null until onSettingsLoaded runs, and the methods that dereference it
     * with !! need that to have happened first.
     */
    private var mSettingSaved: OuterAccounts? = null
    /**
     * Copies of the accounts and calendars as first loaded, kept apart from the row objects so
     * hasChanges has something to compare against.
     */
    private val mSettingEdited: OuterAccounts = OuterAccounts()
    // List position of each section header, keyed by its title
    private val mMatterPosition: LinkedHashMap<String, Int> = linkedMapOf()
    lateinit var getAuthorizationUC: CalendarUrlLoader
    lateinit var getSettingUseCase: CalendarSettingUseCase
    lateinit var updateSettingUseCase: SettingAccountSaver
    var firstUrl: String? = null
        private set
    var secondUrl: String? = null
        private set

    /**
     * Compares the untouched copies with the live settings that row edits change.
     */
    fun hasChanges(): Boolean {
        return mSettingEdited != mSettingSaved
    }

    /**
     * Throws ClassCastException if the row at position is not a calendar; the view is only
     * refreshed when the color really differs.
     */
    fun changeColor(position: Int, color: String) {
        val item: CalendarSetting = mItems[position] as CalendarSetting
        if (item.color != color) {
            (mItems[position] as CalendarSetting).color = color
            getView()?.showItemPosition(position)
        }
    }

    /**
     * Collapsing removes the section's rows right after its header, and expanding inserts them
     * there again; the header's own index comes from mMatterPosition.
     */
    fun toggleGroupExpanded(position: Int) {
        val section: GroupCalendarHeader = mItems[position] as GroupCalendarHeader
        // Throws if the title was never recorded, which only onSettingsLoaded does.
        val startListPosition = mMatterPosition[section.title]!!
        if (section.isExpand) {
            for (index in 0 until section.items.size) {
                mItems.removeAt(startListPosition + 1)
            }
            getView()?.setItemRange(startListPosition + 1, section.items.size)
            shiftSectionPositions(section, section.items.size, false)
        } else {
            // isLast is true only when the header is the final row and more than three rows exist,
            // for example an empty-looking list of four with the header at index 3.
            val isLast = startListPosition == mItems.lastIndex && mItems.size > 3
            mItems.addAll(startListPosition + 1, section.items)
            getView()?.updateItem(startListPosition + 1, section.items.size, isLast)
            shiftSectionPositions(section, section.items.size, true)
        }
        // Flipped after the list change, so each branch above reads the state from before the
        // toggle.
        section.isExpand = !section.isExpand
        getView()?.changeItem(position)
    }

    fun requestColorPicker(position: Int) {
        getView()?.showItemDetail((mItems[position] as CalendarSetting).color, position)
    }

    // Moves the stored positions of all sections that follow the given one
    private fun shiftSectionPositions(section: GroupCalendarHeader, size: Int, plus: Boolean) {
        var isAfter = false
        // Walks the map in insertion order, which onSettingsLoaded made match list order, so only
        // headers below the given section move. Example: collapsing a three-row section lowers the
        // next header from 5 to 2.
        for (matterName in mMatterPosition.keys) {
            if (matterName == section.title) {
                isAfter = true
                continue
            }
            if (isAfter) {
                val position = mMatterPosition[matterName]!!
                if (plus)
                    mMatterPosition[matterName] = position + size
                else
                    mMatterPosition[matterName] = position - size
            }
        }
    }

    fun toggleVisibility(position: Int) {
        (mItems[position] as CalendarSetting).isVisible = !(mItems[position] as CalendarSetting).isVisible
        getView()?.showItemCount(position)
    }

    /**
     * Deletes an account row together with its calendar rows, both from the flat list and from its
     * section. Example: an account with 2 calendars at position 7 removes rows 7, 8 and 9 and
     * reports range (7, 3).
     */
    fun removeAccount(position: Int) {
        val account: OuterCalendarAccount = mItems[position] as OuterCalendarAccount
        account.delete = true
        val removedAccounts: MutableList<String> = arrayListOf()
        val removedCount: Int = account.calendars.size
        // Scans upward to the nearest header, which is the section owning this account.
        for (i in position downTo 0) {
            if (mItems[i] is GroupCalendarHeader) {
                val section: GroupCalendarHeader = mItems[i] as GroupCalendarHeader
                when (section.title) {
                    getView()?.getStringById(R.string.AP4016_LBL_1) -> {
                        mSettingSaved?.googleAccounts!!
                    }

                    getView()?.getStringById(R.string.AP4016_LBL_2) -> {
                        mSettingSaved?.googleAccounts!!
                    }
                }
                var index: Int? = null
                // Starts at 1 because index 0 of a section is its provider row; a match is found
                // by equal account values.
                for (position in 1 until section.items.size) {
                    if (section.items[position] !is OuterCalendarAccount) {
                        continue
                    }
                    val outerCalendarAccount: OuterCalendarAccount = section.items[position] as OuterCalendarAccount
                    if (outerCalendarAccount.account == account.account) {
                        index = position
                        break
                    }
                }
                // If no match is found, removal starts at index 0 of the section.
                index = index ?: 0
                // The account row followed by all of its calendars
                for (i in 0..removedCount) {
                    section.items.removeAt(index)
                }
                shiftSectionPositions(section, removedCount + 1, false)
                break
            }
        }
        // The removals fill the gap at the same index, so the account's following rows are removed
        // one after another.
        for (i in 0..removedCount) {
            mItems.removeAt(position)
        }
        getView()?.setItemRange(position, removedCount + 1)
    }

    private fun combineSettings(result: OuterAccounts, data: Pair<String, String>): OuterAccounts = OuterAccounts.create(result, data)

    /** Back from the provider's sign-in page: the accounts are loaded again. */
    fun onAppLaunch() = attach()

    fun showAccountType(position: Int) {
        val item: OuterCalendarAccount = mItems[position] as OuterCalendarAccount
        var type = item.typeGroupParent
        // Accounts with no set group type are treated as Google.
        if (type == null) type = AddStaffModel.GOOGLE
        getView()?.selectPosition(type)
    }

    /**
     * zip emits only once both sources have emitted, pairing the settings with the URL pair.
     */
    override fun loadSettings(): Observable<OuterAccounts> {
        return Observable.zip(
            getSettingUseCase.fetchCalendarSettings(),
            getAuthorizationUC.loadCalendarUrls()
        ) {
            result, data ->
            combineSettings(result, data)
        }
    }

    /**
     * Rebuilds every row from scratch; a second load replaces the list and resets the snapshot.
     */
    override fun onSettingsLoaded(settings: OuterAccounts) {
        mItems.clear()
        firstUrl = settings.urlP?.first
        secondUrl = settings.urlP?.second
        mSettingSaved = settings
        // Clearing first keeps a reload from appending duplicate copies.
        mSettingEdited.googleAccounts.clear()
        mSettingEdited.outlookAccounts.clear()
        settings.googleAccounts.forEach {
            var calendars: ArrayList<CalendarSetting> = arrayListOf()
            (it as OuterCalendarAccount).calendars.forEach {
                calendars.add(it.copy())
            }
            val account: OuterCalendarAccount = it.copy(calendars = calendars)
            mSettingEdited.googleAccounts.add(account)
        }
        settings.outlookAccounts.forEach {
            var calendars: ArrayList<CalendarSetting> = arrayListOf()
            (it as OuterCalendarAccount).calendars.forEach {
                calendars.add(it.copy())
            }
            val account: OuterCalendarAccount = it.copy(calendars = calendars)
            mSettingEdited.outlookAccounts.add(account)
        }
        val googleItem = getView()?.getStringById(R.string.AP4016_LBL_1) ?: ""
        // Header position is recorded before the header is added, so it equals its index. Example:
        // Google header at 0, provider row plus one account with 2 calendars make four rows, so
        // the Outlook header lands at 5.
        mMatterPosition[googleItem] = mItems.size
        val googleList = arrayListOf<Tagged>()
        // Each section starts with a provider row, which is why account searches in removeAccount
        // begin at index 1.
        googleList.add(AddStaffModel(AddStaffModel.GOOGLE))
        mSettingSaved?.googleAccounts?.let {
            it.forEach {
                (it as OuterCalendarAccount).typeGroupParent = AddStaffModel.GOOGLE
                googleList.add(it)
                googleList.addAll(it.calendars)
            }
        }
        mItems.add(GroupCalendarHeader(googleItem, googleList))
        mItems.addAll(googleList)


        val outlookItem = getView()?.getStringById(R.string.AP4016_LBL_2) ?: ""
        mMatterPosition[outlookItem] = mItems.size
        val outlookList = arrayListOf<Tagged>()
        outlookList.add(AddStaffModel(AddStaffModel.OUTLOOK))
        mSettingSaved?.outlookAccounts?.let {
            it.forEach {
                (it as OuterCalendarAccount).typeGroupParent = AddStaffModel.OUTLOOK
                outlookList.add(it)
                outlookList.addAll(it.calendars)
            }
        }
        mItems.add(GroupCalendarHeader(outlookItem, outlookList))
        mItems.addAll(outlookList)
    }

    fun onStaffTypeSelected(position: Int) {
        (mItems[position] as AddStaffModel).typeEmail.let {
            getView()?.selectPosition(it)
        }
    }

    /**
     * Sends the live, edited settings; throws if nothing was loaded.
     */
    override fun saveSettings(): Observable<EmptyResult> {
        return updateSettingUseCase.saveAccounts(mSettingSaved!!)
    }
}
