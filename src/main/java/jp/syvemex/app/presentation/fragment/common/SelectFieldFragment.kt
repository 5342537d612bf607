/*
 * Shows a field list loaded by FieldSelectPresenter in selection mode 2, and fills the shared item
 * list itself in showSelectModels. The presenter is attached in onCreate, so it is in place before
 * onViewCreated and each pull-to-refresh call getListData. showSelectModels rebuilds the items
 * from scratch, with an optional leading select-all row. It drops entries with one fixed title,
 * toggles the empty label and then refreshes the selection. The back arrow confirms the selection
 * before finishing the activity.
 */
package jp.syvemex.app.presentation.fragment.common

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import app.view.contract.SelectFieldView
import app.di.FragmentNavigator
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.presentation.model.SelectAllModel
import jp.syvemex.app.presentation.model.SelectModel
import jp.syvemex.app.presentation.widget.CommonToolbar
import javax.inject.Inject
import app.zalleno.FieldSelectPresenter

class SelectFieldFragment : BaseSelectFragment(), SelectFieldView {

    @Inject
    lateinit var presenter: FieldSelectPresenter

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showSelectField(this)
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

    override fun onPullRefresh() {
        super.onPullRefresh()
        presenter.getListData()
    }

    override fun getSelectionMode(): Int {
        return 2
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(R.string.AP7018_TITLE)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener { closeFragment() }
        headerBar.inflateMenu(R.menu.select_field)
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

    override fun showSelectModels(listData: List<SelectModel>) {
        // Clearing first means each call replaces the list rather than appending to it.
        getItems().clear()
        if (hasSelectAll()) {
            getItems().add(SelectAllModel(getString(R.string.AP7013_ALL)))
        }

        // Entries whose title equals this literal are left out, and all other entries keep their
        // order.
        getItems().addAll(listData.filter { it.title != "【上記以外】" })

        // The check counts the select-all row. With hasSelectAll true and an empty listData, the
        // items hold one row, so the empty label stays hidden.
        if (getItems().isEmpty()) {
            tvEmpty?.setVisible(true)
        } else {
            tvEmpty?.setVisible(false)
        }

        // refreshSelection runs after the items are final, so it sees the rebuilt list.
        refreshSelection()
    }
}
