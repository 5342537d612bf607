/*
 * Declares, for a BaseView implementer, the search display states: history, loading, results with
 * their count, empty and error states, and the current keyword.
 */
package app.meeting.view

import androidx.recyclerview.widget.DiffUtil
import callback.BaseView
import java.util.ArrayList
import jp.syvemex.app.domain.model.meeting.DrProfile
import jp.syvemex.app.presentation.model.SearchMrCondition

interface SearchMrView: BaseView {
    fun showSearchHistory(keywordHistory: ArrayList<String>)
    fun showSearchEmpty()
    /**
     * diffResult is a nullable AndroidX DiffUtil result, so implementers must handle calls without
     * one. The Boolean flags all arrive together with the result list and condition in this single
     * call.
     */
    fun showSearchResult(listDrProfile: List<DrProfile>, diffResult: DiffUtil.DiffResult?, dataType: String?, condition: SearchMrCondition, isRoll: Boolean, ifExistDrNumber: Boolean, isSpinnerClick: Boolean, ifExistNoRecordKey: Boolean, isSearchCompleted: Boolean)
    fun setSearchLoading(loading: Boolean)
    fun showEmptyResult()
    fun showResultCount(totalCount: Int)
    fun hideSearchResultList()
    fun showKeyword(keyword: String?)
    fun showSearchError()
}
