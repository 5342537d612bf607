/*
 * Carries an organisation's feature switches as nullable Booleans, so a key absent from the JSON
 * stays null rather than false.
 */
package app.meeting4

import com.google.gson.annotations.SerializedName

/**
 * 組織機能フラグ
 */
data class FunctionFlags   (
        //必須ﾊﾟﾀｰﾝ機能有効
        @SerializedName("FORCE_CHECK_KEYWORD_MGT")
        var forceCheckKeywordMGT: Boolean? = null,
        //キーワード機能有効
        @SerializedName("KEYWORD_MGT")
        var keywordMGT: Boolean? = null,
        //テンプレ動的入力機能有効
        @SerializedName("TEMPLATE_DYNAMIC_INPUT_MGT")
        var templateDynamicInputMGT: Boolean? = null

    ) {

    /**
     * Replaces the generated data class text with the same three fields under the label
     * FunctionMap.
     */
    override fun toString(): String {
        return "FunctionMap(forceCheckKeywordMGT=$forceCheckKeywordMGT, keywordMGT=$keywordMGT, templateDynamicInputMGT=$templateDynamicInputMGT)"
    }
}
