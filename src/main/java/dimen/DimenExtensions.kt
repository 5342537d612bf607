package dimen

import app.util.DimenConverter

/** A size in dp as pixels (BadgeView's text size: 11f.dp). */
val Float.dp: Float get() = DimenConverter.dpToPx(this)
