/*
 * Loads one department's memos for a target date and writes the user's public and private texts
 * back as memo entries. The caller attaches a view, calls initFromIntent to read the department,
 * date and focus, then calls loadMemos to parse the date and start the load. On success the load
 * replaces currentMemos and keeps a cloned snapshot. onSave reshapes currentMemos in place around
 * at most one public and one private entry, then sends the whole object through putMemoUseCase.
 * Both requests run on the io scheduler and report on the main thread, with a progress dialog
 * around each. detachView clears every subscription and drops the view.
 */
package app.shift.ui

import android.content.Intent
import app.domain.usecase.ShiftLoadUseCase
import app.domain.usecase.ShiftMemoUseCase
import app.model.base.MemoVisibility
import app.shift.view.ShiftInputView
import app.util.AppEnvironment
import app.util.DateFormatter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Date
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.domain.model.shift.MemoEdit
import jp.syvemex.app.domain.model.shift.MemoEdits

class MemoEditPresenter {

    @Inject
    lateinit var getMemoUseCase: ShiftLoadUseCase

    @Inject
    lateinit var putMemoUseCase: ShiftMemoUseCase

    /**
     * Both departmentId and targetDate come from the intent; if either is null, loadMemos sends no
     * request.
     */
    private var departmentId: String? = null

    private var targetDate: String? = null

    /**
     * Passed unchanged to the view after a load; 0 when the extra or the extras bundle is missing.
     */
    private var focus: Int = 0
    var editable = false

    private var view: ShiftInputView? = null

    /**
     * Parsed from targetDate in loadMemos and stamped onto every MemoEdit that updateMemos
     * creates; it is still null if a save runs before a load.
     */
    private var selectedDate: Date? = null

    private var currentMemos = MemoEdits()

    /**
     * Cloned from the loaded result so that later in-place edits to currentMemos do not alter it.
     */
    private var originalMemos = MemoEdits()

    /**
     * Every subscription is added here so that detachView can stop callbacks from reaching a view
     * that is gone.
     */
    private val disposables = CompositeDisposable()

    /**
     * Computed on first access, which is the first new MemoEdit; the double non-null assertion
     * throws if there is no login user or the user has no officeUserId.
     */
    val currentUserId: String by lazy {
        loadCurrentUserId()
    }

    private fun loadCurrentUserId(): String {
        return AppEnvironment.instance.getApplication().getLoginUser()!!.officeUserId!!
    }

    private fun isContentEmpty(contentMemoPublic: String, contentMemoPrivate: String): Boolean {
        return isMemosEmpty() && contentMemoPublic.isEmpty() && contentMemoPrivate.isEmpty()
    }

    private fun isMemosEmpty(): Boolean {
        return currentMemos.memos.isEmpty()
    }

    private fun isSingleMemoPrivate(): Boolean {
        return currentMemos.memos.size == 1 &&
                currentMemos.memos.first().type == MemoVisibility.MT_PRIVATE
    }

    private fun isSingleMemoPublic(): Boolean {
        return currentMemos.memos.size == 1 &&
                currentMemos.memos.first().type == MemoVisibility.MT_PUBLIC
    }

    /**
     * Treats the list as holding at most one public and one private memo. For example, a list with
     * only a public memo and the texts "A", "B" sets the public memo to "A" and appends a private
     * "B". An empty list with "A", "" yields two new entries, the private one with empty content.
     * An empty list with both texts empty resets to a fresh MemoEdits.
     */
    private fun updateMemos(contentMemoPublic: String, contentMemoPrivate: String) {
        if (isContentEmpty(contentMemoPublic, contentMemoPrivate)) {
            currentMemos = MemoEdits()
        } else if (isMemosEmpty()) {
            currentMemos.memos = ArrayList()
            currentMemos.memos.add(
                MemoEdit(
                    departmentId, currentUserId, contentMemoPublic,
                    selectedDate, MemoVisibility.MT_PUBLIC
                )
            )
            currentMemos.memos.add(
                MemoEdit(
                    departmentId, currentUserId, contentMemoPrivate,
                    selectedDate, MemoVisibility.MT_PRIVATE
                )
            )
        } else if (isSingleMemoPublic()) {
            currentMemos.memos.first().content = contentMemoPublic
            currentMemos.memos.add(
                MemoEdit(
                    departmentId, currentUserId, contentMemoPrivate,
                    selectedDate, MemoVisibility.MT_PRIVATE
                )
            )
        } else if (isSingleMemoPrivate()) {
            currentMemos.memos.first().content = contentMemoPrivate
            currentMemos.memos.add(
                MemoEdit(
                    departmentId, currentUserId, contentMemoPublic,
                    selectedDate, MemoVisibility.MT_PUBLIC
                )
            )
        } else {
            // With two or more entries, every entry whose type is not MT_PUBLIC gets the private
            // text.
            currentMemos.memos.map {
                if (it.type == MemoVisibility.MT_PUBLIC) {
                    it.content = contentMemoPublic
                } else {
                    it.content = contentMemoPrivate
                }
            }
        }
        // The whole currentMemos object is saved, and on success the view redraws from that same
        // mutated object.
        putMemoUseCase.saveMemo(currentMemos)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                view?.showProgressDialog(true)
            }
            .doFinally {
                view?.showProgressDialog(false)
            }
            .subscribe({
                view?.showShiftDetail(currentMemos)
            },
                {
                    view?.handleError(it)
                })
            .addTo(disposables)
    }

    private fun saveMemos(departmentId: String, targetDate: String) {
        getMemoUseCase.loadShifts(departmentId, targetDate)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                view?.showProgressDialog(true)
            }
            .doFinally {
                view?.showProgressDialog(false)
            }
            .subscribe({
                // The snapshot is taken only here, after a successful load, so it reflects the
                // server state at that moment.
                currentMemos = it
                originalMemos = it.clone()
                view?.showShiftSelection(targetDate, currentMemos, focus)
                view?.finishEditing()
                view?.showRemainingCount(focus)
            },
                {
                    view?.handleError(it)
                })
            .addTo(disposables)
    }

    fun onSave(contentMemoPublic: String, contentMemoPrivate: String) {
        // Saving needs an attached view that reports itself editable; otherwise the texts are
        // dropped without a request.
        if (view?.isEditable() == true) {
            updateMemos(contentMemoPublic, contentMemoPrivate)
        }
    }

    fun attachView(view: ShiftInputView) {
        this.view = view
    }

    fun detachView() {
        disposables.clear()
        view = null
    }

    fun loadMemos() {
        // The view receives targetDate before the null check, so it can receive null.
        view?.showErrorMessage(targetDate)
        if (departmentId != null && targetDate != null) {
            // Parsed with the ISO 8601 date pattern from resources, so that new memos carry a Date
            // rather than the raw string.
            selectedDate =
                DateFormatter.parseDate(
                    targetDate!!,
                    AppEnvironment.instance.getString2(R.string.ISO_8601_DATE_FORMAT)
                )
            saveMemos(departmentId!!, targetDate!!)
        }
    }

    fun initFromIntent(intent: Intent) {
        departmentId = intent.extras?.getString("AP8002_KEY_DEPARTMENT_ID")
        targetDate = intent.extras?.getString("AP8002_KEY_TARGET_DATE")
        // The elvis operator covers a missing extras bundle; getInt's own default covers a missing
        // key.
        focus = intent.extras?.getInt("AP8002_KEY_FOCUS", 0) ?: 0
    }
}
