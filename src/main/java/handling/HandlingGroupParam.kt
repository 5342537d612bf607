/*
 * Group payload: a required name and members, plus an optional id and description.
 */
package handling

data class HandlingGroupParam(
    val groupName: String,
    val id: String?,
    val members: List<HandlingUserParam>,
    val description: String? = null
)
