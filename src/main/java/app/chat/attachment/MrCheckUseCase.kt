package app.chat.attachment

import app.remote.ReviewApi
import app.response.EmptyResult
import javax.inject.Inject
import io.reactivex.Observable

class MrCheckUseCase {

    @Inject
    lateinit var repos: ReviewApi

    /**
     *
     * @param mrId String mr_user_id
     * @param mrOfficeId String mrOfficeId
     * @param isMr Boolean
     * @return Observable<Pair<Boolean, Boolean>>
     */
    fun checkMr(mrId: String, mrOfficeId: String, isMr: Boolean): Observable<Pair<Boolean, Boolean>> {
        return repos
            .fetchMessages(mrId, mrOfficeId, isMr)
            .map { toMrCheck(isMr, it) }
    }

    private fun toMrCheck(isMr: Boolean, it: EmptyResult): Pair<Boolean, Boolean> {
        // Always emits true together with the caller's isMr flag, because any successful response
        // counts as passing; a failed call is not turned into false here.
        return Pair(true, isMr)
    }

}
