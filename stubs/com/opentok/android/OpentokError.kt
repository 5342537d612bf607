// Stand-in for OpenTok's OpentokError (why a session failed): the OpenTok Android SDK is not served.
// Only what the project's files use.
package com.opentok.android

class OpentokError(val message: String)
