/*
 * Shows a popup grid of 35 text colors, 7 per row, and reports the color string and index the user
 * taps. showColorPopup computes the popup's size from dimension resources and places it above the
 * anchor, centered horizontally. An item tap calls the caller's callback and then dismisses the
 * popup, which in turn runs the dismiss callback. The selected index is fixed when the adapter is
 * created, so the check mark does not move while the popup is open.
 */
package richtext.color

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.richtext.ColorParser
import jp.syvemex.app.R

class RichTextColorAdapter(
    private val context: Context,
    private val selectedIndex: Int,
    private val onItemClick: (String, Int) -> Unit
) : RecyclerView.Adapter<RichTextColorAdapter.ColorViewHolder2>() {

    companion object {
        /**
         * Spaces are removed first, so "RGB(0, 0, 0)" matches "RGB(0,0,0)". A null or unlisted
         * color gives -1.
         */
        fun indexOfColor(color: String?): Int {
            return colorList.indexOf(color?.replace(" ", ""))
        }

        /**
         * The position in this list is the index used for selectedIndex and passed to onItemClick.
         * Its 35 entries fill exactly 5 rows of 7.
         */
        val colorList =
            arrayListOf(
                "RGB(0,0,0)", "RGB(230,0,0)", "RGB(255,153,0)", "RGB(255,255,0)", "RGB(0,138,0)", "RGB(0,102,204)", "RGB(153,51,255)",
                "RGB(255,255,255)", "RGB(250,204,204)", "RGB(255,235,204)", "RGB(255,255,204)", "RGB(204,232,204)", "RGB(204,224,245)", "RGB(235,214,255)",
                "RGB(187,187,187)", "RGB(240,102,102)", "RGB(255,194,102)", "RGB(255,255,102)", "RGB(102,185,102)", "RGB(102,163,224)", "RGB(194,133,255)",
                "RGB(136,136,136)", "RGB(161,0,0)", "RGB(178,107,0)", "RGB(178,178,0)", "RGB(0,97,0)", "RGB(0,71,178)", "RGB(107,36,178)",
                "RGB(68,68,68)", "RGB(92,0,0)", "RGB(102,61,0)", "RGB(102,102,0)", "RGB(0,55,0)", "RGB(0,41,102)", "RGB(61,20,102)"
            )

        fun showColorPopup(context: Context, anchor: View, selectedIndex: Int, onItemClick: (String, Int) -> Unit, onDissmiss: () -> Unit): PopupWindow {
            val inflater = LayoutInflater.from(context)
            val view = inflater.inflate(R.layout.rich_text_color_popup_menu, null)
            val popup = PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)

            val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)!!
            recyclerView.layoutManager = GridLayoutManager(context, 7)
            // The caller's callback runs first, then the popup closes.
            recyclerView.adapter = RichTextColorAdapter(context, selectedIndex) { color, position ->
                onItemClick(color, position)
                popup.dismiss()
            }

            // Make outside able to dismiss
            popup.isOutsideTouchable = true
            popup.isFocusable = false

            // Get anchor view position
            val location = IntArray(2)
            anchor.getLocationOnScreen(location)
            val anchorWidth = anchor.width

            // Measure popup view
            view.measure(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
            // Rounds up the division by 7: 35 colors give 5 rows, while 36 would give 6.
            val rows = if (colorList.size % 7 == 0) colorList.size / 7 else (colorList.size / 7) + 1
            val verticalPadding = context.resources?.getDimensionPixelSize(R.dimen.dimen_14dp) ?: 0
            // Height is built from resources rather than from the measured view. For example, 5
            // rows of 38dp plus 14dp padding gives 204dp in pixels.
            val popupHeight: Int = rows * (context.resources?.getDimensionPixelSize(R.dimen.dimen_38dp) ?: 0) + verticalPadding

            val widthItemColumn = (context.resources?.getDimensionPixelSize(R.dimen.dimen_38dp) ?: 0) * 7
            val horizontalPadding = context.resources?.getDimensionPixelSize(R.dimen.dimen_15dp) ?: 0
            // Width is seven 38dp columns plus 15dp padding on each side, which is 296dp.
            val popupWidth: Int = widthItemColumn + horizontalPadding * 2

            // Adjust properly location on screen (from ^ to --)
            val popupX = location[0] - (popupWidth - anchorWidth) / 2
            // The popup's bottom edge sits on the anchor's top. Horizontally, it is shifted left
            // by half the width difference: an anchor at x=100 and 40px wide with a 300px popup
            // gives popupX = 100 - 130 = -30.
            val popupY = location[1] - popupHeight

            popup.animationStyle = R.style.Animation_PopUpMenu_Center
            popup.showAtLocation(
                anchor,
                Gravity.NO_GRAVITY,
                popupX,
                popupY
            )
            // The dismiss listener is set after showing, and it also fires when an item tap
            // dismisses the popup.
            popup.setOnDismissListener { onDissmiss() }
            return popup
        }
    }

    inner class ColorViewHolder2(view: View) : RecyclerView.ViewHolder(view) {
        val checkIcon: ImageView = view.findViewById(R.id.iconCheck)!!
        val backgroundView = view.findViewById<View>(R.id.backgroundView)!!
    }

    override fun onBindViewHolder(holder: ColorViewHolder2, position: Int) {
        val color = colorList[position]
        // selectedIndex is fixed for this adapter, so tapping a color does not move the check
        // mark.
        holder.checkIcon.visibility = if (selectedIndex == position) View.VISIBLE else View.GONE

        // mutate() lets this swatch change color without changing other views that share the same
        // drawable. The layout's background must be a GradientDrawable, or the cast throws.
        val s = holder.backgroundView.background.mutate() as GradientDrawable
        s.setColor(ColorParser.parse(color))

        // The white swatch gets a 1px border in the divider color. The others get color int -1,
        // which as ARGB is opaque white.
        if (color == "RGB(255,255,255)") {
            s.setStroke(1, context.resources.getColor(R.color.dividerColor))
        } else {
            s.setStroke(1, -1)
        }

        // The listener is replaced on every bind so that it captures this row's color and
        // position.
        holder.itemView.setOnClickListener {
            onItemClick(color, position)
        }
    }

    override fun getItemCount(): Int {
        return colorList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder2 {
        // Inflates with the adapter's context rather than the parent's.
        val view = LayoutInflater.from(context).inflate(R.layout.item_color_text, parent, false)
        return ColorViewHolder2(view)
    }
}
