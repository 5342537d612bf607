/*
 * Hosts the camera roll preview layout. On back, it first hides the preview fragment's header bar
 * and then runs the default back handling.
 */
package jp.syvemex.app.presentation.activity.common

import android.os.Bundle
import android.view.View
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity
import jp.syvemex.app.presentation.fragment.common.CameraRollPreviewFragment

class CameraRollPreviewActivity : BaseActivity() {

    override fun onBackPressed() {
        // This is a plain cast, so the layout must hold a CameraRollPreviewFragment under this id;
        // a missing or different fragment makes the back press throw.
        val cameraRollPreviewFragment =
            supportFragmentManager.findFragmentById(R.id.camera_roll_preview_fragment) as CameraRollPreviewFragment
        // The header bar may be null, and then only the default back runs.
        cameraRollPreviewFragment.headerBar?.visibility = View.GONE
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera_roll_preview)
    }

    companion object {

    }


}
