/*
 * Data-binding RecyclerView adapter on ListAdapter. Every row is inflated from getItemLayoutId,
 * whatever the view type. Each bind sets the listener, extra and item variables, then a row click
 * handler. List changes are diffed with the callback given at construction.
 */
package com.welsalia.base.arch.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * A list whose rows are bindings of getItemLayoutId(): a tap on a row goes to the listener; each
 * row gets its item under itemVariableId, the listener under listenerVariableId (0: none, for
 * taps on its own views) and the extra value under extraVariableId (0: none).
 */
abstract class CommonAdapter<T : Any>(
    private val itemVariableId: Int,
    private val listenerVariableId: Int,
    private val extraVariableId: Int,
    val code: Int,
    itemCallback: DiffUtil.ItemCallback<T>,
    private val listener: OnItemClickListener<T>?,
    private val extra: Any?
) : ListAdapter<T, CommonAdapter.BindingHolder>(itemCallback) {

    interface OnItemClickListener<T> {
        fun onItemClick(view: View, item: T, position: Int)
    }

    class BindingHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    abstract fun getItemLayoutId(): Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), getItemLayoutId(), parent, false))

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        // A variable id of 0 skips that variable, so layouts without it can use the adapter.
        if (listenerVariableId != 0) holder.binding.setVariable(listenerVariableId, listener)
        if (extraVariableId != 0) holder.binding.setVariable(extraVariableId, extra)
        val item = getItem(position)
        holder.binding.setVariable(itemVariableId, item)
        // The item is captured at bind time but the position at tap time, so the position stays
        // current after moves. It is NO_POSITION (-1) while the row is being removed.
        holder.itemView.setOnClickListener { listener?.onItemClick(it, item, holder.bindingAdapterPosition) }
    }
}
