/*
 * Holds one JSON signal about a shared document, with Gson filling it field by field: the file,
 * page, pointer and pan positions, zoom, click and sender.
 */
package jp.syvemex.app.domain.model.webmeeting

import com.google.gson.Gson

class DataSignal {
    var file: String? = null
    var page: Int? = null
    var mouse: Cursor2? = null
    var translate: Cursor2? = null
    var zoom: Int? = null
    var click: Boolean? = null
    var officeUserId: String? = null

    companion object {
        /**
         * Fields absent from the JSON stay null.
         */
        fun from(data: String) : DataSignal {
            return Gson().fromJson(data, DataSignal::class.java)
        }
    }

    inner class Cursor2 {
        var x: Double? = null
        var y: Double? = null
        var color: String? = null
    }


}
