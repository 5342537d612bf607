/*
 * Pairs an exist flag with a NoticeMessage read from the calmelioInfo key.
 */
package app.search2

import app.meeting4.NoticeMessage
import com.google.gson.annotations.SerializedName

class NoticeStatus {
	@SerializedName("calmelioInfo")
	var calmelioInfo: NoticeMessage? = null

	@SerializedName("exist")
	var exist: Boolean? = null
}
