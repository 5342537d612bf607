/*
 * Shows the users interested in one event, whose id comes from the host activity's intent and is
 * stored on the presenter. The presenter is attached in onCreate and detached in onDestroy. Once
 * the view exists, initView builds the adapter over the presenter's list and initData asks the
 * presenter to load. Results come back through showItems, showProgress5 clears the adapter first,
 * and hideProgress decides whether the empty-data message shows. Pull-to-refresh reloads only when
 * a network connection is reported.
 */
package jp.syvemex.app.presentation.fragment.mr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import javax.inject.Inject
import app.di.FragmentNavigator
import app.model2.InterestedUser
import app.ui.module.DoctorInterestPresenter
import app.meeting.view.ListView
import app.widget.decoration.DividerDecoration
import adapter.InterestedUserAdapter
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.hideLoadingView
import jp.syvemex.app.common.extension.isNetworkConnected
import jp.syvemex.app.common.extension.setViewVisible
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.WrapContentLinearLayoutManager

class WebLectureInterestedUsersFragment: BaseFragment(), ListView {

  companion object {}

  @Inject
  lateinit var presenter: DoctorInterestPresenter

  @BindView(R.id.rv_users)
  @JvmField
  var rvUsers: RecyclerView? = null

  @BindView(R.id.tv_empty_data)
  @JvmField
  var tvEmptyData: TextView? = null

  private lateinit var listInterestedUserAdapter: InterestedUserAdapter

  override fun refreshTarget() = rvUsers
  override fun isRefreshable(): Boolean = true

  override fun inject(appComponent: FragmentNavigator) {
    appComponent.showWebLectureInterestedUsers(this)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    super.onCreateView(inflater, container, savedInstanceState)
    return inflateView(R.layout.fragment_web_lecture_interested_users, true, true)
  }

  override fun onDestroy() {
    // Detaching before the base class tears down stops the presenter from calling back into a
    // fragment that is being destroyed.
    presenter.detachView()
    super.onDestroy()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    presenter.attachView(this)
    // Without a BUNDLE_EVENT_ID extra the host activity is finished, so the presenter is attached
    // but never gets an event id.
    activity?.intent?.getStringExtra("BUNDLE_EVENT_ID")?.let { eventId ->
      presenter.eventId = eventId
    } ?: activity?.finish()
  }

  override fun setupHeaderBar(headerBar: CommonToolbar) {
    headerBar.tvTitle?.text = getString(R.string.WL_DETAIL_SHOW_INTERESTED_BTN)
    headerBar.navigationIcon = context?.let { ContextCompat.getDrawable(it, R.drawable.ic_arrow_back_orange) }
    headerBar.setNavigationOnClickListener {
      activity?.onBackPressed()
    }
    headerBar.menu.clear()
  }

  override fun setupTvNotification(tvNotification: TextView?) {
    tvNotification?.setViewVisible(false)
  }

  private fun initView() {
    listInterestedUserAdapter = InterestedUserAdapter(presenter.getInterestedDoctors())
    rvUsers?.let { rv ->
      rv.layoutManager = WrapContentLinearLayoutManager(rv.context)
      rv.adapter = listInterestedUserAdapter
      val mDivider = DividerDecoration(1)
      mDivider.setDrawable(ContextCompat.getDrawable(rv.context!!, R.drawable.divider_common))
      rv.addItemDecoration(mDivider)
    }
  }

  fun initData() {
    presenter.loadInterestedDoctors()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // initView must run before initData, because the presenter's callbacks touch the lateinit
    // adapter and would throw if it were not yet assigned.
    initView()
    initData()
  }

  override fun showItems(listInterestedUser: ArrayList<InterestedUser>) {
    // Results arrived, so the empty message hides; hideProgress shows it again only when the list
    // is still empty after a load.
    tvEmptyData?.visibility = View.GONE
    listInterestedUserAdapter.addUsers(listInterestedUser)
  }

  override fun showProgress5() {
    // showItems only appends, so old rows are cleared here to keep a reload from adding duplicates
    // after the existing users.
    listInterestedUserAdapter.clearUsers()
  }

  override fun onPullRefresh() {
    super.onPullRefresh()
    refreshIfConnected()
  }

  private fun refreshIfConnected() {
    // With no reported connection the call does nothing, and the list keeps its current rows.
    if (context?.isNetworkConnected() == true) {
      presenter.loadInterestedDoctors()
    }
  }

  override fun hideProgress() {
    // If a load returns zero users, itemCount stays 0 and the empty message becomes visible; with
    // three users it stays hidden.
    tvEmptyData?.visibility = if (listInterestedUserAdapter.itemCount == 0) View.VISIBLE else View.GONE
    view?.let {
      hideLoadingView(it)
    }
  }
}
