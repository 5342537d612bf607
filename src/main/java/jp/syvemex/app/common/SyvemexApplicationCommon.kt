package jp.syvemex.app.common

/*
 * Members that the company list and the check-out screen read from the application, under the names
 * they call.
 */

/** Whether the hospital lists ask for the restricted plan's hospitals only. */
fun SyvemexApplication.getMySelectedCode(): Boolean = isRestrictedFunction()

/** Hands each change of the check-in state (check-in sets it, check-out clears it) to [onChanged] while [owner] lives. */
fun SyvemexApplication.ApplicationStateObserver(owner: androidx.lifecycle.LifecycleOwner, onChanged: (Boolean) -> Unit) =
    getReceptionStatus().observe(owner) { onChanged(it == true) }
