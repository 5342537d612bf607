package event

/**
 * Posted on the EventBus when the server answers 503 for maintenance (MaintenanceErrorInterceptor,
 * ErrorHandler); a screen that subscribes to it shows the maintenance state.
 */
class MaintenanceEvent
