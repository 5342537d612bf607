/*
 * Another marker contract with exactly SelectModelView's callbacks.
 */
package app.view.contract

import callback.SelectModelView

interface SelectFieldView : SelectModelView {
}
