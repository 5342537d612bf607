/*
 * Holds a position and optional layout options, built either around given options or as a copy.
 */
package jp.syvemex.app.presentation.widget.searchsuggest

class LayoutContext {
    @JvmField
    var position: Int = 0

    @JvmField
    var options: LayoutOptions? = null

    companion object LayoutContextFactory {

        fun fromOptions(options: LayoutOptions?): LayoutContext {
            val result = LayoutContext()
            // Shares the caller's options object rather than copying it.
            result.options = options
            return result
        }

        fun copy(source: LayoutContext): LayoutContext {
            val result = LayoutContext()
            result.position = source.position
            // Options are copied too, making the two contexts independent.
            result.options = if (source.options != null) LayoutOptions.copy(source.options!!) else null
            return result
        }
    }

}
