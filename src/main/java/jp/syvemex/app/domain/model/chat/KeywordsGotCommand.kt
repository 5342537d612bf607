/*
 * Chat event named "keywords_got" carrying a user, a room id and a set of keywords.
 */
package jp.syvemex.app.domain.model.chat

import com.google.gson.annotations.SerializedName

class KeywordsGotCommand : ChatEvent() {

    override fun commandName(): String = "keywords_got"

    @SerializedName("user")
    var user: String? = null

    @SerializedName("keywords")
    var keywords: HashSet<String?> = hashSetOf()

    @SerializedName("roomId")
    var roomId: String? = null

    /**
     * Joins the keywords with commas in HashSet iteration order, so the order is not fixed; a null
     * entry is written as "null".
     */
    override fun getKeywordInvalid(): String {
        return keywords.joinToString(",")
    }
}
