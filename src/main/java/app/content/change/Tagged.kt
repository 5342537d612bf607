package app.content.change

/**
 * This interface declares no members, so implementing it adds no behavior.
 */
interface Tagged
