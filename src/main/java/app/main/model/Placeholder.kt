package app.main.model

/**
 * Marker class with no fields, so its instances differ only by identity.
 */
class Placeholder
