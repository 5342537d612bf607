/*
 * Wraps the specialtyTypes array, and the custom toString prints only that list under a
 * SpecialType label.
 */
package app.search2

import app.meeting4.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * Specialty Type List
 */
data class SpecialtyTypeList(
	@SerializedName("specialtyTypes")
	var specialType: List<SpecialtyType>
) : BaseModel() {
	override fun toString(): String {
		return "SpecialType(specialType=$specialType)"
	}
}
