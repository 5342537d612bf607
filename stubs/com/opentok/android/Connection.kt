// Stand-in for OpenTok's Connection (one participant's link to a session, with the data its token
// carries): the OpenTok Android SDK is not served. Only what the project's files use.
package com.opentok.android

class Connection internal constructor(val connectionId: String, val data: String)
