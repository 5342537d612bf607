/*
 * One user search hit on BaseModel, holding the same nine fields as UserSearchCondition, all
 * nullable and null by default; with no SerializedName, Gson uses the property names.
 */
package app.approach

import app.meeting4.BaseModel

class UserSearchResult : BaseModel() {

    var firstName: String? = null

    var firstNameKana: String? = null

    var jobType: String? = null

    var lastName: String? = null

    var lastNameKana: String? = null

    var lastStatusCode: String? = null

    var lastStatusName: String? = null

    var officeId: String? = null

    var searchDrViewId: String? = null
}
