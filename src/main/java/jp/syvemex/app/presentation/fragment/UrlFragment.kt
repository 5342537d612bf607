package jp.syvemex.app.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.content.change.ContentLink
import app.notification.UrlListAdapter
import jp.syvemex.app.R

/**
 * Base of the screens that list links (about, how-to): each row shows a title and either its value
 * (a version) or an arrow that opens its URL. Subclasses give the rows; addUrl replaces one later.
 */
abstract class UrlFragment : BaseFragment() {
    @JvmField
    var rcvUrls: RecyclerView? = null

    private var urlListAdapter: UrlListAdapter? = null

    abstract fun getUrls(): Array<ContentLink>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_url)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        urlListAdapter = UrlListAdapter(context, getUrls())
        rcvUrls?.layoutManager = LinearLayoutManager(context)
        rcvUrls?.adapter = urlListAdapter
    }

    /** Replaces the row at [index]; rows past the end are ignored. */
    fun addUrl(url: ContentLink, index: Int) {
        urlListAdapter?.updateUrl(url, index)
    }
}
