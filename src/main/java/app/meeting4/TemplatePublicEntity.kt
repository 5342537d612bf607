/*
 * Holds a page of public template layouts with a total count and looks up a layout by id.
 */
package app.meeting4

import com.google.gson.annotations.SerializedName

data class TemplatePublicEntity(
    @SerializedName("templateLayouts") var templates: ArrayList<TemplateLayouts> = ArrayList(),
    @SerializedName("total") var total: Int? = null
) {
    /**
     * Returns the first layout whose id matches, or null when none does.
     */
    fun findTemplateLayout(templateId: String): TemplateLayouts? {
        return templates.find { it.id == templateId }
    }
}
