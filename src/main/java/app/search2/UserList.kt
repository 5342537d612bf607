/*
 * Wraps the JSON users array as a nullable list of UserData.
 */
package app.search2

import app.meeting4.UserData
import com.google.gson.annotations.SerializedName

class UserList {
	@SerializedName("users")
	var users: ArrayList<UserData>? = null
}
