/*
 * Help screen that hands UrlFragment a list of titled links built from two string resource arrays.
 * It also sets up a toolbar with a title, a back arrow that finishes the activity and a menu. The
 * presenter is attached for the fragment's whole lifetime, from onCreate to onDestroy.
 */
package jp.syvemex.app.presentation.fragment.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import javax.inject.Inject

import app.zalleno.SimplePresenter
import app.content.change.ContentLink
import app.di.FragmentNavigator
import app.view.contract.ChatRoomView

import jp.syvemex.app.R
import jp.syvemex.app.presentation.fragment.UrlFragment
import jp.syvemex.app.presentation.widget.CommonToolbar

class HowtoFragment : UrlFragment(), ChatRoomView {

    @Inject
    lateinit var presenter: SimplePresenter

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showHowto(this)
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.apply {
            setTitleText(R.string.AP5008_TITLE)
            setNavigationIcon(R.drawable.ic_arrow_back_orange)
            setNavigationOnClickListener { activity?.finish() }
            inflateMenu(R.menu.howto)
            // Menu item clicks are reported as handled and do nothing else.
            setOnMenuItemClickListener { _ ->
                true
            }
            // Runs after the menu is inflated, so it sees the final toolbar.
            updateHeaderBarIfNeeded(headerBar)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun getUrls(): Array<ContentLink> {
        val titles = resources.getStringArray(R.array.how_to_titles)
        val urls = resources.getStringArray(R.array.how_to_urls)
        // Titles and URLs are paired by index, and the shorter array sets the count. For example,
        // 5 titles and 4 URLs give 4 links, and the fifth title is dropped.
        val size = minOf(titles.size, urls.size)
        return Array(size) { index ->
            ContentLink(title = titles[index], url = urls[index])
        }
    }
}
