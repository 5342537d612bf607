/*
 * Declares an empty class with no fields, methods or supertype.
 */
package jp.syvemex.app.presentation.adapter.holder.meeting

class PastMeetingHeadHolder {
}
