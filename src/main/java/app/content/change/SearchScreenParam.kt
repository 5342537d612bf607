package app.content.change

import java.util.ArrayList

import jp.syvemex.app.domain.model.Member

/**
 * 搜尋螢幕參數資料類別
 * Data class for search screen param
 *
 */
data class SearchScreenParam(
        /**
         * 參與者列表來源
         * ArrayList<Member>? Member list source
         */
        var memberListSource: ArrayList<Member>?,
        /**
         * 核准成員原始列表
         * ArrayList<String>? List approved member original
         */
        var listApprovedMemberOriginal: ArrayList<String>? = null,
        /**
         * 新成員計數
         * Int Count new member
         */
        var countNewMember: Int = 0,
        var fromChat: Boolean = false,
        /**
         * 限制成員
         * Int Limit member
         */
        var limitMember: Int = 0,
        /**
         * 限制參與者邀請
         * Int Limit member invite
         */
        var limitMemberInvite: Int = 0
)
