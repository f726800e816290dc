/*
 * Shows a three-page swipeable guide of full-screen images, with a row of grey dots and a
 * highlighted dot that slides along them as the user swipes. The start button is revealed once the
 * last page is selected, and tapping it records that first use is over and opens the main phone
 * screen. initData builds the page views and the dots before the adapter is set, because
 * GuideAdapter reads mImageViewList. A one-time global-layout callback measures the spacing
 * between dots, and onPageScrolled uses that spacing to place the highlighted dot.
 */
package com.quarevio.txb.base;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.quarevio.txb.R;
import com.quarevio.txb.controller.main.MainPhoneActivity;
import com.quarevio.txb.toolutils.BaseUtil;
import com.youth.banner.transformer.DepthPageTransformer;

import java.util.ArrayList;

/**
 * 引导页
 */

public class GuideActivity extends BaseActivity {

    /**
     * These four views are assigned by GuideActivity_ViewBinding from their layout ids and set
     * back to null by its unbind.
     */
    @BindView(R.id.vp_guide)
    ViewPager mViewPager;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;//线性布局容器
    @BindView(R.id.iv_red)
    ImageView ivRedPoint;
    @BindView(R.id.start_btn)
    Button start_btn;

    /**
     * viewPager每一个页面得集合
     */
    private ArrayList<ImageView> mImageViewList;

    // 引导页图片资源
    private int[] mImageIds = new int[]{R.mipmap.guide01, R.mipmap.guide02,
            R.mipmap.guide03};

    // 每两个圆点之间的距离
    private int mPaintDis;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {

        try {
            userId = SPUtils.getUserId();
            BaseUtil.getVersionName(this);

        }catch (Exception e){
            e.printStackTrace();
        }

        //初始化视图
      start_btn.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {

              // The flag goes into its own preferences file named "isFirstUse", not the
              // "share_data" file used by SPUtils; commit writes it synchronously before the next
              // screen starts.
              SharedPreferences preferences=getSharedPreferences("isFirstUse",MODE_PRIVATE);
              SharedPreferences.Editor editor=preferences.edit();
              editor.putBoolean("isFirstUse",false);
              editor.commit();

              Intent intent=new Intent(GuideActivity.this, MainPhoneActivity.class);
              startActivity(intent);
              // Finishing removes the guide from the back stack, so Back on the main screen does
              // not return here.
              finish();
          }
      });
        // 初始化数据
        initData();

        // The adapter must be created after initData, because getCount and instantiateItem read
        // mImageViewList.
        GuideAdapter adapter = new GuideAdapter();
        mViewPager.setPageTransformer(true, new DepthPageTransformer());
        mViewPager.setAdapter(adapter);

        /**
         * 相当于监听layout结束的方法
         */
        ivRedPoint.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // The listener is removed at once so the spacing is measured only on the first
                // layout pass, not again each time the dot's own relayout in onPageScrolled
                // triggers another pass.
                ivRedPoint.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // The spacing is the distance between the left edges of dots 0 and 1, which is one
                // dot width plus the 20px margin; for a 10px dot this gives 30. At least two dots
                // are needed, and mImageIds supplies three.
                mPaintDis = llContainer.getChildAt(1).getLeft() - llContainer.getChildAt(0).getLeft();
            }
        });
        /**
         * 监听页面变化
         */
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                //更新尺寸
                int left = (int) (mPaintDis * positionOffset) + position * mPaintDis;//移动距离 = 两点之间的距离 * 移动偏移百分比

                // The dot's left margin is position * spacing + offset * spacing; with spacing 30,
                // position 1 and offset 0.5 it is 30 + 15 = 45. Until the layout callback runs,
                // mPaintDis is 0 and the dot stays at 0.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivRedPoint
                        .getLayoutParams();
                params.leftMargin = left;

                // 重新更改布局
                ivRedPoint.setLayoutParams(params);
            }

            @Override
            public void onPageSelected(int position) {


                // Reaching the last page sets isLastPageReached and shows the start button.
                if (position == mImageViewList.size()-1){
                    isLastPageReached = true;
                    // isStartAllowed is never set to false in this class, so selecting the last
                    // page is enough to reveal the button. Once it is visible it stays visible,
                    // even if the user swipes back.
                    if (isStartAllowed && isLastPageReached){
                        if (start_btn.getVisibility() == View.GONE) {
                            start_btn.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

                System.out.println("state:" + state);
                return;
            }

        });

    }


    /**
     * Builds one page ImageView and one dot per entry in mImageIds, so the page count and the dot
     * count always match.
     */
    private void initData() {

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getWidth();
        wm.getDefaultDisplay().getHeight();

        mImageViewList = new ArrayList<ImageView>();
        //将引导页图片添加进视图容器并添加进动态小圆点

        for (int i = 0; i < mImageIds.length; i++) {
            ImageView view = new ImageView(this);
            view.setBackgroundResource(mImageIds[i]);
            mImageViewList.add(view);

            // 创建点
            ImageView point = new ImageView(this);
            point.setImageResource(R.drawable.shape_point1);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            if (i > 0) {
                // The margin is in raw pixels, not dp, so the gap looks different on screens of
                // different density. It feeds directly into mPaintDis.
                params.leftMargin = 20;// 点与点间距20像素
            }

            // 将灰色点添加进影视容器
            point.setLayoutParams(params);
            llContainer.addView(point);
        }

    }

    /**
     * viewPager每一个页面的数据适配器
     */
    class GuideAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mImageViewList.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Each page's key object is its ImageView, so a page matches only by identity.
            return arg0 == arg1;
        }

        // 初始化每个页面
        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // 添加页面到容器中
            ImageView view = mImageViewList.get(position);
            // The same ImageView instances are reused from the list. Because destroyItem removes a
            // page from the container, the view can be added again without already having a
            // parent.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            container.removeView((View) object);
        }
    }

    private String userId;
    private AlertDialog mAlertDialog;

    /**
     * The start button is shown only when both flags are true. isLastPageReached is set once the
     * last page is selected and is never reset afterwards.
     */
    private boolean isStartAllowed = true;
    private boolean isLastPageReached = false;

}
