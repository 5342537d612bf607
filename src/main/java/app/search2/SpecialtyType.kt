/*
 * One specialty entry: Gson reads id and displayOrder by property name, and name from
 * specialtyTypeName.
 */
package app.search2

import app.meeting4.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * Specialty Type
 * - `item` in [SpecialtyTypeList]
 */
class SpecialtyType : BaseModel() {
	var id: String? = null

	@SerializedName("specialtyTypeName")
	var name: String? = null

	var displayOrder: Int? = null
}
