/*
 * Builds five link strings once from string resources and keeps them in global properties for the
 * rest of the process. initLinks must run before any of them is read: each is lateinit, and
 * reading one earlier throws UninitializedPropertyAccessException. Every link fills the same group
 * format resource with a scheme, a domain and a final path segment.
 */
package app.util

import android.content.Context
import jp.syvemex.app.R

object DeepLinks {

    private lateinit var appContext: Context

    /**
     * Calling this again rebuilds all five values from the resources of the given context.
     */
    fun initLinks(context: Context) {
        appContext = context
        groupLinkFormat = String.format(
            context.getString(R.string.deep_link_group_format),
            context.getString(R.string.deep_link_scheme),
            context.getString(R.string.WEB_PR_DOMAIN),
            context.getString(R.string.deep_link_group_prefix)
        )

        gr0019LinkFormat = String.format(
            context.getString(R.string.deep_link_group_format),
            context.getString(R.string.deep_link_scheme),
            context.getString(R.string.WEB_PR_DOMAIN),
            context.getString(R.string.deep_link_gr0019)
        )

        // Differs from groupLinkFormat only in using the DR domain instead of the PR domain.
        groupDrLinkFormat = String.format(
            context.getString(R.string.deep_link_group_format),
            context.getString(R.string.deep_link_scheme),
            context.getString(R.string.WEB_DR_DOMAIN),
            context.getString(R.string.deep_link_group_prefix)
        )

        qrLinkFormat = String.format(
            context.getString(R.string.deep_link_group_format),
            context.getString(R.string.deep_link_scheme),
            context.getString(R.string.WEB_PR_DOMAIN),
            context.getString(R.string.deep_link_qr_prefix)
        )

        // Built the same way as the format fields; only the last segment differs.
        resetPasswordLink = String.format(
            context.getString(R.string.deep_link_group_format),
            context.getString(R.string.deep_link_scheme),
            context.getString(R.string.WEB_PR_DOMAIN),
            context.getString(R.string.deep_link_reset_password)
        )
    }

    lateinit var groupLinkFormat: String
    lateinit var gr0019LinkFormat: String
    lateinit var groupDrLinkFormat: String
    lateinit var qrLinkFormat: String
    lateinit var resetPasswordLink: String
}
