package app.data.source

import app.meeting4.UserContext
import w7.q_2

/**
 * Looks up a department by id, returned as a UserContext.
 */
interface DepartmentSource {
    fun getDepartment(id: String): q_2<UserContext>
}
