package jp.syvemex.app.presentation.fragment.chat

import android.net.Uri

internal class VideoUriHandler(fragment: MessageFragment) : (Uri) -> Unit {

    /**
     * Holds the fragment that receives every retrieved video Uri.
     */
    private val fragment: MessageFragment = fragment

    override fun invoke(p1: Uri) =
            // This will be called whenever a `Uri` is retrieved
                    fragment.handleVideo(p1)
}
