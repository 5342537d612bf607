/*
 * Declares input-field hooks without a BaseView parent, and CommentEditView and EditPostView mix
 * them in.
 */
package app.view.group

interface InputFieldView {

    fun setPlaceholder(text: String)
    fun showInputError(message: String?)
    fun setInputEnabled(enabled: Boolean)
}
