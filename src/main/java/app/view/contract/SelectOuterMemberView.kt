/*
 * Marker contract that adds no members to MemberView.
 */
package app.view.contract

import callback.MemberView

interface SelectOuterMemberView : MemberView {
}
