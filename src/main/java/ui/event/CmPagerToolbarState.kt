/*
 * Bundles a pager item with a toolbar and the back and search visibility flags.
 */
package ui.event

import jp.syvemex.app.presentation.widget.CommonToolbar
import app.page.CmPagerItem

class CmPagerToolbarState(
    val cmPagerItem: CmPagerItem,
    val headerBar: CommonToolbar,
    val showBack: Boolean,
    val showSearch: Boolean
)
