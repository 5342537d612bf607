package result

/**
 * The result of a call whose answer carries no data (an empty JSON body, or a job that only
 * signals that it finished). The same class stands under several package spellings in the
 * code; each of those is a typealias of this one.
 */
class EmptyResult
