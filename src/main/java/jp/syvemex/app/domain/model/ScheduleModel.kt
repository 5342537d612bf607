/*
 * Carries the settings of a reservation frame, such as time range, place, repeat rule and owner
 * ids, and converts it to and from the ReservationRequest entity. toEntity builds a new request
 * from the model, fromEntity builds a model from a request, and copy builds a second model from an
 * existing one; each leaves its source untouched.
 */
package jp.syvemex.app.domain.model

import app.calendar.share.BookingType
import app.meeting4.ReservationRequest
import java.util.Date

class ScheduleModel {
    var officeUserId: String? = null
    var start: Date? = null
    var end: Date? = null
    var excludeHoliday: Boolean? = null
    var requestOnlyFrame: Boolean? = null
    var place: String? = null
    var blockTime: Int? = null
    var repeatRule: String? = null
    /**
     * Defaults to BookingType.SPOT, so a new model is a spot frame until set otherwise.
     */
    var frameType: BookingType = BookingType.SPOT
    var officeId: String? = null
    var registeredUserId: String? = null
    var registeredOfficeId: String? = null
    var repeatDescription: String? = null

    /**
     * Makes a fresh ReservationRequest on each call; the qualified this@ScheduleModel is needed
     * because inside apply a bare name refers to the request's own property.
     */
    fun toEntity(): ReservationRequest {
        return ReservationRequest().apply {
            this.officeUserId = this@ScheduleModel.officeUserId
            this.start = this@ScheduleModel.start
            this.end = this@ScheduleModel.end
            this.excludeHoliday = this@ScheduleModel.excludeHoliday
            this.requestOnlyFrame = this@ScheduleModel.requestOnlyFrame
            this.blockTime = this@ScheduleModel.blockTime
            this.place = this@ScheduleModel.place
            this.repeatRule = this@ScheduleModel.repeatRule
            this.frameType = this@ScheduleModel.frameType
            this.officeId = this@ScheduleModel.officeId
            this.registeredUserId = this@ScheduleModel.registeredUserId
            this.registeredOfficeId = this@ScheduleModel.registeredOfficeId
            this.repeatDescription = this@ScheduleModel.repeatDescription
        }
    }

    companion object {
        fun fromEntity(entity: ReservationRequest): ScheduleModel {
            return ScheduleModel().apply {
                this.officeUserId = entity.officeUserId
                this.start = entity.start
                this.end = entity.end
                this.excludeHoliday = entity.excludeHoliday
                this.requestOnlyFrame = entity.requestOnlyFrame
                this.blockTime = entity.blockTime
                this.place = entity.place
                this.frameType = entity.frameType
                this.officeId = entity.officeId
            }
        }

        /**
         * Assigns fields by reference, so the start and end Date objects are shared with other and
         * mutating one changes both.
         */
        fun copy(other: ScheduleModel): ScheduleModel {
            return ScheduleModel().apply {
                this.officeUserId = other.officeUserId
                this.start = other.start
                this.end = other.end
                this.excludeHoliday = other.excludeHoliday
                this.requestOnlyFrame = other.requestOnlyFrame
                this.blockTime = other.blockTime
                this.place = other.place
                this.frameType = other.frameType
                this.officeId = other.officeId
            }
        }
    }
}
