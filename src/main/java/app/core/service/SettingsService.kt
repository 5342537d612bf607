package app.core.service

import app.meeting4.VersionInfo
import io.reactivex.Observable as q_2

/**
 * Provides a single settings fetch whose result is typed as version information.
 */
interface SettingsService {
    fun fetchSettings(): q_2<VersionInfo>
}
