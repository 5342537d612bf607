package event

import android.net.Uri

/** Posted when the app is opened from a link ([uri]) while running (SplashActivity), e.g. back from an outer calendar's sign-in: the screens that handle links take it. */
class UriEvent(val uri: Uri?)
