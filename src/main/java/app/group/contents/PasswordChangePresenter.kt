/*
 * Backs a password change form that also asks for a birth date picked from year, month and day
 * lists. selectOption and getOptionIndex convert between list positions and selected values, and
 * getOptionLabels supplies the picker texts. validate checks the password, its confirmation and
 * the date, telling the view which fields failed. changePassword sends the request with a progress
 * dialog around it. currentDayOptions must be set before any day labels appear, since it starts
 * empty.
 */
package app.group.contents

import android.content.Context
import app.usecase2.AccountUseCase
import app.util.AppEnvironment
import app.util.DateUtils2
import app.util.validatePassword
import callback.ActionView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.addTo
import java.util.Calendar

class PasswordChangePresenter {
    lateinit var changePasswordUseCase: AccountUseCase
    private var view: ActionView? = null
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * The list is descending, so index 0 is the current year. With a current year of Y, index 2
     * holds Y - 2 and the last entry is 1936.
     */
    private val yearOptions: List<Int> = (Calendar.getInstance().get(Calendar.YEAR) downTo 1936).toList()
    private val monthOptions: List<Int> = IntRange(1, 12).toList()
    val dayOptions28: List<Int> = IntRange(1, 28).toList()
    val dayOptions29: List<Int> = IntRange(1, 29).toList()
    val dayOptions30: List<Int> = IntRange(1, 30).toList()
    val dayOptions31: List<Int> = IntRange(1, 31).toList()

    /**
     * Only getOptionLabels reads this. Day labels stay empty until a list such as dayOptions30 is
     * assigned.
     */
    var currentDayOptions: List<Int> = emptyList()
    /**
     * 0 means no year chosen, and the same holds for month and day. isYearValid, isMonthValid and
     * isDayValid all reject 0.
     */
    private var _selectedYear: Int = 0
    val selectedYear: Int
        get() = _selectedYear

    private var _selectedMonth: Int = 0
    val selectedMonth: Int
        get() = _selectedMonth
    /**
     * Gives a String for 1 to 9 and an Int otherwise: month 3 gives "03", month 11 gives 11.
     */
    val formattedMonth: Any
        get() = if (selectedMonth < 10) "0" + selectedMonth else selectedMonth

    private var _selectedDay: Int = 0
    var selectedDay: Int
        get() = _selectedDay
        set(value) {
            _selectedDay = value
        }
    /**
     * Same padding as formattedMonth: day 7 gives "07", day 21 gives 21.
     */
    val formattedDay: Any
        get() = if (selectedDay < 10) "0" + selectedDay else selectedDay

    fun attachView(view: ActionView) {
        this.view = view
    }

    fun detachView() {
        this.view = null
        disposables.clear()
    }

    /**
     * value is a list position. Option 0 reads yearOptions and 1 reads monthOptions, and a
     * position outside those lists throws. Any other option stores value + 1 as the day without
     * reading a list, so position 4 becomes day 5.
     */
    fun selectOption(option: Int, value: Int) {
        when (option) {
            0 -> _selectedYear = yearOptions[value]
            1 -> _selectedMonth = monthOptions[value]
            else -> _selectedDay = value + 1
        }
    }

    fun getOptionLabels(option: Int): List<String> {
        return when (option) {
            0 -> yearOptions.map { DateUtils2.toYearLabel(it.toString()) }
            1 -> monthOptions.map { it.toString() }
            else -> {
                currentDayOptions.map { it.toString() }
            }
        }
    }

    private fun validatePasswordConfirm(password: String, passwordConfirm: String): ValidationResult {
        // Blank is checked first, so an empty confirmation reports EMPTY even when the password is
        // also empty.
        return if (passwordConfirm.isBlank()) {
            ValidationResult.EMPTY
        } else if (password != passwordConfirm) {
            ValidationResult.NOT_MATCH
        } else {
            ValidationResult.VALID
        }
    }

    private fun isBirthDateValid(year: Int, month: Int, day: Int): Boolean {
        return isYearValid(year) && isMonthValid(month) && isDayValid(day)
    }

    private fun isDayValid(day: Int): Boolean {
        return day > 0
    }

    private fun isMonthValid(month: Int): Boolean {
        return 1 <= month && month < 13
    }

    private fun isYearValid(year: Int): Boolean {
        // The year list reaches the current calendar year, and so does the bound.
        return 1900 <= year && year <= Calendar.getInstance().get(Calendar.YEAR)
    }

    /**
     * Maps the strength from the String extension onto ValidationResult. Every strength other than
     * the three invalid ones counts as VALID.
     */
    private fun validatePassword(password: String): ValidationResult {
        val passwordStrength = password.validatePassword()
        return when (passwordStrength) {
            PasswordStrength.INVALID_EMPTY -> {
                ValidationResult.EMPTY
            }
            PasswordStrength.INVALID_REGEX -> {
                ValidationResult.REGEX
            }
            PasswordStrength.INVALID_LENGTH -> {
                ValidationResult.LENGTH
            }
            else -> {
                ValidationResult.VALID
            }
        }
    }

    /**
     * Reports password problems in slot 0 and confirmation problems in slots 1 and 2. It returns
     * true for a VALID or DUPLICATE confirmation and false for EMPTY or NOT_MATCH. The password
     * result never changes the return value; validateInput checks it separately.
     */
    private fun showPasswordErrors(passwordValid: ValidationResult, confirmValid: ValidationResult, context: Context): Boolean {
        when (passwordValid) {
            // Empty, length and pattern failures all show the same message.
            ValidationResult.EMPTY -> {
                view?.showActionResult(0, context.getString(R.string.PASSWORD_REGEX_ERROR))
            }
            ValidationResult.LENGTH, ValidationResult.REGEX -> {
                view?.showActionResult(0, context.getString(R.string.PASSWORD_REGEX_ERROR))
            }
            ValidationResult.DUPLICATE -> {
                view?.showActionResult(0, context.getString(R.string.DUPLICATE_PASSWORD).format())
            }
            else -> {}
        }
        when (confirmValid) {
            ValidationResult.EMPTY -> {
                view?.showActionResult(1, context.getString(R.string.PASSWORD_CONFIRM_REGEX_ERROR))
            }
            ValidationResult.DUPLICATE -> {
                view?.showActionResult(0, context.getString(R.string.DUPLICATE_PASSWORD).format())
                return true
            }
            ValidationResult.NOT_MATCH -> {
                view?.showActionResult(2, context.getString(R.string.PASSWORD_CONFIRM_NOT_MATCH_ERROR))
            }
            else -> {
                return true
            }
        }
        return false
    }

    /**
     * Every check runs and every failing field is reported before the results are combined, so the
     * view receives all errors in one pass.
     */
    private fun validateInput(context: Context, password: String, passwordConfirm: String, year: Int, month: Int, day: Int): Boolean {
        val passwordValid = validatePassword(password)
        val confirmValid = validatePasswordConfirm(password, passwordConfirm)
        val birthDateValid = isBirthDateValid(year, month, day)
        val yearValid = isYearValid(year)
        val monthValid = isMonthValid(month)
        val dayValid = isDayValid(day)
        val passwordErrorShow = showPasswordErrors(passwordValid, confirmValid, context)
        if (!yearValid) {
            view?.showActionResult(3, context.getString(R.string.BLANK_BIRTHDAY))
        }
        if (!monthValid) {
            view?.showActionResult(4, context.getString(R.string.BLANK_BIRTHDAY))
        }
        if (!dayValid) {
            view?.showActionResult(5, context.getString(R.string.BLANK_BIRTHDAY))
        }
        // dayValid counts only through birthDateValid. Example: a valid, matching password with
        // year 2000 and month 0 shows the slot 4 message and returns false.
        return yearValid && monthValid && birthDateValid && passwordErrorShow && ValidationResult.VALID.value == passwordValid.value
    }

    /**
     * Checks the values last stored through selectOption or the selectedDay setter.
     */
    fun validate(context: Context, password: String, passwordConfirm: String): Boolean {
        return validateInput(context, password, passwordConfirm, selectedYear, selectedMonth, selectedDay)
    }

    fun changePassword(token: String, password: String, birthDate: String) {
        // The dialog opens on subscription and closes in doFinally, which runs after success,
        // after failure, or when detachView disposes the call. Success calls onAction.
        val d = changePasswordUseCase.registerAccount(token, password, birthDate).subscribeOn(AppEnvironment.computationScheduler).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe {
            view?.showProgressDialog(true)
        }.doFinally { view?.showProgressDialog(false) }.subscribe({
                view?.onAction()
            }, { e ->
                view?.handleError(e)
            })
        d.addTo(disposables)
    }

    /**
     * Reverses selectOption. An unset year, or any year outside the list, gives -1 from indexOf,
     * and an unset month or day gives -1 too.
     */
    fun getOptionIndex(option: Int): Int {
        return when (option) {
            0 -> yearOptions.indexOf(selectedYear)
            1 -> selectedMonth - 1
            else -> selectedDay - 1
        }
    }

    companion object
}
