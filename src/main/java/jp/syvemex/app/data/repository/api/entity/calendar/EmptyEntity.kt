/*
 * CalendarEvent subtype that adds no fields of its own.
 */
package jp.syvemex.app.data.repository.api.entity.calendar

import app.meeting4.CalendarEvent

class EmptyEntity : CalendarEvent() {}
