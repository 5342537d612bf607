/*
 * Holds the formatting state of a rich text editor: the active format types, the font color as an
 * RGB string, and the selection and anchor fields. updateData replaces all of it at once, while
 * addType, updateType and updateTextColor change single parts. getColorRes picks an accent or
 * secondary color resource depending on whether a type is active, and getTextColor turns the
 * stored color string into a color int through ColorParser.
 */
package richtext

import java.util.ArrayList

import jp.syvemex.app.R
import jp.syvemex.app.presentation.widget.richtext.RichEditor

import app.richtext.ColorParser

data class RichTextOptions(var types: ArrayList<RichEditor.FormatType>){
    var fontColor: String = DEFAULT_COLOR_RGB
    var richTextSelected:String = ""
    var anchorSelected:String = ""
    var hrefSelected:String = ""
    var anchorSelecting = false

    companion object {
        const val DEFAULT_COLOR_RGB = "RGB(0,0,0)"
        const val RGB_PREFIX = "RGB"
        const val RANGE_PREFIX = "RANGE"
        const val ANCHOR_PREFIX = "ANCHOR"
    }


    private fun getNormalOptionColorRes(boolean: Boolean): Int =
        if (boolean) R.color.colorAccent else R.color.common_text_secondary

    fun addType(type: RichEditor.FormatType) {
        // Skips duplicates, so a type added here appears at most once in the list.
        if (!types.contains(type)) types.add(type)
    }

    fun updateData(types: ArrayList<RichEditor.FormatType>,
                   newFontColor: String?,
                   richTextSelected:String,
                   anchorSelected: String,
                   hrefSelected:String,
                   anchorSelecting:Boolean) {
        // Stores the caller's list itself, so later addType or updateType calls also change that
        // list.
        this.types = types
        // A null color falls back to DEFAULT_COLOR_RGB rather than keeping the previous color.
        fontColor = newFontColor ?: DEFAULT_COLOR_RGB
        this.richTextSelected = richTextSelected
        this.anchorSelected = anchorSelected
        this.hrefSelected = hrefSelected
        this.anchorSelecting = anchorSelecting
    }

    fun getColorRes(type: RichEditor.FormatType): Int = when (type) {
        RichEditor.FormatType.BOLD -> getNormalOptionColorRes(types.contains(RichEditor.FormatType.BOLD))
        RichEditor.FormatType.ITALIC -> getNormalOptionColorRes(types.contains(RichEditor.FormatType.ITALIC))
        RichEditor.FormatType.UNDERLINE -> getNormalOptionColorRes(types.contains(RichEditor.FormatType.UNDERLINE))
        RichEditor.FormatType.STRIKETHROUGH -> getNormalOptionColorRes(types.contains(RichEditor.FormatType.STRIKETHROUGH))
        RichEditor.FormatType.UNORDEREDLIST -> getNormalOptionColorRes(
            types.contains(
                RichEditor.FormatType.UNORDEREDLIST
            )
        )
        RichEditor.FormatType.BLOCKQUOTE -> getNormalOptionColorRes(types.contains(RichEditor.FormatType.BLOCKQUOTE))
        else -> R.color.common_text_secondary
    }

    fun updateTextColor(fontColor: String) {
        this.fontColor = fontColor
    }

    /**
     * Toggles the type: calling this twice with BOLD leaves types as it was.
     */
    fun updateType(type: RichEditor.FormatType) {
        if (types.contains(type)) {
            types.remove(type)
        } else {
            types.add(type)
        }
    }

    fun getTextColor(): Int = ColorParser.parse(fontColor)
}
