package jp.syvemex.app.domain.model.chat

import com.google.gson.annotations.SerializedName

/**
 * Gson model for the "error" event sent back for a failed command.
 */
class ErrorCommand : ChatEvent() {

    inner class ErrorDetail {
        @SerializedName("msg")
        var msg: String? = null

        @SerializedName("code")
        var code: String? = null
    }

    @SerializedName("error_event")
    var event_type: String? = null

    @SerializedName("error")
    var error: ErrorDetail? = null

    override fun commandName(): String = "error"

    /**
     * Wraps this event in a MesThrowable so callers can pass it along as an error.
     */
    fun asThrowable(): Throwable {
        return MesThrowable(this)
    }
}
