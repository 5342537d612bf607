/*
 * Holds three fixed codes, built once through SetUtils.toHashSet, for membership checks.
 */
package app.constants

import app.domain.helpers.SetUtils

object AllowedCodes {
  val codes = SetUtils.toHashSet(
      arrayOf(
          "AP2103",
          "AP2104",
          "AP3102"
      )
  )
}
