package app.search2

import com.google.gson.annotations.SerializedName

/**
 * An office (hospital) as the hospital lists and the office-name lookup return it; the screens
 * show its name, and the pickers hand back its id (Office.fromEntity).
 */
class OfficeRecord {
	@SerializedName("id")
	var id: String? = null

	@SerializedName("name")
	var name: String? = null
}
