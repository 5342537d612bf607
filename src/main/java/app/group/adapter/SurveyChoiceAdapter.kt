/*
 * Drives a survey's choice list, where the current user answers by tapping rows in single-choice
 * or multi-choice mode. updateChoices or mergeChoices must run before any binding, because they
 * set the lateinit survey and the mode that decides which row layout is inflated. A tap first
 * checks the network through the interactor. It then edits the tapped Choices in place, changing
 * its isUserSelected flag and the current user's entry in its answered list. Finally it requests
 * payload rebinds for the changed rows and reports the new state and the number of selected
 * choices through the constructor callbacks.
 */
package app.group.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.group.Answered
import jp.syvemex.app.domain.model.group.Choices
import jp.syvemex.app.domain.model.group.Surveys
import jp.syvemex.app.presentation.adapter.holder.group.ChoiceArticleViewHolder

class SurveyChoiceAdapter(
    context: Context,
    private val currentUser: User,
    private val interactor: GroupContentAdapter.Interactor,
    private val onSelectSingleChoiceSurvey: (oldPosition: Int, newPosition: Int, selectedUserCount: Int) -> Unit,
    private val onSelectMultipleChoiceSurvey: (position : Int, isCheck : Boolean, selectedUserCount: Int,survey: Surveys) -> Unit,
    private val onClickSeeNumberPeople: (position: Int) -> Unit
) : RecyclerView.Adapter<ChoiceArticleViewHolder>() {
    companion object {
        /**
         * Payload keys handled by the payload onBindViewHolder; each one refreshes a single part
         * of a row instead of rebinding the whole row.
         */
        const val KEY_CONTENT = "KEY_CONTENT"
        const val KEY_STATE_SELECTION = "KEY_STATE_SELECTION"
        const val KEY_ANSWERED_COUNT = "KEY_ANSWERED_COUNT"
        const val SINGLE_CHOICE = 1
        const val MULTI_CHOICE = 2
    }

    private val data = arrayListOf<Choices>()
    /**
     * A single mode applies to the whole adapter, and getItemViewType returns it for every row.
     */
    private var viewType = SINGLE_CHOICE
    /**
     * In single-choice mode, this is the index of the one selected row, or NO_POSITION (-1) when
     * no row is selected.
     */
    private var selectedPosition = RecyclerView.NO_POSITION
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private lateinit var survey: Surveys

    /**
     * isCheck is the row's state before the tap. When true, the current user's first Answered
     * entry is removed; when false, one is appended; the flag is then flipped. For example, a
     * checked row with 4 answers drops to 3, and the callback receives (position, false, total,
     * survey).
     */
    private fun onMultipleChoiceClicked(position: Int, isCheck: Boolean) {
        if (!interactor.isNetworkAvailable()) {
            interactor.showDialogNoInternet()
            return
        }
        if (isCheck) {
            data[position].answered.let { listAnswers ->
                for (iAnswered in listAnswers.indices) {
                    if (listAnswers[iAnswered].officeUserId == currentUser.officeUserId) {
                        listAnswers.removeAt(iAnswered)
                        break
                    }
                }
            }
        } else {
            data[position].answered.add(Answered(currentUser.officeUserId!!))
        }
        data[position].isUserSelected = !isCheck
        notifyItemChanged(position, KEY_STATE_SELECTION)
        notifyItemChanged(position, KEY_ANSWERED_COUNT)
        //calculate total user choice
        val total = data.count {it.isUserSelected}
        // total counts the selected rows across the whole list, not the number of answers.
        onSelectMultipleChoiceSurvey(position, !isCheck,total, survey)
    }

    /**
     * Example: with row 2 selected, tapping row 5 selects 5, clears 2 and calls back with (2, 5,
     * 1). Tapping row 2 again instead leaves nothing selected and calls back with (2, NO_POSITION,
     * 0).
     */
    private fun onSingleChoiceClicked(position: Int) {
        if (!interactor.isNetworkAvailable()) {
            interactor.showDialogNoInternet()
            return
        }
        // oldPos is captured and selectedPosition is reset first, so a tap on the already selected
        // row ends with no selection.
        val oldPos = selectedPosition
        selectedPosition = RecyclerView.NO_POSITION

        //if is not selected
        if(!data[position].isUserSelected) {

            //change state for select current item
            data[position].isUserSelected = true
            data[position].answered.add(Answered(currentUser.officeUserId!!))

            notifyItemChanged(position, KEY_STATE_SELECTION)
            notifyItemChanged(position, KEY_ANSWERED_COUNT)
            selectedPosition = position
        }

        // This block also runs when oldPos equals position, which is how a second tap on the
        // selected row clears it.
        if(oldPos != RecyclerView.NO_POSITION){
            data[oldPos].isUserSelected = false

            //remove selection of user
            data[oldPos].answered.let { listAnswers ->
                for (iAnswered in listAnswers.indices) {
                    if (listAnswers[iAnswered].officeUserId == currentUser.officeUserId) {
                        listAnswers.removeAt(iAnswered)
                        break
                    }
                }
            }

            notifyItemChanged(oldPos, KEY_STATE_SELECTION)
            notifyItemChanged(oldPos, KEY_ANSWERED_COUNT)
        }

        val countSelectedUser = data.count {it.isUserSelected}
        // When the tap deselected a row, the new position passed here is NO_POSITION.
        onSelectSingleChoiceSurvey(oldPos,selectedPosition, countSelectedUser)
    }

    /**
     * Sends a notification only when there was something to clear.
     */
    fun clearChoices() {
        if (data.isNotEmpty()) {
            data.clear()
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = data.size
    override fun getItemViewType(position: Int): Int  = viewType

    override fun onBindViewHolder(holder: ChoiceArticleViewHolder, position: Int) {
        val item = data[position]
        // The finished and view-permission flags are read from the stored survey on every bind, so
        // binding before updateChoices or mergeChoices throws
        // UninitializedPropertyAccessException.
        val surveyFinished = survey.isSurveyFinished()
        holder.bind(item, item.isUserSelected,surveyFinished,survey.isAllowToViewAnswers(currentUser.officeUserId))
    }

    override fun onBindViewHolder(holder: ChoiceArticleViewHolder, position: Int, payloads: MutableList<Any>) {
        // Empty payloads mean a full rebind was requested.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        payloads.forEach {payload ->
            when (payload) {
                KEY_STATE_SELECTION -> holder.updateState(data[position].isUserSelected, !survey.isSurveyFinished())
                KEY_CONTENT -> holder.setContents(data[position].contents)
                KEY_ANSWERED_COUNT ->  {
                    holder.updateCount(data[position].answered.size,survey.isAllowToViewAnswers(currentUser.officeUserId))
                 }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoiceArticleViewHolder {
        // Reads the adapter-wide field, which equals the viewType parameter because
        // getItemViewType returns it; any value other than MULTI_CHOICE gets the single-choice
        // layout.
        when(this.viewType) {
            MULTI_CHOICE -> {
                val view = inflater.inflate(R.layout.item_option_multi_check, parent, false)
                return ChoiceArticleViewHolder.MultiChoice(
                    view, ::onMultipleChoiceClicked, onClickSeeNumberPeople)
            }
            else -> {
                val view = inflater.inflate(R.layout.item_option_single_check, parent, false)
                return ChoiceArticleViewHolder.SingleChoice(
                    view, ::onSingleChoiceClicked, onClickSeeNumberPeople)
            }
        }
    }

    fun updateChoices(choices: ArrayList<Choices>,singleChoiceFlag:Boolean?,survey: Surveys) {
        this.survey = survey
        // From version 2 on, a non-null singleChoiceFlag overrides the survey's own flag; older
        // surveys always use the survey flag. For example, a version 2 survey flagged as
        // multi-choice and called with true becomes single-choice.
        val isSingleChoice = if (survey.version >= 2) {
            singleChoiceFlag ?: survey.singleChoiceFlag
        } else {
            survey.singleChoiceFlag
        }

        viewType = if (isSingleChoice) SINGLE_CHOICE else MULTI_CHOICE
        selectedPosition = RecyclerView.NO_POSITION

        if (viewType == SINGLE_CHOICE) {
            // indexOfFirst returns -1 when no row is selected, which is the same value as
            // NO_POSITION; only the first selected row is tracked.
            selectedPosition = choices.indexOfFirst { it.isUserSelected }
        }

        data.clear()
        // data holds references to the caller's Choices objects, so later taps modify those same
        // objects.
        data.addAll(choices)
        notifyDataSetChanged()
    }

    fun mergeChoices(choices: ArrayList<Choices>,singleChoiceFlag:Boolean?,survey: Surveys) {
        this.survey = survey
        val isSingleChoice = if (survey.version >= 2) {
            singleChoiceFlag ?: survey.singleChoiceFlag
        } else {
            survey.singleChoiceFlag
        }

        viewType = if (isSingleChoice) SINGLE_CHOICE else MULTI_CHOICE
        // Keeps the existing rows and their order and replaces only each row's answered list,
        // matched by id. Incoming choices with no matching row are ignored, unmatched rows keep
        // their answers, and every row gets a count payload.
        data.forEachIndexed { index, item ->
            val find = choices.firstOrNull { it.id == item.id }
            item.answered = find?.answered ?: item.answered
            notifyItemChanged(index, KEY_ANSWERED_COUNT)
        }
    }

    fun notifyAllItems() {
        // Rebinds the selection state and the enabled flag of every row from the current survey.
        for(i in 0 until itemCount) notifyItemChanged(i, KEY_STATE_SELECTION)
    }
}
