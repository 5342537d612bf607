/*
 * Bottom sheet that shows a titled wheel of strings and reports the chosen index through a
 * callback. A caller sets the title, items, starting index and callback on WheelPickerBuilder,
 * then calls build. onCreateView inflates the layout, caps its height and finds the views.
 * onViewCreated then calls initView, which fills the wheel and wires the Cancel and Done buttons,
 * so the views must already be found before initView runs.
 */
package callback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.aigestudio.wheelpicker.WheelPicker
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import jp.syvemex.app.R

/**
 * Bottom sheet holding a wheel picker; built through WheelPickerBuilder because the full
 * constructor is private. The no-argument one is for the system when it re-creates the sheet.
 */
class WheelPickerBottomSheet private constructor(
    private val title: String,
    private val items: List<String>,
    private val selectedIndex: Int,
    private var onSelected: ((Int) -> Unit)?,
) : BottomSheetDialogFragment() {

    /**
     * A sheet made this way has an empty title and no items, and its Done button invokes nothing
     * because onSelected is null.
     */
    constructor() : this("", emptyList(), 0, null)

    /**
     * Collects the sheet's settings. All setters return the builder so calls can be chained.
     */
    class WheelPickerBuilder {
        private var title = ""
        private var items: MutableList<String> = arrayListOf()
        private var selectedIndex = 0
        private var onSelected: ((Int) -> Unit)? = null

        fun setTitle(title: String): WheelPickerBuilder {
            this.title = title
            return this
        }

        // Appends rather than replaces, so two calls with two items each leave four items.
        fun addItems(items: List<String>): WheelPickerBuilder {
            this.items.addAll(items)
            return this
        }

        fun setSelectedIndex(selectedIndex: Int): WheelPickerBuilder {
            this.selectedIndex = selectedIndex
            return this
        }

        fun setOnSelected(onSelected: ((Int) -> Unit)?): WheelPickerBuilder {
            this.onSelected = onSelected
            return this
        }

        // Hands over the builder's own MutableList, so items added to the builder after build also
        // appear in the sheet's list.
        fun build(): WheelPickerBottomSheet {
            return WheelPickerBottomSheet(
                title,
                items,
                selectedIndex,
                onSelected
            )
        }
    }

    /**
     * These stay null until onCreateView finds them, and every use goes through a safe call.
     */
    private var titleText: TextView? = null
    private var cancelButton: TextView? = null
    private var doneButton: TextView? = null
    private var wheelPicker: WheelPicker? = null

    companion object {

    }

    private fun initView() {
        titleText?.text = title

        cancelButton?.setOnClickListener { dismiss() }

        // Done dismisses first, then reads the wheel's current position and passes it to
        // onSelected. If the wheel or the callback is null, nothing is reported.
        doneButton?.setOnClickListener {
            dismiss()

            wheelPicker?.currentItemPosition?.let {
                onSelected?.invoke(it)
            }
        }

        wheelPicker?.data = items
        // Set after the data so the starting index applies to the filled wheel, for example index
        // 2 of five items.
        wheelPicker?.selectedItemPosition = selectedIndex
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.view_bottom_select, container, false)

        // Limit the sheet to 40% of the screen height
        activity?.let {
            val displayMetrics = it.resources?.displayMetrics
            if (displayMetrics != null) {
                val height = displayMetrics.heightPixels

                // The height is 40 percent of the screen height, truncated: 2000 px gives 800 px.
                // If there is no activity or no display metrics, the inflated layout's own params
                // stay.
                rootView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (height * 0.4).toInt())
            }
        }

        titleText = rootView.findViewById(R.id.tvTitle)
        cancelButton = rootView.findViewById(R.id.btnCancel)
        doneButton = rootView.findViewById(R.id.btnDone)
        wheelPicker = rootView.findViewById(R.id.wheelTemplate)

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

}
