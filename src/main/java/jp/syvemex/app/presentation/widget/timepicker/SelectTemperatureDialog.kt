/*
 * Shows a single wheel of body temperatures from 34.0 to 42.0 and passes the chosen label string
 * to the callback when the positive button is pressed. The wheel starts at the given temperature
 * if it matches a label exactly, and otherwise at 36.5. selectedIndex tracks scrolls through
 * onItemSelected and is what the positive click reads.
 */
package jp.syvemex.app.presentation.widget.timepicker

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.aigestudio.wheelpicker.WheelPicker
import jp.syvemex.app.R
import jp.syvemex.app.presentation.widget.BaseDialog

class SelectTemperatureDialog(
    context: Context,
    private val temperature: String,
    private val callback: (temperature: String) -> Unit
) : BaseDialog(context, R.style.Theme_Dialog_Visitation), WheelPicker.OnItemSelectedListener {

    @BindView
    @JvmField
    var listTemperature: WheelPicker? = null

    private var selectedIndex = 0
    private val temperatures = ArrayList<String>()
    private val layoutResId by lazy {
        resolveLayoutRes()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutResId)
        window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
        ButterKnife.bind(this)
        setupPicker()
    }

    @OnClick
    fun onButtonDialogClicked(view: View) {
        if (view.id == R.id.positive) {
            // The callback gets the label text, not a number.
            callback.invoke(temperatures[selectedIndex])
        }
        dismiss()
    }

    override fun onItemSelected(picker: WheelPicker?, item: Any?, position: Int) {
        if (picker?.id == R.id.list_temperature) {
            selectedIndex = position
        }
    }

    private fun setupPicker() {
        populateTemperatures()
        listTemperature?.apply {
            data = temperatures
            selectedItemPosition = indexOfTemperature()
            setOnItemSelectedListener(this@SelectTemperatureDialog)
        }
        // Set here too because onItemSelected fires only on a scroll, and confirming without
        // scrolling must return the starting value.
        selectedIndex = indexOfTemperature()
    }

    // 81 values from 34.0 to 42.0 in steps of 0.1, rounded to two decimals
    private fun populateTemperatures() {
        temperatures.clear()
        var value = 34.0f
        repeat(81) {
            // Adding 0.1f over and over drifts slightly, so the value is rounded before toString
            // to give short labels such as "34.3".
            val measured = Math.rint((value * 100f).toDouble()).toFloat() / 100f
            temperatures.add(measured.toString())
            value += 0.1f
        }
    }

    /**
     * Matching uses exact string equality, so "36.50" or "36" finds no label and falls back to
     * defaultIndex.
     */
    private fun indexOfTemperature(): Int = temperatures
        .indexOfFirst { it == temperature }
        .takeIf { it >= 0 } ?: defaultIndex()

    /**
     * Falls back to the last label if 36.5 is missing from the list.
     */
    private fun defaultIndex(): Int = temperatures
        .indexOfFirst { it == "36.5" }
        .takeIf { it >= 0 } ?: temperatures.lastIndex

    private fun resolveLayoutRes(): Int = R.layout.dialog_select_temperature

    companion object
}
