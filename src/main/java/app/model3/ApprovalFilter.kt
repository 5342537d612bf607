/*
 * Lists approval filter choices, each carrying a string value. APPROVE_REQUEST's value equals its
 * name, while the other five carry Japanese labels.
 */
package app.model3

enum class ApprovalFilter (val value: String) {
    APPROVE_REQUEST(value = "APPROVE_REQUEST"),
    REQUEST_ALL(value = "すべて"),
    REQUEST_PROCESS(value = "申請中"),
    APPROVED_ALL(value= "承認済み"),
    APPROVED_ONLY_MEDICAL(value= "医療従事者のみ承認"),
    REQUEST_REJECT(value = "非承認")

}
