/*
 * A list of link rows, each showing a label and either a version text or a forward arrow. A tap on
 * a row opens the link. When the link equals the terms-of-service string resource, it opens an
 * in-app activity; any other link goes to an ACTION_VIEW intent. updateUrl swaps a single entry in
 * the array and redraws only that row.
 */
package app.notification

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.content.change.ContentLink
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.TermsOfServiceReferenceActivity
import jp.syvemex.app.presentation.adapter.holder.common.UrlHolderView

class UrlListAdapter(private val context: Context?, urls: Array<ContentLink>) : RecyclerView.Adapter<UrlHolderView>() {
    private var urls: Array<ContentLink> = urls
    private val inflater = LayoutInflater.from(context)

    /**
     * Rows with an empty or null link do nothing on tap.
     */
    private fun onclickLinks(position: Int) {
        if (TextUtils.isEmpty(urls[position].link)) {
            return
        }
        val content = urls[position].link
        // With a null context this is null, so the comparison fails and no activity can be
        // started.
        val termsLink = context?.getString(R.string.AP5009_LBL_1)
        if (content == termsLink) {
            context?.startActivity(Intent(context, TermsOfServiceReferenceActivity::class.java))
        } else {
            // A missing handler for the URI is caught and printed, so the tap then has no visible
            // effect.
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urls[position].link))
                context?.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }

        }
    }

    override fun onBindViewHolder(holder: UrlHolderView, position: Int) {
        holder.tvUrlName.setText(urls[position].content)
        // A null version shows the arrow instead of version text; the two views are never visible
        // together.
        if (urls[position].version == null) {
            holder.tvVersion.setVisibility(View.GONE)
            holder.imvNextLink.setVisibility(View.VISIBLE)
        } else {
            holder.tvVersion.setVisibility(View.VISIBLE)
            holder.tvVersion.setText(urls[position].version)
            holder.imvNextLink.setVisibility(View.GONE)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UrlHolderView {
        val view = inflater.inflate(R.layout.item_urls, parent, false)
        // The holder reports the tapped position, which is resolved against the current array at
        // tap time.
        return UrlHolderView(view) { pos ->
            onclickLinks(pos)
        }
    }

    override fun getItemCount(): Int {
        return urls.size
    }

    /**
     * Out-of-range positions are ignored, and the array element is replaced in place.
     */
    fun updateUrl(url: ContentLink, position: Int) {
        if (position >= urls.size) {
            return
        }
        urls[position] = url
        notifyItemChanged(position)
    }
}
