package app.core.service

import w7.q_2

/**
 * Consent is looked up using an integer message id.
 */
interface ConsentService {
    fun hasConsent(messageId: Int): q_2<Boolean>
}
