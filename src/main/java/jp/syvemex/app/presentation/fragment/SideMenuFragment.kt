package jp.syvemex.app.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.di.FragmentNavigator
import app.group.contents.MenuPresenter
import app.util.AppEnvironment
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.QRCodeInvitationActivity

/**
 * The side menu: its menu list and the row that opens the QR invitation of the user's office.
 * The component fills the presenter (SideMenuFragmentInjector sets the same field) and
 * SideMenuFragment_ViewBinding binds the views.
 */
class SideMenuFragment : BaseFragment() {

    lateinit var presenter: MenuPresenter

    @JvmField
    var rvMenu: RecyclerView? = null

    override fun inject(navigator: FragmentNavigator) {
        navigator.showSideMenu(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflateView(R.layout.fragment_side_menu, includeToolbar = false)

    fun onInviteQRClick() {
        startActivity(
            QRCodeInvitationActivity.createIntent(
                context,
                AppEnvironment.instance.getApplication().getCurrentUser()?.officeId ?: ""
            )
        )
    }
}
