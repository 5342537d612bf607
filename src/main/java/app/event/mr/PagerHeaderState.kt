/*
 * Holds a fixed snapshot of a pager item, its header toolbar and three Boolean flags.
 */
package app.event.mr

import jp.syvemex.app.presentation.widget.CommonToolbar

import app.page.MrPagerItem

/**
 * Constructor values are stored unchanged, and no property can be reassigned afterwards.
 */
class PagerHeaderState(mrPagerItem: MrPagerItem,
                       _enabled: Boolean,
                       headerBar: CommonToolbar,
                       _visible: Boolean,
                       _selected: Boolean)
{
  val pagerItem: MrPagerItem = mrPagerItem
  val enabled: Boolean = _enabled
  val headerBar: CommonToolbar = headerBar
  val visible: Boolean = _visible
  val selected: Boolean = _selected
}
