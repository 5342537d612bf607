/*
 * Screen contract with one callback that shows an empty state.
 */
package app.view.contract

import callback.BaseView

interface EmptyStateView : BaseView {
    fun showEmptyState()
}
