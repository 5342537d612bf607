/*
 * Wraps the list of item templates read from the "items" key.
 */
package app.meeting4

import com.google.gson.annotations.SerializedName
import app.meeting4.ItemTemplateEntity as ItemTemplate

data class TemplateDynamicInput (
    @SerializedName("items")
    var items: ArrayList<ItemTemplate> = ArrayList()
    )
