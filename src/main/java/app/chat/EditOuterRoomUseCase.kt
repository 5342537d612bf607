/*
 * Passes group requests straight to the injected GroupSource: one call loads the OfficeGroups, the
 * other loads the UserData list for one office id.
 */
package app.chat

import java.util.ArrayList

import app.model3.OfficeGroups
import app.meeting4.UserData
import app.data.source.GroupSource
import javax.inject.Inject
import io.reactivex.Observable

class EditOuterRoomUseCase {
    @Inject
    lateinit var editOuterRoomRepos: GroupSource

    fun loadOuterRoom(): Observable<OfficeGroups> {
        return editOuterRoomRepos.fetchAccount()
    }

    fun loadOuterRoomsByOffice(officeId: String): Observable<ArrayList<UserData>> {
        return editOuterRoomRepos.fetchGroupList(officeId)
    }
}
