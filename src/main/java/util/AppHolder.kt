package util

import androidx.drawerlayout.widget.DrawerLayout
import app.model4.FileItem
import app.util.AppEnvironment
import jp.syvemex.app.domain.model.BadgeType
import jp.syvemex.app.domain.model.User

/**
 * What the main screen keeps for the whole process: the signed-in user and the banners (both held
 * by the application), the side menu's drawer, the tab badge counts, and the flags that let its
 * once-only work (the new-drug and request popups, the banner, web meeting and rating reloads) run
 * once.
 */
object AppHolder {
    val app = State()

    class State {
        val user: User?
            get() = AppEnvironment.application.currentUser

        var uploadFiles: List<FileItem>
            get() = AppEnvironment.application.banners
            set(value) {
                AppEnvironment.application.banners = value
            }

        var drawerLayout: DrawerLayout? = null

        var newPublishedDrugsChecked = false
        var newPublishedDrugsShown = false
        var newPublishedDrugsPending = false
        var bannerPending = true
        var webMeetingPending = false
        var ratingPending = true
        var requestPopupShown: Boolean? = null
        var businessCardRejected = false
        var pendingListRefresh = false
        var hospitalNotificationPending = false

        private val badgeCounts = HashMap<BadgeType, Int>()

        fun setBadgeCount(type: BadgeType, count: Int) {
            badgeCounts[type] = count
        }

        val chatBadgeCount: Int
            get() = badgeCounts[BadgeType.CHAT] ?: 0

        val meetingBadgeCount: Int
            get() = badgeCounts[BadgeType.MEETING] ?: 0
    }
}
