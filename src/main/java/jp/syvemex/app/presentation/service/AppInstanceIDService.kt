/*
 * Receives new Firebase Cloud Messaging registration tokens and only logs each one under the tag
 * "TOKEN".
 */
package jp.syvemex.app.presentation.service

import app.log.Logger
import com.google.firebase.messaging.FirebaseMessagingService

class AppInstanceIDService : FirebaseMessagingService() {

  override fun onNewToken(token: String) {
    super.onNewToken(token)
    Logger.log("TOKEN", token)
  }
}
