/*
 * Shows one feedback record passed in through Intent extras: the submitted text, the reply, the
 * creation time, the source platform and an optional grid of screenshots. onCreateViewAfter is the
 * entry point and calls initView, which expects the view fields to have been filled by
 * MineFeedBackRecordDetailsActivity_ViewBinding. Each text field falls back to a placeholder when
 * its extra is missing or empty. Tapping a screenshot opens PictureSelector's full-screen preview
 * at that image.
 */
package com.quarevio.txb.controller.mine.view;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarevio.txb.R;
import com.quarevio.txb.base.BaseActivity;
import com.quarevio.txb.controller.mine.adapter.FeedBackGridImageAdapter;
import com.quarevio.txb.controller.pictureselector.OnItemClickListener;
import com.quarevio.txb.toolutils.BaseUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MineFeedBackRecordDetailsActivity extends BaseActivity {

    /**
     * Package-private so the binding class can assign them; null before binding and again after
     * unbind.
     */
    LinearLayout mTopView;
    View mView;
    TextView mContentView;
    TextView mBackContenView;
    TextView mCreateTimeView;
    TextView mComeFromView;
    RecyclerView mRecyclerView;
    private FeedBackGridImageAdapter mAdapter;
    /**
     * One LocalMedia per screenshot path, in the order the paths appear in the extra; this list is
     * what the adapter displays.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private LocalMedia localMedia;
    /**
     * Holds the screenshot paths: replaced by the split result when the extra has commas,
     * otherwise the single path is appended here.
     */
    private List<String> result = new ArrayList<>();

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        // The spacer takes the status bar height, and the title bar gets that height plus 48dp, so
        // the title content sits below the status bar.
        mView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this);
        mTopView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this)+ BaseUtil.dip2px(this,48);

        // Returning here leaves every text view at its layout text and the grid at its layout
        // visibility.
        if (getIntent()==null||"".equals(getIntent().toString())){
            return;
        }

        String content = getIntent().getStringExtra("content");
        if (!TextUtils.isEmpty(content)){
            mContentView.setText(content);
        }else {
            mContentView.setText("暂无");
        }

        String backContent = getIntent().getStringExtra("backContent");
        if (!TextUtils.isEmpty(backContent)){
            mBackContenView.setText(backContent);
        }else {
            mBackContenView.setText("暂无");
        }

        String createTime = getIntent().getStringExtra("createTime");
        if (!TextUtils.isEmpty(createTime)){
            mCreateTimeView.setText(createTime);
        }else {
            // Unlike the other fields, a missing time shows blank text rather than the
            // placeholder.
            mCreateTimeView.setText("");
        }
        // 来源:0,Android端1,iOS端2,PC端
        String createType = getIntent().getStringExtra("createType");
        if (!TextUtils.isEmpty(createType)){

            switch (createType) {
                case "0":
                    mComeFromView.setText("Android客户端");
                    break;
                case "1":
                    mComeFromView.setText("iOS客户端");
                    break;
                case "2":
                    mComeFromView.setText("PC电脑端");
                    break;
                // Any other non-empty code, for example "3", shows the unknown-source label; a
                // missing code shows the placeholder instead.
                default:
                    mComeFromView.setText("未知");
                    break;
            }
        }else {
            mComeFromView.setText("暂无");
        }

        String screenshot = getIntent().getStringExtra("screenshot");
        if (!TextUtils.isEmpty(screenshot)){
            mRecyclerView.setVisibility(View.VISIBLE);
            // Example: "a.jpg,b.jpg" splits into two paths. String.split drops trailing empty
            // strings, so "a.jpg," yields only one path.
            if (screenshot.contains(",")){
                result = Arrays.asList(screenshot.split(","));
            }else {
                result.add(screenshot);
            }

            for (String path:result){
                localMedia = new LocalMedia();
                localMedia.setPath(path);
                selectList.add(localMedia);
            }
            // Three columns, matching the span count given to the spacing decoration, with 8dp
            // between cells.
            GridLayoutManager manager = new GridLayoutManager(this, 3);
            mRecyclerView.setLayoutManager(manager);
            mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, BaseUtil.dip2px(this,8),false));
            //适配器
            mAdapter = new FeedBackGridImageAdapter(this);
            //设置适配器
            mRecyclerView.setAdapter(mAdapter);
            // The list is set before notifyDataSetChanged, so the first layout shows every
            // screenshot.
            mAdapter.setList(selectList);
            mAdapter.notifyDataSetChanged();
            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder holder, int position, View v) {
                    // Reads the adapter's current data; the size check skips the preview for an
                    // empty list, and position becomes the preview's starting index.
                    List<LocalMedia> data = mAdapter.getData();
                    if (data.size() > 0){

                        PictureSelector.create(MineFeedBackRecordDetailsActivity.this)
                                .themeStyle(R.style.picture_default_style)
                                .openExternalPreview(position,data);

                    }

                }
            });

        }else {
            // With no screenshot extra the grid takes no space in the layout.
            mRecyclerView.setVisibility(View.GONE);
        }


    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_mine_feed_back_record_details;
    }

    /**
     * Wired to the title bar's back view by the binding class; it just closes this screen.
     */
    public void onBackViewClick(){
        finish();
    }
}
