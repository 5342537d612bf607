/*
 * Realm DAO for OfficeEntity that adds nothing beyond the members it inherits from BaseRealmDao.
 */
package app.repository

import app.meeting2.OfficeEntity

class SettingCache : BaseRealmDao<OfficeEntity>() {

}
