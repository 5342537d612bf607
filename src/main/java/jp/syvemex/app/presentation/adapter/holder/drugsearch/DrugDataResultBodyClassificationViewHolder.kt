/*
 * Row holder showing one drug effect classification name, which can be tapped when the effect has
 * a code. A tap passes the code and name to the optional callback. It then disables the text view
 * for 500 ms so quick repeat taps are dropped.
 */
package jp.syvemex.app.presentation.adapter.holder.drugsearch

import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import app.drug.model.DrugEffect

class DrugDataResultBodyClassificationViewHolder(
    view: View,
    private val onEffectClick: ((code: String, name: String) -> Unit)?
) : RecyclerView.ViewHolder(view) {

    init {
        ButterKnife.bind(this, itemView)
    }

    @JvmField
    @BindView
    public var tvClassification: TextView ?= null

    private fun onEffectClicked(holder: DrugDataResultBodyClassificationViewHolder, effectCode: String, effectName: String, view: View) {
        // The callback runs before the view is disabled, so the first tap always reaches it. If
        // onEffectClick is null, the tap still disables the view.
        holder.onEffectClick?.invoke(effectCode, effectName)
        // Block repeated taps for a short moment
        holder.tvClassification?.isEnabled = false
        // Handler() binds to the looper of the calling thread, which is the click thread here, so
        // re-enabling runs on that thread after 500 ms.
        Handler().postDelayed({
            reEnableClick(holder)
        }, 500)
    }

    private fun reEnableClick(holder: DrugDataResultBodyClassificationViewHolder) {
        holder.tvClassification?.isEnabled = true
    }

    fun bind(effect: DrugEffect) {
        // With no name the row shows no text, and with no code it has no click listener.
        tvClassification?.text = null
        tvClassification?.setOnClickListener(null)
        effect.effectName?.let { effectName ->
            tvClassification?.text = effectName
            effect.effectCode?.let { effectCode ->
                tvClassification?.setOnClickListener {
                    onEffectClicked(this, effectCode, effectName, it)
                }
            }
        }
    }
}
