package jp.syvemex.app.domain.model.common

import androidx.annotation.StringRes
import jp.syvemex.app.R

/**
 * How a web meeting is held: on the app's own web meeting (CALMELIO) or on an outside service whose
 * address the user gives. The server sends and takes the type by its name; the screens keep it as
 * its number (its place in this list), -1 when none is chosen. Written from its callers.
 */
enum class WebMeetingType(@StringRes val displayStringId: Int, @StringRes val shortStringId: Int) {
    CALMELIO(R.string.WM_TYPE_CALMELIO, R.string.WM_TYPE_CALMELIO_SHORT),
    ZOOM(R.string.WM_TYPE_ZOOM, R.string.WM_TYPE_ZOOM_SHORT),
    TEAMS(R.string.WM_TYPE_TEAMS, R.string.WM_TYPE_TEAMS_SHORT),
    WEBEX(R.string.WM_TYPE_WEBEX, R.string.WM_TYPE_WEBEX_SHORT),
    GOOGLE_MEET(R.string.WM_TYPE_GOOGLE_MEET, R.string.WM_TYPE_GOOGLE_MEET_SHORT),
    OTHER(R.string.WM_TYPE_OTHER, R.string.WM_TYPE_OTHER_SHORT);

    companion object {
        /** The number of the type named [name]; -1 for none ("NONE", empty or unknown). */
        @JvmStatic
        fun getValue(name: String?): Int = values().indexOfFirst { it.name == name }

        /**
         * The name of the type numbered [value]. A number of no type gives "NONE", or the app's own
         * web meeting when [ownWhenNone] (a request that asks for a web meeting without an address).
         */
        @JvmStatic
        @JvmOverloads
        fun getName(value: Int, ownWhenNone: Boolean = false): String =
            values().getOrNull(value)?.name ?: if (ownWhenNone) CALMELIO.name else "NONE"

        @JvmStatic
        fun getName(value: Int?): String = getName(value ?: -1)

        /** The label of the type numbered [value]; a number of no type shows as "not chosen", or as
         * the app's own web meeting when [ownWhenNone]. */
        @JvmStatic
        @JvmOverloads
        @StringRes
        fun getDisplayStringId(value: Int, ownWhenNone: Boolean = false): Int =
            values().getOrNull(value)?.displayStringId
                ?: if (ownWhenNone) CALMELIO.displayStringId else R.string.WM_NO_SELECTED

        @JvmStatic
        @StringRes
        fun getDisplayStringId(name: String?): Int = getDisplayStringId(getValue(name))

        @JvmStatic
        @StringRes
        fun getDisplayStringIdShort(name: String?): Int =
            values().getOrNull(getValue(name))?.shortStringId ?: R.string.WM_NO_SELECTED

        @JvmStatic
        fun isCalmeLioWebMeeting(name: String?): Boolean = name == CALMELIO.name
    }
}
