package app.main.model

import app.page.MainPagerItem

/**
 * Immutable wrapper that carries one main pager item instance.
 */
class MainPagerItemHolder(val mainPagerItem: MainPagerItem)
