/*
 * Shows a static guide screen in the drug search flow. It inflates and binds its layout, records a
 * screen view once the view exists, and sets up the shared toolbar with a back arrow and no menu
 * items. Tapping the antibacterial guide opens DrugImagesDetailActivity with the
 * ANTIBACTERIAL_GUIDE_IMAGE extra.
 */
package jp.syvemex.app.presentation.fragment.drugsearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.di.FragmentNavigator
import butterknife.ButterKnife
import butterknife.OnClick
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.presentation.activity.drugsearch.DrugImagesDetailActivity
import jp.syvemex.app.presentation.fragment.BaseOpeningPageFragment
import jp.syvemex.app.presentation.widget.CommonToolbar

class DrugSearchGuideFragment : BaseOpeningPageFragment() {
    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showDrugSearchGuide(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The base call runs first, but its return value is discarded; the view inflated here is
        // the one returned.
        super.onCreateView(inflater, container, savedInstanceState)
        val rootView = inflateView(R.layout.fragment_drug_search_guide)
        ButterKnife.bind(this, rootView)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFaScreenView("AP17107 「本機能のご利用にあたって」")
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(R.string.DS_GUIDE)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener { screenBack() }
        // Removes any menu items already on the toolbar, leaving only the back arrow.
        headerBar.menu.clear()
    }

    override fun setupTvNotification(tvDrugSearchNotification: TextView?) {
        // Passing false hides the notification text view when the base class supplies one.
        tvDrugSearchNotification?.setVisible(false)
    }

    @OnClick
    fun onGuideAntibacterialClicked() {
        startActivity(DrugImagesDetailActivity.newIntent(context).apply {
            // The key and the value are the same string.
            putExtra("ANTIBACTERIAL_GUIDE_IMAGE", "ANTIBACTERIAL_GUIDE_IMAGE")
        })
    }
}
