/*
 * Holds an injected ChatSubscriptionSource; reading repos before injection throws.
 */
package app.chat

import app.data.source.ChatSubscriptionSource
import javax.inject.Inject

class ChatRepositoryHolder {

    @Inject
    lateinit var repos: ChatSubscriptionSource
}
