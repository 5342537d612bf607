/*
 * Builds an app profile of product name, theme and user from an optional AppConfig.
 */
package jp.syvemex.app.domain.model

import app.meeting4.AppConfig

class ProductProfile {
    companion object {
        /**
         * Sets all three lateinit fields; a null entity gives empty strings.
         */
        fun fromEntity(entity: AppConfig?): ProductProfile {
            val profile = ProductProfile()
            profile.productName = entity?.productName ?: ""
            profile.theme = entity?.theme ?: ""
            profile.user = User()
            User.CREATOR.convertFromEntity(entity?.user, profile.user)
            return profile
        }
    }

    lateinit var productName: String
    lateinit var theme: String
    lateinit var user: User
}
