/*
 * Shows a paged list of gift bags in a RecyclerView inside a SmartRefreshLayout that can load more
 * but cannot pull to refresh. onViewCreated starts loadGifts, which fetches the first page, builds
 * the adapter and only then installs the load-more listener that appends later pages. The fields
 * page and totalPage are shared by both callbacks: every response sets page to the returned page
 * plus one and totalPage to the returned total. GiftAdapter binds each row and switches it between
 * a claim button and a copy-code button.
 */
package com.tellerel.core.fragments

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gushenge.core.toast
import com.tellerel.core.R
import com.tellerel.core.base.BaseFragment
import com.tellerel.core.common.api.ke.HttpHelperKe
import com.tellerel.core.helper.GiftHelper
import com.tellerel.core.http.bean.GiftList
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class GiftFragment:BaseFragment() {
    /**
     * Captured in onCreateView; because it is lateinit, calling getContextActivity before
     * onCreateView throws UninitializedPropertyAccessException.
     */
    private lateinit var activity:Activity

    /**
     * Holds the next page to request, not the last one shown; it starts at 1 so the first request
     * asks for page 1.
     */
    private var page = 1
    private var totalPage = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        activity = requireActivity()
        return inflater.inflate(R.layout.fragment_gift_ke, container, false)
    }

    override fun onHiddenChanged(hidden: Boolean) {

    }

    override fun onResume() {
        super.onResume()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadGifts()

        requireView().findViewById<SmartRefreshLayout>(R.id.root).setEnableRefresh(false)
    }

    private fun loadGifts() {
        HttpHelperKe.getGiftList(page) {
            // The response can arrive after the view is destroyed; without this guard requireView
            // would throw IllegalStateException.
            if (view == null) return@getGiftList
            requireView().findViewById<RecyclerView>(R.id.giftRv).layoutManager =
                LinearLayoutManager(getContextActivity(), LinearLayoutManager.VERTICAL, false)
            // The adapter is created once, here, and captured by the load-more lambda below, so
            // later pages are appended to this same instance.
            val adapter = GiftAdapter(R.layout.item_gift_ke, data.list)
            requireView().findViewById<RecyclerView>(R.id.giftRv).adapter = adapter
            adapter.animationEnable = true
            // Shown when the first page's list is empty.
            adapter.setEmptyView(R.layout.empty)
            page = data.page + 1
            totalPage = data.totalPage

            // load the next page until the last one has been reached
            requireView().findViewById<SmartRefreshLayout>(R.id.root).setOnLoadMoreListener {
                // Example: the first response has page 1 and totalPage 3, so page becomes 2. Pages
                // 2 and 3 are requested in turn. After page 3 arrives, page becomes 4, which is
                // greater than 3, so the next pull only shows the toast.
                if (page <= totalPage) {
                    HttpHelperKe.getGiftList(page) {
                        if (view == null) return@getGiftList
                        page = data.page + 1
                        totalPage = data.totalPage
                        adapter.addData(data.list)
                        // finishLoadMore is called in both branches; otherwise the load-more
                        // indicator would keep spinning.
                        requireView().findViewById<SmartRefreshLayout>(R.id.root).finishLoadMore()
                    }
                } else {
                    toast("没有更多了")
                    requireView().findViewById<SmartRefreshLayout>(R.id.root).finishLoadMore()
                }
            }
        }
    }

    /**
     * The list passed in becomes the adapter's backing data, and addData appends to it.
     */
    class GiftAdapter(layoutResId: Int, data: ArrayList<GiftList>) :
        BaseQuickAdapter<GiftList, BaseViewHolder>(layoutResId, data) {
        init {
            addChildClickViewIds(R.id.get_gift)
        }

        override fun convert(holder: BaseViewHolder, item: GiftList) {
            holder.setText(R.id.giftName, item.giftbagName).setText(R.id.giftContent, item.giftbagContent)
            holder.getView<TextView>(R.id.get_gift).setOnClickListener {
                // The trailing lambda switches this row to the claimed state: the copy button is
                // shown, the claim button is hidden, and the code is shown in blue.
                GiftHelper.receiveGift(context,context,item,true){
                    holder.getView<View>(R.id.copy_code).visibility = View.VISIBLE
                    holder.getView<View>(R.id.get_gift).visibility = View.GONE
                    holder.setText(R.id.giftNum, "礼包码:${item.giftbagCode}")
                    holder.getView<TextView>(R.id.giftNum).setTextColor(context.resources.getColor(R.color.blue))
                }
            }
            holder.getView<TextView>(R.id.copy_code).setOnClickListener {
                // Places the item's gift code on the clipboard as plain text with the label
                // "data", then confirms with a toast.
                val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cmb.setPrimaryClip(ClipData.newPlainText("data", item.giftbagCode))
                toast("礼包码已复制,请进入游戏使用")
            }
            // When drawStatus is 1, the row shows the claim button and item.percentage. Any other
            // value shows the code. Both branches set all three views because view holders are
            // recycled, so a row switched by a claim must be reset when it is rebound to another
            // item.
            if (item.drawStatus == 1){
                holder.getView<View>(R.id.copy_code).visibility = View.GONE
                holder.getView<View>(R.id.get_gift).visibility = View.VISIBLE
                holder.setText(R.id.giftNum, item.percentage)
                holder.getView<TextView>(R.id.giftNum).setTextColor(context.resources.getColor(R.color.xiaoqibj))
            }else{
                holder.getView<View>(R.id.copy_code).visibility = View.VISIBLE
                holder.getView<View>(R.id.get_gift).visibility = View.GONE
                holder.setText(R.id.giftNum, "礼包码:${item.giftbagCode}")
                holder.getView<TextView>(R.id.giftNum).setTextColor(context.resources.getColor(R.color.blue))
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * These are plain accessors for the captured activity and for the paging fields used by
     * loadGifts.
     */
    fun getContextActivity(): Activity {
        return activity
    }

    fun setContextActivity(activity: Activity) {
        this.activity = activity
    }

    fun getPage(): Int {
        return page
    }

    fun setPage(page: Int) {
        this.page = page
    }

    fun getTotalPage(): Int {
        return totalPage
    }

    fun setTotalPage(totalPage: Int) {
        this.totalPage = totalPage
    }

}
