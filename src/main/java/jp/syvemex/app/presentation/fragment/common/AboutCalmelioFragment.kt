/*
 * Shows a list of titled links built from two string-array resources, followed by two information
 * rows, the second of which holds a value sent back by the presenter. The presenter is attached in
 * onCreate and detached in onDestroy, and asked for checkNewVersion once the view exists. Its
 * showFileName callback stores the value and hands that row to addUrl at index urlCount + 1. That
 * index comes from getUrls, so it is only right after getUrls has run; before that urlCount is 0
 * and the row goes to index 1.
 */
package jp.syvemex.app.presentation.fragment.common

import android.os.Bundle
import android.view.View
import app.content.change.ContentLink
import app.di.FragmentNavigator
import app.zalleno.AboutPresenter
import app.view.contract.FileNameView
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.presentation.fragment.UrlFragment
import jp.syvemex.app.presentation.widget.CommonToolbar

class AboutCalmelioFragment : UrlFragment(), FileNameView {

    /**
     * Size of about_calmelio_urls, recorded by getUrls so that showFileName can find the version
     * row: with 3 urls the rows are 0 to 4 and the version sits at 4.
     */
    private var urlCount = 0
    /**
     * Empty until showFileName runs; getUrls reads it, so a list rebuilt after the callback keeps
     * the received value.
     */
    private var version = ""

    override fun getUrls() = resources.let {
        val titles = it.getStringArray(R.array.about_calmelio_titles)
        val urls = it.getStringArray(R.array.about_calmelio_urls)
        urlCount = urls.size
        // The list holds every entry of about_calmelio_urls plus two trailing rows: index urlCount
        // gets a fixed value and urlCount + 1 gets the version. The titles array must therefore
        // have at least urls.size + 2 entries, or the lookup throws.
        return@let Array(urlCount + 2) { index ->
            when (index) {
                // The row at index urlCount shows a literal string, not a resource value.
                urlCount -> ContentLink(titles[index], "1.7.5")
                urlCount + 1 -> ContentLink(titles[index], version)
                else -> if (titles[index] == getString(R.string.AP5009_LBL_1)) {
                    ContentLink(titles[index], url = getString(R.string.AP5009_LBL_1))
                } else {
                    ContentLink(titles[index], url = urls[index])
                }
            }
        }
    }

    @field:Inject
    lateinit var presenter: AboutPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Started only after the view exists, because the answer arrives through showFileName,
        // which changes the list.
        presenter.checkNewVersion()
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(R.string.AP5009_TITLE)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener { activity?.finish() }
        headerBar.inflateMenu(R.menu.about_calmelio)
        // Menu clicks are consumed and do nothing.
        headerBar.setOnMenuItemClickListener { true }
        updateHeaderBarIfNeeded(headerBar)
    }

    override fun showFileName(fileName: String) {
        version = fileName ?: ""
        // The title comes from AP5009_LBL_5, not from the titles array that getUrls uses for the
        // same row.
        addUrl(
                ContentLink(
                        title = getString(R.string.AP5009_LBL_5),
                        value = version
                ), urlCount + 1
        )
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showAboutCalmelio(this)
    }
}
