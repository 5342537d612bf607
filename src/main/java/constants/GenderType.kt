package constants

import app.constants.HashHelper

/** The gender codes that a user's profile carries. */
object GenderType {
    val male: Int = HashHelper.maleCode()
    val female: Int = HashHelper.femaleCode()
}
