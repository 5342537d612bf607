/*
 * Holds an office user's name and id. With no SerializedName annotations, the JSON keys equal the
 * property names.
 */
package jp.syvemex.app.domain.model.chat.request

class OfficeUser {
    var userName: String? = null

    var officeUserId: String? = null
}
