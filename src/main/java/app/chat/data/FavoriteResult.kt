package app.chat.data

import api.DrListApi
import app.util.AppEnvironment
import javax.inject.Inject

/**
 * What CacheFactory builds: the app's environment and the doctor list API, which CacheInjector
 * sets after construction.
 */
class FavoriteResult {

    @Inject
    lateinit var cacheSource: AppEnvironment

    @Inject
    lateinit var clockSource: DrListApi
}
