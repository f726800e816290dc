/*
 * Plays a recording from the path extra in a dialog-styled screen. Play builds a fresh MediaPlayer
 * each time and starts it once asynchronous preparation completes. Stop releases the player, and
 * onDestroy calls stop so the player is freed when the screen goes away.
 */
package com.quarevio.txb.controller.telemarketing.client.communicate.view;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;

import com.quarevio.txb.R;
import com.quarevio.txb.base.BaseActivity;

import java.io.IOException;

/**
 * 播放通话录音 (对话框样式). 录音地址由 extra "path" 传入, play 播放, stop 停止.
 */
public class ClientMediaplayerDialogActivity extends BaseActivity {
    private MediaPlayer mMediaPlayer;
    private String path;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_client_mediaplayer_dialog;
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        path = getIntent().getStringExtra("path");
    }

    public void onPlayViewClick() {
        // A tap while audio is already playing is ignored rather than restarting playback.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            return;
        }
        // Releases any earlier player, including one still preparing, before the field is
        // overwritten, so the old instance's resources are freed.
        onStopViewClick();
        mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setDataSource(path);
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            // Preparation runs asynchronously so loading the source does not block the UI thread;
            // start happens in the prepared callback.
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            Log.d("播放录音", "失败日志  " + e.toString());
            showToast("录音播放失败");
        }
    }

    public void onStopViewClick() {
        if (mMediaPlayer != null) {
            // A released player cannot be reused, so the field is nulled and the next play creates
            // a new one.
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    protected void onDestroy() {
        onStopViewClick();
        super.onDestroy();
    }
}
