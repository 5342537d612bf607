/*
 * Describes how one item of a content list changes: an update carrying a list of change keys, a
 * content placed at a position, a deleted content, or no change at all. The ContentUpdate
 * companion compares an old and a new Contents field by field. It builds a fresh Article or
 * Comment that starts from the old content, moves across only the parts that differ, and appends
 * one string key per changed part so a list item can rebind only those parts. calculatePayload
 * runs calculateFirebasePayload first, then adds schedule, load-more and comment seen-count keys
 * to the same pair. Some steps also write into newContent, UserCache and the Article HTML cache,
 * so a call changes more than the returned content.
 */
package app.content.change

import app.screenmenu.UserCache
import app.util.AppEnvironment
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.group.Article
import jp.syvemex.app.domain.model.group.Comment
import jp.syvemex.app.domain.model.group.Contents

/**
 * Only the four nested classes below extend this sealed class, so a when over a ContentChange can
 * cover every case without an else branch.
 */
sealed class ContentChange {

    /**
     * When a content in some position in a content list changes
     * it's possible that only some fields of that content change
     * Due to that, instead of rebinding the whole item,
     * this class describes which part of the content changes, allowing us to only update those parts
     * */
    class ContentUpdate(val newContent: Contents, val payload: ArrayList<String>, val position: Int) : ContentChange() {
        companion object {

            /**
             * @param forceLatestComment and force insert new payload (KEY_LATEST_COMMENT).
             *                          Because we need check LatestComment is changed.
             */
            @JvmStatic
            fun calculateFirebasePayload(oldContent: Contents,
                                         newContent: Contents,
                                         officeUserId: String,
                                         forceLatestComment: Boolean = true): Pair<Contents, ArrayList<String>> {
                // Keys are appended in the order the checks run, and the same key can appear more
                // than once, for example KEY_CONTENT from the text check and again from the
                // edit-date check, so consumers should test membership rather than count entries.
                val payload = arrayListOf<String>()
                // The concrete type follows newContent, while the starting fields come from
                // oldContent, so every later assignment targets this new object rather than
                // oldContent.
                val updatedContent = if (newContent is Article) {
                    Article().apply {
                        this.copy(oldContent)
                    }
                } else {
                    Comment().apply {
                        this.copy((oldContent))
                    }
                }

                // 本文
                if (newContent.text != oldContent.text) {
                    updatedContent.text = newContent.text

                    // Stamp and stamp-free text are checked only when the full text differs, so a
                    // stamp difference with identical text adds no key.
                    if (newContent.textWithoutStamp != oldContent.textWithoutStamp) {
                        payload.add("KEY_CONTENT")

                        updatedContent.textWithoutStamp = newContent.textWithoutStamp
                    }

                    if (newContent.stamp != oldContent.stamp) {
                        payload.add("KEY_STAMP")

                        updatedContent.stamp = newContent.stamp
                    }
                }

                // 投稿者
                if (newContent.contributorUser != oldContent.contributorUser) {
                    updatedContent.contributorUser = newContent.contributorUser
                    payload.add("KEY_CONTRIBUTOR")

                    // The contributor is cached only when it has full info; a partial user still
                    // replaces the old one and still adds KEY_CONTRIBUTOR.
                    if (newContent.contributorUser?.hasFullInfo() == true) {
                        UserCache.instance.cacheUser(newContent.contributorUser)
                    }
                }

                // 作成日時
                if (newContent.created != oldContent.created) {
                    updatedContent.created = newContent.created
                    payload.add("KEY_CREATED_TIME")
                }

                // Check to user update
                // For Comment
                if (oldContent is Comment && newContent is Comment) {
                    // number of users receive the comment changes
                    val isToUserCountChanged = newContent.toUserCount != oldContent.toUserCount // TOユーザー数
                    val newToUserList = newContent.toUsersDisplay
                    val oldToUserList = oldContent.toUsersDisplay
                    // Lists are compared by officeUserId in order, so [A, B] against [B, A] counts
                    // as changed even though the members are the same.
                    val isToUserListChanged = if (newToUserList.size == oldToUserList.size) {
                        var isChanged = false
                        for ((index, user) in newToUserList.withIndex()) {
                            if (user.officeUserId != oldToUserList[index].officeUserId) {
                                isChanged = true
                                break
                            }
                        }
                        isChanged
                    } else {
                        true
                    }
                    // With count 3 becoming 5 and an unchanged display list, only KEY_TO_USER is
                    // added and the old list is kept; with count becoming 0 the list is cleared. A
                    // changed list with a non-zero count takes the new list under KEY_GET_TO_USER.
                    if (isToUserCountChanged) {
                        updatedContent.toUserCount = newContent.toUserCount
                        if (newContent.toUserCount == 0) {
                            payload.add("KEY_TO_USER")

                            updatedContent.toUsersDisplay.clear()
                        } else {
                            if (isToUserListChanged) {
                                payload.add("KEY_GET_TO_USER")

                                updatedContent.toUsersDisplay = newContent.toUsersDisplay
                            } else {
                                // in this case we need update the binding to reflect the TO user count change
                                payload.add("KEY_TO_USER")
                            }
                        }
                    } else {
                        if (newContent.toUserCount != 0 && isToUserListChanged) {
                            payload.add("KEY_GET_TO_USER")

                            updatedContent.toUsersDisplay = newContent.toUsersDisplay
                        }
                    }
                    // check if the current login user belongs to the list of TO-user receiving the comment
                    updatedContent.isUserInListTo = newContent.isUserInListTo
                } else if (oldContent is Article && newContent is Article) {
                    // For articles the TO-user fields are always copied below, but a key is added
                    // only when the timestamp or the count differs, so a list change alone is
                    // copied silently.
                    if (oldContent.toUserTimestamp != newContent.toUserTimestamp
                            || oldContent.toUserCount != newContent.toUserCount) {
                        payload.add("KEY_UPDATE_TO_USER")
                    }

                    // updatedContent was built as an Article because newContent is one; this check
                    // only gives the compiler the smart cast.
                    if (updatedContent is Article) {
                        updatedContent.toUserTimestamp = newContent.toUserTimestamp
                        updatedContent.toUserCount = newContent.toUserCount
                        updatedContent.toUsersDisplay = newContent.toUsersDisplay
                        updatedContent.isUserInListTo = newContent.isUserInListTo
                    }
                }

                // 添付ファイル
                if (newContent.attachments.isNotEmpty() || oldContent.attachments.isNotEmpty()) {
                    // A size difference or a smaller intersection marks a change: old [a, b] and
                    // new [a, c] have equal sizes, but their intersection {a} has size 1, not 2.
                    // An empty new list yields KEY_ATTACHMENT, otherwise KEY_GET_ATTACHMENT.
                    if (newContent.attachments.size != oldContent.attachments.size || oldContent.attachments.intersect(newContent.attachments).size != oldContent.attachments.size) {
                        payload.add(if (newContent.attachments.isEmpty()) "KEY_ATTACHMENT" else "KEY_GET_ATTACHMENT")

                        updatedContent.attachments = newContent.attachments
                    }
                }

                // 確認済み数
                if (newContent.confirmedCount != oldContent.confirmedCount) {
                    updatedContent.confirmedCount = newContent.confirmedCount
                    payload.add("KEY_NUMBER_CONFIRM")
                }

                // ユーザーによる確認 State
                if (newContent.isUserConfirmed != oldContent.isUserConfirmed) {
                    updatedContent.isUserConfirmed = newContent.isUserConfirmed
                    payload.add("KEY_CONFIRM_STATE")
                }

                if ((oldContent is Article && newContent is Article) || (oldContent is Comment && newContent is Comment)) {
                    // First confirmers are compared by officeUserId only. On a change the cached
                    // confirm text is dropped, and the key is added only if there is a new
                    // confirmer.
                    if (newContent.firstConfirmed?.officeUserId != oldContent.firstConfirmed?.officeUserId) {
                        updatedContent.firstConfirmed = newContent.firstConfirmed
                        updatedContent.textConfirmed = null
                        if (newContent.firstConfirmed != null) payload.add("KEY_GET_FIRST_CONFIRMED")
                    } else {
                        // Same confirmer: the user already held on the copy is written into
                        // newContent, so calculateTextConfirmed builds the text from the new
                        // counts and the carried-over user; the caller's newContent is changed
                        // here.
                        newContent.firstConfirmed = updatedContent.firstConfirmed
                        updatedContent.textConfirmed = Contents.CREATOR.calculateTextConfirmed(newContent)
                    }
                }

                // 既読数
                if (newContent.seenCount != oldContent.seenCount) {
                    payload.add("KEY_NUMBER_SEEN")

                    updatedContent.seenCount = newContent.seenCount
                    updatedContent.isUserInListSeen = newContent.isUserInListSeen

                    if (oldContent.isUserSeen != newContent.isUserSeen) {
                        updatedContent.isUserSeen = newContent.isUserSeen
                        payload.add("KEY_SEEN_STATE")
                    }
                }

                // コメント総数
                if (oldContent is Article && newContent is Article) {
                    // A falling seen count, e.g. 7 to 6, adds KEY_UPDATE_SEEN_TO on top of
                    // KEY_NUMBER_SEEN.
                    if (newContent.seenCount < oldContent.seenCount) payload.add("KEY_UPDATE_SEEN_TO")

                    if (!payload.contains("KEY_SEEN_STATE") && oldContent.isUserSeen != newContent.isUserSeen) {
                        updatedContent.isUserSeen = newContent.isUserSeen
                        payload.add("KEY_SEEN_STATE")
                    }

                    if (newContent.commentCount != oldContent.commentCount
                            || newContent.contributorCommentCount != oldContent.contributorCommentCount
                            || newContent.latestComment?.text != oldContent.latestComment?.text
                            || newContent.latestComment?.contributorOfficeId != oldContent.latestComment?.contributorOfficeId) {
                        // Zero comments clears the summary outright. A count change such as 4 to 5
                        // drops the cached summary and asks for a reload through the GET keys.
                        // With an equal count, only the parts that differ are handled.
                        if (newContent.commentCount == 0) {
                            (updatedContent as Article).apply {
                                latestComment = null
                                textCommentCount = null
                            }

                            payload.add("KEY_LATEST_COMMENT")
                            payload.add("KEY_NUMBER_COMMENT")
                        } else if (newContent.commentCount != oldContent.commentCount) { // add or delete comment
                            (updatedContent as Article).apply {
                                latestComment = null
                                textCommentCount = null
                                firstCommentContributor = null
                            }

                            payload.add("KEY_GET_LATEST_COMMENT")
                            payload.add("KEY_GET_NUMBER_COMMENT")
                        } else {
                            // A new latest-comment author drops the held user and keeps only the
                            // office id, so KEY_GET_LATEST_COMMENT reloads the author; a text-only
                            // change just rebinds.
                            if (newContent.latestComment?.contributorOfficeId != oldContent.latestComment?.contributorOfficeId) {
                                (updatedContent as Article).apply {
                                    latestComment?.contributorUser = null
                                    latestComment?.contributorOfficeId = newContent.latestComment?.contributorOfficeId
                                }

                                payload.add("KEY_GET_LATEST_COMMENT")
                            } else if (newContent.latestComment?.text != oldContent.latestComment?.text) {
                                payload.add("KEY_LATEST_COMMENT")
                            }

                            if (newContent.firstCommentContributorId != oldContent.firstCommentContributorId) {
                                (updatedContent as Article).firstCommentContributor = null
                                updatedContent.textCommentCount = null

                                payload.add("KEY_GET_NUMBER_COMMENT")
                            } else if (newContent.contributorCommentCount != oldContent.contributorCommentCount) { // just change number
                                // The known first commenter is written into newContent so
                                // calculateTextCommentCount can rebuild the text without a reload.
                                newContent.firstCommentContributor = (updatedContent as Article).firstCommentContributor
                                updatedContent.textCommentCount = Article.CREATOR.calculateTextCommentCount(newContent)

                                payload.add("KEY_NUMBER_COMMENT")
                            }
                        }
                        // The branches above may have cleared latestComment, including the
                        // zero-comment case, so a placeholder holding only the office id is made;
                        // after this block latestComment is never null, with empty text when the
                        // new content has none.
                        if ((updatedContent as Article).latestComment == null) {
                            updatedContent.latestComment = Comment().apply {
                                contributorOfficeId = newContent.latestComment?.contributorOfficeId
                            }
                        }
                        updatedContent.latestComment?.text = newContent.latestComment?.text ?: ""
                        updatedContent.latestComment?.textWithoutStamp = newContent.latestComment?.textWithoutStamp ?: ""
                        updatedContent.latestComment?.sendToMedicalStaff = newContent.latestComment?.sendToMedicalStaff ?: false

                        updatedContent.contributorOfficeId = newContent.contributorOfficeId
                        updatedContent.contributorCommentCount = newContent.contributorCommentCount
                        updatedContent.firstCommentContributorId = newContent.firstCommentContributorId
                        updatedContent.commentCount = newContent.commentCount
                    }
                }

                // コメントのみ
                if (oldContent is Comment
                        && newContent is Comment) {
                    //update seen state for comment
                    if (!payload.contains("KEY_SEEN_STATE") && oldContent.isUserSeen != newContent.isUserSeen) {
                        updatedContent.isUserSeen = newContent.isUserSeen
                        payload.add("KEY_SEEN_STATE")
                    }

                    // Keep the previous load more state
                    (updatedContent as? Comment)?.updateLoadMoreState(oldContent.isShowLoadMore, false)
                }

                // Content sent to medical staff is shown only when the contributor's office equals
                // the login user's office; with no login user both sides compare against null, so
                // it is shown only if contributorOfficeId is also null.
                if (newContent.sendToMedicalStaff) {
                    val officeId = newContent.contributorOfficeId
                    val loginOfficeId = AppEnvironment.instance.application.getLoginUser()?.officeId
                    updatedContent.isShowContent = officeId == loginOfficeId
                } else {
                    updatedContent.isShowContent = true
                }

                // Update by new edit date
                if (newContent.editDate != oldContent.editDate) {
                    // isChangeText is given the keys gathered so far, which never include the
                    // forced KEY_LATEST_COMMENT added below.
                    if (isChangeText(payload)) {
                        payload.add("KEY_CONTENT")
                        updatedContent.text = newContent.text
                        updatedContent.textWithoutStamp = newContent.textWithoutStamp

                        // The HTML cache is keyed by the old content id; an empty formatted text
                        // removes the entry instead of storing an empty string.
                        oldContent.id?.let { id ->
                            if (newContent.textFormatted.isNullOrEmpty()) {
                                Article.CREATOR.getHashArticleHtmlContent().remove(id)
                                updatedContent.textFormatted = ""
                            } else {
                                Article.CREATOR.getHashArticleHtmlContent()[id] = newContent.textFormatted!!
                                updatedContent.textFormatted = newContent.textFormatted
                            }
                        }
                    }

                    // KEY_MODIFIED_TIME is added whenever the edit date differs, whether or not
                    // the text was refreshed.
                    payload.add("KEY_MODIFIED_TIME")
                    updatedContent.editDate = newContent.editDate
                }

                // With the default of true the payload is never empty, even when no field differs.
                if (forceLatestComment) {
                    payload.add("KEY_LATEST_COMMENT")
                }

                // Copied last and without a check, after the visibility decision above has read
                // the new value.
                updatedContent.sendToMedicalStaff = newContent.sendToMedicalStaff

                return Pair(updatedContent, payload)
            }

            /**
             * Adds the checks that calculateFirebasePayload does not make to the same content and
             * key list it returns; the pair is only appended to.
             */
            @JvmStatic
            fun calculatePayload(oldContent: Contents,
                                 newContent: Contents,
                                 officeUserId: String,
                                 forceLatestComment: Boolean = true): Pair<Contents, ArrayList<String>> {
                val (updatedContent, payload) = calculateFirebasePayload(oldContent, newContent, officeUserId, forceLatestComment)

                if (newContent.hasScheduleComment != oldContent.hasScheduleComment) {
                    updatedContent.hasScheduleComment = newContent.hasScheduleComment

                    payload.add("KEY_UPDATE_SCHEDULE_COMMENT_STATUS")
                }

                // Update the load more state
                // Show/Hide loading for Load more comments
                if (oldContent is Comment && newContent is Comment) {
                    // A changed load-more flag replaces the old flag kept by
                    // calculateFirebasePayload and adds the key that shows or hides the
                    // previous-comments loader.
                    if (oldContent.isShowLoadMore != newContent.isShowLoadMore) {
                        (updatedContent as Comment).updateLoadMoreState(newContent.isShowLoadMore, false)

                        payload.add("KEY_UPDATE_LOADING_MORE_PREV_COMMENT")
                    }

                    // check for update seen state
                    if (oldContent.seenCount != newContent.seenCount) {
                        updatedContent.seenCount = newContent.seenCount
                        payload.add("KEY_NUMBER_SEEN")
                    }
                }
                return Pair(updatedContent, payload)
            }

            /**
             * Returns true for an empty list, for a single KEY_CONTRIBUTOR or KEY_CONTENT, or for
             * any list containing KEY_CONTENT; [KEY_STAMP] gives false, and [KEY_CREATED_TIME,
             * KEY_CONTENT] gives true.
             */
            private fun isChangeText(payload: java.util.ArrayList<String>): Boolean {
                return when {
                    payload.isEmpty() -> true
                    payload.size == 1 -> payload[0] == "KEY_CONTRIBUTOR" || payload[0] == "KEY_CONTENT"
                    else -> payload.contains("KEY_CONTENT")
                }
            }
        }
    }

    /**
     * A content to be shown at the given position of the content list
     * */
    class ContentAtPosition(val content: Contents, val position: Int) : ContentChange()

    /**
     * A deleted content, to be removed from the content list
     * */
    class ContentDeleted(val contentId: String, val position: Int) : ContentChange()

    /**
     * Indicate that no change has been done since last update
     * */
    class NoChange : ContentChange()
}
