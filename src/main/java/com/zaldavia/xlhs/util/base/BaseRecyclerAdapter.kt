/*
 * Keeps items in a private list with an optional footer view after them. Each new item holder gets
 * a binding, built by TypeArguments from the subclass's first type argument with the row view and
 * stored in the view's tag; binding reads it back and hands binding, item and position to the
 * subclass. Every change calls notifyDataSetChanged, redrawing the whole list.
 */
package com.zaldavia.xlhs.util.base

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Shows items T, each through the binding B of the setLayoutResId layout, then an optional footer.
 */
abstract class BaseRecyclerAdapter<B, T>(protected val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun interface OnItemClickListener<B, T> {
        fun onItemClick(binding: B, item: T, position: Int)
    }

    private val data = ArrayList<T>()
    private var footer: View? = null
    private var listener: OnItemClickListener<B, T>? = null

    protected abstract fun setLayoutResId(): Int

    abstract fun onBindViewHolder(binding: B, item: T, holder: RecyclerView.ViewHolder, position: Int)

    fun setOnItemClickListener(listener: OnItemClickListener<B, T>) {
        this.listener = listener
    }

    fun clear() {
        data.clear()
        notifyDataSetChanged()
    }

    fun addAll(items: List<T>) {
        data.addAll(items)
        notifyDataSetChanged()
    }

    fun addFooter(footer: View) {
        this.footer = footer
        notifyDataSetChanged()
    }

    /**
     * Five items plus a footer count 6, and position 5 is the footer.
     */
    override fun getItemCount() = data.size + if (footer == null) 0 else 1

    override fun getItemViewType(position: Int) = if (position < data.size) 0 else TYPE_FOOTER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // footer!! holds because the footer type only appears when getItemCount has counted a
        // footer.
        val view = if (viewType == TYPE_FOOTER) footer!! else LayoutInflater.from(mContext).inflate(setLayoutResId(), parent, false)
        if (viewType != TYPE_FOOTER) view.tag = TypeArguments.create<B>(this, 0, view)
        return object : RecyclerView.ViewHolder(view) {}
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The footer has no item or binding, so it gets no click handler and no subclass bind.
        if (position >= data.size) return
        val binding = holder.itemView.tag as B
        // The listener is read at click time, so one set after binding still fires.
        holder.itemView.setOnClickListener { listener?.onItemClick(binding, data[position], position) }
        onBindViewHolder(binding, data[position], holder, position)
    }

    private companion object {
        const val TYPE_FOOTER = 1
    }
}
