package jp.syvemex.app.common.error

/**
 * Ends a load that has nothing to show (a meeting with no participant to look up):
 * unsubscribeTransformer completes the stream on it, ErrorHandler answers it with the
 * unsubscribed view.
 */
class UnsubscribeException : RuntimeException()
