/*
 * Renders a list of official posts, where each row shows the sender name, creation time, body
 * text, an optional image, and copy, save and share buttons. onBindViewHolder fills the row from
 * one bean and wires the three buttons to OnMerchandiseItemClickListener, handing over that row's
 * bean. A tap on the image opens ImagePagerActivity on that single picture. The bean list is kept
 * by reference from the constructor, and listeners are read at click time, so a listener
 * registered later still works for rows already bound.
 */
package com.quarevio.txb.controller.telemarketing.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quarevio.txb.R;
import com.quarevio.txb.controller.holder.BaseViewHolder;
import com.quarevio.txb.controller.telemarketing.home.bean.OfficialListBean;
import com.quarevio.txb.toolutils.GlideUtil;
import com.quarevio.txb.toolutils.submit_pictures.ImagePagerActivity;

import java.util.ArrayList;
import java.util.List;

public class OfficialListAdapter extends RecyclerView.Adapter<OfficialListAdapter.ItemHolder> implements View.OnClickListener {

    private Context mContext;
    //定义变量存放获取的数据
    private List<OfficialListBean.AaDataBean> mData = new ArrayList<>();
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private String activeStatusNameStr;

    public OfficialListAdapter(Context mContext, List<OfficialListBean.AaDataBean> mData) {
        this.mContext = mContext;
        // The list must be non-null, because getItemCount calls size on it; it replaces the
        // field's initial empty list.
        this.mData = mData;
    }

    //自定义RecycleView的监听方法，以及设置监听的方法
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Null until buttonSetOnclick runs, so button taps before then do nothing.
     */
    private OnMerchandiseItemClickListener mOnMerchandiseItemClickListener;

    public void buttonSetOnclick(OnMerchandiseItemClickListener onMerchandiseItemClickListener) {
        this.mOnMerchandiseItemClickListener = onMerchandiseItemClickListener;
    }

    /**
     * Each callback receives the tapped view and the bean of that view's row, not an index.
     */
    public interface OnMerchandiseItemClickListener {
        void onClickItemListener(View view, OfficialListBean.AaDataBean position);

        void onCopyListener(View view, OfficialListBean.AaDataBean position);

        void onSaveViewClickListener(View view, OfficialListBean.AaDataBean position);

        void onShareViewClickListener(View view, OfficialListBean.AaDataBean position);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //引入要滚动的布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_official_list, parent, false);
        //设置监听
        view.setOnClickListener(this);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {

        final OfficialListBean.AaDataBean data = mData.get(position);
        //设置布局文件中的控件的内容
        holder.setData(data);
        String sendname = data.getSendname();
        // Null and empty values both set the text explicitly to empty, so a recycled holder never
        // keeps the previous row's text.
        if (sendname != null && !"".equals(sendname)) {
            holder.userRealName.setText(sendname);
        } else {
            holder.userRealName.setText("");
        }
        String created = data.getCreated();
        if (created != null && !"".equals(created)) {
            holder.userTime.setText(created);
        } else {
            holder.userTime.setText("");
        }
        String title = data.getTitle();
        if (title != null && !"".equals(title)) {
            // Turns the two-character sequence backslash-n stored in the title into a real line
            // break. For example, the typed text a\nb shows as "a" on one line and "b" on the
            // next.
            title = title.replace("\\n", "\n");
            holder.userContent.setText(title);
        } else {
            holder.userContent.setText("");
        }
        final String imageOne = data.getImageLinks();
        // Without an image link the view is set to GONE so it takes no space. A recycled row that
        // showed an image is hidden again here.
        if (imageOne != null && !"".equals(imageOne)) {
            holder.oneImage.setVisibility(View.VISIBLE);
            GlideUtil.loadPhoto(mContext, imageOne, holder.oneImage);
            // imageOne is final, so the click opens exactly the image loaded into this row, as a
            // one-element list starting at index 0.
            holder.oneImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<String> list = new ArrayList<String>();
                    list.add(imageOne);
                    imageBrower(0, list);
                }
            });
        } else {
            holder.oneImage.setVisibility(View.GONE);
        }

        // Each button gets a fresh handler on every bind, so it passes on the bean of the row now
        // shown.
        holder.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnMerchandiseItemClickListener != null) {
                    mOnMerchandiseItemClickListener.onCopyListener(v, data);
                }
            }
        });

        holder.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnMerchandiseItemClickListener != null) {
                    mOnMerchandiseItemClickListener.onSaveViewClickListener(v, data);
                }
            }
        });

        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnMerchandiseItemClickListener != null) {
                    mOnMerchandiseItemClickListener.onShareViewClickListener(v, data);
                }
            }
        });
    }

    /**
     * Converts the URL list into a String array and starts ImagePagerActivity from mContext, with
     * the array under "image_urls" and the start index under "image_index".
     */
    private void imageBrower(int position, List<String> urls2) {
        Intent intent = new Intent(mContext, ImagePagerActivity.class);
        String[] urls = urls2.toArray(new String[urls2.size()]);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", position);
        mContext.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * The fields are not private so that the binding class in this package can assign them, and
     * every id must exist in item_official_list.
     */
    public static class ItemHolder extends BaseViewHolder {

        @BindView(R.id.userRealName)
        TextView userRealName;
        @BindView(R.id.userTime)
        TextView userTime;
        @BindView(R.id.userContent)
        TextView userContent;
        @BindView(R.id.oneImage)
        ImageView oneImage;
        @BindView(R.id.copy)
        LinearLayout copy;
        @BindView(R.id.save)
        LinearLayout save;
        @BindView(R.id.share)
        LinearLayout share;

        public ItemHolder(View view) {
            super(view);
        }

        public void setData(OfficialListBean.AaDataBean bean) {

        }
    }

}
