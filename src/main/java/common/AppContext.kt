package common

/** Another name of [app.util.AppEnvironment] (some files import it as AppContext). */
typealias AppContext = app.util.AppEnvironment
