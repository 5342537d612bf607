/*
 * Gson model for an industry entry, read from the industryTypeId and industryTypeName keys, with a
 * nested jobTypes list.
 */
package app.search2

import com.google.gson.annotations.SerializedName
import search.CompatibleDrug

/**
 * Industry type with its job types
 */
class IndustryType {
	@SerializedName("industryTypeId")
	var id: String? = null

	@SerializedName("industryTypeName")
	var name: String? = null
	
	@SerializedName("jobTypes")
	var jobTypes: List<CompatibleDrug>? = null
}
