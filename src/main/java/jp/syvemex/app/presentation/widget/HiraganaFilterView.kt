/*
 * A horizontal RecyclerView of hiragana row labels that lets the user pick one row as a search
 * filter. The two-argument constructor reads showOther from XML, and onFinishInflate then builds
 * the adapter, so the flag is fixed before setupList runs. The inner adapter holds the rows and
 * the selected index. Each view holder reports a click position to the adapter, which moves the
 * highlight and hands index, label and showOther to the registered callback. getCurrentFilter
 * returns the same triple without a click.
 */
package jp.syvemex.app.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import app.widget.decoration.SeparatorDecoration
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.toArrayList
import app.ui.res.StyleableIndexes

class HiraganaFilterView : RecyclerView {

    /**
     * Stays null until setOnItemClickListener is called; clicks before then still move the
     * highlight but notify nobody.
     */
    private var itemClickCallback: ((Int, String, Boolean) -> Unit)? = null

    /**
     * Read by setupList when the adapter is built, so a later change affects getWordsAt and the
     * reported triple but not the rows already built.
     */
    var showOther: Boolean = false
    /**
     * lateinit: getHiragana, getSearchWords and getCurrentFilter throw if called before setupList.
     */
    private lateinit var mAdapter: HiraganaAdapter

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(context, attrs)
    }

    fun getHiragana(position: Int): String = mAdapter.getHiraganaAt(position)

    fun getSearchWords(position: Int): Array<String> = mAdapter.getWordsAt(position)

    fun readAttributes(context: Context, attrs: AttributeSet?) {
        // Index 0 of the styleable array is read as showOther and defaults to false; recycle sits
        // in finally so the TypedArray is returned even if reading throws.
        context.obtainStyledAttributes(attrs, StyleableIndexes.HiraganaFilterView).let {
            try {
                showOther = it.getBoolean(0, false)
            } finally {
                it.recycle()
            }
        }
    }

    /**
     * Calling this again replaces the adapter, resets the selection to 0 and adds one more
     * separator decoration.
     */
    fun setupList() {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mAdapter = HiraganaAdapter(showOther)
        setAdapter(mAdapter)
        addItemDecoration(SeparatorDecoration())
    }

    /**
     * A view created in code never gets this call, so its owner must call setupList itself.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        setupList()
    }

    fun getCurrentFilter(): Triple<Int, String, Boolean> = mAdapter.buildFilter()

    fun setOnItemClickListener(callback: (Int, String, Boolean) -> Unit) {
        this.itemClickCallback = callback
    }

    inner class HiraganaAdapter(includeOther: Boolean) : RecyclerView.Adapter<HiraganaSearchViewHolder>() {

        private val rowA = context.resources.getStringArray(R.array.SEARCH_HIRAGANA_A)
        private val rowKa = context.resources.getStringArray(R.array.SEARCH_HIRAGANA_KA)
        private val rowSa = context.resources.getStringArray(R.array.SEARCH_HIRAGANA_SA)
        private val rowTa = context.resources.getStringArray(R.array.SEARCH_HIRAGANA_TA)
        private val rowNa = context.resources.getStringArray(R.array.SEARCH_HIRAGANA_NA)
        private val rowHa = context.resources.getStringArray(R.array.SEARCH_HIRAGANA_HA)
        private val rowMa = context.resources.getStringArray(R.array.SEARCH_HIRAGANA_MA)
        private val rowYa = context.resources.getStringArray(R.array.SEARCH_HIRAGANA_YA)
        private val rowRa = context.resources.getStringArray(R.array.SEARCH_HIRAGANA_RA)
        private val rowWa = context.resources.getStringArray(R.array.SEARCH_HIRAGANA_WA)
        private val otherItems = ArrayList<String>()
        /**
         * Built on first access. Index 0 holds only the "all" label and indexes 1 to 10 hold the
         * ten kana rows. With includeOther, index 11 starts with the "other" label followed by
         * every kana of all ten rows, so the item count is 12 instead of 11.
         */
        private val rows: Array<Array<String>> by lazy {
            when (includeOther) {
                true -> {
                    // otherItems is filled only once, because lazy runs this block once.
                    otherItems.also {
                        it.addAll(arrayOf(context.getString(R.string.SEARCH_HIRAGANA_OTHER)))
                        it.addAll(rowA)
                        it.addAll(rowKa)
                        it.addAll(rowSa)
                        it.addAll(rowTa)
                        it.addAll(rowNa)
                        it.addAll(rowHa)
                        it.addAll(rowMa)
                        it.addAll(rowYa)
                        it.addAll(rowRa)
                        it.addAll(rowWa)
                    }
                    return@lazy listOf(
                            arrayOf(context.getString(R.string.SEARCH_HIRAGANA_ALL)),
                            rowA, rowKa, rowSa, rowTa, rowNa, rowHa, rowMa, rowYa, rowRa, rowWa,
                            otherItems.toTypedArray()
                    ).toTypedArray()
                }
                else -> {
                    return@lazy listOf(
                            arrayOf(context.getString(R.string.SEARCH_HIRAGANA_ALL)),
                            rowA, rowKa, rowSa, rowTa, rowNa, rowHa, rowMa, rowYa, rowRa, rowWa
                    ).toTypedArray()
                }
            }
        }

        private var selectedIndex = 0

        /**
         * Returns "" when the row array is empty.
         */
        fun getHiraganaAt(position: Int): String = rows[position].firstOrNull() ?: ""

        fun getWordsAt(position: Int): Array<String> {
            var col = rows[position]

            // For the last, "other" column the label itself is dropped so only the collected kana
            // remain as search words; remove deletes only the first equal entry.
            if (showOther && position == rows.lastIndex) {
                col = listOf(*col).toArrayList().also {
                    it.remove(context.getString(R.string.SEARCH_HIRAGANA_OTHER))
                }.toTypedArray()
            }

            return col
        }

        /**
         * Before any click this is index 0 with the "all" label.
         */
        fun buildFilter() = Triple(selectedIndex, rows[selectedIndex][0], showOther)

        private fun onItemClickListener(position: Int) {
            // Both positions are notified with a payload so only the activated state is rebound;
            // clicking the selected item notifies the same position twice.
            val previousIndex = selectedIndex
            selectedIndex = position
            notifyItemChanged(previousIndex, true)
            notifyItemChanged(selectedIndex, true)
            itemClickCallback?.invoke(position, rows[position][0], showOther)
        }

        override fun getItemCount(): Int = rows.size

        override fun onBindViewHolder(holder: HiraganaSearchViewHolder, position: Int) {
            holder.setHiragana(rows[position][0])
            holder.setActivated(position == selectedIndex)
        }

        override fun onBindViewHolder(holder: HiraganaSearchViewHolder, position: Int, payloads: MutableList<Any>) {
            // An empty payload list falls back to the full bind, which also sets the label.
            if (payloads.isEmpty())
                super.onBindViewHolder(holder, position, payloads)
            else
                holder.setActivated(position == selectedIndex)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HiraganaSearchViewHolder {
            return LayoutInflater.from(parent.context).inflate(R.layout.hiragana_search_item, parent, false).let {
                HiraganaSearchViewHolder(it, this::onItemClickListener)
            }
        }

    }

    class HiraganaSearchViewHolder(itemView: View, private val callback: ((Int) -> Unit)) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.tv_hiragana)
        lateinit var tvHiragana: TextView

        init {
            ButterKnife.bind(this, itemView)
            itemView.setOnClickListener {
                // adapterPosition is NO_POSITION while the item is being laid out or removed, and
                // such clicks are dropped.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) callback.invoke(position)
            }
        }

        fun setActivated(selected: Boolean) {
            tvHiragana.isActivated = selected
        }

        fun setHiragana(hiragana: String) {
            tvHiragana.text = hiragana
        }

    }
}
