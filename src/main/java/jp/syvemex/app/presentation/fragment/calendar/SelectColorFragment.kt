/*
 * Lists the colours from the calendar_colors string array and returns the one the user taps to the
 * calling activity. In onCreate the presenter is attached, restores the selected colour from the
 * intent extras and receives the colour list. The adapter built in onViewCreated then gets both. A
 * tap passes its index to presenter.selectColor, and the result is set in setHeaderTitle.
 */
package jp.syvemex.app.presentation.fragment.calendar

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.calendar.presenter.ColorFilterPresenter
import app.constants.BundleKeys
import app.di.FragmentNavigator
import app.view.TitleView
import butterknife.BindView
import calendar.adapter.ColorAdapter
import jp.syvemex.app.R
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar

/**
 * Colour choice of a calendar (AP4017). The colour passed in is marked; tapping one returns it to
 * the caller under BundleKeys.colorKey.
 */
class SelectColorFragment : BaseFragment(), TitleView {

    @JvmField
    @BindView(R.id.rv_color)
    var rvColor: RecyclerView? = null

    lateinit var presenter: ColorFilterPresenter

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showSelectColor(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        presenter.restoreState(activity?.intent?.extras)
        // The list must be in place before onViewCreated, which hands presenter.colorList to the
        // adapter.
        presenter.colorList = resources.getStringArray(R.array.calendar_colors).toList()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_select_color)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFaScreenView("AP4117 色選択")
        // The adapter gets the list and the selected colour as they are at this point, and it
        // reports taps by index.
        rvColor?.adapter = ColorAdapter(context, presenter.colorList, presenter.selectedColor) { index ->
            presenter.selectColor(index)
        }
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(R.string.AP4017_TITLE)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        // Back finishes without setResult, so the caller receives Android's default
        // RESULT_CANCELED.
        headerBar.setNavigationOnClickListener { activity?.finish() }
        updateHeaderBarIfNeeded(headerBar)
    }

    /** The chosen colour goes back to the caller. */
    override fun setHeaderTitle(title: String) {
        // The colour string is returned as is under BundleKeys.colorKey.
        activity?.setResult(Activity.RESULT_OK, Intent().putExtra(BundleKeys.colorKey, title))
        activity?.finish()
    }
}
