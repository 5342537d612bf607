/*
 * Wraps a WarningType; convertFromEntity copies the warningType of a WarningInfo into a new model.
 */
package app.meeting.model

import app.meeting.dto.WarningInfo

class WarningModel {
    var warningType: WarningType? = null

    companion object {
        fun convertFromEntity(entity: WarningInfo): WarningModel {
            val model = WarningModel()
            model.warningType = entity.warningType

            return model
        }
    }
}
