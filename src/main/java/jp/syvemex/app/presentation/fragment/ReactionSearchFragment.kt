/*
 * A drug-search tab page with one button that opens the side-effect search URL. When its own page
 * becomes visible, it sets the shared outer toolbar title and clears the toolbar menu. Pages are
 * told apart by comparing NAME with the fragmentName of each PageVisibleEvent's pager item.
 */
package jp.syvemex.app.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import butterknife.BindView
import app.di.FragmentNavigator
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.openUrlFromFragment
import jp.syvemex.app.common.extension.registerEventBus
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.common.extension.unregisterEventBus
import jp.syvemex.app.presentation.widget.CommonToolbar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import event.PageVisibleEvent
import app.page.DrugSearchTabTitles

/**
 * A simple [Fragment] subclass.
 *
 */
class ReactionSearchFragment : BaseFragment(), BaseFragment.OuterHeaderBarListener {

    /**
     * Nullable, so if no view is bound, initView attaches no listener.
     */
    @BindView
    @JvmField
    var btnOpenBrowser: Button? = null

    companion object {
        /**
         * The simple class name, which must equal the pager item's fragmentName for
         * onEventDSSetupHeaderBarChildren to react.
         */
        val NAME: String = ReactionSearchFragment::class.java.simpleName

        fun createFragment(item: DrugSearchTabTitles): ReactionSearchFragment {
            val fragment = ReactionSearchFragment()
            // The tab item's bundle becomes the fragment's arguments.
            fragment.arguments = item.bundle
            return fragment
        }
    }

    override fun setupTvNotification(tvNotification: TextView?) {
        tvNotification?.setVisible(false)
    }

    /**
     * hasBack and hasMenu are not used: the title is always DRUG_SEARCH_TITLE and the menu is
     * always cleared.
     */
    override fun setupOuterHeaderBar(headerBar: CommonToolbar, hasBack: Boolean, hasMenu: Boolean) {
        headerBar.setTitleText(R.string.DRUG_SEARCH_TITLE)
        headerBar.menu.clear()
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showReactionSearch(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflateView(R.layout.fragment_reaction_search)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Registered in onViewCreated and unregistered in onDestroyView, so toolbar events are
        // only handled while the view exists.
        registerEventBus(this)
    }

    override fun onDestroyView() {
        unregisterEventBus(this)
        super.onDestroyView()
    }

    private fun initView() {
        btnOpenBrowser?.setOnClickListener {
            openUrlFromFragment(
                this,
                getString(R.string.AP_5001_SIDE_EFFECT_SEARCH_URL)
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventDSSetupHeaderBarChildren(event: PageVisibleEvent) {
        // Events for other pages are ignored, so only the visible page of this type sets the
        // toolbar.
        if (NAME == event.pagerItem.fragmentName) {
            setupOuterHeaderBar(event.headerBar, event.hasBack)
        }
    }
}
