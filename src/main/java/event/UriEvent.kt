package event

import android.net.Uri

/** Posted on the EventBus when the app is opened from a link ([uri]) while running, e.g. back from an outer calendar's sign-in. */
class UriEvent(val uri: Uri?)
