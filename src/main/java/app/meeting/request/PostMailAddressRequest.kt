/*
 * Holds one mail address; as a data class, equality compares that address.
 */
package app.meeting.request

data class PostMailAddressRequest(val mailAddress: String)
