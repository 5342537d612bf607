/*
 * Request model holding one optional group id, which Gson reads and writes under the key groupId.
 */
package handling

import app.meeting4.BaseModel

class HandlingGroupIdParam() : BaseModel() {
    @com.google.gson.annotations.SerializedName("groupId")
    var groupId: String? = null

}
