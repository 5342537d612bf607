package app.repository

import app.filter.FilterItem
import app.filter.FilterSet
import io.realm.Realm
import logging.Logger

class FilterSetRepository : BaseRealmDao<FilterSet>() {

    /**
     * Always returns an object: the stored settings as a detached copy, or a new unsaved
     * FilterSet.
     */
    fun loadSettings(): FilterSet {
        return getRealm().use { realm ->
            findFirst(realm, FilterSet::class.java)?.let { realm.copyFromRealm(it)!! } ?: FilterSet()
        }
    }

    fun saveSettings(newEntity: FilterSet) {
        val realm = getRealm()
        try {
            // Runs in one transaction, so the lists are cleared and refilled together or not at
            // all.
            realm.executeTransaction { r ->
                // Replace the stored lists with the entries of newEntity
                val settings: FilterSet = findOrCreateSettings(r)
                // Clearing before adding replaces the stored entries, so the lists do not build up
                // across saves.
                settings.getTypes()?.clear()
                newEntity.getTypes()?.forEach { settings.getTypes()?.add(it) }
                settings.getFields()?.clear()
                newEntity.getFields()?.forEach { settings.getFields()?.add(it) }
                settings.getPrefectures()?.clear()
                newEntity.getPrefectures()?.forEach { settings.getPrefectures()?.add(it) }
                // The stored FilterItem is reused; a new one is created only when none exists.
                // createObject is called on the outer realm, the same instance that F0
                // runs on.
                if (settings.getPeriodFilter() == null) {
                    settings.setPeriodFilter(realm.createObject(FilterItem::class.java))
                }
                settings.getPeriodFilter()?.copyFrom(newEntity.getPeriodFilter())
            }
        } catch (t: Throwable) {
            Logger.error(t)
        } finally {
            closeRealm(realm)
        }
    }

    private fun findOrCreateSettings(realm: Realm): FilterSet {
        // Makes sure there is exactly one settings row to update.
        return findFirst(realm, FilterSet::class.java) ?: createObject2(realm, FilterSet::class.java)
    }
}

// saveSettings reads FilterSet's lists and period through Java-style accessors; FilterSet holds
// them as Kotlin properties.
private fun FilterSet.getTypes() = types
private fun FilterSet.getFields() = fields
private fun FilterSet.getPrefectures() = prefectures
private fun FilterSet.getPeriodFilter() = periodFilter
private fun FilterSet.setPeriodFilter(value: FilterItem?) { periodFilter = value }
private fun FilterItem.copyFrom(other: FilterItem?) {
    id = other?.id
    name = other?.name
}
