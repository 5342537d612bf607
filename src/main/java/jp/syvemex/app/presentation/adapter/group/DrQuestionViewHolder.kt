/*
 * Row holder for a question and its answer. bindQuestion shows the question as it is and puts "- "
 * before the answer, so the answer "Yes" appears as "- Yes". ButterKnife finds both text views
 * when the holder is created.
 */
package jp.syvemex.app.presentation.adapter.group

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import jp.syvemex.app.R
import jp.syvemex.app.domain.model.meeting.DrQuestion

class DrQuestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @JvmField @BindView(R.id.tvQuestion)
    var tvQuestion: TextView? = null
    @JvmField @BindView(R.id.tvAnswer)
    var tvAnswer: TextView? = null

    init {
        ButterKnife.bind(this, itemView)
    }

    fun bindQuestion(question: DrQuestion) {
        tvQuestion?.text = question.question
        tvAnswer?.text = "- " + question.answer
    }
}
