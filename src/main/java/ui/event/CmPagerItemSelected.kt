package ui.event

import pager.CmPagerItem

/**
 * Signals that a pager item was selected.
 */
class CmPagerItemSelected(
    val cmPagerItem: CmPagerItem
)
