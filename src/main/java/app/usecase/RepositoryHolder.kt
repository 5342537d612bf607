package app.usecase

import app.core.service.GroupService
import javax.inject.Inject

/**
 * repos has to be assigned before any read, since a lateinit read before assignment throws.
 */
class RepositoryHolder {
    @Inject
    lateinit var repos: GroupService
}
