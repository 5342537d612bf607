/*
 * Models one search history entry, the search text and its creation time, built from a
 * SettingRecord.
 */
package app.meeting.model

import app.attachment.SettingRecord

/**
 * 検索履歴
 */
data class SearchHistory(
    /** 検索内容 */
    var searchText: String? = null,
    /** 作成時間 */
    var created: Long? = null,
) {
    override fun toString(): String {
        return "SearchHistory(searchText=$searchText, created=$created)"
    }

    companion object {
        /**
         * JvmStatic lets Java call this on the class; the entity's key becomes searchText and its
         * value becomes created.
         */
        @JvmStatic
        fun convertFromEntity(entity: SettingRecord): SearchHistory {
            val model = SearchHistory()
            model.searchText = entity.key;
            model.created = entity.value;

            return model
        }
    }
}
