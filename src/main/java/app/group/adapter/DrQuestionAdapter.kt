/*
 * Shows a fixed list of DrQuestion items in a RecyclerView. It inflates one
 * item_dr_question_answer row per entry and hands that entry to DrQuestionViewHolder.bindQuestion.
 * The constructor's list is kept by reference, and no method here replaces it.
 */
package app.group.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.meeting.DrQuestion
import jp.syvemex.app.presentation.adapter.group.DrQuestionViewHolder

class DrQuestionAdapter(
    context: Context,
    listQA: ArrayList<DrQuestion>
) : RecyclerView.Adapter<DrQuestionViewHolder>() {
    private val questions = listQA
    private val inflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DrQuestionViewHolder {
        val v = inflater.inflate(R.layout.item_dr_question_answer, parent, false)
        return DrQuestionViewHolder(v)
    }

    override fun getItemCount(): Int = questions.size

    /**
     * position indexes straight into questions, so it stays valid only while it is below
     * getItemCount.
     */
    override fun onBindViewHolder(holder: DrQuestionViewHolder, position: Int) {
        val question = questions[position]
        holder.bindQuestion(question)
    }
}
