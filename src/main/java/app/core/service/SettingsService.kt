package app.core.service

import app.meeting4.VersionInfo
import w7.q_2

/**
 * Provides a single settings fetch whose result is typed as version information.
 */
interface SettingsService {
    fun fetchSettings(): q_2<VersionInfo>
}
