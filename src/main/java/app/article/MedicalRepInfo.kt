package app.article

import app.meeting4.MedicalRepProfile
import q3.c_2

/**
 * mrData stays null until it is set.
 */
internal class MedicalRepInfo {
    @c_2("mrData")
    var mrData: MedicalRepProfile? = null
}
