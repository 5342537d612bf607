package event

import android.net.Uri

/** Posted by SplashActivity when the app is opened from a link: the screens that handle links take it. */
class UriEvent(val uri: Uri)
