package app.meeting4

/**
 * Common base of the JSON models that the server's responses are read into (Gson sets the fields of the
 * subclasses; this class adds none).
 */
open class BaseModel
