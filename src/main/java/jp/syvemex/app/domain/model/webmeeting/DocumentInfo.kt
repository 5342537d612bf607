/*
 * Pairs a DataSignal with its sender's officeUserId and a numeric type, parsed from JSON with
 * Gson.
 */
package jp.syvemex.app.domain.model.webmeeting

import com.google.gson.Gson

class DocumentInfo {
    var dataSignal: DataSignal? = null
    var officeUserId: String? = null
    var type: Int? = null

    companion object {
        fun from(data: String) : DocumentInfo {
            return Gson().fromJson(data, DocumentInfo::class.java)
        }
    }
}
