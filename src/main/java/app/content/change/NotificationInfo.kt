/*
 * Turns a Firebase push message, a launch Intent or a Uri into one notification record, then
 * decides where in the app that record should lead. The companion factories read the same key
 * names from a message data map, from Intent extras or from Uri query parameters. The one
 * exception is a Uri whose path holds the group deep link prefix: that path is split into ids
 * instead. Callers then ask the record for an OpeningPage, which picks a top tab and a sub page
 * from actionType, roomType and screenId. They can also ask the predicates whether to open an
 * article, the staff list, a web lecture or the home page.
 */
package app.content.change

import android.content.Intent
import android.net.Uri
import com.google.firebase.messaging.RemoteMessage
import java.io.Serializable
import java.util.regex.Pattern
import app.util.AppEnvironment
import app.screenmenu.ScreenMenu
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.OpeningPage

/**
 * Being Serializable lets a record be stored as an Intent or Bundle extra. Every field except
 * actionType may be null, and fields stay mutable because fromUri fills some in after
 * construction.
 */
data class NotificationInfo(
    var actionType: String,
    var roomType: String?,
    var notificationId: String?,
    var roomId: String? = null,
    var groupId: String? = null,
    var articleId: String? = null,
    var commentId: String? = null,
    var eventId: String? = null,
    var screenId: String? = null,
    var emergencySurveyFlag: Boolean? = null
) : Serializable {
    /**
     * True for every AM action except notification id AM021, which is kept out of the home-page
     * case.
     */
    fun isOpenHomePageNotification() = Companion.KEY_AM == actionType && "AM021" != notificationId
    fun isOpenListStaff() = "RE013" == notificationId
    /**
     * Needs both the WL action type and a non-empty event id, so a null or empty eventId gives
     * false.
     */
    fun isOpenWebLecture() =
        "WL" == actionType && !eventId.isNullOrEmpty()
    /**
     * A null flag counts as not emergency.
     */
    fun isEmergency() = emergencySurveyFlag?.let { it } ?: false

    /**
     * Returns null for an unknown actionType, including the DEFAULT fallback. It also returns null
     * for an AM record that has no screenId or whose screenId ScreenMenu cannot place.
     */
    fun getOpeningPage(): OpeningPage? {
        return when (actionType) {
            KEY_AM -> {
                screenId?.let { scr ->
                    val screenPos = ScreenMenu.findPosition(scr)
                    screenPos?.let { pos ->
                        val openPage = OpeningPage(topTab = pos.first, notiId = notificationId)
                        // The second value selects the sub page of the chosen top tab
                        when (openPage.topTab) {
                            // A top tab outside 1 to 4 keeps only the tab and notification id,
                            // with no sub page set.
                            3 -> openPage.cmPage = pos.second
                            2 -> openPage.drugSearchPage = pos.second
                            1 -> openPage.meetingPage = pos.second
                            4 -> openPage.calendarPage = pos.second
                        }
                        openPage
                    }
                }
            }
            // RC and ME share one target: tab 1 with meeting sub page 1.
            KEY_RC,
            KEY_ME -> OpeningPage(
                topTab = 1,
                meetingPage = 1,
                notiId = notificationId
            )
            KEY_RE -> OpeningPage(topTab = 0, notiId = notificationId)
            // The room type picks the cm sub page: INSIDE or OFFICIAL gives -2, HANDLING gives 1,
            // any other type such as OUTSIDE gives -3, and a missing type leaves cmPage null.
            KEY_GR -> OpeningPage(
                topTab = 3,
                cmPage = when (roomType) {
                    null -> null
                    INSIDE_ROOM, OFFICIAL_ROOM -> -2
                    HANDLING -> 1
                    else -> -3
                },
                notiId = notificationId
            )
            KEY_CA -> OpeningPage(
                topTab = 4,
                notiId = notificationId
            )
            // CH also opens tab 3, with cmPage -4 for INSIDE rooms and 0 for every other value,
            // including a null roomType.
            KEY_CH -> {
                OpeningPage(
                    topTab = 3,
                    cmPage = when {
                        roomType == INSIDE_ROOM -> -4
                        else -> 0
                    },
                    notiId = notificationId
                )
            }
            else -> {
                null
            }
        }
    }

    /**
     * An emergency record with an article id always goes to the article. Otherwise only the four
     * listed GR ids do, so a non-emergency record with an article id but another notification id
     * returns false.
     */
    fun needGotoArticleDetail(): Boolean =
        if (isEmergency() && !articleId.isNullOrEmpty()) true
        else arrayOf("GR004", "GR005", "GR006", "GR011").contains(notificationId)

    companion object {
        private const val DEFAULT_ACTION_TYPE = "DEFAULT"
        const val KEY_EMERGENCY_SURVEY_FLAG = "emergencySurveyFlag"
        const val KEY_ACTION_TYPE = "actionType"
        const val KEY_NOTIFICATION_ID = "notificationId"
        const val KEY_ROOM_ID = "idRoom"
        const val KEY_ROOM_TYPE = "type"
        const val KEY_GROUP_ID = "groupId"
        const val KEY_ARTICLE_ID = "articleId"
        const val KEY_COMMENT_ID = "commentId"
        const val KEY_EVENT_ID = "eventId"
        const val KEY_SCREEN_ID = "screenId"
        const val KEY_DEEP_LINK = "DEEP_LINK"

        const val OFFICIAL_ROOM = "OFFICIAL"
        const val HANDLING = "HANDLING"
        const val INSIDE_ROOM = "INSIDE"
        const val OUTSIDE_ROOM = "OUTSIDE"
        const val KEY_AM = "AM"
        const val KEY_ME = "ME"
        const val KEY_CH = "CH"
        const val KEY_CA = "CA"
        const val KEY_GR = "GR"
        const val KEY_RC = "RC"
        const val KEY_RE = "RE"

        // Never returns null. A Uri without a path yields the DEFAULT record with the flag false,
        // a group deep link path yields a GR record, and any other Uri is read from its query
        // parameters.
        fun fromUri(uri: Uri): NotificationInfo {
            val notificationInfo = NotificationInfo(
                actionType = DEFAULT_ACTION_TYPE,
                roomType = null,
                notificationId = null,
                roomId = null,
                groupId = null,
                articleId = null,
                commentId = null,
                eventId = null,
                screenId = null,
                emergencySurveyFlag = false
            )
            val path = uri.path ?: return notificationInfo

            // Matching uses contains, so the prefix may sit anywhere in the path, and the ids are
            // taken after its first occurrence.
            val deepLinkGr = AppEnvironment.getString(R.string.deep_link_gr0019)
            if (path.contains(deepLinkGr)) {
                // Path after the deep link prefix: groupId/articleId/commentId
                notificationInfo.actionType = KEY_GR
                // For example, the prefix followed by 12/34/56 gives groupId 12, articleId 34 and
                // commentId 56. Missing trailing segments become null through getOrNull, and any
                // extra segments are ignored.
                val articleFolder = path.substring(
                    startIndex = path.indexOf(deepLinkGr) + deepLinkGr.length,
                    endIndex = path.length
                ).split(Pattern.compile("/"))
                notificationInfo.groupId = articleFolder.getOrNull(0)
                notificationInfo.articleId = articleFolder.getOrNull(1)
                notificationInfo.commentId = articleFolder.getOrNull(2)
                // Deep links are always marked as emergency with a fixed screen id, so
                // needGotoArticleDetail holds whenever an article id was parsed.
                notificationInfo.screenId = "gr0019"
                notificationInfo.emergencySurveyFlag = true
                return notificationInfo
            }

            // A missing actionType falls back to DEFAULT. The flag is null when absent and true
            // only for "true" in any letter case.
            return NotificationInfo(
                actionType = uri.getQueryParameter(KEY_ACTION_TYPE) ?: DEFAULT_ACTION_TYPE,
                roomType = uri.getQueryParameter(KEY_ROOM_TYPE),
                notificationId = uri.getQueryParameter(KEY_NOTIFICATION_ID),
                roomId = uri.getQueryParameter(KEY_ROOM_ID),
                groupId = uri.getQueryParameter(KEY_GROUP_ID),
                articleId = uri.getQueryParameter(KEY_ARTICLE_ID),
                commentId = uri.getQueryParameter(KEY_COMMENT_ID),
                eventId = uri.getQueryParameter(KEY_EVENT_ID),
                screenId = uri.getQueryParameter(KEY_SCREEN_ID),
                emergencySurveyFlag = uri.getQueryParameter(KEY_EMERGENCY_SURVEY_FLAG)?.toBoolean()
            )
        }

        // Uses the same key mapping as the query branch of fromUri, read from the message data
        // map. A message without actionType still yields a DEFAULT record.
        fun fromRemoteMessage(remoteMessage: RemoteMessage): NotificationInfo =
            NotificationInfo(
                actionType = KEY_ACTION_TYPE.let { remoteMessage.data[it] ?: DEFAULT_ACTION_TYPE },
                roomType = remoteMessage.data[KEY_ROOM_TYPE],
                notificationId = remoteMessage.data[KEY_NOTIFICATION_ID],
                roomId = remoteMessage.data[KEY_ROOM_ID],
                groupId = remoteMessage.data[KEY_GROUP_ID],
                articleId = remoteMessage.data[KEY_ARTICLE_ID],
                commentId = remoteMessage.data[KEY_COMMENT_ID],
                eventId = remoteMessage.data[KEY_EVENT_ID],
                screenId = remoteMessage.data[KEY_SCREEN_ID],
                emergencySurveyFlag = remoteMessage.data[KEY_EMERGENCY_SURVEY_FLAG]?.toBoolean()
            )

        // Unlike the other factories, this returns null when the intent is null or carries no
        // actionType string extra.
        fun fromIntent(intent: Intent?): NotificationInfo? {
            val actionType = intent?.getStringExtra(KEY_ACTION_TYPE) ?: return null
            // The flag here is never null. Only the exact string "true" or a boolean true sets it,
            // and a missing extra or any other value gives false.
            val notificationInfo = NotificationInfo(
                actionType = actionType,
                roomType = intent.getStringExtra(KEY_ROOM_TYPE),
                notificationId = intent.getStringExtra(KEY_NOTIFICATION_ID),
                roomId = intent.getStringExtra(KEY_ROOM_ID),
                groupId = intent.getStringExtra(KEY_GROUP_ID),
                articleId = intent.getStringExtra(KEY_ARTICLE_ID),
                commentId = intent.getStringExtra(KEY_COMMENT_ID),
                eventId = intent.getStringExtra(KEY_EVENT_ID),
                screenId = intent.getStringExtra(KEY_SCREEN_ID),
                // The flag may arrive either as a string or as a boolean extra
                emergencySurveyFlag = arrayOf(true.toString(), true).contains(intent.extras?.get(
                    KEY_EMERGENCY_SURVEY_FLAG) ?: "")
            )
            return notificationInfo
        }
    }
}
