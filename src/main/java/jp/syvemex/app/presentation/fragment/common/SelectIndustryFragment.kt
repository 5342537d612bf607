/*
 * Shows an industry list loaded by IndustrySelectPresenter, using selection mode 1 where the other
 * list screens here use 2. The presenter is attached in onCreate, before onViewCreated asks for
 * the list once. This screen has no onPullRefresh override. The back arrow finishes the activity
 * without calling confirmSelection.
 */
package jp.syvemex.app.presentation.fragment.common

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import app.view.contract.SelectListView
import app.di.FragmentNavigator
import jp.syvemex.app.R
import jp.syvemex.app.presentation.widget.CommonToolbar
import javax.inject.Inject
import app.zalleno.IndustrySelectPresenter

class SelectIndustryFragment : BaseSelectFragment(), SelectListView {

    @Inject
    lateinit var presenter: IndustrySelectPresenter

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showSelectIndustry(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.getListData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun getSelectionMode(): Int {
        return 1
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(R.string.AP7016_TITLE)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener { closeFragment() }
        headerBar.inflateMenu(R.menu.select_industry)
        headerBar.setOnMenuItemClickListener { acceptMenuItem(it) }
        updateHeaderBarIfNeeded(headerBar)
    }

    private fun acceptMenuItem(menuItem: MenuItem): Boolean {

        return true
    }

    private fun closeFragment() {
        activity?.finish()
    }
}
