package event

/** An event that the hospital notification list subscribes to (and ignores). It carries nothing. */
class HospitalInfoListEvent
