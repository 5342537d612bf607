/*
 * Contract with a single call that sets the header title text.
 */
package app.view

import callback.BaseView

interface TitleView : BaseView {
    fun setHeaderTitle(title: String)
}
