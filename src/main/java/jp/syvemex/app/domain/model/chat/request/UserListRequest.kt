/*
 * Wraps a nullable list of OfficeUser entries, sent under the key users.
 */
package jp.syvemex.app.domain.model.chat.request

class UserListRequest {
    var users: MutableList<OfficeUser>? = null
}
