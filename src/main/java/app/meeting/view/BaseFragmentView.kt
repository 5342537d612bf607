/*
 * Adds no members to BaseView; it only gives implementers a distinct type to declare.
 */
package app.meeting.view

import callback.BaseView

interface BaseFragmentView: BaseView {
}
