/*
 * Marker contract that adds no members to BaseView.
 */
package app.view.contract

import callback.BaseView

interface SelectMrMemberView : BaseView {
}
