package app.usecase

import app.core.service.GroupService

/**
 * repos has to be assigned before any read, since a lateinit read before assignment throws.
 */
class RepositoryHolder {
    lateinit var repos: GroupService
}
