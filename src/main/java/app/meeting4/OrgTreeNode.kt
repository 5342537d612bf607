package app.meeting4

import com.google.gson.annotations.SerializedName as c_2
import java.util.ArrayList

class OrgTreeNode: BaseModel() {

    @c_2("id")
    var id: String? = null

    @c_2("name")
    var name: String? = null

    @c_2("displayName")
    var displayName: String? = null

    @c_2("publishedShift")
    var publishedShift: Boolean? = null

    /**
     * Nested nodes form the tree; null and an empty list both mean a leaf, so walkers must handle
     * either.
     */
    @c_2("children")
    var children: ArrayList<OrgTreeNode>? = null

    @c_2("path")
    var path: String? = null
}
