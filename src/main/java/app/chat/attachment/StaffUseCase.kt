package app.chat.attachment

import app.common.EmptyResult
import app.meeting4.PinnedProfile
import app.meeting4.RepProfile
import app.meeting4.UserStatusSettings
import app.remote.OrderApi
import javax.inject.Inject
import jp.syvemex.app.domain.model.MrUserPermission
import jp.syvemex.app.domain.model.Staff

/**
 * Its only dependency is field-injected, so it must be injected before any method runs; a lateinit
 * read before that throws.
 */
class StaffUseCase {

    @Inject
    lateinit var repos: OrderApi

    fun getStaff(id: String) = repos.fetchOptions(id).map { toStaff(it) }

    fun getStaffByOffice(id: String, officeId: String) = repos.fetchOrderDetail(id, officeId).map { toUserModel(it) }

    fun getPinnedProfile(pinnedProfileDr: PinnedProfile) = repos.submitRequest(pinnedProfileDr).map { newPinnedProfile(it) }

    private fun toStaff(entity: UserStatusSettings) = Staff.CREATOR.convertFromEntity(entity)

    private fun toUserModel(entity: RepProfile) = MrUserPermission.convertToModel(entity)

    /**
     * The response is discarded and a fresh EmptyResult is returned, so callers learn only that
     * the request finished.
     */
    private fun newPinnedProfile(it: EmptyResult) = EmptyResult()

}
