package api.group

import javax.inject.Singleton

/** The local database of group data that LocalDataSourceHolder is given; its callers use no member of it. */
@Singleton
class GroupDatabase
