/*
 * Wraps GroupArticleDetailFragment.handleVideo as a one-argument function over a Uri; invoke casts
 * the stored receiver, so any other receiver type throws.
 */
package jp.syvemex.app.presentation.fragment.group

import android.net.Uri

import kotlin.jvm.internal.FunctionReferenceImpl

internal class HandleVideoFunction(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, GroupArticleDetailFragment::class.java, "handleVideo", "handleVideo(Landroid/net/Uri;)V", 0),
    (Uri) -> Any? {
    override fun invoke(p1: Uri) =
        (receiver as GroupArticleDetailFragment).handleVideo(p1)
}
