/*
 * Shows the details of a deposit that has already been refunded, read entirely from string extras
 * on the launching intent. onCreateViewAfter first sizes the status-bar spacer and the title bar,
 * then initData fills each text view, falling back to a fixed placeholder text when an extra is
 * null or empty. The screenshot extra is a comma-separated list of image paths. Each path becomes
 * a LocalMedia in selectList, shown in a three-column grid whose cells open a full-screen preview
 * at the tapped position. The view fields are assigned by
 * HomeDepositAlreadyRefundActivity_ViewBinding.
 */
package com.quarevio.txb.controller.home.view;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarevio.txb.R;
import com.quarevio.txb.base.BaseActivity;
import com.quarevio.txb.controller.telemarketing.mine.adapter.FeedBackGridImageAdapter;
import com.quarevio.txb.controller.pictureselector.OnItemClickListener;
import com.quarevio.txb.toolutils.BaseUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeDepositAlreadyRefundActivity extends BaseActivity {

    /**
     * These are package-private so the binding class in the same package can assign them, and
     * unbind resets each to null.
     */
    TextView mStaffNameView;
    TextView mRefundableAmountView;
    TextView mPhoneNumView;
    TextView mRefundMoneyVeiw;
    TextView mRefundTimeView;
    TextView mCauseView;
    RecyclerView mRecyclerView;
    LinearLayout mTopView;
    View mView;
    private FeedBackGridImageAdapter mAdapter;
    /**
     * Backs the screenshot grid, with one entry per path parsed from the screenshot extra, and is
     * handed to the adapter in initData.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private LocalMedia localMedia;
    /**
     * Holds the paths taken from the screenshot extra. It is replaced by the split result when the
     * extra contains commas; otherwise the single path is appended to this ArrayList.
     */
    private List<String> result = new ArrayList<>();
    private String merName;
    private String merPhone;
    private String depositRemark;
    private String returnMoney;
    private String screenshot;
    private String cause;
    private String returnTime;


    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_home_deposit_already_refund;
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        initView();
        initData();
    }

    private void initView() {
        // The spacer takes exactly the status-bar height, and the title bar takes that height plus
        // 48dp, so the bar's content sits below the status bar.
        mView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this);
        mTopView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this) + BaseUtil.dip2px(this, 48);
    }

    private void initData() {
        // The extras below are put by HomeDepositConditionActivity.onClickItemListener for an item
        // whose isReturn is "1". The id extra is sent too but is not read here.
        if (getIntent() != null && !"".equals(getIntent().toString())) {
            merName = getIntent().getStringExtra("merName");
            merPhone = getIntent().getStringExtra("merPhone");
            depositRemark = getIntent().getStringExtra("depositRemark");
            returnMoney = getIntent().getStringExtra("returnMoney");
            screenshot = getIntent().getStringExtra("screenshot");
            cause = getIntent().getStringExtra("cause");
            returnTime = getIntent().getStringExtra("returnTime");
            // Every text field follows the same rule: TextUtils.isEmpty treats null and "" alike,
            // so a missing extra and an empty one both show the placeholder.
            if (!TextUtils.isEmpty(merName)) {
                mStaffNameView.setText(merName);
            } else {
                mStaffNameView.setText("暂无");
            }
            if (!TextUtils.isEmpty(merPhone)) {
                mPhoneNumView.setText(merPhone);
            } else {
                mPhoneNumView.setText("暂无");
            }
            if (!TextUtils.isEmpty(depositRemark)) {
                mRefundableAmountView.setText(depositRemark);
            } else {
                mRefundableAmountView.setText("暂无");
            }
            if (!TextUtils.isEmpty(returnMoney)) {
                mRefundMoneyVeiw.setText(returnMoney);
            } else {
                mRefundMoneyVeiw.setText("暂无");
            }
            if (!TextUtils.isEmpty(cause)) {
                mCauseView.setText(cause);
            } else {
                mCauseView.setText("暂无");
            }
            if (!TextUtils.isEmpty(returnTime)) {
                mRefundTimeView.setText(returnTime);
            } else {
                mRefundTimeView.setText("暂无");
            }
            if (!TextUtils.isEmpty(screenshot)) {
                mRecyclerView.setVisibility(View.VISIBLE);
                // For example, "a.jpg,b.jpg" splits into two paths and two grid cells, while
                // "a.jpg" skips the split and adds one path. A trailing comma adds no empty cell,
                // because String.split drops trailing empty strings.
                if (screenshot.contains(",")) {
                    result = Arrays.asList(screenshot.split(","));
                } else {
                    result.add(screenshot);
                }
                for (String imgs : result) {
                    localMedia = new LocalMedia();
                    localMedia.setPath(imgs);
                    selectList.add(localMedia);
                }
                // Three columns with 8dp spacing between cells, built only when there is at least
                // one screenshot path.
                final GridLayoutManager manager = new GridLayoutManager(this, 3);
                mRecyclerView.setLayoutManager(manager);
                mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, BaseUtil.dip2px(this, 8), false));
                mAdapter = new FeedBackGridImageAdapter(this);
                mRecyclerView.setAdapter(mAdapter);
                mAdapter.setList(selectList);
                mAdapter.notifyDataSetChanged();
                mAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView.ViewHolder holder, int position, View v) {
                        // This local shadows the selectList field and reads the adapter's current
                        // list instead. The size check avoids opening the preview with nothing to
                        // show.
                        List<LocalMedia> selectList = mAdapter.getData();
                        if (selectList.size() > 0) {
                            PictureSelector.create(HomeDepositAlreadyRefundActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                        }
                    }
                });
            } else {
                // With no screenshot, the grid is hidden and no layout manager or adapter is
                // attached.
                mRecyclerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Linked to the title bar's back button by the binding class, and just closes this screen.
     */
    public void onBackViewClick() {
        finish();
    }


}
