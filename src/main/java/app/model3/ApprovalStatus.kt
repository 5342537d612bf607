/*
 * Enumerates approval states, each with a value string identical to its constant name.
 */
package app.model3

enum class ApprovalStatus (val value: String){
    NEW(value = "NEW"),
    APPROVE (value = "APPROVE"),
    APPROVE_MEDICAL(value = "APPROVE_MEDICAL"),
    REJECT(value = "REJECT"),
    CANCEL(value = "CANCEL")

}
