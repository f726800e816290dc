/*
 * Shows picked media as a grid of thumbnails with an add tile at the end, backed by a list of
 * LocalMedia items. The item count is the list size plus one add tile while the list is below
 * selectMax, and getItemViewType marks the position equal to the list size as that tile. Binding
 * the add tile wires a tap to the add-picture callback. Binding a picture wires its delete icon,
 * picks the cropped, compressed or original path and loads it through GlideUtil. setList stores
 * the caller's list itself, and neither setList nor remove notifies the RecyclerView, so the
 * caller has to.
 */
package com.quarevio.txb.controller.pictureselector;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarevio.txb.R;
import com.quarevio.txb.toolutils.GlideUtil;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    /**
     * Log tag for the path and size messages written while binding pictures.
     */
    public static final String TAG = "PictureSelector";
    /**
     * View type for the add tile at the end of the grid; every other position is TYPE_PICTURE.
     * Both use the same layout, and only binding differs.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private LayoutInflater mInflater;
    /**
     * Backing list of picked media. The delete icon removes from it directly, so a list passed in
     * through setList sees those removals.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Cap on pictures; once the list reaches it, the add tile disappears. Defaults to 9.
     */
    private int selectMax = 9;

    /**
     * 点击添加图片跳转
     */
    private onAddPicClickListener mOnAddPicClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    /**
     * Told the remaining count after a delete icon removes an item; may be null.
     */
    private onDeletedClickListener mOnDeletedClickListener;

    public interface onDeletedClickListener {
        void onDeletedClick(int selcet);
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener, onDeletedClickListener mOnDeletedClickListener) {
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
        this.mOnDeletedClickListener = mOnDeletedClickListener;
    }

    /**
     * Ignores NO_POSITION and indexes past the end. notifyItemRangeChanged from the removed index
     * rebinds the later tiles, so the positions they captured and the add tile stay in step.
     */
    public void delete(int position) {
        try {
            if (position != RecyclerView.NO_POSITION && list.size() > position) {
                list.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, list.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Changing the cap changes getItemCount, so set it before data is shown or notify afterwards.
     */
    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Keeps the given list rather than a copy, and sends no notify.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    /**
     * Never returns null: a fresh empty list is returned when none is held, and changes to that
     * list are not kept.
     */
    public List<LocalMedia> getData() {
        return this.list == null ? new ArrayList<>() : this.list;
    }

    /**
     * Removes without notifying the RecyclerView, so the caller must call a notify method
     * afterwards to keep the grid in step.
     */
    public void remove(int position) {
        if (list != null && position < list.size()) {
            list.remove(position);
        }
    }


    /**
     * With selectMax 9, a list of 5 gives 6 positions (5 pictures plus the add tile), while a list
     * of 9 gives 9 and no add tile.
     */
    @Override
    public int getItemCount() {
        //避免出现 选择的数量是9张，再加一个拍照默认图标，在选满9张的时候，最后一张还会显示加号图标问题。
        return list.size() < selectMax ? list.size() + 1 : list.size();

    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.gv_filter_image, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * 创建ViewHolder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        TextView tvDuration;
        ImageView mIvDel;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            mIvDel = view.findViewById(R.id.iv_del);
            tvDuration = view.findViewById(R.id.tv_duration);
        }
    }


    /**
     * The add tile sits at index list.size(), one past the last picture; 3 pictures put it at
     * position 3. When the list is full, getItemCount never reaches that index, so the tile is not
     * shown.
     */
    private boolean isShowAddItem(int position) {

        int size = list.size() == 0 ? 0 : list.size();
        //因为最后一张展示默认按钮
        return position == size;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        //未选满时，显示继续添加的图标
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.mImg.setImageResource(R.mipmap.ic_add_image);  //添加图标
            holder.mImg.setOnClickListener(v -> {
                //点击添加图片跳转
                mOnAddPicClickListener.onAddPicClick();
            });
            // INVISIBLE rather than GONE keeps the icon's space, and the add tile has nothing to
            // delete.
            holder.mIvDel.setVisibility(View.INVISIBLE);
        } else {
            holder.mIvDel.setVisibility(View.VISIBLE);
            //设置删除图标可见
            holder.mIvDel.setOnClickListener(v -> {
                // The position is read at click time instead of using the bound position, because
                // earlier deletions shift items after binding.
                int index = holder.getAdapterPosition();
                // getAdapterPosition()有时会返回-1，需先判断避免下标越界
                if (index != RecyclerView.NO_POSITION && list.size() > index) {
                    list.remove(index);
                    notifyItemRemoved(index);
                    notifyItemRangeChanged(index, list.size());
                    if (mOnDeletedClickListener != null) {
                        // Reports the number of pictures left, not the removed index.
                        mOnDeletedClickListener.onDeletedClick(list.size());
                    }
                }
            });
            // Uses the bound position; a picture position is always below list.size() because the
            // add tile takes index size.
            LocalMedia media = list.get(position);
            //如果为空，不显示图片
            if (media == null || TextUtils.isEmpty(media.getPath())) {
                // Returning here skips the image load and the item click wiring for this bind.
                return;
            }

            String chooseMode;

            String path;
            // Cut but not compressed gives the cut path; compressed, whether cut or not, gives the
            // compressed path; neither gives the original path. chooseMode always ends up equal to
            // path.
            if (media.isCut() && !media.isCompressed()) {
                //裁剪过
                path = media.getCutPath();
                chooseMode = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                //压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
                chooseMode = media.getCompressPath();
            } else {
                //原图
                path = media.getPath();
                chooseMode = media.getPath();
            }
            Log.i(TAG, "原图地址::" + media.getPath());

            if (media.isCut()) {
                Log.i(TAG, "裁剪地址::" + media.getCutPath());
            }

            if (media.isCompressed()) {
                Log.i(TAG, "压缩地址::" + media.getCompressPath());
                // Size in whole KB by integer division, so 2559 bytes logs as 2k; a missing file
                // has length 0.
                Log.i(TAG, "压缩后文件大小::" + (new File(media.getCompressPath()).length() / 1024) + "k");
            }

            //网络图片以Uri加载
            if (PictureMimeType.isHttp(path) && !media.isCut() && !media.isCompressed()) {
                // Only an item that is neither cut nor compressed reaches here, so path is its
                // original path. Local, cropped and compressed paths go to GlideUtil as a string
                // instead.
                Uri uri = Uri.parse(path);
                GlideUtil.loadPhoto(holder.itemView.getContext(), uri, holder.mImg);
            } else {
                GlideUtil.loadPhoto(holder.itemView.getContext(), chooseMode, holder.mImg);
            }

            //itemView 的点击事件
            if (mItemClickListener != null) {
                holder.itemView.setOnClickListener(v -> {
                    // It may be NO_POSITION (-1) while the item is being removed; the listener
                    // receives it unchanged.
                    int adapterPosition = holder.getAdapterPosition();
                    mItemClickListener.onItemClick(holder, adapterPosition, v);
                });
            }


            //itemView 的长按事件
            if (mItemLongClickListener != null) {
                holder.itemView.setOnLongClickListener(v -> {
                    int adapterPosition = holder.getAdapterPosition();
                    mItemLongClickListener.onItemLongClick(holder, adapterPosition, v);
                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true;
                });
            }
        }
    }


    /**
     * Optional. It applies only to picture tiles that are bound after it is set.
     */
    private OnItemClickListener mItemClickListener;


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * Optional. Like the click listener, it applies only to picture tiles bound after it is set.
     */
    private OnItemLongClickListener mItemLongClickListener;

    public void setItemLongClickListener(OnItemLongClickListener listener) {
        this.mItemLongClickListener = listener;
    }


}
