/*
 * Wraps one pager item in a read-only property with no behavior.
 */
package app.event.mr

import app.page.MrPagerItem

class PagerItemContainer(mrPagerItem: MrPagerItem) {
  val pagerItem: MrPagerItem = mrPagerItem
}
