/*
 * Wraps GroupArticleDetailFragment.handlePreview as a one-argument function over a URI list;
 * invoke casts the stored receiver, so any other receiver type throws.
 */
package jp.syvemex.app.presentation.fragment.group

import android.net.Uri

import kotlin.jvm.internal.FunctionReferenceImpl

internal class HandlePreviewFunction(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, GroupArticleDetailFragment::class.java, "handlePreview", "handlePreview(Ljava/util/List;)V",  0),
    (List<Uri>) -> Any? {
    override fun invoke(p1: List<Uri>) =
        (receiver as GroupArticleDetailFragment).handlePreview(p1)
}
