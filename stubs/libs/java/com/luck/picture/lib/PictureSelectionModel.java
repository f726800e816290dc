// Replacement for PictureSelector 2.x (com.luck.picture.lib), served only on AndroidX:
// the gallery's settings as the app chains them; forResult starts PictureSelectorActivity for a result.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {

    private final Activity mActivity;
    private final Intent mIntent;

    PictureSelectionModel(Activity activity) {
        mActivity = activity;
        mIntent = new Intent(activity, PictureSelectorActivity.class);
    }

    public PictureSelectionModel theme(int themeStyleId) {
        mIntent.putExtra(PictureConfig.EXTRA_THEME, themeStyleId);
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        mIntent.putExtra(PictureConfig.EXTRA_MAX_SELECT_NUM, maxSelectNum);
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        mIntent.putExtra(PictureConfig.EXTRA_MIN_SELECT_NUM, minSelectNum);
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        mIntent.putExtra(PictureConfig.EXTRA_SPAN_COUNT, imageSpanCount);
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        mIntent.putExtra(PictureConfig.EXTRA_SELECTION_MODE, selectionMode);
        return this;
    }

    /** The pictures already chosen; they start checked. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        if (selectionMedia != null) {
            mIntent.putParcelableArrayListExtra(PictureConfig.EXTRA_SELECT_LIST, new ArrayList<>(selectionMedia));
        }
        return this;
    }

    /** Accepted for the callers; the stand-in gallery has no camera cell. */
    public PictureSelectionModel isCamera(boolean enable) {
        return this;
    }

    /** Accepted for the callers; the app compresses the picked files itself (Tiny). */
    public PictureSelectionModel synOrAsy(boolean synOrAsy) {
        return this;
    }

    /** Accepted for the callers; the app compresses the picked files itself (Tiny). */
    public PictureSelectionModel minimumCompressSize(int size) {
        return this;
    }

    public void forResult(int requestCode) {
        mActivity.startActivityForResult(mIntent, requestCode);
    }
}
