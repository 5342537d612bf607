/*
 * Chooses the OpeningPage to show: a page passed in, the service's default page, or the page
 * carried by a notification. For an emergency group notification whose page has no cmPage, it
 * loads the user's group threads and sets cmPage, and the notification's roomType, from the
 * matching group's type. Both the page and the info are changed in place.
 */
package app.usecase2

import app.community.ArticleThread
import app.content.change.NotificationInfo
import app.core.service.OpeningPageService
import app.remote.api.GroupUserApi
import jp.syvemex.app.domain.model.OpeningPage
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.group.GroupType
import jp.syvemex.app.domain.model.group.GroupUser
import io.reactivex.Observable

class OpeningPageUseCase {

    lateinit var reps: OpeningPageService

    lateinit var groupUserRepos: GroupUserApi

    fun fetchPageOrDefault(page: OpeningPage? = null): Observable<OpeningPage> = when(page) {
        null -> fetchDefaultPage()
        else -> Observable.just(page)
    }

    fun fetchOpeningPage(info: NotificationInfo?, user: User): Observable<OpeningPage> =
            when(info) {
                null -> {
                    fetchDefaultPage()
                }
                else -> {
                    fetchPageForUser(info, user)
                }
            }

    private fun fetchDefaultPage(): Observable<OpeningPage> = reps.fetchOpeningPage()
            .map { OpeningPage.CREATOR.convertFromEntity(it) }
            .defaultIfEmpty(OpeningPage())

    /**
     * An empty group source leaves the page as it came.
     */
    private fun fetchGroupPage(userId: String, page: OpeningPage, info: NotificationInfo): Observable<OpeningPage> =
            groupUserRepos.getGroupUsers(userId).map { resolveRoomType(info, page, it) }
            .defaultIfEmpty(page)

    /**
     * Only titled threads are converted, and the first whose id equals info.groupId decides. For
     * example, a Handling group sets cmPage 1 and roomType HANDLING, Inside or Official set -2,
     * and any other type sets -3.
     */
    private fun resolveRoomType(info: NotificationInfo?, page: OpeningPage, groupUserEntities: List<ArticleThread>): OpeningPage {
        groupUserEntities
            .filter { it -> null != it.title }
            .map { GroupUser.CREATOR.convertFromFirebaseEntity(it) }
            .firstOrNull { item -> item.id == info?.groupId }
            ?.let { item ->
                when (item.type) {
                    is GroupType.Inside,
                    is GroupType.Official-> {
                        page.cmPage = -2
                        info?.roomType = "INSIDE"
                    }
                    is GroupType.Handling -> {
                        page.cmPage = 1
                        info?.roomType = "HANDLING"
                    }
                    else -> {
                        page.cmPage = -3
                        info?.roomType = "OUTSIDE"
                    }
                }
            }

        // With no match and no earlier roomType, cmPage falls back to -2; a roomType already set
        // on the info leaves cmPage as it was.
        if (info?.roomType == null) {
            page.cmPage = -2
        }
        return page
    }

    private fun fetchPageForUser(info: NotificationInfo, user: User):
            Observable<OpeningPage> {
        val page = info.getOpeningPage()
        if(page != null) {
            if(needsGroupPage(page, info)) {
                // Throws if the user has no officeUserId.
                return fetchGroupPage(user.officeUserId!!, page, info)
            }
            return Observable.just(page)
        }

        return fetchDefaultPage()
    }

    private fun needsGroupPage(page: OpeningPage, info: NotificationInfo): Boolean {
        // All four must hold; any other notification page is returned as is.
        return "GR" == info.actionType
                && info.isEmergency()
                && page.cmPage == null
                && info.groupId != null
    }
}
