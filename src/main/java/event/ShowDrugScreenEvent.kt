package event

/**
 * Posted when the user chooses to see newly published drugs: the main screen opens the drug search
 * tab. isForwardedDrugs tells that the new-drug popup sent the user.
 */
class ShowDrugScreenEvent(val isForwardedDrugs: Boolean)
