// Replacement for PictureSelector 2.x (com.luck.picture.lib), served only on AndroidX:
// the gallery screen. It lists the device's pictures (MediaStore) in a grid; a tap checks or unchecks one
// (up to the maximum; the pictures passed in by selectionMedia start checked), "完成" returns the checked
// ones through PictureSelector.putIntentResult, back cancels.
package com.luck.picture.lib;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PictureSelectorActivity extends Activity {

    private final List<LocalMedia> mImages = new ArrayList<>();
    private final Map<String, LocalMedia> mSelected = new LinkedHashMap<>();
    private int mMaxSelectNum;
    private int mMinSelectNum;
    private int mSpanCount;
    private TextView mDoneView;
    private BaseAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(PictureConfig.EXTRA_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        mMaxSelectNum = getIntent().getIntExtra(PictureConfig.EXTRA_SELECTION_MODE, PictureConfig.MULTIPLE)
                == PictureConfig.SINGLE ? 1 : getIntent().getIntExtra(PictureConfig.EXTRA_MAX_SELECT_NUM, 9);
        mMinSelectNum = getIntent().getIntExtra(PictureConfig.EXTRA_MIN_SELECT_NUM, 0);
        mSpanCount = getIntent().getIntExtra(PictureConfig.EXTRA_SPAN_COUNT, 4);
        List<LocalMedia> preselected = getIntent().getParcelableArrayListExtra(PictureConfig.EXTRA_SELECT_LIST);
        if (preselected != null) {
            for (LocalMedia media : preselected) {
                mSelected.put(media.getPath(), media);
            }
        }
        loadImages();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(0xFF393A3E);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        TextView title = new TextView(this);
        title.setText("相机胶卷");
        title.setTextColor(Color.WHITE);
        title.setTextSize(18);
        title.setPadding(pad, pad, pad, pad);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mDoneView = new TextView(this);
        mDoneView.setTextColor(Color.WHITE);
        mDoneView.setTextSize(16);
        mDoneView.setGravity(Gravity.CENTER);
        mDoneView.setPadding(pad, pad, pad, pad);
        mDoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDone();
            }
        });
        bar.addView(mDoneView);
        root.addView(bar);

        GridView grid = new GridView(this);
        grid.setNumColumns(mSpanCount);
        mAdapter = new ImageAdapter();
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toggle(mImages.get(position));
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateDone();
    }

    /** The device's pictures, newest first. */
    private void loadImages() {
        // This stub reads the images synchronously on the main thread and lists only still
        // pictures, with no folder choice. The library's gallery loads in the background and
        // offers folders.
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT};
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                    MediaStore.Images.Media.DATE_MODIFIED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).exists()) {
                    mImages.add(new LocalMedia(path, cursor.getInt(1), cursor.getInt(2)));
                }
            }
        } catch (SecurityException e) {
            // Without read permission this stub only shows a toast and leaves the grid empty. It
            // never asks for the permission, while the library requests storage access before
            // loading.
            Toast.makeText(this, "没有读取相册的权限", Toast.LENGTH_SHORT).show();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private void toggle(LocalMedia media) {
        if (mSelected.remove(media.getPath()) == null) {
            if (mSelected.size() >= mMaxSelectNum) {
                Toast.makeText(this, "你最多可以选择" + mMaxSelectNum + "张图片", Toast.LENGTH_SHORT).show();
                return;
            }
            mSelected.put(media.getPath(), media);
        }
        mAdapter.notifyDataSetChanged();
        updateDone();
    }

    private void updateDone() {
        mDoneView.setText("完成(" + mSelected.size() + "/" + mMaxSelectNum + ")");
    }

    private void onDone() {
        if (mSelected.size() < mMinSelectNum) {
            Toast.makeText(this, "图片最低选择不能少于" + mMinSelectNum + "张", Toast.LENGTH_SHORT).show();
            return;
        }
        // Each returned LocalMedia carries only path, width and height, never a compressed or
        // cropped file. This stub has none of the compress or crop steps the library offers.
        setResult(RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(mSelected.values())));
        finish();
    }

    private class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public Object getItem(int position) {
            return mImages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                int width = parent.getWidth() > 0 ? parent.getWidth() : getResources().getDisplayMetrics().widthPixels;
                cell = new FrameLayout(PictureSelectorActivity.this);
                cell.setLayoutParams(new AdapterView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width / mSpanCount));
                ImageView image = new ImageView(PictureSelectorActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                CheckBox check = new CheckBox(PictureSelectorActivity.this);
                check.setClickable(false);
                check.setFocusable(false);
                cell.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            }
            LocalMedia media = mImages.get(position);
            Glide.with(PictureSelectorActivity.this).load(new File(media.getPath())).into((ImageView) cell.getChildAt(0));
            ((CheckBox) cell.getChildAt(1)).setChecked(mSelected.containsKey(media.getPath()));
            return cell;
        }
    }
}
