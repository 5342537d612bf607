/*
 * Area id and name pair, kept from shrinking by @Keep.
 */
package app.model2

import androidx.annotation.Keep

@Keep
data class WLArea(
        var areaId: String = "",
        var name: String = ""
)
