/*
 * Holds one mutable, non-null mail address string.
 */
package app.meeting.request

class MailAddressRequest(var mailAddress: String)
