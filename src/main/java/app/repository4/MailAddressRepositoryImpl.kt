/*
 * Sends a member invite for a mail address through api, passing the isMr flag, and emits the
 * response body as a UserList.
 */
package app.repository4

import api2.InviteMailApi
import app.remote.StatusApi
import app.search2.UserList
import io.reactivex.Observable

class MailAddressRepositoryImpl : StatusApi
{
    override fun fetchStatus(mailAddress: String, isMr: Boolean): Observable<UserList>
    {
        return api.sendMemberInvite(mailAddress, isMr).map {
            it.body()
        }
    }

    lateinit var api: InviteMailApi
}
