/*
 * Fills each item_message_list row with a MessageResponse's title, content and time; inflation,
 * binding creation and clicks come from BaseRecyclerAdapter.
 */
package com.zaldavia.xlhs.message

import android.content.Context
import android.support.v7.widget.RecyclerView
import com.zaldavia.xlhs.R
import com.zaldavia.xlhs.databinding.ItemMessageListBinding
import com.zaldavia.xlhs.util.base.BaseRecyclerAdapter
import com.zaldavia.xlhs.util.network.response.MessageResponse

/**
 * 消息列表Adapter
 */
class MessageListAdapter(context: Context) : BaseRecyclerAdapter<ItemMessageListBinding, MessageResponse>(context) {

    override fun setLayoutResId() = R.layout.item_message_list

    override fun onBindViewHolder(binding: ItemMessageListBinding, itemData: MessageResponse, holder: RecyclerView.ViewHolder, position: Int) {
        // TextView shows a null value as empty text, so a missing field leaves its view blank.
        binding.tvTitle.text = itemData.title
        binding.tvContent.text = itemData.content
        binding.tvTime.text = itemData.time
    }
}
