/*
 * Mutable alignment and width, defaulting to left and zero, plus a copier that makes an
 * independent instance with the same values.
 */
package jp.syvemex.app.presentation.widget.searchsuggest

import vi.Alignment

class LayoutOptions {
    @JvmField
    var alignment = Alignment.LEFT

    @JvmField
    var width: Int = 0

    companion object Copier {

        fun copy(source: LayoutOptions): LayoutOptions {
            val result = LayoutOptions()
            result.alignment = source.alignment
            result.width = source.width
            return result
        }

    }

}
