package app.core.service

import app.meeting.dto.DemandsAndRemarks
import app.result.EmptyResult
import w7.q_2

/**
 * Wallet data is read and written using one type.
 */
interface WalletService {
    fun fetchWalletInfo(): q_2<DemandsAndRemarks>
    fun updateWallet(data: DemandsAndRemarks): q_2<EmptyResult>
}
