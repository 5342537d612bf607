package app.filter

import app.model2.SearchFilter
import io.realm.RealmList
import io.realm.RealmObject
import jp.syvemex.app.presentation.model.WLFilter

/**
 * The web-lecture search conditions that are kept as the default (the server's default field set,
 * stored locally by FilterSetRepository): the chosen types, fields and prefectures and the period,
 * each as an id and a name.
 */
open class FilterSet : RealmObject() {
    var types: RealmList<FilterItem>? = RealmList()
    var fields: RealmList<FilterItem>? = RealmList()
    var prefectures: RealmList<FilterItem>? = RealmList()
    var periodFilter: FilterItem? = null

    companion object {
        /** The conditions chosen in [filter], to be sent as the new default. */
        fun create(filter: SearchFilter): FilterSet = FilterSet().apply {
            filter.types.forEach { types?.add(toItem(it)) }
            filter.fields.forEach { fields?.add(toItem(it)) }
            filter.prefectures.forEach { prefectures?.add(toItem(it)) }
            periodFilter = filter.getPeriodFilter()?.let { toItem(it) }
        }

        private fun toItem(filter: WLFilter) = FilterItem().apply {
            id = filter.idValue
            name = filter.titleValue
        }
    }
}
