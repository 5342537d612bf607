// Stand-in for SimpleCropView's crop callback (com.isseiaoki:simplecropview, not served by Maven Central), called by the
// CropImageView stand-in beside it.
package com.isseiaoki.simplecropview.callback

import android.graphics.Bitmap

interface CropCallback {
    fun onSuccess(cropped: Bitmap?)

    fun onError(e: Throwable?)
}
