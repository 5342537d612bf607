package app.group

import app.remote.api.ValidationApi
import io.reactivex.Observable

class ListenGroupHandlingBlockUseCase {

    lateinit var listenGroupHandlingBlockRepos: ValidationApi

    /**
     * Observes the handling block state of an office.
     *
     * @param officeId the handling office id.
     */
    fun observeHandlingBlock(officeId: String): Observable<Boolean> {
        // The office id is passed on unchanged, and the Boolean stream comes straight from the
        // validation api.
        return listenGroupHandlingBlockRepos.isValidInput(officeId)
    }
}
