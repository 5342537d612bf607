/*
 * Gson-mapped holder of one nullable name, read from the key name.
 */
package app.model.entity

import com.google.gson.annotations.SerializedName

class NameEntry {
    @SerializedName("name")
    val name: String? = null
}
