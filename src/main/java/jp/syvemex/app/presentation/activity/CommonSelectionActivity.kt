package jp.syvemex.app.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R

/**
 * Hosts CommonSelectionFragment: a list of labels to pick one or several from; the picked labels
 * and positions come back as "SELECTED_DATA" and "SELECTED_POSITION".
 */
class CommonSelectionActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common_selection)
    }

    companion object {
        /** The current choice is given by label ([currentSelected]) or by position ([selectedPosition]). */
        fun createIntent(
            context: Context?,
            selectionData: ArrayList<String>,
            title: String,
            currentSelected: ArrayList<String> = arrayListOf(),
            selectedPosition: ArrayList<Int> = arrayListOf(),
            isMultipleSelection: Boolean = false
        ): Intent = Intent(context, CommonSelectionActivity::class.java)
            .putExtra("TITLE", title)
            .putStringArrayListExtra("SELECTION_DATA", selectionData)
            .putStringArrayListExtra("SELECTED_DATA", currentSelected)
            .putIntegerArrayListExtra("SELECTED_POSITION", selectedPosition)
            .putExtra("MULTIPLE_SELECTION_DATA", isMultipleSelection)

        /** The same picker under the meeting frame screen's names. */
        fun createIntent(
            context: Context?,
            selectionData: ArrayList<String>,
            title: String,
            selectedItems: ArrayList<String> = arrayListOf(),
            isMultipleChoice: Boolean,
            selectedPositions: ArrayList<Int> = arrayListOf()
        ): Intent = createIntent(context, selectionData, title, selectedItems, selectedPositions, isMultipleSelection = isMultipleChoice)
    }
}
