package jp.syvemex.app.common.extension

import android.net.Uri
import app.util.AppEnvironment
import app.util.DeepLinks
import jp.syvemex.app.R

// The kinds of link that open the app (missing from the first commit; written from SplashActivity
// and MainFragment, after the links that DeepLinks and NotificationInfo.fromUri read).

/** A password-reset link, which the application handles on its own (handleDeepLink). */
fun isDeepLinkAction(uri: Uri): Boolean = uri.toString().startsWith(DeepLinks.resetPasswordLink)

/** A notification link: a group-article link, or one whose query carries a notification's actionType. */
val Uri.isNotificationUri: Boolean
    @JvmName("isNotificationUriValue") get() =
        path?.contains(AppEnvironment.getString(R.string.deep_link_gr0019)) == true ||
            getQueryParameter("actionType") != null

fun Uri.isNotificationUri(): Boolean = isNotificationUri

/** A QR invitation link. */
val Uri.isQrInviteUri: Boolean
    get() = path?.contains(AppEnvironment.getString(R.string.deep_link_qr_prefix)) == true

fun Uri.isInvitationUri(): Boolean = isQrInviteUri
