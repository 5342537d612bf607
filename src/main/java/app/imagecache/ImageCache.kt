/*
 * Declares a key-to-bitmap store with put and a nullable get.
 */
package app.imagecache

import android.graphics.Bitmap

interface ImageCache {

    fun put(key: String, bitmap: Bitmap?)

    fun get(key: String): Bitmap?
}
