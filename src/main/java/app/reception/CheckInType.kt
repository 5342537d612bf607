/*
 * Two check-in kinds: MANUAL and PITOSHU.
 */
package app.reception

enum class CheckInType {
    MANUAL,
    PITOSHU,
}
