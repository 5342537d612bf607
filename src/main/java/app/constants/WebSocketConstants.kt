package app.constants

object WebSocketConstants {
  val endpoint = "websocket"
  /**
   * The user-prefixed destinations only reach the connected session's own queue; messages and
   * errors arrive on separate subscriptions.
   */
  val messagesDestination = "/user/exchange/amq.direct/messages"
  val errorsDestination = "/user/exchange/amq.direct/errors"
}
