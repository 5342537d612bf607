/*
 * Adapts a receiver into a (List<Uri>) -> Unit. Each call casts it to PostGroupArticleFragment and
 * passes the list to handlePreview.
 */
package jp.syvemex.app.presentation.fragment.group

import android.net.Uri

internal class HandlePreviewReference(private val receiver: Any) : (List<Uri>) -> Unit {
    fun invokeHandlePreview(p1: List<Uri>): Unit = with(receiver as PostGroupArticleFragment) { handlePreview(p1) }
    override fun invoke(p1: List<Uri>): Unit = invokeHandlePreview(p1)
}
