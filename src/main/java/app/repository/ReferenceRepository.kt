/*
 * Gives ScheduleRealm records the shared Realm data-access base with no additions.
 */
package app.repository

import app.calendar.model.ScheduleRealm

class ReferenceRepository : BaseRealmDao<ScheduleRealm>() {

}
