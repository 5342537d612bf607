/*
 * Defines three approval outcome constants; their declaration order sets their ordinal values.
 */
package app.meeting4

enum class ApprovalStatus {
    APPROVE,
    PERMISSION_DENIED,
    WEB
}
