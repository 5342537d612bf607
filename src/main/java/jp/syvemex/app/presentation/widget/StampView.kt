/*
 * A horizontal strip of stamp images. After inflation it installs a horizontal LinearLayoutManager
 * and its own adapter. setData sizes the view against the screen width, then hands the stamps to
 * the adapter, and each holder loads a stamp's small image path. onFinishInflate is the only place
 * the adapter is created, so setData must come after inflation.
 */
package jp.syvemex.app.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.loadFileImage
import jp.syvemex.app.domain.model.group.StampGroup
import app.util.DimenConverter

class StampView : RecyclerView {
    private val screenWidth = DimenConverter.getScreenWidth()
    private val itemWidth = DimenConverter.calc(72f)
    private lateinit var stampAdapter: StampAdapter


    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private fun setupAdapter() {
        stampAdapter = StampAdapter(context)
        hasFixedSize()
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = stampAdapter
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setupAdapter()
    }

    /**
     * layoutParams must be RelativeLayout.LayoutParams, or the cast throws. With an itemWidth of
     * 216 and a screenWidth of 1080, four stamps total 864 and wrap their content. Five stamps
     * total exactly 1080, which is not less than the screen width, so they match the parent.
     */
    fun setData(stamps: List<StampGroup>) {
        (layoutParams as RelativeLayout.LayoutParams).apply {
            if (stamps.size * itemWidth < screenWidth) {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }

        stampAdapter.replaceStamps(stamps)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.imv_stamp)
        lateinit var imvStamp: ImageView

        init {
            ButterKnife.bind(this, itemView)
        }

        fun bindStampPath(path: String?) {
            imvStamp.loadFileImage(path, 0, 0)
        }
    }

    class StampAdapter(context: Context) : RecyclerView.Adapter<ViewHolder>() {

        /**
         * The adapter keeps its own list, so later changes to the caller's list are not shown
         * until replaceStamps runs again.
         */
        private val stamps: ArrayList<StampGroup> = arrayListOf()

        private val inflater = LayoutInflater.from(context)

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bindStampPath(stamps[position].smallPath)
        }

        override fun getItemCount(): Int {
            return stamps.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val itemView = inflater.inflate(R.layout.item_stamp_ap3003, parent, false)
            return ViewHolder(itemView)
        }

        /**
         * The old items are cleared before the new ones are added, so an empty list empties the
         * strip. notifyDataSetChanged then rebinds every visible row.
         */
        fun replaceStamps(newStamps: List<StampGroup>) {
            stamps.clear()
            stamps.addAll(newStamps)
            notifyDataSetChanged()
        }
    }


}
