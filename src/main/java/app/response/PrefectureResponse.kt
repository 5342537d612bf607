/*
 * Pairs the current office's prefecture name with a nullable prefecture list.
 */
package app.response

import jp.syvemex.app.presentation.model.WLPrefecture

data class PrefectureResponse(
    var currentOfficePrefecture: String = "",
    var mrPrefectures: ArrayList<WLPrefecture>? = null
)
