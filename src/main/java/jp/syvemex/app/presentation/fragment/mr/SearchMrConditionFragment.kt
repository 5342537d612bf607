/*
 * Shows a selectable list for one of three criteria, picked by the SEARCH_TYPE extra: 1 loads
 * hospitals and adds a filter box, 2 loads fields, 3 loads offices. onCreate stores the type in
 * the presenter, and every later step reads it back, so setHospitalType must run first. These
 * steps are layout choice, loading, header title, default label and checked-state rules. The
 * presenter returns data through showSelectModels or showSelectModels2. Both fill the base class's
 * item list and refresh selection. The IS_MULTI_SELECT extra picks mode 2 when true, and mode 1
 * when false or missing.
 */
package jp.syvemex.app.presentation.fragment.mr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.di.FragmentNavigator
import app.meeting.view.SelectModelView
import app.meeting3.SearchConditionPresenter
import app.util.AppEnvironment
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.addChangeListener
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.common.extension.showKeyboard
import jp.syvemex.app.presentation.fragment.common.BaseSelectFragment
import jp.syvemex.app.presentation.model.SelectAllModel
import jp.syvemex.app.presentation.model.SelectModel
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.CustomSearchView

class SearchMrConditionFragment : BaseSelectFragment(), SelectModelView {

    override fun getSelectionMode(): Int =
        if (activity?.intent?.getBooleanExtra("IS_MULTI_SELECT", false) == true) {
            2
        } else {
            1
        }

    @Inject
    lateinit var presenter: SearchConditionPresenter

    /**
     * Only type 1 assigns this from its own layout; for other types it stays null.
     */
    private var searchView: CustomSearchView? = null

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showSearchMrCondition(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(view = this)
        val intent = activity?.intent
        // A missing extra gives 0, which matches no branch in initData, so nothing is loaded.
        presenter.setHospitalType(intent?.getIntExtra("SEARCH_TYPE", 0))
        // Tells the presenter whether the list starts with a select-all row.
        presenter.setSelectAll(selectAll = hasSelectAll())
        // Must follow setHospitalType, because it returns at once for any type other than 1.
        addDefaultItemIfNeeded()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Types other than 1 use the base class's layout. Type 1 inflates its own layout and sets
        // rvContent, so the base list uses the view that has the search box.
        if (presenter.getHospitalType() != 1) { // 1: hospital search
            return super.onCreateView(inflater, container, savedInstanceState)
        }

        val view = inflateView(
            R.layout.fragment_search_mr_condition,
            withProgressBar = true,
        )

        rvContent = view.findViewById(R.id.lvSearchCondition)
        searchView = view.findViewById(R.id.search_view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initView()
    }

    private fun initView() {
        if (presenter.getHospitalType() == 1) {
            setupSearchView()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    private fun initData() {
        when (presenter.getHospitalType()) {
            1 -> presenter.loadHospitals()
            2 -> presenter.loadFields()
            3 -> presenter.loadOffices()
        }
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        with(headerBar) {
            when (presenter.getHospitalType()) {
                1 -> setTitleText(R.string.search_hospital_condition_header_title)
                2 -> setTitleText(R.string.AP7018_TITLE)
                3 -> headerBar.showTitleText(getString(R.string.jobtype_title))
            }

            setNavigationIcon(R.drawable.ic_arrow_next_orange_bar_menu)
            // Closing finishes the activity without setting a result here.
            setNavigationOnClickListener {
                activity?.finish()
            }
        }
    }

    override fun showSelectModels(listData: List<SelectModel>) {
        // Any type other than 1, 2 or 3 falls back to the hospital label.
        val defaultValue = when (presenter.getHospitalType()) {
            1 -> getString(R.string.lbl_default_hospital)
            2 -> getString(R.string.lbl_default_department)
            3 -> getString(R.string.lbl_default_job_type)
            else -> getString(R.string.lbl_default_hospital)
        }
        // Clearing first makes each load replace the list rather than append to it. The select-all
        // row is added before the data, so it becomes the first item.
        getItems().clear()
        if (hasSelectAll()) {
            getItems().add(SelectAllModel(titleAll = defaultValue))
        }
        getItems().addAll(listData)
        refreshSelection()
    }

    /**
     * Unlike showSelectModels, this adds no select-all row, and it hides the list when there are
     * no items instead of refreshing selection.
     */
    override fun showSelectModels2(list: List<SelectModel>) {
        getItems().clear()
        if (list.isNotEmpty()) {
            getItems().addAll(list)
        }

        if (getItems().isEmpty()) {
            rvContent?.setVisible(false)
        } else {
            rvContent?.setVisible(true)
            refreshSelection()
        }
    }

    private fun setupSearchView() {
        searchView?.apply {
            editText.setTextColor(ContextCompat.getColor(context, R.color.dr_text_content))
            editText.setHintTextColor(ContextCompat.getColor(context, R.color.dr_text_content))
            // The view itself takes no focus, and a tap only expands it when it is collapsed.
            isFocusable = false
            setupActionSearch {
                presenter.filterItems(it)
            }
            setOnClickListener {
                if (isIconified) {
                    isIconified = false
                }
            }
            val btnClose = findViewById<View>(R.id.search_close_btn)
            // The close button clears the query, refocuses the field, shows the keyboard and
            // filters again with an empty keyword.
            btnClose?.setOnClickListener {
                setQuery("", true)
                editText.requestFocus()
                editText.showKeyboard()
                presenter.filterItems("")
            }
            // Filtering runs on every text change as well as on the search action, so the same
            // keyword can reach the presenter twice.
            editText.addChangeListener {
                presenter.filterItems(keyWord = it.toString())
            }
        }
    }

    private fun addDefaultItemIfNeeded() {
        if (presenter.getHospitalType() != 1) return

        val objectDefault =
            activity?.intent?.extras?.getStringArrayList("KEY_OBJECT_DEFAUT")
        // If the caller preselected nothing, the default hospital label becomes the selected
        // value, so the matching row can show as checked.
        if (objectDefault.isNullOrEmpty()) {
            val listValue = mutableListOf<String>()
            listValue.add(getString(R.string.lbl_default_hospital))
            setSelectedValues(ArrayList(listValue))
        }
    }

    override fun updateCheckedState(force: Boolean) {
        // This stays true only while no item matches the selected values. Each match checks that
        // item.
        var isDefaultSelected = true
        getItems().forEach {
            // Null selected values are treated as an empty list, so nothing matches.
            if (it.instanceList(model = getSelectedValues() ?: arrayListOf())) {
                it.isCheck = true
                isDefaultSelected = false
            }
        }
        // For example, with selection ["A"] and items [All, A, B], A is checked and
        // isDefaultSelected becomes false. Types 2 and 3 then set the first row to unchecked.
        if (force) {
            if (presenter.getHospitalType() != 1) {
                setFirstItemChecked(checked = isDefaultSelected)
            } else {
                // For hospitals, the first row is checked only when nothing matched and its title
                // equals the default hospital label. Otherwise it is left as it is.
                if (isDefaultSelected) {
                    val item = getItems().firstOrNull()
                    val isDefault =
                        item?.title == AppEnvironment.instance.getString2(R.string.lbl_default_hospital)
                    if (isDefault) {
                        setFirstItemChecked(checked = true)
                    }
                }
            }
        }
    }
}
