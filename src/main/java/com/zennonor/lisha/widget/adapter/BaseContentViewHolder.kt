package com.zennonor.lisha.widget.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 *  - ViewHolder一般提供一个View给基类的构造函数即可，基类找到对应的类型后可以自行进行缓存、初始化等操作。
 * **/
open class BaseContentViewHolder(view: View) : RecyclerView.ViewHolder(view)
