package mm

/** The app's logging facade under the name that chat2 and group2 import (e, d, error, log, logError). */
typealias Logger = app.logging.Logger
