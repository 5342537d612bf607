package handling

import app.meeting4.BaseModel

/**
 * Request body carrying a single group id, serialized under the key "groupId".
 */
class HandlingGroupIdParam() : BaseModel() {
    @q3.c_2("groupId")
    var groupId: String? = null

}
