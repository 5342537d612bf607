/*
 * Backs an editable list of doctor questions, one row per entry in a mutable list that the caller
 * supplies. Rows write answer and question edits, and the answer-later flag, straight back into
 * that shared list, and getQuestions returns the same list object. Structural changes go through
 * addQuestion and removeQuestion, which pair each list change with the matching notify call. The
 * delete and answer-later buttons report the row's current adapter position to the constructor's
 * callbacks.
 */
package jp.syvemex.app.presentation.adapter.meeting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.addChangeListener
import jp.syvemex.app.common.extension.getColorValue
import jp.syvemex.app.common.extension.setVisible

import app.meeting.model.DrQuestion2 as DrQuestion

/**
 * listQuestion is kept by reference, so changes made here also appear in the caller's list.
 */
class QuestionFromDrAdapter(private val listQuestion: MutableList<DrQuestion>, onClickDelete: (Int) -> Unit, onClickItemChange: (Int) -> Unit) : RecyclerView.Adapter<QuestionFromDrAdapter.QuestionFromDrViewHolder>() {
    private val deleteCallback: (Int) -> Unit = onClickDelete
    private val itemChangeCallback: (Int) -> Unit = onClickItemChange
    fun getQuestions(): MutableList<DrQuestion> {
        return listQuestion
    }

    override fun getItemCount(): Int {
        return listQuestion.size
    }

    /**
     * Ids equal positions, so an item's id changes when an earlier item is removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    fun addQuestion() {
        listQuestion.add(DrQuestion())
        // For example, with three questions the new blank one is at index 2.
        notifyItemInserted(listQuestion.size - 1)
    }

    fun refreshItem(itemId: Int) {
        // The list size is passed only as a payload. Because the payload overload of
        // onBindViewHolder is not overridden, the row is fully rebound.
        notifyItemChanged(itemId, listQuestion.size)
    }

    override fun onBindViewHolder(holder: QuestionFromDrViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionFromDrViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_question_from_dr, parent, false)
        return QuestionFromDrViewHolder(view)
    }

    fun removeQuestion(position: Int) {
        listQuestion.removeAt(position)
        notifyItemRemoved(position)
    }

    inner class QuestionFromDrViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.btn_answer_later)
        lateinit var btnAnswerLater: TextView

        @BindView(R.id.btn_delete)
        lateinit var btnDelete: TextView

        @BindView(R.id.edit_answer)
        lateinit var editAnswer: EditText

        @BindView(R.id.edit_question)
        lateinit var editQuestion: EditText

        @BindView(R.id.view_separator)
        lateinit var viewSeparator: View
        fun bind(position: Int) {
            // An answerLater value of 1 hides the answer field and the separator, and any other
            // value shows them.
            btnAnswerLater.isSelected = listQuestion[position].answerLater == 1
            editAnswer.visibility = if (listQuestion[position].answerLater == 1) View.GONE else View.VISIBLE
            viewSeparator.visibility = if (listQuestion[position].answerLater == 1) View.GONE else View.VISIBLE
            editQuestion.setText(listQuestion[position].question)
            editAnswer.setText(listQuestion[position].answer)
        }

        init {
            // Listeners are attached once per holder, so they read adapterPosition at event time
            // instead of capturing the position passed to bind.
            ButterKnife.bind(this, itemView)
            btnDelete.setOnClickListener { v: View? ->
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                btnAnswerLater.setTextColor(itemView.getColorValue(R.color.common_text_primary))
                editAnswer.text.clear()
                editQuestion.text.clear()
                // This listener clears the row but does not remove the item from listQuestion
                // itself.
                deleteCallback.invoke(adapterPosition)
            }
            btnAnswerLater.setOnClickListener { v: View? ->
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // A value of 0 becomes 1, and any other value becomes 0.
                listQuestion[adapterPosition].answerLater = if (listQuestion[adapterPosition].answerLater == 0) 1 else 0
                btnAnswerLater.isSelected = listQuestion[adapterPosition].answerLater == 1
                btnAnswerLater.setTextColor(if (btnAnswerLater.isSelected) ContextCompat.getColor(btnAnswerLater.context, R.color.colorAccent) else ContextCompat.getColor(btnAnswerLater.context, R.color.common_text_primary))
                // When the flag is switched on, the answer text is cleared, and the answer field
                // and separator are hidden below.
                if (btnAnswerLater.isSelected) {
                    editAnswer.text.clear()
                }
                editAnswer.setVisible(listQuestion[adapterPosition].answerLater != 1)
                viewSeparator.setVisible(listQuestion[adapterPosition].answerLater != 1)
                itemChangeCallback.invoke(adapterPosition)
            }
            // Each edit is stored in the item at the row's current position, so the text survives
            // when views are recycled.
            editAnswer.addChangeListener { s: CharSequence? -> if (adapterPosition != RecyclerView.NO_POSITION) listQuestion[adapterPosition].answer = s.toString() }
            editQuestion.addChangeListener { s: CharSequence? -> if (adapterPosition != RecyclerView.NO_POSITION) listQuestion[adapterPosition].question = s.toString() }
        }
    }
}
