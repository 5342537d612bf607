/*
 * Runs the password reset screen: the user types a new password twice and picks a birth year,
 * month and day, and the presenter checks these and sends the change. Taps on a spinner open a
 * select dialog whose choice goes through the presenter and is written back to the spinner.
 * Picking a year or month also narrows the day options to that month's length. The presenter
 * reports results through the ActionView callbacks: field errors arrive as integer keys in
 * showActionResult, and a success in onAction shows a dialog that navigates back.
 */
package jp.syvemex.app.presentation.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import app.util.toDisplayYear

import butterknife.BindView
import butterknife.BindViews
import butterknife.OnClick

import com.google.android.material.textfield.TextInputEditText

import javax.inject.Inject

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.MailUtils
import jp.syvemex.app.common.extension.bindViews
import jp.syvemex.app.common.extension.copyList
import jp.syvemex.app.common.extension.setViewVisible
import jp.syvemex.app.common.extension.showSelectDialog
import jp.syvemex.app.data.repository.api.error.ApiException
import jp.syvemex.app.presentation.activity.ResetPasswordActivity
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import jp.syvemex.app.presentation.widget.HintSpinner

import app.di.FragmentNavigator

import callback.ActionView

import app.group.contents.PasswordChangePresenter

class ResetPasswordFragment : BaseFragment(), ActionView {
  @BindView
  lateinit var etPassword: TextInputEditText
  @BindView
  lateinit var etPasswordConfirm: TextInputEditText
  @BindView
  lateinit var sYear: HintSpinner
  @BindView
  lateinit var sMonth: HintSpinner
  @BindView
  lateinit var sDay: HintSpinner
  /**
   * Error labels, indexed by the viewKey worked out in showActionResult: 0 for the new password, 1
   * for the confirmation, 2 shared by the birth date spinners.
   */
  @BindViews
  lateinit var errorView: List<@JvmSuppressWildcards TextView>

  /**
   * Filled in setupFocusListeners in the order password, confirmation, year, month, day;
   * showActionResult indexes into this order.
   */
  private var focusViews: List<View> = ArrayList()
  @Inject
  lateinit var presenter: PasswordChangePresenter

  companion object {
    // Field keys
    private const val NEW_PASSWORD = 0
    private const val CONFIRM_PASSWORD = 1
    /**
     * Birth keys start at 3 so that key - 1 gives the spinner's place in focusViews: 3 gives sYear
     * at 2, 4 gives sMonth at 3, 5 gives sDay at 4.
     */
    private const val BIRTH_YEAR = 3
    private const val BIRTH_MONTH = 4
    private const val BIRTH_DAY = 5
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    presenter.attachView(this)
  }

  override fun onDestroy() {
    presenter.detachView()
    super.onDestroy()
  }

  override fun inject(appComponent: FragmentNavigator) {
    appComponent.showResetPassword(this)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    super.onCreateView(inflater, container, savedInstanceState)
    return inflateView(R.layout.fragment_reset_password, false, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setFaScreenView("AP6108 パスワードの再設定")
    initView()
  }

  fun initView() {
    bindViews(this)
    setupFocusListeners()
    setupClickListeners()
  }

  /**
   * Puts every error label and field back to its normal look, so errors from an earlier submit do
   * not stay on screen.
   */
  private fun clearErrors() {
    for (errorView in errorView) {
      errorView.text = ""
      setViewVisible(errorView, false)
    }
    for (field in focusViews) {
      if (field is HintSpinner) field.setErrorState(false) else if (field is EditText) field.setBackgroundResource(R.drawable.bg_text_field_gray_border)
    }
    sYear.setErrorState(false)
    sMonth.setErrorState(false)
    sDay.setErrorState(false)
  }

  /**
   * Picker index 0 is the year, 1 is the month, and any other value is the day. The presenter
   * stores the choice first, then the spinner shows the stored value. A failure is only logged,
   * and the keyboard is hidden either way.
   */
  private fun bindPickerItem(view: Int, itemPosition: Int) {
    try {
      presenter.selectOption(view, itemPosition)
      when (view) {
        0 -> {
          sYear.setSelectedValue(toDisplayYear(presenter.selectedYear.toString()))
          adjustDayOfMonth()
        }
        1 -> {
          sMonth.setSelectedValue(presenter.selectedMonth.toString())
          adjustDayOfMonth()
        }
        else -> sDay.setSelectedValue(presenter.selectedDay.toString())
      }
    } catch (e: Exception) {
      Log.e("bind view at: $view", "itemPosition: $itemPosition")
    }
    hideKeyboard()
  }

  /**
   * Gregorian rule: 2024 is a leap year, 1900 is not (divisible by 100 but not by 400), 2000 is
   * (divisible by 400).
   */
  private fun isLeapYear(year: Int): Boolean {
    return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0
  }

  private fun hasThirtyDays(month: Int): Boolean {
    return (month == 4 || month == 6 || month == 9 || month == 11)
  }

  private fun setupFocusListeners() {
    // Only non-text fields hide the keyboard on focus, so moving to a spinner closes it and a
    // password field keeps it.
    focusViews = listOf(etPassword, etPasswordConfirm, sYear, sMonth, sDay)
    for (field in focusViews) {
      field.setOnFocusChangeListener { view, hasFocus -> handleFocusChange(view, hasFocus) }
    }
  }

  private fun setupClickListeners() {
    // Starts with 31 day options, because no month has been picked yet and no month has more days.
    presenter.currentDayOptions = presenter.dayOptions31
    sYear.setOnClickListener { view -> onYearClicked(view) }
    sMonth.setOnClickListener { view -> onMonthClicked(view) }
    sDay.setOnClickListener { view -> onDayClicked(view) }
  }

  private fun handleFocusChange(view: View, hasFocus: Boolean) {
    if (hasFocus && view !is EditText) {
      hideKeyboard()
    }
  }

  private fun hideKeyboard() {
    val inputMethodManager = (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
    val view = activity?.currentFocus
    if (view != null) {
      inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
  }

  private fun resetDay() {
    presenter.selectedDay = 0
    sDay.clearSelectedValue()
  }

  /**
   * Nothing opens when the presenter has no labels for this picker. Otherwise the dialog opens
   * with the presenter's current index preselected.
   */
  private fun showPicker(pickerIndex: Int) {
    val labels = presenter.getOptionLabels(pickerIndex)
    if (labels.isNotEmpty()) {
      val selected = presenter.getOptionIndex(pickerIndex)
      showSelectDialog(
          R.string.COMMON_LIST_POPUP_TITLE,
          copyList(labels),
          selected) { itemPosition -> onPickerItemSelected(pickerIndex, itemPosition) }
    }
  }

  private fun showErrorView(errorViewIndex: Int) {
    setViewVisible(errorView[errorViewIndex], true)
  }

  /**
   * Called after the year or month changes, so the day list always fits the pair. For example,
   * February 2023 gives 28 options, and an already chosen day of 29 or more is cleared. For a
   * 31-day month nothing is cleared, since any day up to 31 still fits.
   */
  private fun adjustDayOfMonth() {
    if (presenter.selectedMonth == 2) {
      if (isLeapYear(presenter.selectedYear)) {
        presenter.currentDayOptions = presenter.dayOptions29
        if (presenter.selectedDay > 29) resetDay()
      } else {
        presenter.currentDayOptions = presenter.dayOptions28
        if (presenter.selectedDay > 28) resetDay()
      }
    } else {
      if (hasThirtyDays(presenter.selectedMonth)) {
        presenter.currentDayOptions = presenter.dayOptions30
        if (presenter.selectedDay > 30) resetDay()
      } else {
        presenter.currentDayOptions = presenter.dayOptions31
      }
    }
  }

  @OnClick
  fun onClickBack() = calmelioApplication().navigateBack()

  @OnClick
  fun onClickResetPassword() {
    // The presenter checks the two password entries and returns true only when the request should
    // go out.
    clearErrors()
    context?.let {
      if (presenter.validate(it, etPassword.text.toString(), etPasswordConfirm.text.toString())) {
        // The reset token comes from the hosting ResetPasswordActivity; with another host the
        // empty fallback is sent instead.
        val token = (activity as? ResetPasswordActivity)?.token ?: ""
        // The birth date is sent as year, month and day joined by hyphens, using the presenter's
        // formatted month and day.
        presenter.changePassword(token, etPassword.text.toString(),
            "${presenter.selectedYear}-${presenter.formattedMonth}-${presenter.formattedDay}")
      }
    }
  }

  @OnClick
  fun onClickSendMail() = MailUtils.sendMail(this)

  // region View Click Handlers

  private fun onPickerItemSelected(pickerIndex: Int, itemPosition: Int) {
    bindPickerItem(pickerIndex, itemPosition)
    hideKeyboard()
  }

  private fun onDayClicked(view: View?) = showPicker(2)

  private fun onMonthClicked(view: View?) = showPicker(1)

  private fun onYearClicked(view: View?) = showPicker(0)

  /**
   * Runs when the success dialog is confirmed: it closes the dialog and leaves the screen.
   */
  private fun confirmDialog(dialog: Dialog) {
    dialog.dismiss()
    calmelioApplication().navigateBack()
  }

  // endregion

  override fun onAction() {
    context?.let {
      // Shown after the presenter reports success. Its only button leads to confirmDialog.
      CommonAlertDialog(it, 4)
          .setSecondaryContentRes(R.string.AP6004_PASSWORD_CHANGE)
          .setContentRes(R.string.AP6004_PASSWORD_CHANGE_OK)
          .setYesLabelRes(R.string.AP6004_LBL_8)
          .setYesListener { dialog -> confirmDialog(dialog) }.show()
    }
  }

  /**
   * Key 0 maps to view 0, keys 1 and 2 map to view 1, and every other key maps to view 2.
   */
  override fun showActionResult(key: Int, data: String) {
    // Maps a field key to the index of its error view
    val viewKey = when (key) {
      0 -> NEW_PASSWORD
      1, 2 -> CONFIRM_PASSWORD
      else -> 2
    }

    // View 0 marks the password field. View 1 sets the label text and marks the confirmation
    // field. Otherwise focusViews[key - 1] is taken as a spinner, so key 4 sets the error state on
    // sMonth.
    when (viewKey) {
      0 -> focusViews[viewKey].setBackgroundResource(R.drawable.bg_text_field_error)
      CONFIRM_PASSWORD -> {
        errorView[viewKey].text = data
        etPasswordConfirm.setBackgroundResource(R.drawable.bg_text_field_error)
      }
      else -> (focusViews[key - 1] as HintSpinner).setErrorState(true)
    }

    // Blank data keeps the label's current text but still shows the label.
    if (!data.isBlank()) errorView[viewKey].text = data
    showErrorView(viewKey)
  }

  override fun handleError(error: Throwable, obj: Any?) {
    if (error is ApiException) {
      // Only the first error code is checked; any other code, or any non-API error, goes to the
      // base class handler.
      val errorCode = error.error.errorCodes?.firstOrNull()
      if (errorCode == "RE0022_E001_099") {
        // All three birth keys share error label 2, so the message appears once while every
        // spinner is marked.
        showActionResult(BIRTH_YEAR, getString(R.string.WRONG_BIRTHDAY))
        showActionResult(BIRTH_MONTH, getString(R.string.WRONG_BIRTHDAY))
        showActionResult(BIRTH_DAY, getString(R.string.WRONG_BIRTHDAY))
      } else if (errorCode == "RE0022_PASSWORD_IN_USE") {
        // Both password fields are marked, and each one shows the message in its own label.
        showActionResult(NEW_PASSWORD, getString(R.string.DUPLICATE_PASSWORD))
        showActionResult(CONFIRM_PASSWORD, getString(R.string.DUPLICATE_PASSWORD))
      } else {
        super.handleError(error, obj)
      }
    } else {
      super.handleError(error, obj)
    }
  }
}
