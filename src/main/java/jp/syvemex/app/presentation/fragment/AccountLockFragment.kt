/*
 * Shows the account-lock screen and hands its lifecycle to an injected presenter. The presenter is
 * attached in onCreate and detached in onDestroy. The header bar has a back arrow that closes the
 * host activity, plus a menu whose item clicks are consumed and do nothing else.
 */
package jp.syvemex.app.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import app.group.contents.AccountLockPresenter
import app.di.FragmentNavigator
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.presentation.widget.CommonToolbar
import app.ui.listener.BaseListener

class AccountLockFragment : BaseFragment(), BaseListener {

    @Inject
    lateinit var presenter: AccountLockPresenter

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showAccountLock(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // presenter is read here, so the inject step must have filled it before onCreate runs.
        presenter.attach(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_account_lock)
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener { onBackClick(this) }
        headerBar.inflateMenu(R.menu.account_lock)
        headerBar.setOnMenuItemClickListener { onMenuItemClick(it) }
    }

    override fun onDestroy() {
        // Detaches before super.onDestroy, so the presenter stops pointing at this fragment while
        // it is still being torn down.
        presenter.detach()
        super.onDestroy()
    }

    private fun onBackClick(fragment: AccountLockFragment) {
        // Finishes the whole host activity rather than popping the fragment; does nothing if the
        // fragment is not attached to an activity.
        fragment.activity?.finish()
    }

    /**
     * Returning true marks every menu click as handled.
     */
    private fun onMenuItemClick(item: MenuItem) = true
}
