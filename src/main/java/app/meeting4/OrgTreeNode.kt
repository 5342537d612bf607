/*
 * Gson model of one organisation tree node with an id, names, a publishedShift flag and a path.
 * children holds nodes of the same type, so the tree nests to any depth.
 */
package app.meeting4

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class OrgTreeNode: BaseModel() {

    @SerializedName("id")
    var id: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("displayName")
    var displayName: String? = null

    @SerializedName("publishedShift")
    var publishedShift: Boolean? = null

    @SerializedName("children")
    var children: ArrayList<OrgTreeNode>? = null

    @SerializedName("path")
    var path: String? = null
}
