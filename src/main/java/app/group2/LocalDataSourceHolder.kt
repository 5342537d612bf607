/*
 * Singleton LocalDataSource whose only member is a field-injected GroupDatabase.
 */
package app.group2

import api.group.GroupDatabase
import api.LocalDataSource
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocalDataSourceHolder: LocalDataSource {

    @Inject
    lateinit var database: GroupDatabase
}
