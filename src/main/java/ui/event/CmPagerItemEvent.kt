/*
 * Holds one CmPagerItem in a read-only property and carries no other data.
 */
package ui.event

import app.page.CmPagerItem

class CmPagerItemEvent(
    val cmPagerItem: CmPagerItem
)
