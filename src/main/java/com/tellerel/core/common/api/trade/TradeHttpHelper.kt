/*
 * Loads the account-trade offers with the saved token; block receives the decoded GameRightBean
 * only when the server answers SUCCESS.
 */
package com.tellerel.core.common.api.trade

import com.tellerel.core.g.EndpointPaths
import com.tellerel.core.http.bean.Code
import com.tellerel.core.http.bean.GameRightBean
import com.tellerel.core.net.ApiClient
import com.tellerel.core.net.answer

object TradeHttpHelper {
    /** The trade offers. */
    fun getGameList(block: Code<GameRightBean>.() -> Unit) {
        ApiClient.service.getGameRights(EndpointPaths.accountTransactionListPath, ApiClient.token()).answer(block)
    }
}
