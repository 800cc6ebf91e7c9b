/*
 * Builds a recommendation screen with two parts: a banner carousel built from three fixed images,
 * and a list of games fetched through TradeHttpHelper.getGameList. onViewCreated builds the
 * banners synchronously and then starts the game request. The game list is filled in the callback
 * only if the view still exists. Tapping a game row opens KeGameDetailTwoActivity with the game's
 * id as a string extra. Tapping a banner page does nothing.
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
import com.tellerel.core.adapter.BannerAdapter
import com.tellerel.core.base.BaseFragment
import com.tellerel.core.common.api.trade.TradeHttpHelper
import com.tellerel.core.http.bean.Banner
import com.tellerel.core.http.bean.GameList
import com.tellerel.core.utils.CommonUtils
import com.tellerel.core.youxiaoke.activity.KeGameDetailTwoActivity
import com.zhpan.bannerview.BannerViewPager

class RecommendFragment : BaseFragment() {

    /**
     * Assigned in onCreateView and later used as the context for the game list's layout manager.
     */
    private lateinit var activity:Activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        activity = requireActivity()
        return inflater.inflate(R.layout.fragment_home_recom_two, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadBanners()
        loadGames()
    }

    private fun loadBanners(){
        // Only the first constructor argument of each Banner is filled; every other field is an
        // empty string or an empty list.
        val list= ArrayList<Banner>()
        list.add(Banner("https://cdn.gamehub.example/public/banner/2023/06/24/d0500634edb23c78cb333df166527eb.png","","","","", arrayListOf(),"",""))
        list.add(Banner("https://cdn.gamehub.example/public/banner/2023/06/24/9192c7f525b0be814953bca74424433.jpg","","","","", arrayListOf(),"",""))
        list.add(Banner("https://cdn.gamehub.example/public/banner/2023/06/24/39c6b7cbb34123f303b44a40c929475.jpg","","","","", arrayListOf(),"",""))

        // Passing the fragment lifecycle lets the carousel follow it. The interval is 5000 ms, so
        // pages switch every five seconds. create(list) comes last so that all the settings above
        // apply before the pages are built from the three banners.
        requireView().findViewById<BannerViewPager<Banner, BaseViewHolder>>(R.id.banner).setLifecycleRegistry(lifecycle)
            .setOnPageClickListener(BannerPageClickListener).setAdapter(BannerAdapter())
            .setIndicatorStyle(4).setIndicatorSlideMode(3).setInterval(5000)
            .setPageMargin(CommonUtils.dip(this,10)).setRevealWidth(
                CommonUtils.dip(
                    this,10
                )
            ).setIndicatorMargin(0,0,110,70)
            .setPageStyle(8).create(list)
    }

    private fun loadGames(){
        TradeHttpHelper.getGameList{
            // Guards against a response that arrives after the view is gone, which would make
            // requireView throw.
            if (view == null) return@getGameList
            requireView().findViewById<RecyclerView>(R.id.gameRv).layoutManager =
                LinearLayoutManager(getContextActivity(), LinearLayoutManager.VERTICAL, false)
            // The list from the response becomes the adapter's backing data.
            requireView().findViewById<RecyclerView>(R.id.gameRv).adapter=GameAdapter(R.layout.item_game_list_ke,data.list)
        }
    }

    class GameAdapter(layoutResId: Int, data:ArrayList<GameList>):BaseQuickAdapter<GameList, BaseViewHolder>(layoutResId,data){
        override fun convert(holder: BaseViewHolder, item: GameList) {
            Glide.with(context).load(item.transactionPicture).into(holder.getView<ImageView>(R.id.img))
            // The price and district are shown as the raw item values, with no formatting.
            holder.setText(R.id.gameTitle,item.transactionTitle).setText(R.id.gamePrice,item.transactionAmount).setText(R.id.transactionDistrict,item.transactionDistrict)
            holder.itemView.setOnClickListener {
                // The id is passed under the key "gameId" as a String, so the receiving activity
                // must read it as a String extra.
                CommonUtils.startActivity(context, KeGameDetailTwoActivity::class.java,"gameId" to item.id.toString())
            }
        }
    }

    /**
     * The callback is empty, so a tap on a banner page does nothing. The object has no state, so one
     * instance serves every fragment.
     */
    private object BannerPageClickListener : BannerViewPager.OnPageClickListener {
        override fun onPageClick(position: Int) {}
    }

    /**
     * These are plain accessors for the activity captured in onCreateView.
     */
    fun getContextActivity(): Activity {
        return activity
    }

    fun setContextActivity(activity: Activity) {
        this.activity = activity
    }
}
