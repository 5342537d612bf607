/*
 * Lets the user pick one or several strings from a list passed in the host activity's intent, then
 * returns the choice as an activity result. readIntentExtras runs once the view exists. It sets
 * the mode flags, configures the toolbar and binds either the single-select or the multi-select
 * adapter. Single mode returns as soon as an item is tapped. Multi mode returns through the Save
 * menu or, when IS_BACK_CONFIRMED is set, through the back arrow. Every returned result carries
 * SELECTED_DATA and SELECTED_POSITION lists with RESULT_OK, while an unconfirmed back sends
 * RESULT_CANCELED.
 */
package jp.syvemex.app.presentation.fragment

import adapter.MultiSelectAdapter
import adapter.SingleSelectAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import app.di.FragmentNavigator
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.presentation.widget.CommonToolbar
import app.calendar.presenter.CommonSelectionPresenter
import app.view.ActivityView

class CommonSelectionFragment : BaseFragment(), ActivityView {
    @Inject
    lateinit var presenter: CommonSelectionPresenter

    @BindView
    lateinit var rvSelection: RecyclerView

    /**
     * Created lazily with singleItemSelected as its callback, so a tap in single mode finishes the
     * screen at once.
     */
    private val singleAdapter by lazy {
        SingleSelectAdapter(::singleItemSelected)
    }

    private val multiAdapter by lazy {
        MultiSelectAdapter()
    }

    /**
     * These mode flags are filled in readIntentExtras. Each falls back to false when the extra or
     * the activity is missing.
     */
    private var multipleSelection = false
    private var allowDeselectLast = false
    private var isBackConfirmed = false
    private var hasSelectAll = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_common_selection)
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showCommonSelection(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readIntentExtras()
    }

    private fun readIntentExtras() {
        val screenTitle = activity?.intent?.getStringExtra("TITLE")
            ?: ""

        val selectionData = activity?.intent?.getStringArrayListExtra("SELECTION_DATA")
            ?: arrayListOf()
        val selectedData = activity?.intent?.getStringArrayListExtra("SELECTED_DATA")
            ?: arrayListOf()
        val selectedPosition = activity?.intent?.getIntegerArrayListExtra("SELECTED_POSITION")
            ?: arrayListOf()
        multipleSelection = activity?.intent?.getBooleanExtra("MULTIPLE_SELECTION_DATA", false)
            ?: false
        allowDeselectLast = activity?.intent?.getBooleanExtra("ALLOW_DESELECT_LAST", false)
            ?: false
        isBackConfirmed = activity?.intent?.getBooleanExtra("IS_BACK_CONFIRMED", false)
            ?: false
        multipleSelection = activity?.intent?.getBooleanExtra("MULTIPLE_SELECTION_DATA", false)
            ?: false
        hasSelectAll = activity?.intent?.getBooleanExtra("HAS_SELECT_ALL", false)
            ?: false

        // The toolbar is configured only when the base class supplies a header bar. The list is
        // bound either way.
        this.headerBar?.let {
            setupToolbar(it, screenTitle, multipleSelection)
        }

        if (multipleSelection) {
            setupMultiSelection(selectionData, selectedData, selectedPosition)
        } else {
            // Single mode uses only the first entry of each list, and getOrNull gives null for an
            // empty one. For example, SELECTED_DATA [] with SELECTED_POSITION [2] selects by
            // position 2.
            setupSingleSelection(selectionData, selectedData.getOrNull(0), selectedPosition.getOrNull(0))
        }
    }

    private fun setupToolbar(headerBar: CommonToolbar, title: String, hasSave: Boolean) {
        headerBar.visibility = View.VISIBLE
        this.shadow?.visibility = View.VISIBLE

        headerBar.bindTitle(title)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener {
            this.finishSelection()
        }
        // Save appears only in multi mode without back confirmation. With back confirmation, the
        // navigation arrow already returns the selection.
        if (hasSave && !isBackConfirmed) {
            headerBar.inflateMenu(R.menu.common_selection)
            headerBar.setMenuActionView(0, R.layout.view_menu_btn_save)
            headerBar.setMenuActionClickListener(0) {
                returnSelection(multiAdapter.getSelectedData(), multiAdapter
                    .getSelectedPositions())
            }
        }
    }

    /**
     * The caller passes its full option list as selectedData and its chosen values as data. Chosen
     * values win over positions. If both are empty, the screen throws instead of showing.
     */
    private fun setupMultiSelection(selectedData: ArrayList<String>?, data: ArrayList<String>?, positions: ArrayList<Int>?) {
        when {
            !data.isNullOrEmpty() -> {
                multiAdapter.setData(selectedData.orEmpty(), data, hasSelectAll, allowDeselectLast)
                rvSelection.adapter = multiAdapter
            }

            !positions.isNullOrEmpty() -> {
                multiAdapter.setDataWithPositions(selectedData.orEmpty(), positions, hasSelectAll, allowDeselectLast)
                rvSelection.adapter = multiAdapter
            }

            else -> throw IllegalArgumentException("Either selected data or selected position is not be null")
        }
    }

    private fun setupSingleSelection(selectionData: ArrayList<String>?, selectedData: String?, selectedPosition: Int?) {
        when {
            // A selected value takes priority over a position. With neither, the screen throws, so
            // callers must send at least one.
            selectedData != null -> {
                singleAdapter.setDataWithSelection(selectionData.orEmpty(), selectedData)
                rvSelection.adapter = singleAdapter
            }

            selectedPosition != null -> {
                singleAdapter.setData(selectionData.orEmpty(), selectedPosition)
                rvSelection.adapter = singleAdapter
            }

            else -> throw IllegalArgumentException("Either selected data or selected position is not be null")
        }
    }

    private fun singleItemSelected(data: String, position: Int) {
        returnSelection(arrayListOf(data), arrayListOf(position))
    }

    fun finishSelection() {
        // With back confirmation, leaving counts as confirming. It returns the multi adapter's
        // current choice as RESULT_OK instead of cancelling.
        if (isBackConfirmed)
            returnSelection(multiAdapter.getSelectedData(), multiAdapter.getSelectedPositions())
        else {
            activity?.setResult(Activity.RESULT_CANCELED)
            activity?.finish()
        }
    }

    fun returnSelection(dataSelected: ArrayList<String>, positionSelected: ArrayList<Int>) {
        // These are the same extra keys the screen reads on entry.
        val returnIntent = Intent().apply {
            putExtra("SELECTED_DATA", dataSelected)
            putExtra("SELECTED_POSITION", positionSelected)
        }

        activity?.setResult(Activity.RESULT_OK, returnIntent)
        activity?.finish()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }
}
