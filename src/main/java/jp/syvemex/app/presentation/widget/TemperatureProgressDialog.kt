/*
 * ProgressDialog with the app's dialog style and its own layout; back press and outside touches
 * cannot cancel it.
 */
package jp.syvemex.app.presentation.widget

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import jp.syvemex.app.R

class TemperatureProgressDialog(context: Context) : ProgressDialog(context, R.style.CalmeLioDialog) {

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.temperature_dialog_progress)
        setCancelable(false)
    }
}
