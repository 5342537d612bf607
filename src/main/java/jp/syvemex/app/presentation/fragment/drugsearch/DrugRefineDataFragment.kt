/*
 * Lets the user refine a drug search: one name or price sort order, an original-or-generic filter,
 * and any number of manufacturers picked from a searchable list. The refined SearchFilter then
 * goes back to the calling activity. The presenter is attached in onCreate and reaches the
 * fragment through showSearchResults and showHeaders. initView then either builds rows from saved
 * companies or asks the presenter to load them, with a loading dialog shown until the rows exist.
 * Sort and filter taps edit the shared condition directly, company rows flip
 * SelectableName.isSelected, and each row in llCompanies is tagged with its index in
 * displayedCompanies so search and selection can find it again.
 */
package jp.syvemex.app.presentation.fragment.drugsearch

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import app.util.AppEnvironment
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import app.di.FragmentNavigator
import app.drug.search2.DrugOriginality
import app.drug.search2.SelectableName
import app.drugsearch.view.DrugResultsView
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.hideKeyboard as hideSoftKeyboard
import jp.syvemex.app.common.extension.setMenuItemActionLayout
import jp.syvemex.app.common.extension.setMenuItemClickListener
import jp.syvemex.app.common.extension.showKeyboard as showSoftKeyboard
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.LoadingDialog
import me.didik.component.StickyNestedScrollView
import app.drug.model.SortOrder
import app.drug.search.DrugRefinePresenter
import app.content.change.DrugDocumentRequest
import app.content.change.SearchFilter
import java.util.Locale

class DrugRefineDataFragment : BaseFragment(), DrugResultsView {
    @BindView
    lateinit var edtSearchCompany: EditText

    @BindView
    lateinit var imvCheck: ImageView

    @BindView
    lateinit var imvDrugAsc: ImageView

    @BindView
    lateinit var imvDrugDesc: ImageView

    @BindView
    lateinit var imvGenericProduct: ImageView

    @BindView
    lateinit var imvOriginalProduct: ImageView

    @BindView
    lateinit var imvPriceHigh: ImageView

    @BindView
    lateinit var imvPriceLow: ImageView

    @BindView
    lateinit var llCompanies: LinearLayout

    @BindView
    lateinit var nsvContainer: StickyNestedScrollView

    @BindView
    lateinit var rlNoData: RelativeLayout

    @BindView
    lateinit var tvTitleProductionCompany: TextView

    /**
     * Number of empty rows the last filterCompanies call appended to the end of displayedCompanies
     * and llCompanies; the next call removes exactly that many before counting again.
     */
    private var addedPlaceholderCount = 0
    private lateinit var progressDLog: LoadingDialog
    /**
     * Every company entry including null padding; the confirm action reads selections from here.
     * It is filled with the same SelectableName objects as displayedCompanies.
     */
    private var allCompanies: ArrayList<SelectableName?> = arrayListOf()
    /**
     * The filter being edited: sort and generic flag changes are written into it on each tap, and
     * it is returned whole on confirm.
     */
    private var condition = SearchFilter()
    /**
     * Backing list for the rows in llCompanies: a named row's Int tag is its index here, so
     * entries may only be removed from the end without breaking tags.
     */
    private var displayedCompanies: ArrayList<SelectableName?> = arrayListOf()
    /**
     * Set when the search box gains focus; the next scroll that decreases scrollY consumes it and
     * shows the keyboard instead of hiding it.
     */
    private var focusRequested = false
    /**
     * Passed to presenter.loadRefineData when there are no saved companies to show.
     */
    private var groupSearchCondition = DrugDocumentRequest()
    private var keyboardVisible = false
    // The soft keyboard counts as open when it hides more than 15% of the root view
    private val keyboardListener = ViewTreeObserver.OnGlobalLayoutListener {
        val rect = Rect()
        nsvContainer.getWindowVisibleDisplayFrame(rect)
        val screenHeight = nsvContainer.rootView.height
        val keypadHeight = screenHeight - rect.bottom
        // For example, root 2000 px and visible frame bottom 1300 px gives 700 px, above 300 px,
        // so the keyboard counts as open.
        val isOpen = keypadHeight > screenHeight * 0.15
        // Only the open-to-closed change acts: focus is dropped from the search box, so a later
        // tap on it fires the focus listener again.
        if (keyboardVisible != isOpen) {
            if (!isOpen) {
                edtSearchCompany.clearFocus()
            }
        }
        keyboardVisible = isOpen
    }
    /**
     * Companies from showSearchResults or showHeaders; when non-empty, initView builds rows from
     * it without asking the presenter.
     */
    private var savedCompanies: ArrayList<SelectableName?> = arrayListOf()
    /**
     * True while a finger is down on the search box or scroll view; scrolls that decrease scrollY
     * during a touch hide the keyboard.
     */
    private var touchInProgress = false

    lateinit var presenter: DrugRefinePresenter
    override fun showHeaders(listCompany: ArrayList<SelectableName>) {
        // Rows are built from a copy, so the null padding that addCompanies appends lands in the
        // copy rather than in savedCompanies.
        savedCompanies.addAll(listCompany)
        addCompanies(ArrayList(listCompany))
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showDrugRefineData(this)
    }

    override fun showSearchResults(condition: SearchFilter, groupSearchConditionValue: DrugDocumentRequest, savedCompany: ArrayList<SelectableName>) {
        // initView reads savedCompanies and groupSearchCondition, and updateSortIndicators reads
        // condition, so these must be set before onViewCreated to take effect.
        savedCompanies = ArrayList(savedCompany)
        this.condition = condition
        groupSearchCondition = groupSearchConditionValue
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setView comes first so the presenter already holds this view when readIntentExtras runs.
        presenter.setView(this)

        activity?.let { presenter.readIntentExtras(it) }
        context?.let { progressDLog = LoadingDialog(it) }
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflateView(R.layout.fragment_drug_refine_data)
        ButterKnife.bind(this, rootView)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFaScreenView("AP17103 薬剤検索_絞り込み画面")
        initView()
        // Restores check marks from condition as it stands when the view is created.
        updateSortIndicators()
        addSearchTextWatcher()
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume so the keyboard listener is registered only while the fragment is
        // resumed.
        nsvContainer.viewTreeObserver.removeOnGlobalLayoutListener(keyboardListener)
    }

    override fun onResume() {
        super.onResume()
        nsvContainer.viewTreeObserver.addOnGlobalLayoutListener(keyboardListener)
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(R.string.DRUG_DATA_RESULT_BUTTON_FILTER)
        headerBar.elevation = 0f
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener({ finishWithBack() })
        headerBar.menu.clear()
        headerBar.inflateMenu(R.menu.menu_clear)
        setMenuItemActionLayout(headerBar, 0, R.layout.view_menu_text_sort)
        setMenuItemClickListener(headerBar, 0, {
            // Rebuilds the manufacturer filter from scratch using only the selected named
            // companies. Placeholder nulls are skipped.
            // SearchFilter.manufacturingCompanies is a read-only List, so a new list replaces it.
            val selectedCompanies = ArrayList<String>()
            allCompanies.forEach { name ->
                if (name?.isSelected == true) {
                    name.name?.let { selectedCompanies.add(it) }
                }
            }
            condition.manufacturingCompanies = selectedCompanies
            headerBar.hideSoftKeyboard()
            val data = Intent()
            // The refined filter travels back under this key.
            data.putExtra("DRUG_REFINE_DATA", condition)
            activity?.setResult(Activity.RESULT_OK, data)
            activity?.finish()
        })
        this.updateHeaderBarIfNeeded(headerBar)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun initView() {
        // Posted rather than shown directly; when rows come from savedCompanies below, their
        // posted build and dialog dismiss queue behind this show on the same handler.
        Handler().post {
            if (!progressDLog.isShowing) {
                progressDLog.show()
            }
        }
        if (savedCompanies.size > 0) {
            addCompanies(savedCompanies)
        } else {
            presenter.loadRefineData(groupSearchCondition)
        }

        // On gaining focus, scrolls the manufacturer header toward the top and sets focusRequested
        // for the scroll listener.
        edtSearchCompany.setOnFocusChangeListener({ v, hasFocus ->
            if (hasFocus) {
                scrollToCompanies()
                focusRequested = true
                edtSearchCompany.requestFocus()
            }
        })

        // Returning false leaves normal touch handling, including focus and cursor placement,
        // intact.
        edtSearchCompany.setOnTouchListener({ _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> touchInProgress = true
                MotionEvent.ACTION_UP -> touchInProgress = false
            }
            false
        })

        // Only scrolls that decrease scrollY act: a pending focusRequested is consumed and the
        // keyboard shown; otherwise, while a touch is in progress, the keyboard is hidden and
        // focus dropped.
        nsvContainer.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            if (scrollY < oldScrollY) {
                if (!focusRequested) {
                    if (touchInProgress) {
                        edtSearchCompany.hideSoftKeyboard()
                        edtSearchCompany.clearFocus()
                    }
                } else {
                    focusRequested = false
                    edtSearchCompany.showSoftKeyboard()
                }
            }
        })

        nsvContainer.setOnTouchListener({ _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> touchInProgress = true
                MotionEvent.ACTION_UP -> touchInProgress = false
            }
            false
        })

    }

    private fun hideKeyboard() {
        // Posted with zero delay so it runs after the current click has been handled.
        edtSearchCompany.postDelayed({
            edtSearchCompany.hideSoftKeyboard()
            edtSearchCompany.clearFocus()
        }, 0)
    }

    @OnClick
    fun sortByGenericProduct() {
        // Group 1 is the originality filter, group 0 the sort order; clearing the group first
        // leaves at most one check mark per group.
        resetSortIndicators(1)
        toggleFilter(1, null, null, imvGenericProduct, DrugOriginality.NON_ORIGINAL.status)
    }

    @OnClick
    fun sortByNameAsc() {
        resetSortIndicators(0)
        toggleFilter(0, "brand_name", "asc", imvDrugAsc, null)
    }

    @OnClick
    fun sortByNameDesc() {
        resetSortIndicators(0)
        toggleFilter(0, "brand_name", "desc", imvDrugDesc, null)
    }

    @OnClick
    fun sortByOriginalProduct() {
        resetSortIndicators(1)
        toggleFilter(1, null, null, imvOriginalProduct, DrugOriginality.ORIGINAL.status)
    }

    @OnClick
    fun sortByPriceHigh() {
        resetSortIndicators(0)
        toggleFilter(0, "price", "desc", imvPriceHigh, null)
    }

    @OnClick
    fun sortByPriceLowest() {
        resetSortIndicators(0)
        toggleFilter(0, "price", "asc", imvPriceLow, null)
    }

    private fun addCompanies(list: ArrayList<SelectableName?>) {
        // Marks entries whose name is already in condition, so those manufacturers appear checked.
        for (name in condition.manufacturingCompanies) {
            for (item in list) {
                if (item != null && name == item.name) {
                    item.isSelected = true
                }
            }
        }

        // Pad with empty rows so the list always has at least 8 entries
        if (list.size < 8) {
            // For example, 3 companies get 5 null rows appended; 8 or more get none.
            repeat(8 - list.size) {
                list.add(null)
            }
        }
        // Both lists receive the same entries, padding included.
        allCompanies.addAll(list)
        displayedCompanies.addAll(list)
        populateCompanyViews(displayedCompanies)
    }

    private fun addSearchTextWatcher() {
        edtSearchCompany.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                filterCompanies(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
    }

    private fun filterCompanies(s: String) {
        // items is the last index and size the index of the first row appended by the previous
        // search; 8 rows plus 4 added gives items 11 and size 8, so indices 11 down to 8 are
        // removed.
        var items = displayedCompanies.size - 1
        var size = displayedCompanies.size - addedPlaceholderCount

        // Drop the placeholder rows added by the previous search
        if (size <= items) {
            // Removing from the end keeps lower indices, and thus the row tags, unchanged.
            for (index in items downTo size) {
                llCompanies.removeView(llCompanies.findViewWithTag(index))
                displayedCompanies.removeAt(index)
            }
        }
        addedPlaceholderCount = 0

        // Counts matching companies plus every null still in the list (the padding from
        // addCompanies); an empty query matches every name. Below 8, empty rows tagged with their
        // new index are appended, e.g. 5 companies and 3 nulls with one match gives 4, so 4 rows
        // are added.
        displayedCompanies.count { it?.name?.lowercase(Locale.ROOT)?.contains(s.lowercase(Locale.ROOT)) == true || it == null }.let { count ->
            if (count < 8) {
                repeat(8 - count) {
                    addedPlaceholderCount++
                    displayedCompanies.add(null)
                    val emptyView = LayoutInflater.from(context).inflate(R.layout.item_drug_released_company, null, false)
                    emptyView.tag = displayedCompanies.size - 1
                    emptyView.findViewById<View>(R.id.view_line)?.visibility = View.GONE
                    llCompanies.addView(emptyView)
                }
            }
        }

        var shouldShowNoData = true

        // Only named entries change visibility, each found by its Int index tag; null rows stay
        // visible as spacers.
        displayedCompanies.forEachIndexed { index, name ->
            name?.name?.let { companyName ->
                val view = llCompanies.findViewWithTag<View>(index)
                val lowerCompanyName = companyName.lowercase(Locale.ROOT)
                val lowerSearchQuery = s.lowercase(Locale.ROOT)
                if (lowerCompanyName.contains(lowerSearchQuery)) {
                    view.visibility = View.VISIBLE
                    shouldShowNoData = false
                } else {
                    view.visibility = View.GONE
                }
            }
        }

        // The no-data panel appears only when no named company matched the query.
        rlNoData.visibility = View.GONE
        if (shouldShowNoData) {
            rlNoData.visibility = View.VISIBLE
        }
        scrollToCompanies()
    }

    private fun finishWithBack() {
        val data = Intent()
        // Clears selection flags so the stored companies carry no selection; filterNotNull drops
        // any null padding addCompanies appended to savedCompanies.
        savedCompanies.forEach { name ->
            name?.isSelected = false
        }
        AppEnvironment.application.setSavedCompanies(ArrayList(savedCompanies.filterNotNull()))
        // No filter is put in the result on this path, only this extra.
        data.putExtra("BACK", 0)
        activity?.setResult(Activity.RESULT_OK, data)
        activity?.finish()
    }

    /**
     * Hides the keyboard, then clears the check marks of one group so toggleFilter can set at most
     * one.
     */
    private fun resetSortIndicators(condition: Int) {
        hideKeyboard()
        when (condition) {
            0 -> {
                imvDrugAsc.setImageResource(0)
                imvDrugDesc.setImageResource(0)
                imvPriceLow.setImageResource(0)
                imvPriceHigh.setImageResource(0)
            }

            1 -> {
                imvOriginalProduct.setImageResource(0)
                imvGenericProduct.setImageResource(0)
            }
        }
    }

    private fun scrollToCompanies() {
        // After 300 ms, scrolls by the on-screen distance from the scroll view's top to the
        // manufacturer header, bringing the header to the top; header at y 900 and container at y
        // 200 scrolls by 700.
        Handler().postDelayed({
            val parentLocation = IntArray(2)
            nsvContainer.getLocationOnScreen(parentLocation)

            val targetLocation = IntArray(2)
            tvTitleProductionCompany.getLocationOnScreen(targetLocation)

            val relativeYPosition = targetLocation[1] - parentLocation[1]
            nsvContainer.scrollBy(0, relativeYPosition)
        }, 300)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun populateCompanyViews(list: ArrayList<SelectableName?>) {
        // Posted to the handler; builds one row per entry in list order and dismisses the loading
        // dialog once all are added.
        Handler().post {
            var index = 0
            for (name in list) {
                val inflatedView = LayoutInflater.from(context).inflate(R.layout.item_drug_released_company, null, false)
                inflatedView.findViewById<TextView>(R.id.tv_name_sort)?.text = name?.name
                if (name != null) {
                    if (name.isSelected) {
                        inflatedView.findViewById<ImageView>(R.id.imv_check)?.setImageResource(R.drawable.ic_check)
                    } else {
                        inflatedView.findViewById<ImageView>(R.id.imv_check)?.setImageResource(0)
                    }
                }

                // Null rows get a String tag, so Int lookups never find them and they get no click
                // handling; named rows carry their Int index.
                if (name == null) {
                    inflatedView.tag = "viewNull$index"
                } else {
                    inflatedView.tag = index
                    inflatedView.setOnClickListener {
                        toggleCompanySelection(inflatedView.tag.toString())
                    }
                    // A touch starting on a row resets touchInProgress, and a cancelled row touch,
                    // as when the scroll view takes over a drag, sets it so the scroll listener
                    // treats the gesture as a drag.
                    inflatedView.setOnTouchListener { _, event ->
                        when (event.action) {
                            MotionEvent.ACTION_DOWN -> touchInProgress = false
                            MotionEvent.ACTION_CANCEL -> touchInProgress = true
                        }
                        false
                    }
                }

                if (name == null) {
                    inflatedView.findViewById<View>(R.id.view_line)?.visibility = View.GONE
                }
                llCompanies.addView(inflatedView)
                index++
            }

            if (progressDLog.isShowing) {
                progressDLog.dismiss()
            }
        }
    }

    private fun toggleCompanySelection(tagIndex: String) {
        // Tags arrive as strings and are parsed back to the index; indices past the end of
        // displayedCompanies are ignored.
        if (displayedCompanies.size > tagIndex.toInt()) {
            val index = displayedCompanies[tagIndex.toInt()]
            if (index != null) {
                index.isSelected = !index.isSelected

                val view = llCompanies.findViewWithTag<View>(tagIndex.toInt()).findViewById<ImageView>(R.id.imv_check)
                if (index.isSelected) {
                    view?.setImageResource(R.drawable.ic_check)
                } else {
                    view?.setImageResource(0)
                }

                // Copies the new state to every entry in allCompanies with the same name, since
                // the confirm action reads selections from there.
                allCompanies.forEach { company ->
                    if (company?.name == index.name) {
                        company?.isSelected = index.isSelected
                    }
                }
            }
        }
    }

    private fun toggleFilter(filterType: Int, sortColumn: String?, sortDirection: String?, imageView: ImageView, genericFlag: Int?) {
        when (filterType) {
            0 -> {
                // Tapping the active sort again turns it off by replacing it with SortOrder();
                // tapping any other sort replaces it.
                if (condition.sort != null && condition.sort?.column == sortColumn && condition.sort?.direction == sortDirection) {
                    condition.sort = SortOrder()
                    imageView.setImageResource(0)
                } else {
                    condition.sort = SortOrder(sortColumn, sortDirection)
                    imageView.setImageResource(R.drawable.ic_check)
                }
            }

            1 -> {
                // Same toggle for the originality flag: tapping the value already set clears it to
                // null.
                if (condition.genericFlagFilter == genericFlag) {
                    condition.genericFlagFilter = null
                    imageView.setImageResource(0)
                } else {
                    condition.genericFlagFilter = genericFlag
                    imageView.setImageResource(R.drawable.ic_check)
                }
            }
        }

        // Turns a sort with null column and direction, such as the one left by a second tap on
        // price low, into no sort at all.
        if (condition.sort?.column == null && condition.sort?.direction == null) {
            condition.sort = null
        }
    }

    private fun updateSortIndicators() {
        // Update sort indicators
        condition.sort?.let {
            // A column or direction other than these leaves every sort icon blank.
            when (it.column) {
                "brand_name" -> when (it.direction) {
                    "asc" -> imvDrugAsc.setImageResource(R.drawable.ic_check)
                    "desc" -> imvDrugDesc.setImageResource(R.drawable.ic_check)
                }
                "price" -> when (it.direction) {
                    "asc" -> imvPriceLow.setImageResource(R.drawable.ic_check)
                    "desc" -> imvPriceHigh.setImageResource(R.drawable.ic_check)
                }
            }
        }

        // Update generic/original product filters
        when (condition.genericFlagFilter) {
            // A null or other flag value matches neither branch, so both originality icons stay
            // blank.
            DrugOriginality.ORIGINAL.status -> imvOriginalProduct.setImageResource(R.drawable.ic_check)
            DrugOriginality.NON_ORIGINAL.status -> imvGenericProduct.setImageResource(R.drawable.ic_check)
        }
    }
}
