package app.log

/** The app's logging facade under the name that the recurrence, rating and group code import. */
typealias Logger = app.logging.Logger
