/*
 * Wraps any number of badge types, including none, in one object.
 */
package app.main.model

import jp.syvemex.app.domain.model.BadgeType

class BadgeList(vararg val badges: BadgeType)
