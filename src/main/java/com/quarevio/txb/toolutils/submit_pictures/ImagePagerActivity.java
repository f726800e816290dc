/*
 * Full-screen image viewer: the starting intent supplies an array of image addresses and a start
 * index, a ViewPager shows one Glide-loaded ImageView per address, and a text indicator tracks the
 * position. The adapter builds a fresh ImageView per page and removes it when the pager discards
 * that page; tapping any image closes the activity.
 */
package com.quarevio.txb.toolutils.submit_pictures;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quarevio.txb.R;

/**
 * 大图浏览: 左右滑动查看 image_urls 中的图片, 从第 image_index 张开始, 点击图片关闭
 */
public class ImagePagerActivity extends AppCompatActivity {
    /**
     * Extra keys callers put in the starting intent: a String array and an int index.
     */
    public static final String EXTRA_IMAGE_URLS = "image_urls";
    public static final String EXTRA_IMAGE_INDEX = "image_index";

    private ViewPager mPager;
    private TextView mIndicator;
    private String[] mUrls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager);
        mUrls = getIntent().getStringArrayExtra(EXTRA_IMAGE_URLS);
        // A missing array becomes empty, so the adapter reports zero pages instead of failing on
        // null.
        if (mUrls == null) {
            mUrls = new String[0];
        }
        int index = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        mPager = findViewById(R.id.pager);
        mIndicator = findViewById(R.id.indicator);
        mPager.setAdapter(new ImagePagerAdapter());
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // ViewPager clamps an out-of-range index into the valid page range.
        mPager.setCurrentItem(index);
        // Called directly because no page-change callback fires when the start index is already
        // the current page, such as 0.
        showIndicator(mPager.getCurrentItem());
    }

    private void showIndicator(int position) {
        // Shows a 1-based position: page 0 of 4 images reads 1/4.
        mIndicator.setText((position + 1) + "/" + mUrls.length);
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mUrls.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its ImageView itself, as returned by instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(ImagePagerActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The view must be added to the container here; the pager only keeps the returned
            // object.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            Glide.with(ImagePagerActivity.this).load(mUrls[position]).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same ImageView that instantiateItem added, so discarded pages do not
            // stay in the pager.
            container.removeView((View) object);
        }
    }
}
