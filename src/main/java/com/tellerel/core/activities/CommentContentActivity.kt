/*
 * Shows one comment, passed in through intent extras, together with the replies to it, and lets
 * the user reply to the original commenter or to any listed reply. onCreate first fills the header
 * from the extras, which also sets sid. loadComments then fetches the replies for that sid and
 * rebuilds the list. Pull-to-refresh and each completed reply call loadComments again.
 * bindIntentData has to run before loadComments, because the request reads sid.
 */
package com.tellerel.core.activities

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellerel.core.R
import com.tellerel.core.actions.CommentActions
import com.tellerel.core.http.bean.Evaluate
import com.tellerel.core.net.requests.ApiRequests
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.activity_comment_content.*

class CommentContentActivity:BaseActivity() {
    private var evaluateScore: Int=0
    private var comNum: Int=0
    var adapter:EvaluateAdapter?=null
    private var sid:String=""
    var page:Int=1
    var totalPage:Int=1
    private var userAvatar :String=""
    private var evaluateContent :String=""
    private var nickName :String=""
    private var createTime :String=""
    // Each call requests the replies for sid. Its callback ends the refresh animation and installs
    // a new layout manager and a new adapter built from the response list, so the list is rebuilt
    // each time rather than appended to.
    private fun loadComments(){
        ApiRequests.getCommentReplies(this,sid){
            srlRootsLayou.finishRefresh()
            appraiseRv.layoutManager = LinearLayoutManager(this@CommentContentActivity, LinearLayoutManager.VERTICAL, false)
            adapter = EvaluateAdapter(R.layout.item_comment_user, data.list)
            appraiseRv.adapter = adapter
            adapter?.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    // The click handler reads from the data.list captured by this response, so
                    // position indexes the same list the adapter was built from.
                    appraiseUser.text = "回复@"+data.list[position].nickName
                    // A reply to a listed entry targets that entry's nickName and id, and the
                    // reply list is reloaded once the reply completes.
                    CommentActions.reply(this@CommentContentActivity,this@CommentContentActivity,data.list[position].nickName,data.list[position].id) {
                        loadComments()
                        this@CommentContentActivity.adapter?.notifyDataSetChanged()
                    }
                }
            })
        }
    }
    private fun bindIntentData(){
         // Because of the !!, a missing string extra throws a NullPointerException. Callers must
         // therefore supply sid, userAvatar, evaluateContent, nickName and createTime, while the
         // two int extras fall back to 0.
         sid= intent.getStringExtra("sid")!!
         userAvatar= intent.getStringExtra("userAvatar")!!
         evaluateContent= intent.getStringExtra("evaluateContent")!!
         nickName= intent.getStringExtra("nickName")!!
         createTime= intent.getStringExtra("createTime")!!
         evaluateScore= intent.getIntExtra("evaluateScore",0)
         comNum= intent.getIntExtra("comNum",0)
        titleViews.setText("${comNum}条回复")
        appraiseUser.text = "回复楼主@$nickName"
        pinglunNumBot.text = comNum.toString()
        Glide.with(this).load(userAvatar).into(ivIcon)
        tvName.text = nickName
        summary.text = evaluateContent
        com_time.text = createTime
        // The score is halved for the rating bar, so a score of 7 shows as 3.5 stars.
        ratBar.rating = evaluateScore.toFloat() / 2
        appraiseUser.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                appraiseUser.text = "回复楼主@$nickName"
                // A reply to the original comment uses sid as its target id, whereas a reply to a
                // listed entry uses that entry's own id.
                CommentActions.reply(this@CommentContentActivity,this@CommentContentActivity,nickName,sid) {
                    loadComments()
                    this@CommentContentActivity.adapter?.notifyDataSetChanged()
                }
            }
        })
    }
    class EvaluateAdapter(layoutResId: Int, beans: ArrayList<Evaluate>) :
            BaseQuickAdapter<Evaluate, BaseViewHolder>(layoutResId, beans) {
        override fun convert(holder: BaseViewHolder, item: Evaluate) {
            Glide.with(context).load(item.userAvatar).into(holder.getView<ImageView>(R.id.ivIcon))
            // When replyStatus is 3, the summary is rendered from HTML so that the
            // "@replyUserName:" prefix appears in colour before the content; every other status
            // shows the plain content. Name and time are set again after the branch, so every row
            // gets them.
            if (item.replyStatus==3){
                holder.setText(R.id.summary, Html.fromHtml("回复<font color=\"#53bac1\">@"+item.replyUserName+":</font>"+item.evaluateContent))
            }else{
                holder.setText(R.id.tvName, item.nickName)
                        .setText(R.id.summary, item.evaluateContent)
                        .setText(R.id.com_time, item.createTime)
            }
            holder.setText(R.id.tvName, item.nickName)
            holder.setText(R.id.com_time, item.createTime)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_comment_content)
        bindIntentData()
        loadComments()
        // A pull-to-refresh simply reruns the full reload.
        srlRootsLayou.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadComments()
            }
        })
    }
}
