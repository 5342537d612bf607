/*
 * Template list entry mapped by Gson, with content, title, signature, system and default flags, a
 * subcategory id and a type code. Every constructor parameter has a default, so fromLayout can set
 * only id and name.
 */
package app.meeting.dto

import com.google.gson.annotations.SerializedName

//テンプレート
data class TemplateEntity(
    @SerializedName("id") var id: String? = null,
    @SerializedName("content") var content: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("signature") var signature: String? = null,
    @SerializedName("systemTemplate") var systemTemplate: Boolean = false,
    @SerializedName("defaultTemplate") var defaultTemplate: Boolean = false,
    @SerializedName("templateSubCategoryId") var templateSubCategoryId: String? = null,
    @SerializedName("type") var type: Int? = null,
) {
    /**
     * Entries built by fromLayout keep both flags false and leave content, title, signature,
     * subcategory id and type null.
     */
    companion object {
        /** A template-list entry for a public layout (the layout's id and name). */
        fun fromLayout(layout: app.meeting4.TemplateLayouts) = TemplateEntity(id = layout.id, name = layout.name)
    }
}
