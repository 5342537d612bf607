/*
 * Shows one survey question as a numbered title over a nested list of choices, driven by a
 * SurveyChoiceAdapter that is built once per holder. bindQuestion hands the choices over with
 * updateChoices and updateQuestion uses mergeChoices. Both hide the list and clear the adapter
 * when the question has no choices.
 */
package jp.syvemex.app.presentation.adapter.holder.group

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.group.adapter.GroupContentAdapter
import app.group.adapter.SurveyChoiceAdapter
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.getString as getViewString
import jp.syvemex.app.common.extension.setVisibleIf
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.group.Questions
import jp.syvemex.app.domain.model.group.Surveys

class SurveyArticleViewHolder(
    itemView: View,
    currentUser: User,
    interactor: GroupContentAdapter.Interactor,
    onSingleChoiceClicked: (Int, Int, Int, Int) -> Unit,
    onMultipleChoiceClicked: (Int, Int, Boolean, Int, Surveys) -> Unit,
    onClickSeeNumberPeople: (Int, Int) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    @BindView
    @JvmField
    var tvTitle: TextView? = null

    @BindView
    @JvmField
    var tvNumber: TextView? = null

    @BindView
    @JvmField
    var rvItemChoice: RecyclerView? = null
    /**
     * Built in init and reused on every bind, so a recycled holder keeps one nested adapter.
     */
    private var choiceAdapter: SurveyChoiceAdapter

    init {
        ButterKnife.bind(this, itemView)
        val context = itemView.context

        // Each callback puts adapterPosition, read at tap time, in front of its arguments. The
        // outer adapter receives (position, questionIndex, choiceIndex, surveyId) for a single
        // choice, (position, questionIndex, isChecked, multiChoiceId, survey) for a multiple
        // choice and (position, surveyId) for the people count.
        choiceAdapter = SurveyChoiceAdapter(
            context = context,
            currentUser = currentUser,
            interactor = interactor,
            onSelectSingleChoiceSurvey = { questionIndex, choiceIndex, surveyId ->
                onSingleChoiceClicked.invoke(adapterPosition, questionIndex, choiceIndex, surveyId)
            },
            onSelectMultipleChoiceSurvey = { questionIndex, isChecked, multiChoiceId, survey ->
                onMultipleChoiceClicked.invoke(
                    adapterPosition,
                    questionIndex,
                    isChecked,
                    multiChoiceId,
                    survey
                )
            },
            onClickSeeNumberPeople = { surveyId ->
                onClickSeeNumberPeople.invoke(adapterPosition, surveyId)
            }
        )

        rvItemChoice?.adapter = choiceAdapter
        // Tells the RecyclerView that its size does not depend on the adapter's contents, so
        // changes to the choices need no new layout pass.
        rvItemChoice?.setHasFixedSize(true)
    }

    @SuppressLint("SetTextI18n")
    fun bindQuestion(questions: Questions, survey: Surveys) {
        // With no choices only the list is hidden and emptied; the title and number keep the text
        // they last showed.
        if (questions.choices.isEmpty()) {
            rvItemChoice?.visibility = View.GONE
            choiceAdapter.clearChoices()
        } else {
            // The number is the row position plus one, so the holder at position 2 shows question
            // 3. It is shown only when the survey has more than one question.
            tvNumber?.let {
                it.text =
                    String.format(it.getViewString(R.string.TITLE_NUMBER_QUESTION), adapterPosition + 1)
                it.setVisibleIf(survey.questions.size > 1)
            }
            tvTitle?.text = questions.contents
            rvItemChoice?.visibility = View.VISIBLE
            choiceAdapter.updateChoices(questions.choices, questions.singleChoiceFlag, survey)
        }
    }

    fun updateQuestion(questions: Questions, survey: Surveys) {
        if (questions.choices.isEmpty()) {
            rvItemChoice?.visibility = View.GONE
            choiceAdapter.clearChoices()
        } else {
            tvNumber?.let {
                it.text =
                    String.format(it.getViewString(R.string.TITLE_NUMBER_QUESTION), adapterPosition + 1)
                it.setVisibleIf(survey.questions.size > 1)
            }
            tvTitle?.text = questions.contents
            rvItemChoice?.visibility = View.VISIBLE
            choiceAdapter.mergeChoices(questions.choices, questions.singleChoiceFlag, survey)
        }
    }

    fun release() {
        // Delegates to the nested adapter, which is the only state this holder keeps apart from
        // its views.
        choiceAdapter.notifyAllItems()
    }
}
