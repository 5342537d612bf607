package ui.event

import jp.syvemex.app.domain.model.group.GroupUser

/**
 * グループユーザー一覧イベント
 */
class GroupUserListEvent(
    val listGroup: List<GroupUser>
)
