package app.chat.data

import api.DrListApi
import app.util.AppEnvironment

/**
 * What CacheFactory builds: the app's environment and the doctor list API, which CacheInjector
 * sets after construction.
 */
class FavoriteResult {

    lateinit var cacheSource: AppEnvironment

    lateinit var clockSource: DrListApi
}
