package event

/** Posted on the EventBus when a reception check-in has succeeded, so that the reception screens go on to the electronic card. */
class ElectronicCardEvent
