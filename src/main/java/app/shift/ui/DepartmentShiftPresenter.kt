/*
 * Loads departments through DepartmentUseCase, flattens them on an IO thread into a pre-order
 * list, and hands the result to DepartmentPickerView on the main thread. The top-level list, minus
 * its first entry, becomes filteredDepartments, and indentLevels records the flat position of each
 * kept entry. After each load, the department restored from a Bundle is re-selected through
 * onClickItemListener, or position 0 if it is not found; tab clicks use the same method. Selection
 * state lives in selectedIndex and selectedDepartment. attachView must come before loading for
 * results to reach a view, and detachView disposes every pending load.
 */
package app.shift.ui

import android.os.Bundle
import app.constants.HashHelper
import app.view.contract.DepartmentPickerView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayDeque
import java.util.ArrayList
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.domain.model.Department
import app.aspiration.shift.DepartmentTabs
import app.content.change.Quad
import app.domain.usecase.DepartmentUseCase

class DepartmentShiftPresenter : DepartmentTabs.OnItemClickListener {
    /**
     * Must be assigned before loadDepartments is called, otherwise the lateinit access throws.
     */
    lateinit var getDepartmentShiftUseCase: DepartmentUseCase
    private var view: DepartmentPickerView? = null
    private var isSelectionEnabled = false
    private var selectedDepartment: Department? = null
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    val allDepartments: ArrayList<Department> = ArrayList()
    val filteredDepartments: ArrayList<Department> = ArrayList()
    /**
     * Stays -1 until the first selection; after that it is the flat-list position of
     * selectedDepartment and the starting point of the backward walks for a level-1 entry.
     */
    private var selectedIndex = -1
    /**
     * Holds the flat-list position of each entry in filteredDepartments, in the same order, rather
     * than a depth.
     */
    val indentLevels: ArrayList<Int> = ArrayList()

    // Depth-first, pre-order flattening of the department tree
    private fun flattenDepartments(list: List<Department>?): ArrayList<Department> {
        val res = ArrayList<Department>()
        val stack = ArrayDeque<Department>()

        // Roots are pushed last-to-first so the first root is popped first; a null list yields an
        // empty result.
        list?.let {
            for (i in it.indices.reversed()) {
                stack.push(it[i])
            }
        }
        while (stack.isNotEmpty()) {
            val current = stack.pop()
            res.add(current)
            val children = current.children
            // Children are pushed in reverse for the same reason, so roots [A, B] with A's
            // children [A1, A2] flatten to A, A1, A2, B.
            for (i in children.indices.reversed()) {
                stack.push(children[i])
            }
        }
        return res
    }

    /**
     * Runs on the main thread. Only filteredDepartments and indentLevels are copied into fields,
     * then the initial index is applied as a full selection (showStateOnly false), which reads
     * allDepartments at that index.
     */
    private fun onDataLoaded(quad: Quad<ArrayList<Department>, ArrayList<Department>, ArrayList<Int>, Int>) {
        val (allDepts, filteredDepts, indentLevels, initialIndex) = quad
        filteredDepartments.clear()
        filteredDepartments.addAll(filteredDepts)
        this.indentLevels.clear()
        this.indentLevels.addAll(indentLevels)
        view?.showDepartments(allDepts, indentLevels, initialIndex)
        onClickItemListener(initialIndex, false)
    }

    private fun onLoadError(throwable: Throwable) {
        view?.let {
            it.showError(throwable)
        }
    }

    /**
     * Runs on the IO scheduler inside loadDepartments. It returns the flat list, the top-level
     * list without its first entry, the flat position of each kept entry, and the index to select
     * first.
     */
    private fun buildDepartmentTree(listDepartment: List<Department>): Quad<ArrayList<Department>, ArrayList<Department>, ArrayList<Int>, Int> {
        val allDepartments = ArrayList<Department>()
        val filteredDepartments = ArrayList<Department>()
        val indentLevels = ArrayList<Int>()
        allDepartments.addAll(flattenDepartments(listDepartment))
        filteredDepartments.addAll(listDepartment)
        // Requires at least one top-level department because the first one is always dropped;
        // roots [X, A, B] give a filtered list of [A, B].
        filteredDepartments.removeAt(0)
        for (dept in filteredDepartments) {
            var parentIndex = -1
            // Linear search by id, so the whole loop is O(n·m). If ids repeat, the first flat
            // match wins, and -1 is stored when nothing matches.
            for (i in allDepartments.indices) {
                if (allDepartments[i].id == dept.id) {
                    parentIndex = i
                    break
                }
            }
            // This appends to a local indentLevels list built fresh for this load.
            indentLevels.add(parentIndex)
        }
        // Reads selectedDepartment from the IO thread, so restoreSelectedDepartment or an earlier
        // click must set it before the load starts; currentIndex stays -1 when no flat entry
        // matches.
        var currentIndex = -1
        for (i in allDepartments.indices) {
            if (allDepartments[i].id == selectedDepartment?.id) {
                currentIndex = i
                break
            }
        }
        // Uses currentIndex unless it equals HashHelper.DefaultPrefixHolder.invalidIndex, in which
        // case position 0 is selected.
        val initialSelectedDepartmentIndex =
            if (currentIndex != HashHelper.DefaultPrefixHolder.invalidIndex) currentIndex else 0
        return Quad(allDepartments, filteredDepartments, indentLevels, initialSelectedDepartmentIndex)
    }

    private fun onLoadStart(disposable: io.reactivex.disposables.Disposable) {
        view?.showProgressDialog(true)
    }

    private fun hideProgress() {
        view?.showProgressDialog(false)
    }

    /**
     * Finds the nearest level-1 entry at or before selectedIndex and returns its position in
     * filteredDepartments, or -1. With flat [X, A, A1, B] and filtered [A, B], selectedIndex 2
     * walks back to A and returns 0.
     */
    fun findSelectedPositionInFiltered(): Int {
        var parentDepartment: Department? = null
        // Elvis binds tighter than !=, so a null selection takes the else branch, leaves
        // parentDepartment null and makes the method return -1.
        if (selectedDepartment?.level ?: 1 != 1) {
            for (i in selectedIndex downTo 0) {
                if (allDepartments[i].level == 1) {
                    parentDepartment = allDepartments[i]
                    break
                }
            }
        } else {
            parentDepartment = selectedDepartment
        }
        if (parentDepartment != null) {
            for (i in filteredDepartments.indices) {
                if (filteredDepartments[i].id == parentDepartment.id) {
                    return i
                }
            }
        }
        return -1
    }

    /**
     * Position indexes allDepartments, not filteredDepartments. With showStateOnly set, only the
     * state view is refreshed; otherwise a label is chosen and the view receives it with the old
     * and new positions.
     */
    override fun onClickItemListener(position: Int, showStateOnly: Boolean) {
        val oldIndex = selectedIndex
        selectedIndex = position
        selectedDepartment = allDepartments[position]

        if (showStateOnly) {
            view?.showDepartmentState(selectedDepartment, isSelectionEnabled)
        } else {
            var displayName = ""
            // Position 0 always shows the R.string.AP7013_LBL_1 text instead of a department name;
            // if the view is gone or returns null, the label stays empty.
            if (position == 0) {
                view?.getStringResource(R.string.AP7013_LBL_1)?.let {
                    displayName = it
                }
            } else {
                val displayName2: String?
                var name: String? = null
                // Entries below level 1 are labelled by the nearest level-1 entry before them in
                // the flat list, e.g. A for A2 in [X, A, A1, A2].
                if (selectedDepartment?.level!! != 1) {
                    var parentDepartment: Department? = null
                    var i = selectedIndex
                    while (true) {
                        if (i < 0) {
                            break
                        }
                        val department = allDepartments[i]
                        if (department.level == 1) {
                            parentDepartment = department
                            break
                        }
                        i--
                    }
                    displayName2 = if (parentDepartment != null) {
                        parentDepartment.displayName
                    } else {
                        null
                    }
                    // A missing or blank displayName falls back to name, and a null name gives an
                    // empty label; if no level-1 entry is found the label also stays empty.
                    if (displayName2 == null || displayName2.isBlank()) {
                        parentDepartment?.let {
                            name = it.name
                            displayName = name ?: ""
                        }
                    } else {
                        if (parentDepartment != null) {
                            name = parentDepartment.displayName
                            name?.let { displayName = it }
                        }
                    }
                } else {
                    displayName2 = selectedDepartment?.displayName
                    if (displayName2 == null || displayName2.isBlank()) {
                        selectedDepartment?.let {
                            name = it.name
                            displayName = name ?: ""
                        }
                    } else {
                        name = selectedDepartment?.displayName
                        name?.let { displayName = it }
                    }
                }
            }
            // oldIndex is -1 on the very first selection.
            view?.showDepartmentSelection(displayName, oldIndex, selectedIndex)
        }
    }

    fun attachView(view: DepartmentPickerView) {
        this.view = view
    }

    /**
     * A disposed CompositeDisposable stays disposed, so any subscription a later loadDepartments
     * call adds to it is disposed at once.
     */
    fun detachView() {
        disposables.dispose()
        view = null
    }

    /**
     * Call this before loadDepartments so buildDepartmentTree can re-select the department; a null
     * bundle or missing key clears the selection.
     */
    fun restoreSelectedDepartment(bundle: Bundle?) {
        selectedDepartment =
            bundle?.getParcelable(HashHelper.DefaultPrefixHolder.departmentKey())
    }

    /**
     * The tree is built on Schedulers.io() and results or errors arrive on the main thread. The
     * progress dialog is shown on subscription and hidden in doFinally after success, error or
     * disposal.
     */
    fun loadDepartments(refresh: Boolean) {
        val subscription =
            getDepartmentShiftUseCase.loadDepartments(refresh)
                .map { listDepartment: List<Department> ->
                    buildDepartmentTree(
                        listDepartment
                    )
                }
                .subscribeOn(Schedulers.io()).observeOn(
                    AndroidSchedulers.mainThread()
                ).doOnSubscribe { disposable: io.reactivex.disposables.Disposable ->
                    onLoadStart(
                        disposable
                    )
                }
                .doFinally { hideProgress() }
                .subscribe({ result ->
                    onDataLoaded(
                        result
                    )
                }, { throwable ->
                    onLoadError(
                        throwable
                    )
                })
        subscription.addTo(disposables)
    }
}
