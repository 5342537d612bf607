/*
 * MemberView contract that adds a single loading toggle.
 */
package app.view.contract

import callback.MemberView

interface ProgressView : MemberView {
    fun showLoading(busy: Boolean)
}
