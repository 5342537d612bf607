package logging

/** The same logging facade under the package that most callers import. */
typealias Logger = app.logging.Logger
