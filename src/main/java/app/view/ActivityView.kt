/*
 * Marker contract for activity screens; it adds nothing to BaseView.
 */
package app.view

import callback.BaseView

interface ActivityView : BaseView {
}
