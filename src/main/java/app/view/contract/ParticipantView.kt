/*
 * Screen contract showing AspirationEntity participants, a prefecture name paired with a
 * professional team, and Attachment entries.
 */
package app.view.contract

import callback.BaseView
import jp.syvemex.app.domain.model.common.Attachment
import entity.AspirationEntity

interface ParticipantView : BaseView {
    fun showParticipants(participants: ArrayList<AspirationEntity>)

    fun showParticipantPair(prefectureName: String, professionalTeam: String)

    fun showParticipantAttachments(attachments: ArrayList<Attachment>)
}
