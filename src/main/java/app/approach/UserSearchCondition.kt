package app.approach

/**
 * Mutable search filter covering office, view id, names with their kana readings, job type and
 * last status. Every field is nullable and defaults to null, so it can be built with only some
 * criteria named.
 */
class UserSearchCondition(var officeId: String? = null,
                          var searchDrViewId: String? = null,
                          var firstName: String? = null,
                          var lastName: String? = null,
                          var firstNameKana: String? = null,
                          var lastNameKana: String? = null,
                          var jobType: String? = null,
                          var lastStatusCode: String? = null,
                          var lastStatusName: String? = null)
