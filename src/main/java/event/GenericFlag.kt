package event

/**
 * Posted on the event bus when a survey choice of an article is ticked (written from its callers:
 * the choice rows post it, the article list marks a survey as pending when it hears it). It
 * carries nothing.
 */
class GenericFlag
