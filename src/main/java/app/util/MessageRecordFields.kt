/*
 * Extension setters and getters that give MessageRecord's fields the names a cached message uses,
 * so the mapper never touches the fields directly. A name does not always match its field:
 * setSubtitle2 writes roomId, setMediaUrl writes subtitle (which content reads), and
 * setTimestampValue writes sortOrder (which timestampOf reads). If a setter's target field
 * changes, the getter that reads that field must change with it.
 */
package app.util

import roomcache.MessageRecord

// ContentMessageMapper writes and reads a cached message under the message's own names; these
// hand those names on to MessageRecord's fields, each write paired with the read that mirrors it.
internal fun MessageRecord.setSubtitle2(value: String) { roomId = value }
internal fun MessageRecord.setOfficeIdValue(value: String) { recordId = value }
internal fun MessageRecord.setTitle2(value: String) { title = value }
internal fun MessageRecord.setUserKey(value: String) { userKey = value }
internal fun MessageRecord.setOfficeId(value: String) { officeId = value }
internal fun MessageRecord.setPriority2(value: Int) { priority = value }
internal fun MessageRecord.setSequence(value: Int) { sequence = value }
internal fun MessageRecord.setMediaUrl(value: String) { subtitle = value }
internal fun MessageRecord.setMediaUrlValue(value: String) { mediaUrlRaw = value }
internal fun MessageRecord.setBody(value: String?) { body = value }
/**
 * Writes timestamp, which no getter here reads, unlike the sortOrder written further down.
 */
internal fun MessageRecord.setTimestampField(value: Long) { timestamp = value }
internal fun MessageRecord.setMediatorFlag(value: Boolean) { mediator = value }
internal fun MessageRecord.setVisible(value: Boolean) { visible = value }
internal fun MessageRecord.setTimestampValue(value: Long) { sortOrder = value }
internal fun MessageRecord.setSelected(value: Boolean) { selectedFlag = value }
internal fun MessageRecord.setIsHost(value: Boolean) { hostFlag = value }
internal fun MessageRecord.setLastMessageValue(value: String?) { lastMessage = value }

internal val MessageRecord.requestId: String? get() = title
internal val MessageRecord.type: Int? get() = priority
internal val MessageRecord.content: String? get() = subtitle
internal val MessageRecord.stamp: String? get() = mediaUrlRaw
internal val MessageRecord.duration: Int? get() = sequence
internal val MessageRecord.timestampOf: Long? get() = sortOrder
internal val MessageRecord.selected: Boolean? get() = selectedFlag
/**
 * The only getter typed non-null, so hostFlag is handed back as it stands.
 */
internal val MessageRecord.isHost: Boolean get() = hostFlag
