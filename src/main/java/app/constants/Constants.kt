package app.constants

object Constants {
    /** The extra under which a picker screen hands back what was picked (a department, the invited members). */
    val RESULT_DATA_KEY: String = HashHelper.departmentKey()
}
