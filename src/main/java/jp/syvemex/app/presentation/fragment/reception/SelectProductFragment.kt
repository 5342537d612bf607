/*
 * Runs a product-choosing screen. Typed keywords go to the presenter, which answers through the
 * view callbacks below with a list of matches and a list of chosen items shown as chips. Tapping a
 * match toggles it, tapping a chip removes it, and the add button asks for a name search. The
 * header action stays dimmed until some chosen item is checked. Pressing it returns the
 * presenter's selection as the activity result. The presenter is attached in onCreate and detached
 * in onDestroy, but the callbacks use views bound in initView, so any callback that arrives before
 * onViewCreated would hit unset lateinit fields.
 */
package jp.syvemex.app.presentation.fragment.reception

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.FragmentNavigator
import app.reception.view.DrugMeetingListView
import butterknife.BindView
import butterknife.OnClick
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.addChangeListener
import jp.syvemex.app.common.extension.attachEndlessScroll
import jp.syvemex.app.common.extension.bindViews
import jp.syvemex.app.common.extension.hideKeyboard
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.domain.model.reception.DrugMeeting
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.CustomSearchView
import jp.syvemex.app.presentation.widget.EndlessScrollListener
import jp.syvemex.app.presentation.widget.searchsuggest.FlowLayoutManager
import reception.DrugMeetingSearchPresenter
import app.adapter.ProductNameAdapter
import app.adapter.ProductSuccessAdapter

class SelectProductFragment : BaseFragment(), DrugMeetingListView {

    /**
     * Set in setupRecyclerViews once the name list exists, so it stays null until then and the
     * safe calls do nothing before that.
     */
    private var suggestHelper: EndlessScrollListener? = null
    private lateinit var listProductNameAdapter: ProductNameAdapter
    private lateinit var listProductSuccessAdapter: ProductSuccessAdapter

    @BindView(R.id.edt_search_product)
    lateinit var edtSearchProduct: EditText

    @BindView(R.id.rcvListProductName)
    lateinit var rcvListProductName: RecyclerView

    @BindView(R.id.rcvListSuccessProduct)
    lateinit var rcvListSuccessProduct: RecyclerView

    @BindView(R.id.tvErrMeeting)
    lateinit var tvErrMeeting: TextView

    @BindView(R.id.searchViewAddDrug)
    lateinit var svAddDrugs: CustomSearchView

    @BindView(R.id.rlAddNewDrug)
    lateinit var rlAddNewDrug: RelativeLayout

    @Inject
    lateinit var presenter: DrugMeetingSearchPresenter

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    @OnClick(R.id.btnAddDrugs)
    fun onClickAddDrugs() {
        // Reads the add-drugs search view's text, not edtSearchProduct, so this searches by
        // whatever the user typed into the add box.
        presenter.searchDrugByName(svAddDrugs.editText.text.toString())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_select_product)
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(R.string.AP1135_TITLE_PRODUCT_NAME)
        headerBar.textViewNavigation?.setVisible(true)
        headerBar.textViewNavigation?.setOnClickListener(this::onBackClick)
        headerBar.textViewAction?.setVisible(true)
        headerBar.textViewAction?.setOnClickListener(this::onActionClick)
        // The action starts disabled and is enabled only by showProductLists or showSelectedDrugs
        // once a chosen item is checked.
        setActionEnabled(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views must be bound and adapters created first, because restoring presenter state in
        // initData can lead to callbacks that fill those adapters.
        initView()
        initData()
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showSelectProduct(this)
    }

    private fun initView() {
        bindViews(this)
        initAdapters()
        setupRecyclerViews()
        setupSearchView()
        // Caps the add-drugs input at 128 characters.
        svAddDrugs.setMaxLength(128)
    }

    private fun initAdapters() {
        listProductNameAdapter = ProductNameAdapter(this::onClickItem)
        listProductSuccessAdapter = ProductSuccessAdapter(this::onClickItemSuccess)
    }

    private fun initData() {
        activity?.intent?.extras?.let { bundle ->
            presenter.restoreState(bundle)
        }
    }

    private fun setupRecyclerViews() {
        rcvListProductName.layoutManager = LinearLayoutManager(rcvListProductName.context)
        // Each time the list is scrolled near its end, refreshIfExtras runs. It only loads more
        // when the launching intent carried extras, so with no extras, scrolling never pages.
        suggestHelper = rcvListProductName.attachEndlessScroll(this::refreshIfExtras)
        suggestHelper?.resetLoading()
        rcvListProductName.adapter = listProductNameAdapter

        rcvListSuccessProduct.layoutManager = FlowLayoutManager().apply {
            prepareLayout()
            setAutoMeasureEnabled(true)
        }
        rcvListSuccessProduct.addItemDecoration(ItemSpacingDecoration())
        rcvListSuccessProduct.adapter = listProductSuccessAdapter
    }

    private fun refreshIfExtras() {
        val hasExtras = activity?.intent?.extras != null
        if (hasExtras) {
            presenter.loadMore()
        }
    }

    class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // The Rect offsets are pixels, so each chip gets 6 on every side and two neighbouring
            // chips end up 12 apart (6 + 6).
            outRect.set(6, 6, 6, 6)
        }
    }

    private fun setupSearchView() {
        edtSearchProduct.clearFocus()
        edtSearchProduct.addChangeListener(this::onSearchTextChanged)
        // Submits an empty keyword once so the presenter can fill the list before anything is
        // typed.
        presenter.submitKeyword("")
    }

    private fun onSearchTextChanged(query: CharSequence?) {
        // Trimming means "  abc " is sent as "abc" and whitespace-only input is sent as an empty
        // keyword.
        val text = query.toString().trim()
        presenter.submitKeyword(text)
    }

    private fun onBackClick(@Suppress("UNUSED_PARAMETER") view: View) {
        activity?.finish()
    }

    private fun onActionClick(@Suppress("UNUSED_PARAMETER") view: View) {
        returnResult()
    }

    private fun onClickItem(position: Int) {
        presenter.toggleItem(position)
        // Hides the keyboard after a pick so the list is not covered while choosing more.
        view?.hideKeyboard()
    }

    private fun onClickItemSuccess(position: Int) {
        presenter.removeSelectedItem(position)
    }

    private fun returnResult() {
        val productNameSelected = presenter.getSelectedMeetings()
        val intent = Intent()
        intent.putExtra("KEY_PRODUCT_NAME", productNameSelected)
        intent.putExtras(Bundle())
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    private fun setActionEnabled(isEnabled: Boolean) {
        // If the header bar is null, nothing changes.
        headerBar?.textViewAction?.apply {
            // 0.5 alpha only dims the action; clearing isClickable is what blocks taps.
            alpha = if (isEnabled) 1.0f else 0.5f
            isClickable = isEnabled
        }
    }

    // View interface implementation
    override fun showProductLists(data: ArrayList<DrugMeeting>, dataSuccess: ArrayList<DrugMeeting>) {
        listProductNameAdapter.setMeetings(data)
        listProductSuccessAdapter.setProducts(dataSuccess)
        // Enabled only when at least one chosen item is checked; an empty list gives false, which
        // disables the action.
        setActionEnabled(dataSuccess.any { it.isChecked })
    }

    override fun showDrugList(list: ArrayList<DrugMeeting>) {
        listProductNameAdapter.setMeetings(list)
        // Guarded because this callback may come before the view is bound.
        if (this::rlAddNewDrug.isInitialized) {
            // The add-new-drug row appears only when the search found nothing.
            rlAddNewDrug.setVisible(list.isEmpty())
        }
        // A non-empty result clears the add box and hides the error. INVISIBLE keeps the error's
        // space so the layout does not shift.
        if (list.isNotEmpty()) {
            svAddDrugs.editText.text.clear()
            tvErrMeeting.visibility = View.INVISIBLE
        }
    }

    override fun showErrorMessage(isMaxItem: Boolean) {
        tvErrMeeting.apply {
            // The flag picks between the item-limit message and the general add-failure message.
            if (isMaxItem) {
                setText(R.string.AP1139_ERR_ADD_DRUGS_MAX_ITEM)
            } else {
                setText(R.string.AP1139_ERR_ADD_DRUGS)
            }
            setVisible(true)
        }
    }

    override fun showSelectedDrugs(list: ArrayList<DrugMeeting>, isSuccessful: Boolean) {
        listProductSuccessAdapter.setProducts(list)
        setActionEnabled(list.any { it.isChecked })
        // Only a successful add clears the input and hides the error. On failure the typed text
        // stays so the user can correct it.
        if (isSuccessful) {
            tvErrMeeting.visibility = View.INVISIBLE
            svAddDrugs.editText.text.clear()
        }
    }

    override fun setProgressVisible(isVisible: Boolean) {
        // Loading is shown as a state of the name adapter rather than as a separate view.
        listProductNameAdapter.setShowLoading(isVisible)
    }

    override fun hideSuggestions() {
        // Resets the endless-scroll listener's loading state so the next scroll to the end can
        // trigger a load again.
        suggestHelper?.resetLoading()
    }
}
