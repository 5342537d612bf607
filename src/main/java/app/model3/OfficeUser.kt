/*
 * Office user record with nullable ids, names and a bit-flag account status.
 */
package app.model3

class OfficeUser(
    val officeUserId: String? = null,
    val officeId: String? = null,
    val userId: String? = null,
    val lastName: String? = null,
    val firstName: String? = null,
    val accountStatuses: Int? = null
) {

    /**
     * Tests bit value 8 of accountStatuses, with null treated as 0. For example, 12 gives true and
     * 4 gives false.
     */
    val accountInvalid: Boolean
        get() = ((accountStatuses ?: 0) and 8) != 0

}
