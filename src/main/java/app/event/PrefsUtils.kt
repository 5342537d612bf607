package app.event

/** Posted on the event bus when a survey answer is sent; cancelOrReAnswer tells a cancel or re-answer from a first answer. */
class PrefsUtils(val cancelOrReAnswer: Boolean)
