/*
 * Adds nothing to BaseView, so its empty body only gives screens a separate type.
 */
package app.view.group

import callback.BaseView

interface GroupView : BaseView {
}
