/*
 * Inflates the image trimming layout. The image to trim travels as the intent's data URI rather
 * than as an extra.
 */
package jp.syvemex.app.presentation.activity.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity

class ImageTrimmingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_trimming)
    }

    companion object {
        fun createIntent(context: Context?, uriImage: Uri): Intent {
            val intent = Intent(context, ImageTrimmingActivity::class.java)
            // Stored as the intent data, so the screen reads it through intent.data, not through a
            // keyed extra.
            intent.data = uriImage
            return intent
        }
    }

}
