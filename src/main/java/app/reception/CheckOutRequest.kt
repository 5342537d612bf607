/*
 * Wraps a single CheckOutMeeting under the name reception.
 */
package app.reception

class CheckOutRequest(
    val reception: CheckOutMeeting
)
