/*
 * Keeps rich-editor formatting state in a MutableLiveData and applies updates to it. The init
 * block sets the state to a new object built from an empty list, so the state is non-null from
 * construction. Each update method calls a mutator on the current object and then sets that same
 * object back as the value.
 */
package app.editor

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.context.ContextHolder
import richtext.RichTextOptions as EditorState
import jp.syvemex.app.presentation.widget.richtext.RichEditor.FormatType

class RichEditorViewModel(context: Context) : ContextHolder(context) {

    val state : MutableLiveData<EditorState> = MutableLiveData()

    init {
        state.value = EditorState(arrayListOf())
    }

    fun updateFormatting(types: ArrayList<FormatType>,
                         fontFamily: String?,
                         richTextSelected: String,
                         anchorSelected: String,
                         hrefSelected: String,
                         bold: Boolean) {
        state.value?.let {
            it.updateData(types, fontFamily, richTextSelected, anchorSelected, hrefSelected, bold)
            // Assigning the value again is what notifies observers, because the update call alone
            // emits nothing. This assignment uses setValue, which LiveData requires to run on the
            // main thread.
            state.value = it
        }
    }

    fun updateFontColor(fontColor: String) {
        state.value?.let {
            it.updateTextColor(fontColor)
            state.value = it
        }
    }

    fun updateSelectedType(type: FormatType) {
        state.value?.let {
            it.updateType(type)
            state.value = it
        }
    }
}
