/*
 * Wraps an activity name as a reference value with a single field.
 */
package app.deeplink

class ActivityRef (val activityName : String)
