/*
 * Category with selection state, built from an ItemGroup entity. convertFromEntity runs each item
 * and the optional injection compatibility through their own converters. setCategory overwrites
 * this instance's data fields from another instance in place. isNotEmpty reports whether any of
 * the three compatibility lists has entries.
 */
package app.drug.search2

import app.drug.model.DrugCompatibility
import app.drug.model.DrugDetail
import app.model.entity.ItemGroup

class SelectableCategory(
    var id: String? = null,
    var key: String? = null,
    var title: String? = null,
    var name: String? = null,
    var items: List<DrugDetail> = ArrayList(),
    var injection: DrugCompatibility? = null,
    var isSelected: Boolean = false,
    var isAttachment: Boolean = true
) {

    companion object {
        @JvmStatic
        fun convertFromEntity(entity: ItemGroup): SelectableCategory {
            val items = arrayListOf<DrugDetail>()
            entity.items.forEach { item -> items.add(DrugDetail.convertFromEntity(item)) }

            // Stays null when the entity has no injection compatibility, which leaves injection
            // null.
            val boundary =
                entity.injectionCompatibility?.run { DrugCompatibility.convertFromEntity(this) }
            // isSelected and isAttachment are not set here, so they keep their defaults of false
            // and true.
            return SelectableCategory().apply {
                id = entity.id
                key = entity.key
                title = entity.title
                this.items = items
                name = entity.name
                injection = boundary
            }
        }
    }

    /**
     * Copies references, so both instances share the same items list, and leaves isSelected
     * untouched so the current selection survives the update.
     */
    fun setCategory(category: SelectableCategory) {
        id = category.id
        key = category.key
        title = category.title
        items = category.items
        name = category.name
        injection = category.injection
        isAttachment = category.isAttachment
    }

    /**
     * Ignores items entirely. A null injection or null lists count as empty: with only an empty
     * incompatible list, every check fails and the result is false.
     */
    fun isNotEmpty(): Boolean {
        if (injection?.compatible?.isNotEmpty() == true) {
            return true
        }
        if (injection?.compatibleWithCondition?.isNotEmpty() == true) {
            return true
        }
        if (injection?.incompatible?.isNotEmpty() == true) {
            return true
        }
        return false
    }
}
