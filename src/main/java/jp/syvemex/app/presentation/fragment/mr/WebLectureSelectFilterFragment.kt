/*
 * Lets the user choose filters from a list passed in through the host activity's intent, then
 * returns the chosen ones as the activity result. onCreate attaches the presenter and gives it the
 * full list, the filters already picked, a position and a title; without FILTER_DATA the activity
 * is finished. The toolbar shows the presenter's title and a save action that returns the checked
 * filters under FILTER_PICKED with RESULT_OK. Back navigation sets no result here.
 */
package jp.syvemex.app.presentation.fragment.mr

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import javax.inject.Inject
import app.di.FragmentNavigator
import app.meeting.view.ActivityView
import app.ui.module.WLFilterSelection
import jp.syvemex.app.presentation.model.WLFilter
import adapter.WebLectureFilterAdapter
import jp.syvemex.app.R
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar

class WebLectureSelectFilterFragment : BaseFragment(), ActivityView {

  @Inject
  lateinit var presenter: WLFilterSelection

  private lateinit var filterAdapter: WebLectureFilterAdapter

  @BindView(R.id.rv_filter_list)
  @JvmField
  var rvFilterList: RecyclerView? = null

  override fun inject(appComponent: FragmentNavigator) {
    appComponent.showWebLectureSelectFilter(this)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    super.onCreateView(inflater, container, savedInstanceState)
    return inflateView(R.layout.fragment_wl_filter_list, true, false)
  }

  override fun onDestroy() {
    super.onDestroy()
    presenter.detachView()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    presenter.attachView(this)
    activity?.intent?.getParcelableArrayListExtra<WLFilter>("FILTER_DATA")?.let {
        filterList ->
      val position = activity?.intent?.getIntExtra("BUNDLE_SELECTOR_TYPE_KEY", 0) ?: 0
      // This is null when nothing was picked before, and it is passed to the presenter as is.
      val pickedFilterList = activity?.intent?.getParcelableArrayListExtra<WLFilter>("FILTER_PICKED")
      val title = activity?.intent?.getStringExtra("BUNDLE_TITLE_KEY") ?: ""
      presenter.setup(pickedFilterList, filterList, position, title)
    } ?: activity?.finish()
  }

  override fun setupHeaderBar(headerBar: CommonToolbar) {
    headerBar.tvTitle?.text = presenter.title
    headerBar.navigationIcon = context?.let { ContextCompat.getDrawable(it, R.drawable.ic_arrow_back_orange) }
    headerBar.setNavigationOnClickListener {
      activity?.onBackPressed()
    }
    headerBar.menu.clear()
    headerBar.inflateMenu(R.menu.menu_filter_wl)
    headerBar.setMenuActionLayout(0, R.layout.item_menu_wl_filter_save)
    // Index 0 is the item inflated from menu_filter_wl just above, so clearing and inflating must
    // happen before these calls.
    headerBar.setMenuActionClick(0, {
      val intent = Intent()
      intent.putParcelableArrayListExtra("FILTER_PICKED", presenter.getCheckedFilters())
      activity?.setResult(Activity.RESULT_OK, intent)
      activity?.finish()
    })
    updateHeaderBarIfNeeded(headerBar)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initView()
  }

  private fun initView() {
    // Both arguments come from the presenter, so the adapter relies on setup having run in
    // onCreate.
    filterAdapter = WebLectureFilterAdapter(presenter.listWLFilter, presenter.position)
    rvFilterList?.adapter = filterAdapter
  }
}
