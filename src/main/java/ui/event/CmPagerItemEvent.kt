package ui.event

import pager.CmPagerItem

/**
 * Carries a pager item to subscribers.
 */
class CmPagerItemEvent(
    val cmPagerItem: CmPagerItem
)
