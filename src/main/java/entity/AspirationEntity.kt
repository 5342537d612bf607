package entity

import java.io.Serializable

/**
 * One item of a doctor's meeting aspiration as the server sends it (written from its callers:
 * the aspiration rows show [item]). MeetingAspiration keeps a list of these in its parcel, so it
 * is Serializable.
 */
class AspirationEntity : Serializable {
    var item: String? = null
}
