package app.group

import app.remote.api.ValidationApi
import w7.q_2

class ListenGroupHandlingBlockUseCase {

    lateinit var listenGroupHandlingBlockRepos: ValidationApi

    /**
     * Observes the handling block state of an office.
     *
     * @param officeId the handling office id.
     */
    fun observeHandlingBlock(officeId: String): q_2<Boolean> {
        // The office id is passed on unchanged, and the Boolean stream comes straight from the
        // validation api.
        return listenGroupHandlingBlockRepos.isValidInput(officeId)
    }
}
