package app.search2

import com.google.gson.annotations.SerializedName

/**
 * An office (hospital) as the hospital lists and the office-name lookup return it; the screens
 * show its name.
 */
class OfficeRecord {
	@SerializedName("name")
	var name: String? = null
}
