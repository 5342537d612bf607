/*
 * MemberView contract that adds a single showRetry callback.
 */
package app.view.contract

import callback.MemberView

interface RetryView : MemberView {
    fun showRetry()
}
