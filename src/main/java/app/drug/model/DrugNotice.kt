/*
 * Copies title, content and contentNew from an Announcement into a DrugNotice. Unlike the other
 * converters, this one takes a non-null entity.
 */
package app.drug.model

import app.drug.entity.Announcement

class DrugNotice(
    var title: String? = null,
    var content: String? = null,
    var contentNew: String? = null) {
    companion object {
        @JvmStatic
        fun convertFromEntity(entity: Announcement): DrugNotice {
            return DrugNotice(entity.title, entity.content, entity.contentNew)
        }
    }
}
