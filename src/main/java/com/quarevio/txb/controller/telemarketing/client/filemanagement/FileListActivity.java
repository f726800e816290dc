/*
 * Lets the user browse directories starting at the external storage root and pick one.
 * showDirectory is the only navigation step: it sets mCurrent, rebuilds mDirs together with a
 * matching list of names, and installs a new adapter, so list position i maps to mDirs.get(i).
 * Tapping a row opens that directory. The choose button returns mCurrent's absolute path and
 * closes the screen.
 */
package com.quarevio.txb.controller.telemarketing.client.filemanagement;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quarevio.txb.R;
import com.quarevio.txb.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 选择通话录音目录: 从外部存储根目录逐级进入子目录, "选择该目录" 以结果码 2 返回 extra "filePath"
 */
public class FileListActivity extends BaseActivity {
    private TextView mPathView;
    private ListView mListView;
    private File mCurrent;
    /**
     * Same order as the adapter's names. When a parent exists, index 0 is the ".." entry, and
     * directory rows follow.
     */
    private List<File> mDirs = new ArrayList<>();

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_file_list;
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        mPathView = findViewById(R.id.tv_file_path);
        mListView = findViewById(R.id.lv_file_list);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mDirs directly. This is valid because showDirectory adds to
                // mDirs and names in the same order.
                showDirectory(mDirs.get(position));
            }
        });
        findViewById(R.id.tv_file_choose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // mCurrent is non-null here because onCreateViewAfter already called showDirectory
                // once.
                intent.putExtra("filePath", mCurrent.getAbsolutePath());
                setResult(2, intent);
                finish();
            }
        });
        showDirectory(Environment.getExternalStorageDirectory());
    }

    private void showDirectory(File dir) {
        mCurrent = dir;
        mPathView.setText(dir.getAbsolutePath());
        mDirs.clear();
        List<String> names = new ArrayList<>();
        // At the filesystem root getParentFile returns null, so no ".." row is added. For example,
        // browsing "/" lists only its subdirectories.
        if (dir.getParentFile() != null) {
            mDirs.add(dir.getParentFile());
            names.add("..");
        }
        // listFiles returns null when the directory cannot be read. In that case only the ".."
        // row, if any, is shown.
        File[] files = dir.listFiles();
        if (files != null) {
            // File sorts by path name, so rows appear in lexicographic order.
            Arrays.sort(files);
            for (File file : files) {
                // Plain files are skipped, so only directories can be listed or chosen.
                if (file.isDirectory()) {
                    mDirs.add(file);
                    names.add(file.getName());
                }
            }
        }
        mListView.setAdapter(new ArrayAdapter<>(this, R.layout.item_bottom_select, names));
    }
}
