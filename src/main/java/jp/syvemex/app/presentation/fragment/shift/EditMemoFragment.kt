/*
 * Edits a shift's public and private memo, with MemoEditPresenter holding the logic and calling
 * back through the ShiftInputView methods. Once the view exists it binds the two EditTexts, hands
 * the activity's intent to the presenter and asks it to load memos, while showShiftSelection sets
 * the title and fills the fields. The complete button trims both texts and passes them to
 * presenter.onSave, and showShiftDetail returns the saved memos to the calling activity. The
 * presenter's editable flag, set by watchers added in finishEditing, decides whether closing asks
 * for confirmation.
 */
package jp.syvemex.app.presentation.fragment.shift

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.appcompat.widget.AppCompatTextView

import app.util.AppEnvironment
import app.util.DateFormatter

import butterknife.BindView

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.bindViews
import jp.syvemex.app.common.extension.setActionLayout
import jp.syvemex.app.common.extension.setRightButtonAction
import jp.syvemex.app.domain.model.shift.MemoEdits
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import jp.syvemex.app.presentation.widget.CommonToolbar

import app.di.FragmentNavigator as AppFragmentComponent
import app.model.base.MemoVisibility
import app.shift.ui.MemoEditPresenter
import app.shift.view.ShiftInputView

class EditMemoFragment : BaseFragment(), ShiftInputView {

    /**
     * Attached in onCreate and detached in onDestroy; as a lateinit, reading it before it is
     * assigned throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: MemoEditPresenter

    /**
     * Assigned by bindViews in initView, so these lateinit fields can only be used from
     * onViewCreated on.
     */
    @BindView(R.id.ed_note_public)
    lateinit var edNotePublic: EditText
    @BindView(R.id.ed_note_private)
    lateinit var edNotePrivate: EditText

    /**
     * Stays null until setupHeaderBar runs, and the safe cast also leaves it null if btn_complete
     * is missing or is not an AppCompatTextView.
     */
    private var completeButton: AppCompatTextView? = null

    /**
     * Every memo typed MT_PUBLIC goes to the public field and any other type goes to the private
     * one; a later memo of the same kind overwrites an earlier one's text.
     */
    private fun fillMemos(memos: MemoEdits) {
        memos.memos.forEach {
            when (it.type) {
                MemoVisibility.MT_PUBLIC -> edNotePublic.setText(it.content)
                else -> edNotePrivate.setText(it.content)
            }
        }
    }

    /**
     * Confirming moves focus to the private field with the cursor at its end so the text can be
     * shortened; without a context no dialog is shown.
     */
    private fun showPrivateLengthError() {
        val contentText = getString(R.string.AP8003_VALIDATE_MAX_LENGTH_NOTE_PRIVATE)
        context?.let {
            CommonAlertDialog(it, 1)
                    .setContentText(contentText)
                    .setYesListener {
                        it.dismiss()
                        edNotePrivate.requestFocus()
                        edNotePrivate.setSelection(edNotePrivate.text.length)
                    }.show()
        }
    }

    /**
     * Same as the private variant, but it returns focus to the public field.
     */
    private fun showPublicLengthError() {
        val contentText = getString(R.string.AP8003_VALIDATE_MAX_LENGTH_NOTE_PUBLIC)
        context?.let {
            CommonAlertDialog(it, 1)
                    .setContentText(contentText)
                    .setYesListener {
                        it.dismiss()
                        edNotePublic.requestFocus()
                        edNotePublic.setSelection(edNotePublic.text.length)
                    }.show()
        }
    }

    /**
     * Cancel keeps the screen open; yes finishes the activity without setting a result and plays
     * the slide-out animation.
     */
    private fun showLeaveConfirm() {
        context?.let {
            CommonAlertDialog(it, 2)
                    .setContentText(getString(R.string.COMMON_PAGE_LEAVE))
                    .setCancelListener {
                        it.dismiss()
                    }
                    .setYesListener {
                        it.dismiss()
                        activity?.finish()
                        activity?.overridePendingTransition(R.anim.hold, R.anim.slide_out_bottom)
                    }.show()
        }
    }

    override fun inject(appComponent: AppFragmentComponent) {
        appComponent.showEditMemo(this)
    }

    private fun initData() {
        // The non-null assertion throws if the fragment has no activity at this point.
        presenter.initFromIntent(activity!!.intent)
        presenter.loadMemos()
    }

    private fun initView() {
        bindViews(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_edit_memo)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Runs after initView, so the bound fields exist before any loaded memo data reaches
        // fillMemos.
        initData()
    }

    /**
     * Only after the user confirms the saved dialog is the memo list returned under
     * "AP8002_MEMO_DATA" with RESULT_OK and the activity closed.
     */
    override fun showShiftDetail(memo: MemoEdits) {
        context?.let {
            val contentText = getString(R.string.COMMON_SAVED)
            CommonAlertDialog(it, 1)
                    .setContentText(contentText)
                    .setYesListener {
                        it.dismiss()
                        activity?.apply {
                            val intentResult = Intent().apply {
                                putExtra("AP8002_MEMO_DATA", memo.memos)
                            }
                            setResult(Activity.RESULT_OK, intentResult)
                            finish()
                            overridePendingTransition(R.anim.hold, R.anim.slide_out_bottom)
                        }
                    }.show()
        }
    }

    /**
     * Sets the header title: a non-blank date is placed into the AP8002_TITLE template, and a null
     * or blank date clears the title; nothing happens while headerBar is null.
     */
    override fun showErrorMessage(date: String?) {
        headerBar?.apply {
            if (date.isNullOrBlank().not()) {
                val titleTemplate = getString(R.string.AP8002_TITLE)
                val title = String.format(titleTemplate, date)
                setTitle(title)
            } else setTitle("")
        }
    }

    /**
     * targetDate is parsed with the ISO_8601_DATE_FORMAT pattern and re-rendered with
     * MONTH_DATE_FORMAT before becoming the title, and then both fields are filled.
     */
    override fun showShiftSelection(targetDate: String, editMemo: MemoEdits, index: Int) {
        val monthDateFormat = AppEnvironment.instance.getString2(R.string.ISO_8601_DATE_FORMAT)
        val displayFormat = getString(R.string.MONTH_DATE_FORMAT)
        val date = DateFormatter.parseDate(targetDate, monthDateFormat)
        val monthDateText = DateFormatter.formatDate(date, displayFormat)
        showErrorMessage(monthDateText)
        fillMemos(editMemo)
    }

    /**
     * The public field is checked first, so when both are too long only the public error appears;
     * 30 characters pass and 31 fail, and the count includes whitespace that onSave's trimming
     * would drop.
     */
    override fun isEditable(): Boolean {
        if (edNotePublic.text.length > 30) {
            showPublicLengthError()
            return false
        }
        if (edNotePrivate.text.length > 30) {
            showPrivateLengthError()
            return false
        }
        return true
    }

    /**
     * Because the watchers are attached here and not at view creation, text placed earlier by
     * fillMemos does not mark the screen edited; after this, any change in either field sets
     * editable to true, and nothing in this class sets it back.
     */
    override fun finishEditing() {
        edNotePublic.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable) {
                presenter.editable = true
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // No-op
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // No-op
            }
        })
        edNotePrivate.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable) {
                presenter.editable = true
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // No-op
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // No-op
            }
        })
    }

    /**
     * Called from the toolbar's close icon: with unsaved edits it asks first, otherwise it closes
     * at once with the same animation as the leave dialog.
     */
    fun onBackRequested() {
        if (presenter.editable) {
            showLeaveConfirm()
        } else {
            activity?.finish()
            activity?.overridePendingTransition(R.anim.hold, R.anim.slide_out_bottom)
        }
    }

    override fun showRemainingCount(remainingCount: Int) {
        // 0 selects the private note, anything else the public one
        if (remainingCount == 0) {
            // Putting the cursor at the end of the existing text lets typing continue after it
            // without overwriting it.
            edNotePrivate.requestFocus()
            edNotePrivate.setSelection(edNotePrivate.text.length)
        } else {
            edNotePublic.requestFocus()
            edNotePublic.setSelection(edNotePublic.text.length)
        }
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.apply {
            setNavigationIcon(R.drawable.ic_close_orange)
            setNavigationOnClickListener { onBackRequested() }
            inflateMenu(R.menu.menu_memo)
        }
        // Replaces the view of menu item 0 with the complete-button layout, so the lookup below
        // finds btn_complete inside that item's action view.
        headerBar.setActionLayout(0, R.layout.view_menu_btn_complete)
        completeButton = headerBar.menu.getItem(0).actionView?.findViewById(R.id.btn_complete)
                as? AppCompatTextView
        headerBar.setRightButtonAction(0) {
            // Trimming means a note made only of spaces is saved as an empty string.
            val publicNote = edNotePublic.text.toString().trim()
            val privateNote = edNotePrivate.text.toString().trim()
            presenter.onSave(publicNote, privateNote)
        }
        // Runs after the menu and button setup, so it sees the toolbar in its configured state.
        updateHeaderBarIfNeeded(headerBar)
    }
}
