/*
 * Marker view type that adds no methods to BaseView.
 */
package app.reception.view

import callback.BaseView

interface MeetingBaseView : BaseView
