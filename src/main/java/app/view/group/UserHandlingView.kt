/*
 * Declares one call that shows a list of UserHandlingEntity.
 */
package app.view.group

import callback.BaseView
import jp.syvemex.app.domain.model.group.handling.UserHandlingEntity

interface UserHandlingView: BaseView {
    fun showUserHandlingList(dt: List<UserHandlingEntity>)
}
