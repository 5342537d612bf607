package jp.syvemex.app.domain.model.common

/**
 * The address of a web meeting that a doctor joins or that a meeting request offers. Written from
 * its callers: the view in the build (MeetingDoctorView) only hands it on, so
 * it has no members yet; its fields come in with the files that read them.
 */
class WebMeetingUrl
