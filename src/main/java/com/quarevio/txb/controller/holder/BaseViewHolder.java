/*
 * Base holder whose constructor binds the subclass's annotated views with ButterKnife.
 */
package com.quarevio.txb.controller.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * 列表 ViewHolder 基类: 用 ButterKnife 绑定子类声明的控件
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
        // The bind happens inside the base constructor, so annotated subclass fields are filled
        // before any subclass constructor code runs.
        ButterKnife.bind(this, itemView);
    }
}
