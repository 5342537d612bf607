package app.repository4

import api2.InviteMailApi
import app.remote.StatusApi
import app.search2.UserList
import w7.q_2

class MailAddressRepositoryImpl : StatusApi
{
    // Despite the fetch name, this sends a member invite to the given address; isMr is passed
    // through unchanged.
    override fun fetchStatus(mailAddress: String, isMr: Boolean): q_2<UserList>
    {
        return api.sendMemberInvite(mailAddress, isMr).map {
            it.body()
        }
    }

    lateinit var api: InviteMailApi
}
