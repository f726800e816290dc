/*
 * Shows one feedback record passed in through the launching Intent's string extras: content,
 * reply, time, source and screenshots. getContentViewLayoutId and onCreateViewAfter override
 * BaseActivity hooks, and onCreateViewAfter runs initView to size the top bars and fill each
 * TextView. Screenshot URLs become LocalMedia items shown in a three-column grid through
 * FeedBackGridImageAdapter. Tapping an item opens PictureSelector's external preview at that
 * position.
 */
package com.quarevio.txb.controller.telemarketing.mine.view;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarevio.txb.R;
import com.quarevio.txb.base.BaseActivity;
import com.quarevio.txb.controller.pictureselector.OnItemClickListener;
import com.quarevio.txb.controller.telemarketing.mine.adapter.FeedBackGridImageAdapter;
import com.quarevio.txb.toolutils.BaseUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MineFeedBackRecordDetailsActivity extends BaseActivity {


  @BindView(R.id.titleBar)
  LinearLayout mTopView;

  @BindView(R.id.view_top)
  View mView;

  @BindView(R.id.tv_content)
  TextView mContentView;

  @BindView(R.id.tv_back_content)
  TextView mBackContenView;

  @BindView(R.id.tv_created_time)
  TextView mCreateTimeView;

  @BindView(R.id.tv_come_from)
  TextView mComeFromView;


  @BindView(R.id.recycler)
  RecyclerView mRecyclerView;


  private FeedBackGridImageAdapter mAdapter;
  /**
   * Items handed to the adapter, one LocalMedia per screenshot URL, in the order the URLs appear
   * in the extra.
   */
  private List<LocalMedia> selectList = new ArrayList<>();

  private LocalMedia localMedia;

  /**
   * Screenshot URLs taken from the extra; starts as an empty ArrayList for the single-URL case.
   */
  private List<String> result = new ArrayList<>();

  @Override
  protected int getContentViewLayoutId() {
    return R.layout.activity_mine_feed_back_record_details;
  }

  @Override
  protected void onCreateViewAfter(Bundle savedInstanceState) {
    initView();
  }

  private void initView() {

    // The spacer takes the status bar height, and the title bar is that height plus 48dp converted
    // to pixels, so its content sits below the status bar.
    mView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this);//状态栏高度
    mTopView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this) + BaseUtil.dip2px(this, 48);

    if (getIntent() != null && !"".equals(getIntent().toString())) {
      //反馈内容
      String content = getIntent().getStringExtra("content");
      // Each missing or empty extra shows a placeholder text rather than the layout's default;
      // only the time falls back to an empty string.
      if (!TextUtils.isEmpty(content)) {
        mContentView.setText(content);
      } else {
        mContentView.setText("暂无");
      }

      //反馈回复内容
      String backContent = getIntent().getStringExtra("backContent");
      if (!TextUtils.isEmpty(backContent)) {
        mBackContenView.setText(backContent);
      } else {
        mBackContenView.setText("暂无");
      }

      //反馈时间
      String createTime = getIntent().getStringExtra("createTime");
      if (!TextUtils.isEmpty(createTime)) {
        mCreateTimeView.setText(createTime);
      } else {
        mCreateTimeView.setText("");
      }

      //反馈来源
      String createType = getIntent().getStringExtra("createType");
      // Codes "0", "1" and "2" map to Android, iOS and PC labels. Any other non-empty code shows
      // an unknown label, and a missing code shows the placeholder.
      if (!TextUtils.isEmpty(createType)) {
        switch (createType) {
          case "0":  //0：安卓APP  1：苹果APP 2：网页 其他：未知
            mComeFromView.setText("Android客户端");
            break;
          case "1":
            mComeFromView.setText("iOS客户端");
            break;
          case "2":
            mComeFromView.setText("PC电脑端");
            break;
          default:
            mComeFromView.setText("未知");
            break;
        }
      } else {
        mComeFromView.setText("暂无");
      }

      //反馈截图
      String screenshot = getIntent().getStringExtra("screenshot");
      // The extra is a comma-separated list, so "a.jpg,b.jpg" yields two grid items and "a.jpg"
      // yields one. A trailing comma adds no empty item, because String.split drops trailing empty
      // strings.
      if (!TextUtils.isEmpty(screenshot)) {
        mRecyclerView.setVisibility(View.VISIBLE);
        if (screenshot.contains(",")) {
          result = Arrays.asList(screenshot.split(","));
        } else {
          result.add(screenshot);
        }
        for (String picUrl : result) {
          localMedia = new LocalMedia();
          localMedia.setPath(picUrl);
          selectList.add(localMedia);
        }
        // Three columns with 8dp spacing between cells. The decoration is added only once because
        // initView runs once per creation.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(manager);

        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3,
                BaseUtil.dip2px(this, 8), false));
        mAdapter = new FeedBackGridImageAdapter(MineFeedBackRecordDetailsActivity.this);
        mRecyclerView.setAdapter(mAdapter);
        // The list is supplied after the adapter is attached, so notifyDataSetChanged is needed
        // for it to be drawn.
        mAdapter.setList(selectList);
        mAdapter.notifyDataSetChanged();

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
          @Override
          public void onItemClick(RecyclerView.ViewHolder viewHolder, int position, View v) {

            // Reads the adapter's current data, not the field of the same name. The size check
            // skips the preview when that data is empty, and position indexes into it.
            List<LocalMedia> selectList = mAdapter.getData();
            if (selectList.size() > 0) {
              PictureSelector.create(MineFeedBackRecordDetailsActivity.this)
                      .themeStyle( R.style.picture_default_style).openExternalPreview(position, selectList);
            }
          }
        });

      } else {
        // With no screenshots, the grid is removed from the layout rather than left as empty
        // space.
        mRecyclerView.setVisibility(View.GONE);
      }


    }


  }


  @OnClick(R.id.titleBarBack)
  public void onBackViewClick() {
    finish();
  }


}
