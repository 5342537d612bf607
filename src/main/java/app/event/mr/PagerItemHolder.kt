/*
 * Holds one pager item in a read-only property with no other state.
 */
package app.event.mr

import app.page.MrPagerItem

class PagerItemHolder(mrPagerItem: MrPagerItem) {
  val pagerItem: MrPagerItem = mrPagerItem
}
