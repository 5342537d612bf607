/*
 * Gson target whose slides list maps from the JSON key slides and stays null when that key is
 * absent.
 */
package app.slides

import jp.syvemex.app.data.repository.api.entity.quarino.QuariNoEntity
import com.google.gson.annotations.SerializedName

class GoogleSlidesResponse {
    @SerializedName("slides")
    var slides: List<QuariNoEntity>? = null
}
