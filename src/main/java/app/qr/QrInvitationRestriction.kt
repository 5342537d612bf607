/*
 * Wraps one mutable Int, qrInvitationFunctionRestriction, with no behaviour.
 */
package app.qr

class QrInvitationRestriction(
        var qrInvitationFunctionRestriction: Int
)
