/*
 * Profile screen contract, extending BaseView: name, status, mail, phone, picture URL and free
 * text as strings, an MrUserPermission profile with an optional PrefectureGroup, and busy,
 * loading, saved, enabled and visibility states plus error messages.
 */
package app.view.contract

import callback.BaseView
import jp.syvemex.app.domain.model.MrUserPermission
import app.meeting4.PrefectureGroup

interface ProfileDetailView : BaseView {
    fun showProfileName(memberName: String)

    fun showProfileStatus(displayName: String)

    fun showProfileMail(mailAddress: String)

    fun showProfilePhone(phoneNumber: String)

    fun setProfileFlag(caring: Boolean)

    fun setProfileEnabled(booleanValue: Boolean)

    fun showProfileDetail(profile: MrUserPermission, prefecture: PrefectureGroup?)

    fun showProfileEmpty()

    fun setProfileBusy(busy: Boolean)

    fun showProfileUrl(originalPicturePublicUrl: String)

    fun showProfileLoaded()

    fun setProfileVisible(visible: Boolean)

    fun showProfileText(value: String)

    fun showProfileDetails(name: String, role: String, photo: String)

    fun showProfileError(message: String)

    /**
     * The second flag is nullable, unlike the single flag taken by setProfileFlag.
     */
    fun setProfileFlags(caring: Boolean, caring2: Boolean?)

    fun setProfileSaved(saved: Boolean)

    fun showLoading(busy: Boolean)
}
