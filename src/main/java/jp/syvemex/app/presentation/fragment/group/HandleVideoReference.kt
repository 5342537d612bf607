/*
 * Adapts a receiver into a (Uri) -> Unit. Each call casts it to PostGroupArticleFragment and
 * passes the URI to handleVideo.
 */
package jp.syvemex.app.presentation.fragment.group

import android.net.Uri

internal class HandleVideoReference(private val receiver: Any) : (Uri) -> Unit {
    fun invokeHandleVideo(p1: Uri): Unit = with(receiver as PostGroupArticleFragment) { handleVideo(p1) }
    override fun invoke(p1: Uri): Unit = invokeHandleVideo(p1)
}
