/*
 * Lists the questions of one survey, one row per question, all built from item_surveys.
 * updateSurveys supplies the data: it copies the questions and either rebinds everything or sends
 * a count payload to each row. The payload bind updates rows in place instead of fully rebinding
 * them.
 */
package app.group.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.group.Questions
import jp.syvemex.app.domain.model.group.Surveys
import jp.syvemex.app.presentation.adapter.holder.group.SurveyArticleViewHolder

class SurveyAdapter constructor(
    context: Context,
    private val currentUser: User,
    private val interactor: GroupContentAdapter.Interactor,
    private val onSelectSingleChoiceSurvey: (articleId: Int, surveyId: Int, questionId: Int, answerId: Int) -> Unit,
    private val onSelectMultipleChoiceSurvey: (articleId: Int, surveyId: Int, isChecked: Boolean, questionId: Int, surveys: Surveys) -> Unit,
    private val onClickSeeNumberPeople: (articleId: Int, questionId: Int) -> Unit
) : RecyclerView.Adapter<SurveyArticleViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Set only in updateSurveys; while questions is empty the adapter has no rows, so no bind
     * reads it before it is set.
     */
    private lateinit var surveys: Surveys
    private val questions = ArrayList<Questions>()

    fun updateSurveys(surveys: Surveys, forced: Boolean) {
        this.surveys = surveys
        questions.clear()
        questions.addAll(surveys.questions)
        // With forced, every row is sent KEY_ANSWERED_COUNT so bound holders refresh through
        // updateQuestion; otherwise the whole list rebinds.
        if (forced) {
            for ((i, _) in questions.withIndex()) {
                notifyItemChanged(i, "KEY_ANSWERED_COUNT")
            }
        } else
            notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return questions.size
    }

    fun clearQuestions() {
        // Skips the notify when already empty; the stored surveys is kept.
        if (questions.isNotEmpty()) {
            questions.clear()
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: SurveyArticleViewHolder, position: Int) {
        val question = questions[position]
        holder.bindQuestion(question, surveys)
    }

    override fun onBindViewHolder(
        holder: SurveyArticleViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Payloads are checked one by one, so a batch may both release a holder and refresh its
        // counts; unrecognised payloads are ignored.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            for (payload in payloads) {
                if (payload == "KEY_EXPIRED_SURVEY") {
                    holder.release()
                }
                if (payload == "KEY_ANSWERED_COUNT") {
                    val question = questions[position]
                    holder.updateQuestion(question, surveys)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SurveyArticleViewHolder {
        val view = inflater.inflate(R.layout.item_surveys, parent, false)
        return SurveyArticleViewHolder(
            view,
            currentUser,
            interactor,
            onSelectSingleChoiceSurvey,
            onSelectMultipleChoiceSurvey,
            onClickSeeNumberPeople
        )
    }


}
