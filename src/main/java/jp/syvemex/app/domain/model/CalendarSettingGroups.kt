/*
 * Groups calendar settings into inner and outer lists, and compares groups by the contents and
 * order of both lists.
 */
package jp.syvemex.app.domain.model

import app.constants.HashHelper as HashSeed

class CalendarSettingGroups {
    var listInnerGroup = arrayListOf<CalendarSetting>()
    var listOuterGroup = arrayListOf<CalendarSetting>()

    override fun equals(other: Any?): Boolean {
        if (other is CalendarSettingGroups) {
            // Checking sizes first keeps the indexed lookups below in range, so 3 inner items
            // against 2 returns false.
            if (listInnerGroup.size != other.listInnerGroup.size || listOuterGroup.size != other.listOuterGroup.size) return false
            listInnerGroup.forEachIndexed { idx, set ->
                if (set != other.listInnerGroup[idx]) return false
            }
            listOuterGroup.forEachIndexed { idx, set ->
                if (set != other.listOuterGroup[idx]) return false
            }
            return true
        } else {
            // Any other type falls back to reference equality from Any.
            return super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return (listInnerGroup.hashCode() * HashSeed.Default.value()) + listOuterGroup.hashCode()
    }
}
