// Stand-in for OpenTok's Subscriber (the view of another participant's video stream): the OpenTok
// Android SDK is not served, and its native video engine cannot run here. Only what the project's files use.
package com.opentok.android

class Subscriber
