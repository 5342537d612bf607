/*
 * A serializable id-and-name pair with a selection flag that starts true.
 */
package app.meeting4

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SelectableItem(
    @SerializedName("id") var id: String = "",
    @SerializedName("name") var name: String = "",
    var isSelected: Boolean = true
): BaseModel(), Serializable
