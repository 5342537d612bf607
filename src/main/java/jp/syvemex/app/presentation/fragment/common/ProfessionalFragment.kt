/*
 * Shows a selectable list whose rows come from ProfessionalSelectPresenter, built on
 * BaseSelectFragment with selection mode 2. The presenter is attached in onCreate and detached in
 * onDestroy. Because onCreate runs before onViewCreated, the view is already attached when the
 * first getListData call is made, and pull-to-refresh repeats that call. The back arrow calls
 * confirmSelection before it finishes the activity.
 */
package jp.syvemex.app.presentation.fragment.common

import android.os.Bundle
import android.view.View
import app.view.contract.SelectListView
import app.di.FragmentNavigator
import jp.syvemex.app.R
import jp.syvemex.app.presentation.widget.CommonToolbar
import javax.inject.Inject
import app.zalleno.ProfessionalSelectPresenter

class ProfessionalFragment : BaseSelectFragment(), SelectListView {
    @Inject
    lateinit var presenter: ProfessionalSelectPresenter

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showProfessional(this)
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
        // The presenter is detached before super.onDestroy, which reverses the order used in
        // onCreate.
        presenter.detachView()
        super.onDestroy()
    }

    override fun getSelectionMode(): Int {
        return 2
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(R.string.AP7016_TITLE_UPDATE)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener { closeFragment() }
        headerBar.inflateMenu(R.menu.select_hospital)
        updateHeaderBarIfNeeded(headerBar)
    }

    override fun onPullRefresh() {
        super.onPullRefresh()
        presenter.getListData()
    }

    private fun closeFragment() {
        // confirmSelection runs before finish, so it is called while the activity still exists.
        confirmSelection()
        activity?.finish()
    }
}
