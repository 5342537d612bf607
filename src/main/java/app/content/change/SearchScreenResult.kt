package app.content.change

import java.util.ArrayList

import jp.syvemex.app.domain.model.Member

/**
 * 搜尋螢幕結果資料類別
 * Data class for search screen result
 *
 */
data class SearchScreenResult(
        /**
         * 選定成員
         * ArrayList<Member>? Selected member
         */
        var selectedMembers: ArrayList<Member>?,
        /**
         * 新成員計數
         * Int Count new member
         */
        var countNewMember: Int = 0,
        /**
         * 額外選定成員
         * ArrayList<Member>? Additional selected member
         */
        var additionalSelectedMembers: ArrayList<Member>? = null,
        /**
         * 所有成員
         * List<Member>? All member
         */
        var allMembers: List<Member>? = null
)
