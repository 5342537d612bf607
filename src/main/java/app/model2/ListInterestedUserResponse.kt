/*
 * Wraps a nullable list of InterestedUser entries, which defaults to null.
 */
package app.model2

data class ListInterestedUserResponse(
    var interestedDoctors: java.util.ArrayList<InterestedUser>? = null
)
