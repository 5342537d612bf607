/*
 * Binds one answer option of a choice question into a RecyclerView row, with a check box subclass
 * for multiple answers and a radio button subclass for a single answer. bind fills the option
 * text, the checked and enabled state and the answer count, and leaves the first two to the
 * subclass control. Each subclass binds its views with ButterKnife in init before it wires
 * listeners, so tvCount and the control exist before any click. A tap on the control posts a
 * GenericFlag event when a subscriber exists, then passes the row's adapter position to a
 * callback. A debounced tap on the count passes the position to onClickSeeNumberPeople.
 */
package jp.syvemex.app.presentation.adapter.holder.group

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import org.greenrobot.eventbus.EventBus
import event.GenericFlag
import jp.syvemex.app.common.extension.setContentText
import jp.syvemex.app.common.extension.setDebounceClickListener
import jp.syvemex.app.domain.model.group.Choices

abstract class ChoiceArticleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @BindView
    lateinit var tvCount: TextView

    /**
     * The count is the size of choice.answered, so an option nobody answered has count 0.
     */
    fun bind(choice: Choices, checked: Boolean, isDisable: Boolean, showCount: Boolean) {
        setContents(choice.contents)
        updateState(checked, isDisable)
        updateCount(choice.answered.size, showCount)
    }

    /**
     * There are three outcomes: showCount false removes the label from layout (GONE); showCount
     * true with count 0 hides it but keeps its space (INVISIBLE); any other count shows the
     * number, so count 3 displays "3".
     */
    fun updateCount(count: Int, showCount: Boolean) {
        if (showCount) {
            if (count == 0) {
                tvCount.visibility = View.INVISIBLE
            } else {
                tvCount.visibility = View.VISIBLE
                tvCount.text = count.toString()
            }
        } else {
            tvCount.visibility = View.GONE
        }
    }

    abstract fun setContents(contents: String?)

    /**
     * bind passes its isDisable flag as the second argument, so true here disables the control.
     * Both subclasses also copy checked into isActivated.
     */
    abstract fun updateState(checked: Boolean, isEnable: Boolean)

    class MultiChoice(
        itemView: View,
        onMultipleChoiceClicked: (Int, Boolean) -> Unit,
        onClickSeeNumberPeople: (Int) -> Unit
    ) : ChoiceArticleViewHolder(itemView) {

        @BindView
        lateinit var cbCheck: AppCompatCheckBox

        init {
            ButterKnife.bind(this, itemView)
            // The callback gets isActivated, which updateState set from the bound checked value,
            // not the toggled isChecked. A row bound as checked reports true on the very tap that
            // unchecks it.
            cbCheck.setOnClickListener { v ->
                val event = GenericFlag()
                if (EventBus.getDefault().hasSubscriberForEvent(GenericFlag::class.java)) {
                    EventBus.getDefault().post(event)
                }
                // adapterPosition is read at click time, so it follows moves, and RecyclerView
                // reports NO_POSITION (-1) while the item is being removed.
                onMultipleChoiceClicked(adapterPosition, cbCheck.isActivated)
            }
            tvCount.setDebounceClickListener(500) {
                onClickSeeNumberPeople(adapterPosition)
            }
        }

        override fun setContents(contents: String?) {
            cbCheck.setContentText(contents)
        }

        override fun updateState(checked: Boolean, isEnable: Boolean) {
            cbCheck.isEnabled = !isEnable
            cbCheck.isChecked = checked
            cbCheck.isActivated = checked
        }
    }

    class SingleChoice(
        itemView: View,
        onSingleChoiceClicked: (Int) -> Unit,
        onClickSeeNumberPeople: (Int) -> Unit
    ) : ChoiceArticleViewHolder(itemView) {

        @BindView
        lateinit var rbCheck: RadioButton

        init {
            ButterKnife.bind(this, itemView)
            rbCheck.setOnClickListener { v ->
                val event = GenericFlag()
                if (EventBus.getDefault().hasSubscriberForEvent(GenericFlag::class.java)) {
                    EventBus.getDefault().post(event)
                }
                // adapterPosition is read when the click happens, not when the holder was built.
                onSingleChoiceClicked(adapterPosition)
            }
            tvCount.setDebounceClickListener(500) {
                onClickSeeNumberPeople(adapterPosition)
            }

        }

        override fun setContents(contents: String?) {
            rbCheck.setContentText(contents)
        }

        override fun updateState(checked: Boolean, isEnable: Boolean) {
            rbCheck.isEnabled = !isEnable
            rbCheck.isChecked = checked
            rbCheck.isActivated = checked
        }
    }
}
