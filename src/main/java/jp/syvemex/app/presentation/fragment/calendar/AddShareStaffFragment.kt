/*
 * Lets the user pick staff to share with, searching by keyword and filtering by department, and
 * sends the chosen staff back to the calling activity. The fragment is the StaffListView of
 * StaffSelectPresenter. The initial load, pull-to-refresh, search submit, endless scroll and a
 * department result each call presenter.loadStaffs with the trimmed search text. The presenter
 * then calls back showStaffs, setSelectable, showStaffCount and the reset methods to update the
 * list. The presenter is attached in onCreate, used by initView and initData in onViewCreated, and
 * detached in onDestroy.
 */
package jp.syvemex.app.presentation.fragment.calendar

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import app.calendar.presenter.StaffSelectPresenter
import app.constants.HashHelper.DefaultPrefixHolder
import constants.Request
import app.di.FragmentNavigator
import app.view.StaffListView
import app.widget.decoration.DividerDecoration
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.attachEndlessScroll
import jp.syvemex.app.common.extension.hideKeyboard
import jp.syvemex.app.common.extension.hideKeyboardOnTap
import jp.syvemex.app.domain.model.Department
import jp.syvemex.app.domain.model.Staff
import jp.syvemex.app.presentation.activity.common.SelectDepartmentActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.CustomSearchView
import jp.syvemex.app.presentation.widget.EndlessScrollListener
import app.share.staff.StaffAdapter

class AddShareStaffFragment : BaseFragment(), StaffListView {

    /**
     * Set in initView from the endless-scroll helper and stays null when rvResult is not bound, so
     * every use goes through a safe call.
     */
    private var loadingHelper: EndlessScrollListener? = null

    @BindView
    lateinit var tvNoResult: TextView

    @BindView
    lateinit var svSearch: CustomSearchView

    @BindView
    lateinit var layoutSelectDepartment: RelativeLayout

    @BindView
    lateinit var tvDepartment: TextView

    @JvmField
    @BindView
    var rvResult: RecyclerView? = null

    /**
     * Not assigned in this class; it must be set before onCreate runs, because onCreate calls
     * attachView on it at once and a lateinit read before that would throw.
     */
    lateinit var presenter: StaffSelectPresenter

    private lateinit var staffAdapter: StaffAdapter

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showAddShareStaff(this)
    }

    override fun isRefreshable(): Boolean = true

    override fun refreshTarget(): RecyclerView? {
        return rvResult
    }

    override fun onPullRefresh() {
        super.onPullRefresh()
        // Reloads with the current trimmed search text and true as the second argument, the same
        // flag used by the initial load, search submit and department change; only the
        // endless-scroll path passes false.
        presenter.loadStaffs(svSearch.query.trim().toString(), true)
    }

    /**
     * 画面：(AP4118_共有スタッフ追加 画面に対してアクションが発生した場合に呼ばれる)
     * 機能：部門選択アクティビティを開き、選択後にスタッフをリフレッシュする
     */
    private fun startDepartmentSelection() {
        // Clears search focus and hides the keyboard before leaving for the department screen.
        refreshStaffList()
        // The current department is passed so the selection screen can start from it; its answer
        // comes back in onActivityResult under Request.selectDepartment.
        val it = SelectDepartmentActivity.createIntent(context, presenter.department)
        startActivityForResult(it, Request.selectDepartment)
    }

    /**
     * 画面：(AP4118_共有スタッフ追加 画面に対してアクションが発生した場合に呼ばれる)
     * 機能：現在の検索ワードを取得し、スタッフ一覧を再読み込みする。
     */
    private fun refreshSearch(view: AddShareStaffFragment) {
        // Called from the endless-scroll callback; it reuses the search view's current text and
        // passes false, unlike every other load path here.
        val keyword = view.svSearch.query.trim().toString()
        view.presenter.loadStaffs(keyword, false)
    }

    /**
     * 画面：(AP4118_共有スタッフ追加 画面に対してアクションが発生した場合に呼ばれる)
     * 機能：検索バーに入力があった場合、検索ワードを取得してスタッフ一覧を再読み込みする。検索バーのフォーカスを外す。
     *
     * @param keyword 検索ワード
     */
    private fun onSearchSubmitted(view: AddShareStaffFragment, keyword: String) {
        // Focus is dropped first; the submitted keyword, not the view's query, is then trimmed and
        // loaded with true.
        view.svSearch.clearFocus()
        presenter.loadStaffs(keyword.trim().toString(), true)
    }

    /**
     * 画面：(AP4118_共有スタッフ追加 画面に対してアクションが発生した場合に呼ばれる)
     *
     * 機能：検索バーをクリックした際に、アイコンをクリック状態に変更する
     *
     * @param view2 押下されたView
     */
    private fun expandSearchView(view: AddShareStaffFragment, view2: View) {
        // Only a collapsed (iconified) search view is expanded; a tap on one that is already open
        // does nothing.
        if (!view.svSearch.isIconified) return
        view.svSearch.setIconified(false)
    }

    /**
     * 画面：(AP4118_共有スタッフ追加 画面に対してアクションが発生した場合に呼ばれる)
     * 機能：部門選択ボタンが押下された際に選択画面を開く
     *
     * @param view2 押下されたView
     */
    private fun onSelectDepartmentClicked(view: AddShareStaffFragment, view2: View) {
        view.startDepartmentSelection()
    }

    /**
     * 画面：(AP4118_共有スタッフ追加 画面に対してアクションが発生した場合に呼ばれる)
     * 機能：戻るボタンがタップされた場合、画面を閉じる。
     *
     * @param view2 押下されたView
     */
    private fun onNavigateBack(view: AddShareStaffFragment, view2: View) {
        // Finishes without setResult, so the caller gets Activity.RESULT_CANCELED and no staff
        // list.
        view.activity?.finish()
    }

    /**
     * 画面：(AP4118_共有スタッフ追加 画面に対してアクションが発生した場合に呼ばれる)
     * 機能：メニューボタンがタップされた場合、選択されているスタッフ一覧を親画面に渡し画面を閉じる。
     *
     * @param view2 押下されたView
     */
    private fun onConfirmClicked(view: AddShareStaffFragment, view2: View) {
        view.backToPreviousScreen()
    }

    private fun backToPreviousScreen() {
        val intent = Intent()
        // The selected staff come from the presenter, which holds the selection map also handed to
        // the adapter.
        intent.putParcelableArrayListExtra(Request.selectedStaffs, presenter.getSelectedStaffs())
        activity?.apply {
            // In this class only this path sets a result: RESULT_OK, with the list under
            // Request.selectedStaffs.
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFaScreenView("AP4118 共有スタッフ追加")
        // initView runs first so staffAdapter is set before any showStaffs callback that the load
        // started in initData may trigger.
        initView()
        initData()
    }

    /**
     * 画面：(AP4118_共有スタッフ追加 画面のローディング時に呼ばれる)
     * 機能：現在の検索ワードでスタッフ一覧を取得する
     */
    private fun initData() {
        presenter.loadStaffs(svSearch.query.trim().toString(), true)
    }

    /**
     * 画面：(AP4118_共有スタッフ追加 画面のローディング時に呼ばれる)
     * 機能：ユーザー検索画面の初期化
     */
    private fun initView() {
        hideKeyboardOnTap()
        // Setup RecyclerView adapter
        staffAdapter = StaffAdapter(context, presenter.staffList, presenter.selectedStaffMap, presenter)
        rvResult?.adapter = staffAdapter
        // Setup RecyclerView divider
        rvResult?.apply {
            val decoration = DividerDecoration(RecyclerView.VERTICAL)
            // With no context the drawable is null and the decoration has no divider image.
            decoration.setDrawable(this@AddShareStaffFragment.context?.let { ContextCompat.getDrawable(it, R.drawable.divider_common_padding_12) })
            addItemDecoration(decoration)
        }
        // Endless scroll support
        loadingHelper = rvResult?.attachEndlessScroll ({ -> refreshSearch(this) })
        // Prevent auto-focus when screen loads
        svSearch.setFocusable(false)
        // Handle enter/search action in keyboard
        svSearch.setupActionSearch ({ query ->
            onSearchSubmitted(this, query)
            // The search callback expects a lambda returning Unit, hence the explicit Unit.
            Unit
        })
        // Handle touch on search view to allow input
        svSearch.setOnClickListener { view ->
            expandSearchView(this, view)
        }
        // Handle Department select action
        layoutSelectDepartment.setOnClickListener { view ->
            onSelectDepartmentClicked(this, view)
            Unit
        }
    }

    /**
     * 画面：(AP4118_共有スタッフ追加 画面に対してアクションが発生した場合に呼ばれる)
     *
     * 機能：スタッフ一覧をUIに表示する
     *
     * @param listStaff 表示するスタッフ一覧
     * @param append    true → 追加取得, false → 初回取得（リストを置き換え）
     */
    override fun showStaffs(listStaff: List<Staff>, append: Boolean, showNoResult: Boolean) {
        // The presenter picks append: true adds listStaff after the rows already shown, false
        // replaces them all.
        if (append) {
            staffAdapter.addStaffs(listStaff)
        } else {
            staffAdapter.setStaffs(listStaff)
        }

        // showNoResult alone decides the empty state: true hides the list and shows tvNoResult,
        // false does the reverse, whatever the size of listStaff.
        if (showNoResult) {
            rvResult?.visibility = View.GONE
            tvNoResult.visibility = View.VISIBLE
        } else {
            rvResult?.visibility = View.VISIBLE
            tvNoResult.visibility = View.GONE
        }
    }

    /**
     * 画面：(AP4118_共有スタッフ追加 画面に対してアクションが発生した場合に呼ばれる)
     *
     * 機能：追加読み込みの状態をリセットする
     */
    override fun clearStaffSelection() {
        // Only resets the endless-scroll helper's loading state, so the next scroll to the end can
        // start another load; no selection is touched here.
        loadingHelper?.resetLoading()
    }

    /**
     * 画面：(AP4118_共有スタッフ追加 画面に対してアクションが発生した場合に呼ばれる)
     *
     * 機能：検索フォーカスを外し、キーボードを閉じる
     */
    override fun refreshStaffList() {
        svSearch.clearFocus()  // 検索バーのフォーカスを解除
        hideKeyboard(svSearch)  // キーボードを閉じる
    }

    /**
     * 画面：(AP4118_共有スタッフ追加 画面に対してアクションが発生した場合に呼ばれる)
     *
     * 機能：スタッフの選択可否を設定する
     *
     * @param selectable true = 選択可, false = 非選択状態
     */
    override fun setSelectable(selectable: Boolean) {
        // The selectable flag is passed unchanged to the adapter's setLoading.
        staffAdapter.setLoading(selectable)  // RecyclerViewのAdapterに選択状態を反映
    }

    /**
     * 画面：(AP4118_共有スタッフ追加 画面に対してアクションが発生した場合に呼ばれる)
     *
     * 機能：指定位置の項目の表示を更新する
     *
     * @param position 更新する対象のポジション
     */
    override fun showStaffCount(position: Int) {
        // Only the row at position is notified, with Request.selectionChanged as the payload.
        staffAdapter.notifyItemChanged(position, Request.selectionChanged)
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(R.string.AP4018_TITLE)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener({ view -> onNavigateBack(this, view) })
        headerBar.inflateMenu(R.menu.add_share_staff)
        // Menu button index 0 is the add button; the same index wires its click to
        // onConfirmClicked, which returns the selection.
        headerBar.addMenuButton(0, R.layout.view_menu_btn_add)
        headerBar.setMenuButtonClick(0, { view -> onConfirmClicked(this, view) })
        updateHeaderBarIfNeeded(headerBar)
    }

    /**
     * 画面：(AP4118_共有スタッフ追加 画面のローディング時に呼ばれる)
     *
     * 機能：(GUI)_画面起動_初期値設定
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_add_share_staff, includeToolbar = true)
    }

    /**
     * 画面：(AP4118_共有スタッフ追加 画面のローディング時に呼ばれる)
     *
     * 機能：(GUI)_画面起動_初期値設定
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        // run on a nullable receiver still calls restoreState, passing null when the activity has
        // no intent or no extras.
        activity?.intent?.extras.run { presenter.restoreState(this) }
    }

    /**
     * 画面：(AP4118_共有スタッフ追加 画面の破棄時に呼ばれる)
     *
     * 機能：プレゼンターとの紐付けを解除する
     */
    override fun onDestroy() {
        // The presenter is detached before super.onDestroy.
        presenter.detachView()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful pick that carries data is handled; a cancel keeps the old department
        // and list.
        if (requestCode == Request.selectDepartment && resultCode == Activity.RESULT_OK && data != null) {
            presenter.department = data.getParcelableExtra<Department?>(DefaultPrefixHolder.department)
            // The label falls back in order: displayName if not blank, else name if not blank,
            // else R.string.AP4018_LBL_1. For example, displayName "" with name "Sales" shows
            // "Sales", and a null department shows the default label.
            tvDepartment.text = if (!presenter.department?.displayName.isNullOrBlank()) presenter.department?.displayName else if (!presenter.department?.name.isNullOrBlank()) presenter.department?.name else getString(R.string.AP4018_LBL_1)
            //スタッフ一覧を取得
            presenter.loadStaffs(svSearch.query.trim().toString(), true)
        }
    }
}
