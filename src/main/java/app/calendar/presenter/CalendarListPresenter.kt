/*
 * Holds a loaded CalendarSettingGroups in two forms: the loaded instance, and a list of entry
 * copies made at load time. The adapter's edit callbacks act on the loaded instance, using the
 * inner list for type 1 and the outer list for any other type. setImageColor records a selection
 * that a later updateColor uses to change that entry's color. hasChanges and saveSettings each
 * take the first entry off each list while they work, then insert an entry at index 0 again.
 */
package app.calendar.presenter

import calendar.adapter.CalendarSettingAdapter
import jp.syvemex.app.domain.model.CalendarSetting
import jp.syvemex.app.domain.model.CalendarSettingGroups
import app.group.contents.BasePresenter
import response.EmptyResult
import app.calendar3.CalendarGroupLoader
import app.calendar3.CalendarSettingSaveUseCase
import app.constants.HashHelper
import app.view.PlanTypeView
import io.reactivex.Observable

class CalendarListPresenter :
	BasePresenter<PlanTypeView, CalendarSettingGroups>(),
	CalendarSettingAdapter.CalendarSettingListener {

	/**
	 * Lateinit, so it must be assigned before saveSettings is called.
	 */
	lateinit var updateSettingUseCase: CalendarSettingSaveUseCase

	lateinit var getSettingUseCase: CalendarGroupLoader

	/**
	 * Stays null until onSettingsLoaded runs. Every edit callback and saveSettings work on this
	 * instance, so the edits are what gets saved.
	 */
	private var originalSettings: CalendarSettingGroups? = null
	/**
	 * Receives the entry copies from each onSettingsLoaded call, and only hasChanges reads it.
	 */
	private var editedSettings = CalendarSettingGroups()
	/**
	 * setImageColor sets this together with selectedIndex. A value of 1 selects the inner list and
	 * any other value selects the outer list.
	 */
	private var selectedGroup: Int = -1
	private var selectedIndex: Int = -1

	/**
	 * Keeps the loaded object itself and appends each entry's copy() to editedSettings, giving
	 * hasChanges a second set of entries to compare against.
	 */
	override fun onSettingsLoaded(data: CalendarSettingGroups) {
		originalSettings = data
		for (it in data.listInnerGroup) {
			editedSettings.listInnerGroup.add(it.copy())
		}
		for (it in data.listOuterGroup) {
			editedSettings.listOuterGroup.add(it.copy())
		}
	}

	/**
	 * Example: lists of sizes 3 and 2 are compared at sizes 2 and 1, then each gets a new default
	 * CalendarSetting at index 0. Both end at 3 and 2 again.
	 */
	fun hasChanges(): Boolean {
		// Compare without the leading empty entries, then put them back
		if (originalSettings?.listOuterGroup?.size ?: 0 > 0) originalSettings?.listOuterGroup?.removeAt(
			0
		)
		if (originalSettings?.listInnerGroup?.size ?: 0 > 0) originalSettings?.listInnerGroup?.removeAt(0)
		// The result comes from CalendarSettingGroups equality on the two whole objects.
		val isChange = editedSettings != originalSettings
		originalSettings?.listOuterGroup?.add(0, CalendarSetting())
		originalSettings?.listInnerGroup?.add(0, CalendarSetting())
		return isChange
	}

	fun updateColor(position: Int, color: String) {

		// Returns early only when both selection fields equal HashHelper.unselected(). Once
		// setImageColor has run, both hold real values.
		if (selectedGroup == HashHelper.unselected() && selectedIndex == HashHelper.unselected())
			return
		// get throws if selectedIndex is outside the chosen list.
		val setting =
			if (selectedGroup == 1) originalSettings?.listInnerGroup?.get(
				selectedIndex
			)
			else originalSettings?.listOuterGroup?.get(selectedIndex)
		setting?.apply {
			// The view is refreshed only on a real change, so picking the same color does nothing.
			if (this.color != color) {
				this.color = color
				getView()?.showItemPosition(position)
			}
		}
	}

	override fun loadSettings(): Observable<CalendarSettingGroups> {
		return getSettingUseCase.loadCalendarGroup()
	}

	/**
	 * Stores the tapped entry as the selection for updateColor and shows its current color. If
	 * nothing is loaded yet, the selection stays unchanged.
	 */
	override fun setImageColor(type: Int, index: Int, position: Int) {
		val setting =
			if (type == 1) originalSettings?.listInnerGroup?.get(index) else originalSettings?.listOuterGroup?.get(
				index
			)
		setting?.apply {
			selectedGroup = type
			selectedIndex = index
			getView()?.showItemDetail(this.color, position)
		}
	}

	/**
	 * Flips isVisible on one entry. showItemCount is called even when nothing is loaded.
	 */
	override fun setButtonVisible(type: Int, index: Int, position: Int) {
		val setting = if (type == 1) originalSettings?.listInnerGroup?.get(index) else originalSettings?.listOuterGroup?.get(index)
		setting?.apply {
			setting.isVisible = !this.isVisible
		}
		getView()?.showItemCount(position)
	}

	/**
	 * Example: type 1 with 4 inner entries makes all 4 visible, then calls setPlanDate(1, 1, 4).
	 */
	override fun showAll(type: Int, index: Int, position: Int) {
		if (type == 1) originalSettings?.listInnerGroup?.forEach {
			it.isVisible = true
		} else originalSettings?.listOuterGroup?.forEach { it.isVisible = true }
		// totalItem is the full list size, including index 0, or 0 when nothing is loaded.
		val totalItem = if (type == 1)
			originalSettings?.listInnerGroup?.size ?: 0
		else originalSettings?.listOuterGroup?.size ?: 0
		getView()?.setPlanDate(type, 1, totalItem)
	}

	/**
	 * Mirrors showAll but clears isVisible, and it makes the same setPlanDate call.
	 */
	override fun hideAll(type: Int, index: Int, position: Int) {
		if (type == 1) originalSettings?.listInnerGroup?.forEach {
			it.isVisible = false
		} else originalSettings?.listOuterGroup?.forEach { it.isVisible = false }
		val totalItem = if (type == 1)
			originalSettings?.listInnerGroup?.size ?: 0
		else originalSettings?.listOuterGroup?.size ?: 0
		getView()?.setPlanDate(type, 1, totalItem)
	}

	override fun saveSettings(): Observable<EmptyResult> {
		// The first (empty) entry of each list is removed before saving and put back afterwards.
		val removedOuter = if (originalSettings?.listOuterGroup?.size ?: 0 > 0) {
			originalSettings?.listOuterGroup?.removeAt(0)
		} else null
		val removedInner = if (originalSettings?.listInnerGroup?.size ?: 0 > 0) originalSettings?.listInnerGroup?.removeAt(0) else null
		// The !! throws if this is called before onSettingsLoaded.
		val result = updateSettingUseCase.saveCalendarSetting(originalSettings!!)
		// Only entries that were actually removed are put back, so empty lists stay empty.
		removedOuter?.let { originalSettings?.listOuterGroup?.add(0, it) }
		removedInner?.let { originalSettings?.listInnerGroup?.add(0, it) }
		return result
	}

}
