package app.constants

object SearchConstants {
  val maxCount = 300
  val fullWidthTilde = "～"
  val space = " "
  val empty = ""
  val pageSize = 5
  val sortOrder = 57
  val offset = 84
  /**
   * Intent extra keys. Sender and receiver must use these same strings, or the lookup silently
   * returns null.
   */
  val extraSearchDataKey = "KEY_EXTRA_SEARCH_DATA"
  val extraSearchBundleKey = "KEY_EXTRA_SEARCH_BUNDLE"
  val limit = 99
  val textSearchKey = "KEY_TEXT_SEARCH"
  /**
   * Results for this request code are told apart only by the number, so it must not clash with
   * other codes in the same activity.
   */
  val requestCode = 3456
  val hasDataKey = "HAS_DATA"
  val mediatorKey = "MEDIATOR"
  val properKey = "PROPER"

  /** The object itself, under the name that some callers reach it by. */
  val instance: SearchConstants get() = this
}
