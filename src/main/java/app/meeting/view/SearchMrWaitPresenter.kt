/*
 * Holds a SearchMrWaitMeetingCondition and keeps it in step with an attached SearchMrWaitView.
 * attachView2 sets the view, and restoreCondition2 replaces the condition with one saved in a
 * Bundle. applyIndustryResult turns an Intent extra into industry and job type ids plus a display
 * name. Each change notifies the view if one is attached, and searchCondition exposes the current
 * condition.
 */
package app.meeting.view

import android.content.Intent
import android.os.Bundle

import app.util.AppEnvironment
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.common.Industry
import jp.syvemex.app.presentation.model.SearchMrWaitMeetingCondition
import jp.syvemex.app.presentation.model.SelectAllModel
import jp.syvemex.app.presentation.model.SelectModel

import io.reactivex.disposables.CompositeDisposable

class SearchMrWaitPresenter {

    /**
     * Stays null until attachView2 runs; every call uses ?., so earlier updates change the
     * condition without notifying anything.
     */
    private var view: SearchMrWaitView? = null
    private val user: User by lazy { AppEnvironment.getInstance().getUser()!! }
    private val subscription = CompositeDisposable()

    private var condition: SearchMrWaitMeetingCondition = SearchMrWaitMeetingCondition()

    fun attachView2(view: SearchMrWaitView) {
        this.view = view
    }

    fun restoreCondition2(savedInstanceState: Bundle?) {

        savedInstanceState?.let {
            // A Bundle without the key yields a fresh condition, and the view is notified either
            // way; a null Bundle leaves the condition and the view untouched.
            this.condition =
                            it.getParcelable<SearchMrWaitMeetingCondition>("DATA_SEARCH_CONDITION") ?: SearchMrWaitMeetingCondition()
            view?.showConditionRestored()
            }
        }


    private fun updateIndustryName2(selectedValue: SelectModel?) {
        when (selectedValue) {
            is SelectAllModel -> {
                // Choosing "all" clears the industry and the job type.
                condition.industryId = ""
                condition.industryName = ""
                condition.jobTypeId = ""
            }

            // A missing selection resets the same three fields as choosing all.
            null -> {
                condition.industryId = ""
                condition.industryName = ""
                condition.jobTypeId = ""
            }

            else -> {
                // Any selection other than null or SelectAllModel must be an Industry, or this
                // cast throws.
                val industry = selectedValue as Industry
                // A child entry stores its parent as the industry and itself as the job type
                if (industry.idParent != null) {
                    condition.industryId = industry.idParent ?: ""
                    condition.jobTypeId = industry.id ?: ""
                } else {
                    // A top-level entry becomes the industry itself with no job type.
                    condition.industryId = industry.id ?: ""
                    condition.jobTypeId = ""
                }

                // For example, a parent name of "Parent" and a name of " Child " give
                // "Parent/Child"; with no parent name, the name is used as is.
                condition.industryName = industry.nameParent?.let {
                    it + "/" + (industry.name?.trim() ?: industry.name)
                } ?: industry.name.toString()
            }
        }

        // Runs after every branch, including the clearing ones.
        view?.showIndustryResult()
    }

    /**
     * An Intent without the extra passes null, which clears the industry fields.
     */
    fun applyIndustryResult(data: Intent) {
        updateIndustryName2(data.getParcelableExtra("KEY_RETURN_OBJECT"))
    }

    companion object {
    }

    /**
     * Returns the live instance that the update methods mutate, not a snapshot.
     */
    val searchCondition: SearchMrWaitMeetingCondition
        get() = condition

}
