/*
 * Shows a fixed screen with a titled toolbar: its back arrow finishes the host, and btn_1 opens
 * the industry picker. The presenter is attached in onCreate and detached in onDestroy.
 */
package jp.syvemex.app.presentation.fragment.common

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.OnClick
import app.view.contract.SelectMrMemberView
import app.di.FragmentNavigator
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.common.SelectIndustryActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar
import app.zalleno.ViewHolder

class SelectMrMemberFragment : BaseFragment(), SelectMrMemberView {

    @Inject
    lateinit var presenter: ViewHolder

    @OnClick(R.id.btn_1)
    fun onClickBtn1() {
        startActivity(Intent(context, SelectIndustryActivity::class.java))
    }


    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showSelectMrMember(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attach(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The base's returned view is discarded; the screen's view comes from inflateView with
        // this fragment's layout.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_select_mr_member)
    }

    override fun onDestroy() {
        presenter.detach()
        super.onDestroy()
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(R.string.AP7023_TITLE)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener {
            activity?.finish()
        }
        headerBar.inflateMenu(R.menu.select_mr_member)
        // Every menu item click is consumed by returning true, with no other action.
        headerBar.setOnMenuItemClickListener {
            true
        }
        // Called after the toolbar is configured, so any base adjustments see the final title,
        // icon and menu.
        updateHeaderBarIfNeeded(headerBar)
    }
}
