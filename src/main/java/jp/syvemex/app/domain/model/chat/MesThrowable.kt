/*
 * An exception that carries an ErrorCommand body for callers to inspect.
 */
package jp.syvemex.app.domain.model.chat

class MesThrowable(val body: ErrorCommand) : Exception()
