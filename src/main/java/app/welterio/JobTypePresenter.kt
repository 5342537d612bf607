/*
 * Drives a registration form screen. validateInput checks two names, two kana names and a chosen
 * job type, sends each failure to the attached view as a field error, and returns whether
 * everything passed. loadJobTypes fetches job types off the main thread and hands them to the
 * view. jobTypes and jobTypeCodes are filled from outside and must line up index for index,
 * because selectJobType reads both at the same index. Set getJobTypesUseCase before loading,
 * attach a view for results to be shown, and call detach to cancel pending loads.
 */
package app.welterio

import android.content.Context
import app.model.JobType2
import app.usecase2.JobTypeUseCase
import contract.JobTypeView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.addTo

class JobTypePresenter {
    lateinit var getJobTypesUseCase: JobTypeUseCase
    /**
     * Code of the chosen job type; it stays empty until selectJobType runs, and an empty value
     * fails the job type check in validateInput.
     */
    var selectedJobType: String = ""
        private set
    var jobTypes: List<JobType2>? = null

    /**
     * Id taken from jobTypes at the chosen index, or empty when jobTypes is null.
     */
    var selectedJobTypeId: String = ""
        private set

    var jobTypeCodes = listOf<String>()

    private var view: JobTypeView? = null
    private val disposables = CompositeDisposable()

    companion object {
        const val FIELD_FIRST_NAME = 0
        const val FIELD_FIRST_NAME_KANA = 1
        const val FIELD_JOB_TYPE = 2

        private const val NAME_MAX_LENGTH = 8
        private const val KANA_MATCH_REGEX = "^[\u3041-\u3094\u309e\u309b\u309c\u30fc]+$"

        // Results of the name checks; a sum of 0 means every name is valid
        private const val NAME_VALID = 0
        private const val NAME_EMPTY = 1
        private const val NAME_OVER = 2
        private const val NAME_NOT_HIRAGANA = 3
    }

    /**
     * Blank input, including whitespace only, gives NAME_EMPTY; otherwise the raw length with
     * spaces counted is compared with NAME_MAX_LENGTH, so 9 characters give NAME_OVER and 8 pass.
     */
    private fun checkNameLength(name: String) = when {
        name.isBlank() -> NAME_EMPTY
        name.length > NAME_MAX_LENGTH -> NAME_OVER
        else -> NAME_VALID
    }

    /**
     * Checks run in order: blank, then length, then pattern. A 9-character kana name is NAME_OVER
     * whatever its characters, and only names of 1 to 8 characters reach the KANA_MATCH_REGEX
     * test, failing it as NAME_NOT_HIRAGANA.
     */
    private fun checkKanaLength(nameKana: String) = when {
        nameKana.isBlank() -> NAME_EMPTY
        nameKana.length > NAME_MAX_LENGTH -> NAME_OVER
        nameKana.matches(Regex(KANA_MATCH_REGEX)) -> NAME_VALID
        else -> NAME_NOT_HIRAGANA
    }

    private fun hasText(text: String) = text.isNotBlank()

    /**
     * Reports every failing field in one pass rather than stopping at the first, so one field can
     * get two calls, e.g. FIELD_FIRST_NAME when the first name is too long and the last name is
     * empty.
     */
    fun validateInput(
            context: Context,
            firstName: String,
            lastName: String,
            firstNameKana: String,
            lastNameKana: String
    ): Boolean {
        val nameCheck1 = checkNameLength(firstName)
        val nameCheck2 = checkNameLength(lastName)
        val nameKanaCheck1 = checkKanaLength(firstNameKana)
        val nameKanaCheck2 = checkKanaLength(lastNameKana)
        val jobTypeTextCheck = hasText(selectedJobType)


        // Each selector is read only when its matching condition below holds, so falling through
        // to LAST means only the last name has that problem; e.g. a valid first name and an
        // over-long last name give LAST.
        val overName = when {
            nameCheck1 == NAME_OVER && nameCheck2 == NAME_OVER -> {
                NameField.BOTH
            }
            nameCheck1 == NAME_OVER -> NameField.FIRST
            else -> NameField.LAST
        }
        val emptyName = when {
            nameCheck1 == NAME_EMPTY && nameCheck2 == NAME_EMPTY -> {
                NameField.BOTH
            }
            nameCheck1 == NAME_EMPTY -> NameField.FIRST
            else -> NameField.LAST
        }

        // Only over-length and non-hiragana kana results count here; an empty kana name does not,
        // so an empty first kana with a valid last kana gives LAST.
        val invalidName = when {
            nameKanaCheck1 > NAME_EMPTY && nameKanaCheck2 > NAME_EMPTY -> {
                NameField.BOTH
            }
            nameKanaCheck1 > NAME_EMPTY -> NameField.FIRST
            else -> NameField.LAST
        }
        val emptyNameKana = when {
            nameKanaCheck1 == NAME_EMPTY && nameKanaCheck2 == NAME_EMPTY -> {
                NameField.BOTH
            }
            nameKanaCheck1 == NAME_EMPTY -> NameField.FIRST
            else -> NameField.LAST
        }

        if (nameCheck1 == NAME_OVER || nameCheck2 == NAME_OVER) {
            view?.showFieldError(
                FIELD_FIRST_NAME,
                overName,
                context.getString(
                    R.string.REGISTER_OVER_ERROR,
                    context.getString(R.string.REGISTER_NAME),
                    NAME_MAX_LENGTH
                )
            )
        }
        if (nameCheck1 == NAME_EMPTY || nameCheck2 == NAME_EMPTY) {
            view?.showFieldError(
                FIELD_FIRST_NAME,
                emptyName,
                context.getString(R.string.REGISTER_NAME_ERROR)
            )
        }
        // Over-length and non-hiragana kana share one message built from REGISTER_OVER_ERROR, so
        // the view receives the same text for both cases.
        if (arrayOf(nameKanaCheck1, nameKanaCheck2).contains(NAME_OVER) ||
            arrayOf(nameKanaCheck1, nameKanaCheck2).contains(NAME_NOT_HIRAGANA)) {
            view?.showFieldError(
                FIELD_FIRST_NAME_KANA,
                invalidName,
                context.getString(
                    R.string.REGISTER_OVER_ERROR,
                    context.getString(R.string.REGISTER_NAME_HIRA),
                    NAME_MAX_LENGTH
                )
            )
        }
        if (nameKanaCheck1 == NAME_EMPTY || nameKanaCheck2 == NAME_EMPTY) {
            view?.showFieldError(
                FIELD_FIRST_NAME_KANA,
                emptyNameKana,
                context.getString(R.string.REGISTER_NAME_KANA_ERROR)
            )
        }

        if (!jobTypeTextCheck) {
            view?.showFieldError(
                FIELD_JOB_TYPE,
                NameField.LAST,
                context.getString(R.string.REGISTER_JOB_TYPE_ERROR)
            )
        }

        // Every check result is zero or positive, so the sum is 0 only when all four are
        // NAME_VALID; e.g. results 0, 0, 1, 0 sum to 1 and the form fails.
        return jobTypeTextCheck &&
                (nameCheck1 + nameCheck2 + nameKanaCheck1 + nameKanaCheck2 == 0)
    }

    fun attachView(view: JobTypeView) {
        this.view = view
    }

    /**
     * clear disposes pending loads but leaves the container usable for a later attach; clearing
     * before dropping the view lets doFinally's hideLoading still reach it.
     */
    fun detach() {
        disposables.clear()
        view = null
    }

    /**
     * The progress dialog is shown on subscribe and hidden in doFinally, which runs after success,
     * error or disposal; reload is passed to the view untouched.
     */
    fun loadJobTypes(reload: Boolean = false) {
        getJobTypesUseCase.fetchJobTypes()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showLoading() }
            .doFinally { hideLoading() }
            .subscribe({
                view?.showJobTypes(it, reload)
            }, {
                view?.showError(it)
            }
            )
            .addTo(disposables)
    }

    private fun showLoading() {
        view?.showProgressDialog(true)
    }

    private fun hideLoading() {
        view?.showProgressDialog(false)
    }

    /**
     * Is -1 when selectedJobType is empty or absent from jobTypeCodes, as indexOf returns.
     */
    val selectedJobTypeIndex: Int
        get() = jobTypeCodes.indexOf(selectedJobType)

    /**
     * index must be valid for jobTypeCodes, and for jobTypes when that list is set, or get throws;
     * a null jobTypes leaves the id empty.
     */
    fun selectJobType(index: Int) {
        selectedJobType = jobTypeCodes.get(index)
        selectedJobTypeId = jobTypes?.get(index)?.id ?: ""
    }
}
