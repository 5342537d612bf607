/*
 * Holds an editable list of calendar settings next to a snapshot taken at load time, so the screen
 * can tell whether anything changed. onSettingsLoaded fills both lists, changeColor and
 * toggleVisible edit items in settings and notify the view, and saveSettings hands the whole
 * edited list to the saver. The loader and saver must be assigned before loading or saving.
 */
package app.calendar.presenter

import app.calendar3.CalendarSettingListLoader
import app.calendar3.CalendarSettingsSaver
import app.group.contents.BasePresenter
import app.view.CalendarSettingsListView
import jp.syvemex.app.domain.model.CalendarSetting
import result.EmptyResult
import io.reactivex.Observable

class MyCalendarSettingPresenter : BasePresenter<CalendarSettingsListView, List<CalendarSetting>>() {

    /**
     * Index-aligned with settings; hasChanges compares the two lists item by item with ==.
     */
    private val originalSettings = arrayListOf<CalendarSetting>()
    /**
     * Reading either lateinit property before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var getSettingUseCase: CalendarSettingListLoader
    lateinit var updateSettingUseCase: CalendarSettingsSaver
    val settings = arrayListOf<CalendarSetting>()

    override fun onSettingsLoaded(settings: List<CalendarSetting>) {
        this.settings.addAll(settings)
        // Each loaded item goes into both lists in the same order, the second time through copy(),
        // so the indexes match for hasChanges.
        settings.forEach { s -> originalSettings.add(s.copy())}
    }

    override fun loadSettings(): Observable<List<CalendarSetting>> {
        return getSettingUseCase.loadCalendarSettings()
    }

    /**
     * カレンダー設定リストを保存
     */
    override fun saveSettings(): Observable<EmptyResult> {
        return updateSettingUseCase.saveCalendarSettings(this.settings)
    }

    /**
     * カレンダー設定リストに変更があるか否かを確認する
     * @return boolean 変更があるか否か
     */
    fun hasChanges(): Boolean = settings.indices.any { i -> originalSettings[i] != settings[i] }

    /**
     * カレンダー設定（メモリ上）の色を変更
     * @param index settingsのインデックス
     * @param color カレンダーの色
     */
    fun changeColor(index: Int, color: String) {
        // Only a real change of color updates the item and refreshes its row.
        if (settings[index].color != color) {
            settings[index].color = color
            (getView() as CalendarSettingsListView?)?.showItemPosition(index)
        }
    }

    /**
     * カレンダー色の選択を表示
     * @param index settingsのインデックス
     */
    fun pickColor(index: Int) {
        (getView() as CalendarSettingsListView?)?.showItemDetail(settings[index].color, index)
    }

    /**
     * カレンダーの表示・非表示を切り替える
     * @param index settingsのインデックス
     */
    fun toggleVisible(index: Int) {
        // Flips visibility in memory and asks the view to redraw that index through showItemCount.
        settings[index].isVisible = !settings[index].isVisible
        (getView() as CalendarSettingsListView?)?.showItemCount(index)
    }
}
