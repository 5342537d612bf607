/*
 * Gson-mapped response wrapping the list of DrStatus options.
 */
package app.approach

import com.google.gson.annotations.SerializedName
import app.meeting4.BaseModel

class DrStatusResponse : BaseModel() {

    @SerializedName("drStatusList")
    var drStatusList: ArrayList<DrStatus>? = null
}
