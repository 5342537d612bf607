/*
 * Wraps a nullable list of WLPrefecture entries, which defaults to null.
 */
package app.model2

import jp.syvemex.app.presentation.model.WLPrefecture

data class ListPrefectureResponse(var mrPrefectures: java.util.ArrayList<WLPrefecture>? = null)
