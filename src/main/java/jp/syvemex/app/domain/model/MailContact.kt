/*
 * Holds one mail address for a contact, which may be null.
 */
package jp.syvemex.app.domain.model

class MailContact(var mailAddress: String?)
