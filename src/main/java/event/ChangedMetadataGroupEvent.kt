package event

import jp.syvemex.app.domain.model.group.GroupType

/** Posted on the EventBus when a group's settings or members changed; the CM container shows the group's tab and, when shouldNotify is set, forwards text as a message. */
class ChangedMetadataGroupEvent(
    val groupId: String?,
    val groupType: GroupType,
    val shouldNotify: Boolean,
    val text: String? = null
)
