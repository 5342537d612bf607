/*
 * Empty contract that adds no members beyond those of BaseView.
 */
package callback

interface GroupMarkerView : BaseView {

}
