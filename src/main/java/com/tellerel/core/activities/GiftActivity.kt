/*
 * Lists gift packages page by page and lets the user claim a package or copy its code. loadGifts
 * fetches a page, builds a new adapter, and records the next page and the total page count from
 * the response. It then installs a load-more listener that appends later pages to that same
 * adapter. Pull-to-refresh calls loadGifts(1), which replaces both the adapter and the listener.
 * The page and totalPage fields carry the paging state between the first request and the load-more
 * callbacks.
 */
package com.tellerel.core.activities

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gushenge.core.listeners.ResultListener
import com.gushenge.core.toast
import com.tellerel.core.R
import com.tellerel.core.actions.GiftActions
import com.tellerel.core.http.bean.GiftList
import com.tellerel.core.net.requests.ApiRequests
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.activity_gift.*

class GiftActivity:BaseActivity(), ResultListener {
    var page:Int=1
    var totalPage:Int=1
    // The page argument is used only for the request; the page field is set from the response
    // instead.
    private fun loadGifts(page:Int){
        ApiRequests.getGiftList(page){
            root.finishRefresh()
            giftRv.layoutManager = LinearLayoutManager(this@GiftActivity, LinearLayoutManager.VERTICAL, false)
            val adapter =  GiftAdapter(R.layout.item_gift, data.list)
            giftRv.adapter = adapter
            adapter.animationEnable = true
            adapter.setEmptyView(R.layout.empty)
            // The next page to request is the returned page plus one. For example, after page 1 of
            // 3 the field becomes 2. After page 3 it becomes 4, which is greater than totalPage,
            // so the else branch below stops further loading.
            this@GiftActivity.page = data.page+1
            this@GiftActivity.totalPage = data.totalPage
            // The listener captures the adapter created in this call. Later pages go into the
            // adapter that is currently shown, until a refresh replaces both the adapter and the
            // listener.
            root.setOnLoadMoreListener(object : OnLoadMoreListener{
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // Load the next page while pages remain
                    if (this@GiftActivity.page<=totalPage){
                        ApiRequests.getGiftList(this@GiftActivity.page){
                            this@GiftActivity.page=data.page+1
                            this@GiftActivity.totalPage=data.totalPage
                            // addData appends the new rows after the existing ones instead of
                            // rebuilding the list.
                            adapter.addData(data.list)
                            root.finishLoadMore()
                        }
                    }else{
                        // Both branches end with root.finishLoadMore(), so the load-more callback is
                        // answered even when nothing is fetched.
                        toast("没有更多了")
                        root.finishLoadMore()
                    }
                }
            })
        }
    }
    class GiftAdapter(layoutResId: Int, beans: ArrayList<GiftList>) :
            BaseQuickAdapter<GiftList, BaseViewHolder>(layoutResId, beans){
        init {
            // Registers get_gift as a child-click view id with the base adapter.
            this.addChildClickViewIds(R.id.get_gift)
        }
        override fun convert(holder: BaseViewHolder, item: GiftList) {
            holder.setText(R.id.giftName,item.giftbagName)
                .setText(R.id.giftContent,item.giftbagContent)
            // Claiming goes through GiftActions.receiveGift. On success the row switches in place
            // to the claimed look: the copy button is shown, the claim button is hidden, and the
            // code appears in blue.
            holder.getView<TextView>(R.id.get_gift).setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View) {
                    GiftActions.receiveGift(context,context,item,true) {
                        holder.getView<View>(R.id.copy_code).visibility = View.VISIBLE
                        holder.getView<View>(R.id.get_gift).visibility = View.GONE
                        holder.setText(R.id.giftNum, "礼包码:" + item.giftbagCode)
                        holder.getView<TextView>(R.id.giftNum).setTextColor(context.resources.getColor(R.color.blue))
                    }
                }
            })
            holder.getView<TextView>(R.id.copy_code).setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View) {
                    // Puts the gift code on the system clipboard as plain text and confirms with a
                    // toast.
                    val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    cm.setPrimaryClip(ClipData.newPlainText("data", item.giftbagCode))
                    toast("礼包码已复制,请进入游戏使用")
                }
            })
            // A drawStatus of 1 shows the unclaimed state, with the claim button and the
            // percentage text. Any other value shows the code and the copy button. Both branches
            // set the visibility of both buttons because rows are recycled, and a reused view
            // would otherwise keep the previous row's buttons.
            if (item.drawStatus==1){
                holder.getView<View>(R.id.copy_code).visibility = View.GONE
                holder.getView<View>(R.id.get_gift).visibility = View.VISIBLE
                holder.setText(R.id.giftNum,item.percentage)
                holder.getView<TextView>(R.id.giftNum).setTextColor(context.resources.getColor(R.color.xiaoqibj))
            }else{
                holder.getView<View>(R.id.copy_code).visibility = View.VISIBLE
                holder.getView<View>(R.id.get_gift).visibility = View.GONE
                holder.setText(R.id.giftNum,"礼包码:"+item.giftbagCode)
                holder.getView<TextView>(R.id.giftNum).setTextColor(context.resources.getColor(R.color.blue))
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gift)
        // The screen always starts from page 1.
        loadGifts(1)
        root.setOnRefreshListener(object : OnRefreshListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A refresh restarts paging from page 1, so the page count from the last response
                // is discarded.
                loadGifts(1)
            }
        })
    }

}
