/*
 * Office record on BaseModel; with no SerializedName, Gson maps the property names as written.
 */
package app.approach

import app.meeting4.BaseModel

class OfficeDetail : BaseModel() {

    var activated: Boolean? = null

    var address: String? = null

    var id: String? = null

    var name: String? = null

    var nameAbbreviation: String? = null
}
