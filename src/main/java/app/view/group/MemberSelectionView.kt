/*
 * Declares the member picker's contract: listing members with selected ids and a request code,
 * showing selections, a counter against a maximum, errors, refresh, search and title state, and
 * leaving the screen.
 */
package app.view.group

import androidx.annotation.StringRes
import callback.BaseView
import jp.syvemex.app.domain.model.Member

interface MemberSelectionView : BaseView {

    fun showMemberList(data: ArrayList<Member>,  selection: ArrayList<String>, requestCode: Int)
    fun showMemberSelection(data: ArrayList<Member>, members: ArrayList<String>, requestCode: Int)
    /**
     * selectedData defaults to null, so a caller that passes only listData hands the implementer
     * null rather than an empty list.
     */
    fun showListAfterSelectMember(listData: ArrayList<Member>, selectedData: ArrayList<Member>?= null)
    fun setCounter(numSelectItem: Int, maxItem: Int)
    fun showErrorText(string: String)
    fun setFooterVisible(visible: Boolean)
    fun navigateBack()
    fun finishScreen()
    fun setRefreshing(isRefreshing: Boolean)
    fun showSnackbar(message: String)
    fun showDialogMessage(@StringRes messageRes: Int)
    fun clearMembers()
    fun setSearchEnabled(enabled: Boolean)
    fun setTitleRes(@StringRes titleRes: Int)
    fun hideKeyboard()
    fun showNameError(message: String)
    fun onChangedMetadataGroupSuccessfully(name: String?= null, isOpen: Boolean = false)
    fun showEmptyView()
    fun showSelectedMembers(allData: List<Member?>, visibleData: List<Member?>, titleRes: String, titleSelectUser: String)
}
