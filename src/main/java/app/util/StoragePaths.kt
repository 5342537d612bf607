/*
 * Builds storage file paths from identifiers. Chat and group folder paths end in a slash, so file
 * names are appended directly. File names can be made from an id plus the current epoch
 * milliseconds, passed through ApproveUser.convert. No function holds state.
 */
package app.util

/**
 * ファイル保存先のパス生成をまとめたユーティリティ
 */
object StoragePaths {
    fun bannerPath(bannerId: String): String {
        // Unlike most paths here, this one starts with a slash.
        return "/img/banner/"+bannerId+"/"
    }

    fun calendarPath(): String {
        return "calendar/"
    }

    fun chatFilePath(chatId: String, fileId: String): String {
        // Gives the same result as roomFilePath, e.g. (c1, f1) gives chat/c1/f1.
        return String.format("%s%s", chatPath(chatId), fileId)
    }

    fun chatRoomFilePath(roomId: String, fileId: String): String {
        return "chat/%s/%s".format(roomId, fileId)
    }

    fun chatPath(chatId: String): String {
        return "chat/%s/".format(chatId)
    }

    fun drugSearchPath(yjCode: String): String {
        return "drug-search/%s".format(yjCode)
    }

    fun officePath(userOfficeId: String): String {
        // Returns the id unchanged, so it becomes the last path part in staffFullPath.
        return userOfficeId
    }

    fun timestampedFileName(fileName: String): String {
        // Milliseconds since the epoch as plain decimal digits, so two calls in the same
        // millisecond build the same text.
        val timestamp = "%d".format(System.currentTimeMillis())
        return ApproveUser.convert("%s%s".format(fileName, timestamp))
    }

    fun timestampedChatFileName(chatId: String, timeStamp: Long): String {
        // Takes the timestamp from the caller instead of the clock, so the caller controls the
        // time part.
        return ApproveUser.convert("%s%s".format(chatId, "%d".format(timeStamp)))
    }

    fun timestampedGroupFileName(groupId: String): String {
        val timestamp = "%d".format(System.currentTimeMillis())
        return ApproveUser.convert("%s%s".format(groupId, timestamp))
    }

    fun groupFilePath(groupId: String, fileId: String): String {
        return String.format("%s%s", groupPath(groupId), fileId)
    }

    fun groupPath(groupId: String): String {
        return "group/%s/".format(groupId)
    }

    fun groupIconPath(groupId: String): String {
        return groupPath(groupId) + iconFileName()
    }

    fun iconFileName(): String {
        return "icon.png"
    }

    fun officeInfoPath(officeKey: String?, infoKey: String?): String {
        // Null keys are concatenated as the text null rather than rejected.
        return "office/info/" + officeKey + "/" + infoKey + "/"
    }

    fun roomFilePath(roomID: String, fileId: String): String {
        return String.format("%s%s", chatPath(roomID), fileId)
    }

    fun groupAttachmentPath(groupId: String, fileId: String): String {
        return String.format("%s%s", groupPath(groupId), fileId)
    }

    fun stampSmallPath(stampId: String): String {
        return "stamp/small/%s".format(stampId)
    }

    fun chatThumbPath(chatId: String, fileId: String): String {
        // Thumbnails share the chat folder with a thumb_ prefix, e.g. chat/c1/thumb_f1.
        return "%sthumb_%s".format(chatPath(chatId), fileId)
    }

    fun groupThumbPath(groupId: String, fileId: String): String {
        return "%sthumb_%s".format(groupPath(groupId), fileId)
    }

    fun staffFacePath(date: String?): String {
        return "img/staff/face/$date/"
    }

    fun staffIdentifierPath(date: String?): String {
        return "img/staff/identifier/pr/$date/"
    }

    fun staffFullPath(officeId: String?, date: String?): String {
        // Returns an empty string when either part is null or empty; otherwise e.g. (o1, d1) gives
        // img/staff/face/d1/o1.
        if (officeId == null || officeId.isEmpty()) return ""
        if (date.isNullOrEmpty()) return ""
        return staffFacePath(date) + officePath(officeId)
    }

    fun chatVoicePath(roomId: String, fileId: String): String {
        return "chat/%s/voice/%s".format(roomId, fileId)
    }

}
