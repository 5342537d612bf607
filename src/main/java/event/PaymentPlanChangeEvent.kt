package event

/** Posted on the event bus when the office's payment plan changed; the lists that depend on it reload. It carries nothing. */
class PaymentPlanChangeEvent
