/*
 * Holds the keyword, category, period and date-range criteria of a web lecture search and turns
 * them into request parameter strings. The build overloads fill an instance from a Bundle, a
 * stored FilterSet, a day's range, or a Bundle plus a day. Category lists become comma-joined ids,
 * or an empty string when nothing or everything is chosen.
 */
package app.model2

import android.os.Bundle
import app.constants.HashHelper
import app.util.AppEnvironment
import app.util.DateFormatter
import app.meeting.view.ResourceListView
import app.filter.FilterSet
import jp.syvemex.app.R
import jp.syvemex.app.presentation.model.WLField
import jp.syvemex.app.presentation.model.WLFilter
import jp.syvemex.app.presentation.model.WLPeriod
import jp.syvemex.app.presentation.model.WLPrefecture
import jp.syvemex.app.presentation.model.WLType
import java.util.Calendar

class SearchFilter {

  var product: String = ""             // The keyword input for product name
  var content: String = ""
  var speaker: String = ""
  var types: ArrayList<WLFilter> = ArrayList()
  var fields: ArrayList<WLFilter> = ArrayList()
  var prefectures: ArrayList<WLFilter> = ArrayList()
  private var period: WLFilter? = null
  var startDate: String = ""           // Start date has the format yyyy-MM-dd'T'HH:mm:ssZZ
  var startTime: String = ""
  var endDate: String = ""             // End date has the format yyyy-MM-dd'T'HH:mm:ssZZ
  var page: Int = 0                    // The page index for pagination
  var size: Int = 50                   // The page size for pagination

  companion object {
    /**
     * Clock values bounding a whole day, 00:00:00 through 23:59:59, used by buildDateTime.
     */
    const val START_DAY_HOUR = 0
    const val START_DAY_MINUTE = 0
    const val START_DAY_SECOND = 0
    const val END_DAY_HOUR = 23
    const val END_DAY_MINUTE = 59
    const val END_DAY_SECOND = 59

    fun build(filterBundle: Bundle) : SearchFilter {
      return SearchFilter().apply {
        copyData(filterBundle)
      }
    }

    fun build(currentDay: Calendar, isToday: Boolean): SearchFilter {
      return SearchFilter().apply {
        buildDateTime(currentDay, isToday)
      }
    }

    fun build(filterBundle: Bundle, currentDay: Calendar, isToday: Boolean): SearchFilter {
      return SearchFilter().apply {
        copyData(filterBundle)

        buildDateTime(currentDay, isToday)
      }
    }

    fun build(entity:FilterSet): SearchFilter{
        return SearchFilter().apply {
            copyData(entity)
        }
    }

  }

  /**
   * Mutates the passed Calendar and leaves it at 23:59:59. For a Calendar on the 5th, startDate is
   * the 5th at 00:00:00 and endDate the 5th at 23:59:59, both with zone offset; startTime is the
   * current HH:mm when isToday is true, else 00:00.
   */
  fun buildDateTime(currentDay: Calendar, isToday: Boolean){
    currentDay.set(Calendar.HOUR_OF_DAY, START_DAY_HOUR)
    currentDay.set(Calendar.MINUTE, START_DAY_MINUTE)
    currentDay.set(Calendar.SECOND, START_DAY_SECOND)
    startDate = DateFormatter.format(currentDay.time, "yyyy-MM-dd'T'HH:mm:ssZZ").orEmpty()

    currentDay.set(Calendar.HOUR_OF_DAY, END_DAY_HOUR)
    currentDay.set(Calendar.MINUTE, END_DAY_MINUTE)
    currentDay.set(Calendar.SECOND, END_DAY_SECOND)
    endDate = DateFormatter.format(currentDay.time, "yyyy-MM-dd'T'HH:mm:ssZZ").orEmpty()

    val calendar = Calendar.getInstance()
    startTime = if (isToday) DateFormatter.format(calendar.time, "HH:mm").orEmpty() else "00:00"
  }

  private fun appendFilterBuilder(builder: StringBuilder, filter: WLFilter) {
    // All-items entries add no id; a comma precedes every id but the first.
    if (filter.isAllItem) return
    else {
      if (builder.isNotEmpty()) builder.append(",")
      builder.append(filter.idValue)
    }
  }

  /**
   * An empty result means no restriction: a null or empty list, a leading all-items entry, or
   * exactly allValue entries. With allValue 4, ids 3 and 7 give "3,7", but four entries give "".
   */
  private fun getFilterParams(filterList: ArrayList<WLFilter>?, allValue:Int): String{
    // Empty and default case
    if(filterList == null || !filterList.isNotEmpty() || filterList[0].isAllItem || filterList.size == allValue) return ""

    // Add all filter id into builder
    val builder = StringBuilder()
    for(filter in filterList) appendFilterBuilder(builder, filter)
    return builder.toString()
  }

  private fun getFilterParamsByType(type: String, allValue:Int): String {
    var filterParamStr = ""
    // Unknown keys yield an empty string; the period case returns the title, not the id.
    when (type) {
      "period" ->  if (period != null &&  period!!.titleValue != null) filterParamStr = period!!.titleValue!!
      "type" -> filterParamStr = getFilterParams(types,allValue)
      "fields" -> filterParamStr = getFilterParams(fields,allValue)
      "prefectures" -> filterParamStr = getFilterParams(prefectures,allValue)
    }
    return filterParamStr
  }

  fun getTypeParams(view: ResourceListView): String {
    // The full count is the type title array length minus one; with five titles, choosing four
    // types sends no type filter.
    val allValue = view.getStringArray2(R.array.WL_TYPES_TITLE).size-1
    return getFilterParamsByType("type", allValue)
  }

  fun getFieldsParams(): String {
    // Without loaded field filters the count is -1, which no list size matches, so the
    // all-selected check never fires.
    val allValue = AppEnvironment.getInstance().application.getFieldFilters()?.size ?: -1
    return getFilterParamsByType("fields", allValue)
  }

  fun getPrefecturesParams(): String {
    val allValue = AppEnvironment.getInstance().application.getPrefectureFilters()?.size ?: -1
    return getFilterParamsByType("prefectures", allValue)
  }
  /**
   * Returns the id even when it is empty; a missing period or id gives an empty string.
   */
  fun getPeriodParams(): String = if (period?.idValue != null) period!!.idValue!! else ""

  /**
   * A period with an empty id is treated as absent here.
   */
  fun getPeriodFilter(): WLFilter?=if(period?.idValue != null && period?.idValue!!.isNotEmpty()) period else null

  /**
   * Dates, start time, page and size keep their values.
   */
  fun clear() {
    product = ""
    content = ""
    speaker = ""
    types.clear()
    fields.clear()
    prefectures.clear()
    period = null
  }

  /**
   * Overwrites keywords, categories and period; absent keys give empty strings, empty lists and a
   * null period. Dates are left untouched.
   */
  fun copyData(filterBundle: Bundle) {
    product = filterBundle.getString("productKeyword", "")
    content = filterBundle.getString("contentKeyword", "")
    speaker = filterBundle.getString("ownerKeyword", "")

    val tempFields = filterBundle.getParcelableArrayList<WLField>("fields") ?: arrayListOf()
    fields.clear()
    fields.addAll(tempFields)

    val tempPrefectures = filterBundle.getParcelableArrayList<WLPrefecture>("prefectures") ?: arrayListOf()
    prefectures.clear()
    prefectures.addAll(tempPrefectures)

    period = filterBundle.getParcelable("period")

    val tempTypes = filterBundle.getParcelableArrayList<WLType>("type") ?: arrayListOf()
    types.clear()
    types.addAll(tempTypes)
  }

  /**
   * Each list or the period is replaced only when the entity's value is non-null, otherwise kept;
   * a null list element throws through !!.
   */
  fun copyData(entity: FilterSet) {
    if (entity.types != null) {
      types.clear()
      for (type in entity.types) {
        types.add(WLType.CREATOR.convertFromEntity(type!!))
      }
    }

    if (entity.fields != null) {
      fields.clear()
      for (field in entity.fields) {

        fields.add(WLField.CREATOR.convertFromEntity(field!!))
      }
    }

    if (entity.prefectures != null) {
      prefectures.clear()
      for (prefecture in entity.prefectures) {

        prefectures.add(WLPrefecture.CREATOR.convertFromEntity(prefecture!!))
      }
    }

    if (entity.periodFilter != null) {
      period =  WLPeriod.CREATOR.convertFromEntity(entity.periodFilter!!)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (other !is SearchFilter){
      // Any.equals is reference identity, so any non-SearchFilter gives false.
      return super.equals(other)
    }

    // Page and size are excluded, so filters differing only in pagination are equal; hashCode uses
    // the same fields.
    return this.product == other.product
            && this.content == other.content
            && this.speaker == other.speaker
            && this.types == other.types
            && this.fields == other.fields
            && this.prefectures == other.prefectures
            && this.period == other.period
            && this.startDate == other.startDate
            && this.endDate == other.endDate
            && this.startTime == other.startTime
  }

  override fun hashCode(): Int {
    var result = product.hashCode()
    result = result * HashHelper.multiplier + content.hashCode()
    result = result * HashHelper.multiplier + speaker.hashCode()
    result = result * HashHelper.multiplier + types.hashCode()
    result = result * HashHelper.multiplier + (period?.hashCode() ?: 0)
    result = result * HashHelper.multiplier + startDate.hashCode()
    result = result * HashHelper.multiplier + endDate.hashCode()
    result = result * HashHelper.multiplier + startTime.hashCode()
    result = result * HashHelper.multiplier + fields.hashCode()
    result = result * HashHelper.multiplier + prefectures.hashCode()
    return result
  }

  /**
   * A keyword of only whitespace counts as empty.
   */
  fun needToResetKeywords() : Boolean {
    return product.trim().isNotEmpty() ||  content.trim().isNotEmpty() || speaker.trim().isNotEmpty()
  }

  /**
   * Categories, period and dates are kept.
   */
  fun resetKeywords() {
    product = ""
    content = ""
    speaker = ""
  }


}
