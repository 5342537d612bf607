/*
 * Wraps zero or more badge types, each paired with an integer.
 */
package app.main.model

import jp.syvemex.app.domain.model.BadgeType

class BadgePairList(vararg val badges: Pair<BadgeType, Int>)
