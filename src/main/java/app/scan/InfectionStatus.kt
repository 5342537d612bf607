/*
 * Holds a single flag telling whether a scanned item is infected.
 */
package app.scan

class InfectionStatus(
    val isInfected: Boolean
)
