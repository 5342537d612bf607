/*
 * Only holds an injected OfficeApi and declares no methods of its own.
 */
package app.interactor

import javax.inject.Inject
import app.data.source2.OfficeApi

class MeetingRepositoryHolder @Inject constructor() {

    @Inject
    lateinit var repos: OfficeApi
}
