/*
 * Describes a room's mode, derived from roomStatus, together with the document being shared. Two
 * states are equal when they show the same file and page.
 */
package jp.syvemex.app.domain.model.webmeeting

import com.google.gson.Gson
import app.constants.HashHelper

class RoomState {
    var roomStatus: Int? = null
    /**
     * The stored value is never read. A roomStatus of 1 means file sharing and 0 means video call;
     * any other value or null gives false for both.
     */
    var isShareFile: Boolean = false
    get() = roomStatus == 1
    var isVideoCall: Boolean = false
    get() = roomStatus == 0
    var documentInfo: DocumentInfo? = null

    // A first-page signal of type 1 never equals another state
    override fun equals(other: Any?): Boolean {
        if (other is RoomState) {
            return if ((other.documentInfo?.dataSignal?.page == 1 && other.documentInfo?.type == 1)
                || (documentInfo?.dataSignal?.page == 1 && documentInfo?.type == 1))
                 false else (other.documentInfo?.dataSignal?.file == documentInfo?.dataSignal?.file
                    && other.documentInfo?.dataSignal?.page == documentInfo?.dataSignal?.page)
        }
        // For other types this is an identity check, so the result is false.
        return super.equals(other)
    }

    override fun hashCode(): Int {
        // A null file or page hashes to 0 through Kotlin's nullable hashCode.
        var result = documentInfo?.dataSignal?.file.hashCode()
        result = HashHelper.DefaultPrefixHolder.multiplier() * result + (documentInfo?.dataSignal?.page.hashCode())
        return result
    }

    /**
     * This is an empty string when the document info, signal or file is missing.
     */
    val documentId: String
    get() = documentInfo?.dataSignal?.file ?: ""

    val officeUserIdShareFile: String
    get() = documentInfo?.officeUserId ?: ""

    companion object {
        fun from(data: String) : RoomState {
            return Gson().fromJson(data, RoomState::class.java)
        }
    }
}
