package log

/** The app's logging facade under the name that reception and meeting code import (debug, e, log, logException). */
typealias Logger = app.logging.Logger
