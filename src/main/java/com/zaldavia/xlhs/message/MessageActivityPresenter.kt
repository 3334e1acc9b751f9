/*
 * Sets up a message list and fills it from one backend reply. initRecyclerView must run before the
 * first reply arrives, since it creates the lateinit adapter that the reply is written into. A
 * successful reply tells the view whether the list is empty and replaces the adapter's contents.
 */
package com.zaldavia.xlhs.message

import android.support.v7.widget.LinearLayoutManager
import com.example.xrecyclerview.XRecyclerView
import com.zaldavia.xlhs.util.network.BaseCallBack
import com.zaldavia.xlhs.util.network.BaseResponse
import com.zaldavia.xlhs.util.network.RetrofitHelper
import com.zaldavia.xlhs.util.network.api.UserApi
import com.zaldavia.xlhs.util.network.response.MessageResponse
import com.zaldavia.xlhs.util.utils.CommonUtil
import com.zyf.fwms.commonlibrary.base.baseadapter.AutoLayoutManager
import retrofit2.Call
import retrofit2.Response

class MessageActivityPresenter : MessageActivityContract.Presenter() {

    private lateinit var adapter: MessageListAdapter

    override fun initRecyclerView(xRecyclerView: XRecyclerView) {
        // The whole list arrives in one reply, so neither gesture reloads it.
        xRecyclerView.layoutManager = AutoLayoutManager(mContext, LinearLayoutManager.VERTICAL)
        xRecyclerView.setPullRefreshEnabled(false)
        xRecyclerView.setLoadingMoreEnabled(false)
        adapter = MessageListAdapter(mContext)
        xRecyclerView.adapter = adapter
    }

    override fun getMessageData() {
        // mContext, set by the screen's base class, hosts the loading dialog.
        RetrofitHelper.getRetrofit().create(UserApi::class.java).messageList.enqueue(object : BaseCallBack<BaseResponse<List<MessageResponse>>>(mContext) {
            override fun onSuccess(call: Call<BaseResponse<List<MessageResponse>>>, response: Response<BaseResponse<List<MessageResponse>>>) {
                val body = response.body()!!
                if (body.isSuccess) {
                    // orEmpty turns a missing data into an empty list, so a reply without data
                    // shows the empty view.
                    val messages = body.data.orEmpty()
                    mView.showEmptyView(messages.isEmpty())
                    // Clearing first means two fetches of 3 messages leave 3 rows, not 6.
                    adapter.clear()
                    adapter.addAll(messages)
                } else {
                    CommonUtil.showToast(body.msg)
                }
            }
        })
    }
}
