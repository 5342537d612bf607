package api

/** The app's local data source: the holder that RepositoryModule hands out (LocalDataSourceHolder). */
interface LocalDataSource
