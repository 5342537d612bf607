package event

/**
 * Posted on the EventBus when the server answers 503 with the error DS_MAINTENANCE (ErrorHandler):
 * the drug search service alone is under maintenance.
 */
class DsMaintenanceEvent
