/*
 * Base screen for choosing entries from a list of SelectModel rows, optionally headed by a
 * SelectAllModel row. The values that start out selected come from the host intent's
 * "KEY_OBJECT_DEFAUT" extra. Subclasses send data in through showSelectModels and can override
 * getSelectionMode, hasSelectAll and updateCheckedState. The same items list is handed to the
 * adapter and later changed in place, followed by notifyDataSetChanged. Results go back to the
 * calling activity through setResult and finish, as one item, as an empty select-all result, or as
 * a list of checked items.
 */
package jp.syvemex.app.presentation.fragment.common

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import adapters.BaseSelectAdapter
import callback.SelectModelView
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.copyList
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.model.SelectAllModel
import jp.syvemex.app.presentation.model.SelectModel

abstract class BaseSelectFragment : BaseFragment(), SelectModelView {
    private lateinit var baseSelectAdapter: BaseSelectAdapter
    private val items = arrayListOf<SelectModel>()
    /**
     * Null only until onCreate runs; after that setSelectedValues keeps it non-null.
     */
    private var selectedValues: ArrayList<String>? = null

    @JvmField
    @BindView(R.id.rvContent)
    var rvContent: RecyclerView? = null

    @JvmField
    @BindView(R.id.tvEmpty)
    var tvEmpty: TextView? = null

    fun getItems() = items

    fun getSelectedValues() = selectedValues

    /**
     * In mode 1, tapping an ordinary row ends the screen with that row; any other value lets rows
     * be toggled and confirmed later.
     */
    open fun getSelectionMode() = 1

    override fun isRefreshable() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSelectedValues(activity?.intent?.extras?.getStringArrayList("KEY_OBJECT_DEFAUT"))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateView(
                R.layout.fragment_base_select,
                includeRefreshLayout = true
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // The adapter receives the selectedValues object held at this point.
        baseSelectAdapter = BaseSelectAdapter(items, selectedValues) { onItemSelected(it) }
        rvContent?.adapter = baseSelectAdapter
        rvContent?.layoutManager = LinearLayoutManager(context)
    }

    fun <T : ArrayList<String>?> setSelectedValues(values: T?) {
        // A null argument is stored as an empty list.
        selectedValues = values ?: arrayListOf()
    }

    fun setFirstItemChecked(checked: Boolean) {
        // Row 0 is the SelectAllModel when hasSelectAll is true; on an empty list nothing happens.
        items.firstOrNull()?.isCheck = checked
    }

    protected fun refreshSelection() {
        updateCheckedState(hasSelectAll())
        baseSelectAdapter.notifyDataSetChanged()
    }

    /**
     * Only ever sets isCheck to true, so earlier checks remain. For example, with selected values
     * ["a"] and a matching row, checkedFirst becomes false and the first row is unchecked; with no
     * match the first row is checked.
     */
    open fun updateCheckedState(hasFirstItem: Boolean) {
        var checkedFirst = true
        items.forEach {
            if (it.instanceList(selectedValues ?: arrayListOf())) {
                it.isCheck = true
                checkedFirst = false
            }
        }
        if (hasFirstItem) setFirstItemChecked(checkedFirst)
    }

    /**
     * Collects the checked rows from the adapter, leaving out the select-all row, and returns a
     * copy of them as a list result.
     */
    fun confirmSelection() {
        baseSelectAdapter.getModels().asSequence()
                .filter { it !is SelectAllModel && it.isCheck }
                .toList().copyList()
                .let { finishWithResultList(it) }
    }

    protected fun onItemSelected(position: Int) {
        when (val item = items[position]) {
            is SelectAllModel -> {
                if (item.isCheck) {
                    item.isCheck = false
                } else {
                    item.isCheck = true
                }
                finishWithResult(item, true)
            }

            else -> if (getSelectionMode() == 1) {
                // Rejects a position past the end of the list before reading it.
                if (position < items.size) {
                    finishWithResult(items[position], false)
                }
            } else {
                // Multi-select mode clears row 0 and redraws both rows; the tapped row's own
                // isCheck is not changed here.
                items[0].isCheck = false
                baseSelectAdapter.apply {
                    notifyItemChanged(0)
                    notifyItemChanged(position)
                }
            }
        }
    }

    fun <T : Parcelable> finishWithResult(data: T, isSelectAll: Boolean) {
        val intent = Intent()
        val bundle = Bundle()
        // A select-all result carries empty extras, so the caller can only recognise it by the
        // missing "KEY_RETURN_OBJECT".
        if (!isSelectAll) bundle.putParcelable("KEY_RETURN_OBJECT", data)
        intent.putExtras(bundle)
        activity?.apply {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    fun <T : Parcelable> finishWithResultList(listData: ArrayList<T>) {
        val intent = Intent()
        val bundle = Bundle()
        bundle.putParcelableArrayList("KEY_RETURN_LIST_OBJECT", listData)
        intent.putExtras(bundle)
        activity?.apply {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun refreshTarget(): RecyclerView? = rvContent

    override fun showSelectModels(listData: List<SelectModel>) {
        // An empty result shows the empty text and leaves the earlier items in the list.
        if (listData.isEmpty()) {
            tvEmpty?.setVisible(true)
            rvContent?.setVisible(false)
        } else {
            tvEmpty?.setVisible(false)
            rvContent?.setVisible(true)
            items.clear()
            // The select-all row is added again on each rebuild, ahead of the new data, so that it
            // stays at index 0.
            if (hasSelectAll()) {
                items.add(SelectAllModel(getString(R.string.AP7013_ALL)))
            }
            items.addAll(listData)
            updateCheckedState(hasSelectAll())
            baseSelectAdapter.notifyDataSetChanged()
        }
    }

    open fun hasSelectAll() = true

    companion object
}
