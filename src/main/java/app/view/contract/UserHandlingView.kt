/*
 * Screen contract that shows a list of UserHandlingEntity items.
 */
package app.view.contract

import callback.BaseView
import jp.syvemex.app.domain.model.group.handling.UserHandlingEntity

interface UserHandlingView : BaseView {
    fun showUserHandling(list: ArrayList<UserHandlingEntity>)
}
