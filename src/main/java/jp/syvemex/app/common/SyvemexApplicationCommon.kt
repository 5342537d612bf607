package jp.syvemex.app.common

/*
 * Members that the company list and the check-out screen read from the application, under the names
 * they call.
 */

/** Whether the hospital lists ask for the restricted plan's hospitals only. */
fun SyvemexApplication.getMySelectedCode(): Boolean = isRestrictedFunction()

/** Hands each change of the check-in state (check-in sets it, check-out clears it) to [onChanged]. */
fun SyvemexApplication.ApplicationStateObserver(onChanged: (Boolean) -> Unit) =
    getReceptionStatus().observeForever { onChanged(it == true) }
