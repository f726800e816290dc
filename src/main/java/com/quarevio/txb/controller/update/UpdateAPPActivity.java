/*
 * Shows an app update notice whose text and download link arrive as the intent extras content and
 * url. The update button opens the link through a browser chooser, or shows a toast when there is
 * no link or no app can open it. The back key is consumed, so it cannot leave this screen.
 */
package com.quarevio.txb.controller.update;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarevio.txb.R;
import com.quarevio.txb.base.BaseActivity;

public class UpdateAPPActivity extends BaseActivity {
  private String content;
  private String url;
  @BindView(R.id.updateAppContent)
  TextView updateAppContent;

  @Override
  protected void onCreateViewAfter(Bundle savedInstanceState) {
    if (getIntent() != null && !"".equals(getIntent().toString())) {
      content = getIntent().getStringExtra("content");
      url = getIntent().getStringExtra("url");
      // A missing or empty content extra clears the text view.
      if (!TextUtils.isEmpty(content)) {
        updateAppContent.setText(content);
      } else {
        updateAppContent.setText("");
      }
    }
  }

  @OnClick(R.id.updateApp)
  public void onClick(View view) {
    int id = view.getId();
    if (id == R.id.updateApp) {
      // 跳转到浏览器进行下载
      Intent intent = new Intent("android.intent.action.VIEW", url != null ? Uri.parse(url) : null);
      // The intent carries no data when url is null. resolveActivity returns null when no
      // installed app can handle the intent, so that case also falls through to the toast.
      if (url != null && intent.resolveActivity(getPackageManager()) != null) {
        startActivity(Intent.createChooser(intent, "请选择浏览器"));
      } else {
        showToast("链接错误或无浏览器");
      }
    }
  }

  @Override
  protected int getContentViewLayoutId() {
    return R.layout.activity_update_app;
  }

  @Override
  public boolean dispatchKeyEvent(KeyEvent event) {
    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) { // 当系统按下back键，但界面没有关闭需要处理
      // 按键不做处理，那么就是不允许按
      return true;
    }
    return super.dispatchKeyEvent(event);
  }
}
