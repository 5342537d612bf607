/*
 * Shows a fixed auto-approval settings layout with a toolbar and a back arrow that closes the
 * activity. The injected ViewAttachHelper is attached in onCreate and detached in onDestroy, but
 * the fragment makes no other calls on it. Any presenter activity therefore happens only through
 * its own view callbacks.
 */
package jp.syvemex.app.presentation.fragment.mr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import javax.inject.Inject

import app.meeting3.ViewAttachHelper

import jp.syvemex.app.R
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar

import app.meeting.view.EmptyView
import app.di.FragmentNavigator

class SetingAutoApprovalFragment : BaseFragment(), EmptyView {

    @Inject
    lateinit var presenter: ViewAttachHelper

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showSetingAutoApproval(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_seting_auto_approval)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(R.string.AP1012_TITLE)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener(View.OnClickListener { view -> closeScreen(view) })
        // The menu and its click listener are set before updateHeaderBarIfNeeded runs, so that
        // call sees the fully built bar.
        headerBar.inflateMenu(R.menu.seting_auto_approval)
        headerBar.setOnMenuItemClickListener { item -> onMenuItemClick(item) }
        updateHeaderBarIfNeeded(headerBar)
    }

    private fun closeScreen(view: View) {
        activity?.finish()
    }

    /**
     * Always returns true, so every menu item is treated as handled and nothing else happens.
     */
    private fun onMenuItemClick(item: MenuItem): Boolean {
        return true
    }

}
