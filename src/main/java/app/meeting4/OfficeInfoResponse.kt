package app.meeting4

import java.util.ArrayList

class OfficeInfoResponse {
    /**
     * This flag is non-null and defaults to false, while items may be null when the list is
     * absent.
     */
    var hasExpiredOfficeInfo: Boolean = false
    var items: ArrayList<OfficeMessage>? = null
}
