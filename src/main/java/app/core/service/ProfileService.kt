package app.core.service

import app.attachment.OpeningPageSetting
import w7.q_2

/**
 * Exposes one profile fetch whose result is an opening page setting object.
 */
interface ProfileService {
    fun fetchProfile(): q_2<OpeningPageSetting>
}
