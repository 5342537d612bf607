/*
 * Serializable name paired with a selection flag; convertFromEntity copies only the entity's name
 * and always starts unselected.
 */
package app.drug.search2

import app.model.entity.NameEntry
import java.io.Serializable

class SelectableName(
    val name: String? = null,
    var isSelected: Boolean = false
) : Serializable {
    companion object {
        @JvmStatic
        fun convertFromEntity(entity: NameEntry): SelectableName {
            return SelectableName(
                name = entity.name,
                isSelected = false
            )
        }
    }
}
