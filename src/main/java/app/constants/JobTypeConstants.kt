package app.constants

object JobTypeConstants {
    /** The doctors' job type, whose profiles list their specialised departments. */
    val DEFAULT_JOB_TYPE: String = HashHelper.j0001Code
}
