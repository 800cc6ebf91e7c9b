/*
 * Fetches one trade offer by the id in its gameId extra. Once the answer succeeds, it fills the
 * title, price, district and picture views.
 */
package com.tellerel.core.youxiaoke.activity

import android.os.Bundle
import com.bumptech.glide.Glide
import com.tellerel.core.R
import com.tellerel.core.activities.BaseActivity
import com.tellerel.core.g.EndpointPaths
import com.tellerel.core.net.ApiClient
import com.tellerel.core.net.answer
import kotlinx.android.synthetic.main.activity_ke_game_detail_two.*

/** One trade offer, given by the String extra gameId. */
class KeGameDetailTwoActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ke_game_detail_two)
        val gameId = intent.getStringExtra("gameId") ?: ""
        // Inside answer the receiver is the Code envelope, which is why Glide gets
        // this@KeGameDetailTwoActivity. A missing extra sends an empty id.
        ApiClient.service.getGameDetail(EndpointPaths.accountTransactionDetailsPath, ApiClient.token(), gameId).answer {
            detailTitle.text = data.transactionTitle
            detailPrice.text = data.transactionAmount
            detailDistrict.text = data.transactionDistrict
            Glide.with(this@KeGameDetailTwoActivity).load(data.transactionPicture).into(detailImg)
        }
    }
}
