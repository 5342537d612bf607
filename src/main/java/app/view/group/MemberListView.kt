/*
 * Declares the member list screen's contract: showing and clearing members, refresh, loading and
 * progress text, messages given by string resource or text, footer, search and title state, and
 * leaving the screen or reporting a group metadata change.
 */
package app.view.group

import androidx.annotation.StringRes
import callback.BaseView
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.domain.model.group.GroupUser

interface MemberListView : BaseView {
    fun showMembers(data: ArrayList<Member>)
    fun showMessageRes(@StringRes messageRes: Int)
    fun setRefreshing(isRefreshing: Boolean)
    fun showEmptyView()
    fun showDialogMessage(@StringRes messageRes: Int)
    fun setFooterVisible(b: Boolean)
    fun clearMembers()
    fun showSnackbar(message: String?)
    fun setSearchEnabled(enabled: Boolean)
    fun navigateBack()
    fun onChangedMetadataGroupSuccessfully(path: String? = null, hasImage: Boolean = false, isCreateNew: Boolean = false, groupUser: GroupUser? = null)
    fun hideKeyboard()
    fun finishScreen()
    fun setTitleRes(@StringRes titleRes: Int)
    /**
     * hasPermissionChange is a nullable Boolean that defaults to null, so an implementer sees
     * three cases: true, false or not given.
     */
    fun showListGroupMembers(
        data: MutableList<Member>,
        hasPermissionChange: Boolean? = null,
        isOpen: String? = null,
        isPublic: String? = null
    )

    fun showErrorText(text: String?)

    fun showLoading(isLoading: Boolean)

    fun showProgressWithText(isShow: Boolean, text: String?)
}
