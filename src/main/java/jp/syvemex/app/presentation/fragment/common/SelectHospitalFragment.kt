/*
 * Shows a list of SelectModel rows passed in by the launching activity instead of loaded by the
 * presenter. The presenter is only bound through replaceView in onCreate and detached in
 * onDestroy. Intent extras also decide whether a select-all row is offered and which title and
 * empty message the header setup uses. The back arrow finishes the activity without calling
 * confirmSelection.
 */
package jp.syvemex.app.presentation.fragment.common

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import callback.SelectModelView
import app.di.FragmentNavigator
import jp.syvemex.app.R
import jp.syvemex.app.presentation.model.SelectModel
import jp.syvemex.app.presentation.widget.CommonToolbar
import javax.inject.Inject
import app.zalleno.SelectHospitalPresenter

class SelectHospitalFragment : BaseSelectFragment(), SelectModelView {

    @Inject
    lateinit var presenter: SelectHospitalPresenter

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showSelectHospital(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rows come from the KEY_OFFICE_MEMBER parcelable list. A missing extra becomes an empty
        // list, which still goes through showSelectModels.
        activity?.let { activity ->
            val listData: ArrayList<SelectModel> =
                activity.intent.getParcelableArrayListExtra("KEY_OFFICE_MEMBER")
                    ?: arrayListOf()

            showSelectModels(listData)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.replaceView(this)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun hasSelectAll(): Boolean {
        // When there is no SHOW_ITEM_ALL extra, the select-all row is offered.
        return activity!!.intent.getBooleanExtra("SHOW_ITEM_ALL", true)
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        // SCREEN_TYPE 1 picks one title and empty message. Any other value, including the -1
        // default when the extra is missing, picks the other pair.
        when (activity!!.intent.getIntExtra("SCREEN_TYPE", -1)) {
            1 -> {
                headerBar.setTitleText(R.string.AP7014_TITLE)
                tvEmpty?.setText(R.string.AP3018_title_office_outside_empty)
            }
            else -> {
                headerBar.setTitleText(R.string.AP7014_TITLE_TYPE_HOSPITAL)
                tvEmpty?.setText(R.string.AP3018_title_office_mr_empty)
            }
        }

        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener { closeFragment() }
        headerBar.inflateMenu(R.menu.select_hospital)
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
