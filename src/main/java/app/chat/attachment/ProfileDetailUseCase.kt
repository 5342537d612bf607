/*
 * Loads restriction details through ReviewApi.fetchReviews and converts each emitted
 * MeetingRestrictionInfo with UserRestriction.convertToModel.
 */
package app.chat.attachment

import app.meeting4.MeetingRestrictionInfo
import app.remote.ReviewApi
import javax.inject.Inject
import jp.syvemex.app.domain.model.UserRestriction
import io.reactivex.Observable

class ProfileDetailUseCase {

    @Inject
    lateinit var repos: ReviewApi

    /**
     * プロフィール詳細取得
     *
     * @param officeId String?
     * @param itemId String?
     * @return Observable<UserRestriction>
     */
    fun fetchProfileDetail(officeId: String?, itemId: String?): Observable<UserRestriction> {
        // Both ids are nullable and are passed to the API as given; this class adds no handling
        // for null.
        return repos.fetchReviews(officeId, itemId)
            .map(::toProfileDetail)
    }

    private fun toProfileDetail(it: MeetingRestrictionInfo): UserRestriction {
        return UserRestriction.convertToModel(it)
    }

}
