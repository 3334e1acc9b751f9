/*
 * Binds a HomeListModel to each item_home_list row: portrait through Picasso, then name, price and
 * recovery count as text. BaseRecyclerAdapter inflates the row, creates the binding and calls this
 * bind only for item rows.
 */
package com.zaldavia.xlhs.mainhome.home

import android.content.Context
import android.support.v7.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.zaldavia.xlhs.R
import com.zaldavia.xlhs.databinding.ItemHomeListBinding
import com.zaldavia.xlhs.util.base.BaseRecyclerAdapter

/**
 * 首页手机列表Adapter
 */
class HomeListAdapter(context: Context) : BaseRecyclerAdapter<ItemHomeListBinding, HomeListModel>(context) {

    override fun setLayoutResId() = R.layout.item_home_list

    override fun onBindViewHolder(binding: ItemHomeListBinding, itemData: HomeListModel, holder: RecyclerView.ViewHolder, position: Int) {
        Picasso.with(mContext).load(itemData.portrait).placeholder(R.color.placeholder).into(binding.ivPortrait)
        binding.tvName.text = itemData.name
        // A null price prints as ¥null, since string templates render null as text.
        binding.tvPrice.text = "¥${itemData.price}"
        binding.tvRecoveryCount.text = "已回收${itemData.recoveryCount}台"
    }
}
