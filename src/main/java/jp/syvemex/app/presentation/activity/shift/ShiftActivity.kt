/*
 * Shows the shift screen: onCreate runs the base setup, then inflates activity_shift, and holds no
 * further logic.
 */
package jp.syvemex.app.presentation.activity.shift

import android.os.Bundle

import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity

class ShiftActivity : BaseActivity() {

  companion object {}

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(R.layout.activity_shift)
  }
}
