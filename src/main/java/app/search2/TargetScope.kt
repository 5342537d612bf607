/*
 * Search target scopes, where each constant maps to a JSON string matching its own name when Gson
 * reads or writes.
 */
package app.search2

import com.google.gson.annotations.SerializedName

enum class TargetScope {
	@SerializedName("ALL")
	ALL,

	@SerializedName("STAFF")
	STAFF,

	@SerializedName("INSIDE_MESSAGE")
	INSIDE_MESSAGE,

	@SerializedName("OUTSIDE_MESSAGE")
	OUTSIDE_MESSAGE,

	@SerializedName("INSIDE_GROUP")
	INSIDE_GROUP,

	@SerializedName("OUTSIDE_GROUP")
	OUTSIDE_GROUP,

	@SerializedName("HANDLING_GROUP")
	HANDLING_GROUP
}
