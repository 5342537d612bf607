package app.main.model

import kotlin.Pair as ValuePair
import jp.syvemex.app.domain.model.BadgeType

/**
 * Any number of BadgeType-to-Int pairs, including none, passed as varargs.
 */
class BadgePairList(vararg val badges: ValuePair<BadgeType, Int>)
