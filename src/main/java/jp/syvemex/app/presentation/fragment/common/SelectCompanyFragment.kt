/*
 * Shows a list from SelectModelPresenter filtered by a keyword taken from the launching intent,
 * and picks the empty-list message by whether that keyword was given. The presenter is attached in
 * onCreate, before onViewCreated sets the keyword and asks for data with the application's
 * selected code. So setKeyword always comes before getListData. Selection mode is 2, and the back
 * arrow confirms the selection before finishing the activity.
 */
package jp.syvemex.app.presentation.fragment.common

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import app.view.contract.SelectCompanyView
import app.di.FragmentNavigator
import jp.syvemex.app.R
import jp.syvemex.app.common.getMySelectedCode
import jp.syvemex.app.presentation.widget.CommonToolbar
import javax.inject.Inject
import app.zalleno.SelectModelPresenter
import app.util.AppEnvironment

class SelectCompanyFragment : BaseSelectFragment(), SelectCompanyView {

    @Inject
    lateinit var presenter: SelectModelPresenter

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showSelectCompany(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The keyword is the KEY_PREFECTURE_CODE extra, and it is null when there is no activity
        // or the extra is absent.
        val keyword = activity?.intent?.getStringExtra("KEY_PREFECTURE_CODE")

        // A null, empty or whitespace-only keyword picks the first empty message, and any
        // non-blank value picks the second.
        if (keyword.isNullOrBlank()) {
            tvEmpty?.text = getString(R.string.AP7017_MESSAGE_EMPTY_1)
        } else {
            tvEmpty?.text = getString(R.string.AP7017_MESSAGE_EMPTY_2)
        }

        // The keyword is passed on as it is, including when it is null.
        presenter.setKeyword(keyword)
        presenter.getListData(
            AppEnvironment.getApplication()
                .getMySelectedCode()
        )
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
        return 2
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(R.string.AP7017_TITLE)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener { closeFragment() }
        headerBar.inflateMenu(R.menu.select_company)
        headerBar.setOnMenuItemClickListener { acceptMenuItem(it) }
        updateHeaderBarIfNeeded(headerBar)
    }

    private fun acceptMenuItem(menuItem: MenuItem): Boolean {

        return true
    }

    private fun closeFragment() {
        confirmSelection()
        activity?.finish()
    }
}
