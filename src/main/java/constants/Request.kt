package constants

import app.constants.BundleKeys

/**
 * The request code, result extra and list payload that the staff-sharing screens use. Written from
 * their callers.
 */
object Request {
    /** The request code that AddShareStaff starts the department list with. */
    const val selectDepartment = 1001

    /** The extra the chosen staff go back under: the one SettingShareStaff reads them from. */
    val selectedStaffs: String
        get() = BundleKeys.selectedStaffKey

    /** The payload that redraws only a row's check mark. */
    const val selectionChanged = "SELECTION_CHANGED"
}
