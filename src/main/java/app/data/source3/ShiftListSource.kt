package app.data.source3

import app.core.service.ConnectivityService

/**
 * Shift list source; adds nothing beyond ConnectivityService.
 */
interface ShiftListSource : ConnectivityService {
}
