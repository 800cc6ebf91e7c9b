/*
 * Fetches one information list with a single, unpaged request and shows it in a RecyclerView once
 * the view exists. Tapping a row opens BrowserActivity, titled with the game name, on a web page
 * chosen by the item's id. The activity is captured in onCreateView and is used for the list's
 * layout manager. The page and totalPage fields are only read and written through the accessors at
 * the end of the class.
 */
package com.tellerel.core.fragments

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellerel.core.R
import com.tellerel.core.activities.BrowserActivity
import com.tellerel.core.base.BaseFragment
import com.tellerel.core.common.api.ke.HttpHelperKe
import com.tellerel.core.common.config.intent.IntentKeys
import com.tellerel.core.http.bean.InformatioBeanItem
import com.tellerel.core.uis.NoDoubleClickListener
import com.tellerel.core.utils.CommonUtils

class InformationFragment:BaseFragment() {
    private lateinit var activity:Activity

    private var page = 1
    private var totalPage = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        activity = requireActivity()
        return inflater.inflate(R.layout.fragment_home_ke, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadInformation()
    }

    private fun loadInformation(){

        HttpHelperKe.getInformationList{
            // Skips the update if the view was destroyed before the response arrived, so
            // requireView cannot throw.
            if (view == null) return@getInformationList
            requireView().findViewById<RecyclerView>(R.id.zxRv).layoutManager =
                LinearLayoutManager(getContextActivity(), LinearLayoutManager.VERTICAL, false)
            // The response data itself is handed to the adapter as its backing list.
            requireView().findViewById<RecyclerView>(R.id.zxRv).adapter=InformationAdapter(R.layout.item_information_list,data)
        }
    }

    class InformationAdapter(layoutResId: Int, data:ArrayList<InformatioBeanItem>): BaseQuickAdapter<InformatioBeanItem,BaseViewHolder>(layoutResId,data){
        override fun convert(holder: BaseViewHolder, item: InformatioBeanItem) {
            holder.setText(R.id.title,item.strategyTitle).setText(R.id.gameName,item.gameName).setText(R.id.time,item.createTime)
            // Glide is tied to the adapter's context and loads item.gamePicture into the row's
            // image view.
            Glide.with(context).load(item.gamePicture).into(holder.getView<ImageView>(R.id.img))
            // The click is handled in onNoDoubleClick of NoDoubleClickListener, not in a plain
            // onClick.
            holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // The title extra is the game name. The url extra puts item.id into the
                    // strategyId query parameter.
                    CommonUtils.startActivity(
                        context,
                        BrowserActivity::class.java,
                        IntentKeys.title() to item.gameName,
                        IntentKeys.url() to "http://www.gamehub.example/api/web/webStrategy?strategyId=${item.id}"
                    )
                }
            })
        }
    }

    /**
     * These are plain accessors for the captured activity and the paging fields.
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
