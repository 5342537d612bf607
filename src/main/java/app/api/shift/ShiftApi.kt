package app.api.shift

/**
 * Retrofit service that ApiFactory.createShiftApi builds (ProvidesShiftApiFactory hands it on). No
 * caller calls an endpoint on it (the shift calls go through app.shift.api), so it declares none.
 */
interface ShiftApi
