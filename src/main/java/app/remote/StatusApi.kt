package app.remote

import app.search2.UserList
import io.reactivex.Observable

/** Sends a member invite to a mail address (MailAddressRepositoryImpl; MemberSearcher calls it). */
interface StatusApi {
    fun fetchStatus(mailAddress: String, isMr: Boolean): Observable<UserList>
}
