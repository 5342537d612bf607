/*
 * Holds office existence, office details and an unseen count, parsed by Gson.
 */
package app.search2

import app.meeting4.OfficeMessage
import com.google.gson.annotations.SerializedName

class OfficeStatus {
	@SerializedName("exist")
	var exist: Boolean? = null

	@SerializedName("officeInfo")
	var officeInfo: OfficeMessage? = null

	// ただし、unseenは未読のあるなしではなく未読の件数
	@SerializedName("unseen")
	var unseen: Int? = null
	
	/**
	 * Filled from the JSON key isPopupShew, and stays false if that key is absent.
	 */
	@SerializedName("isPopupShew")
	var isPopupShow: Boolean? = false
}
