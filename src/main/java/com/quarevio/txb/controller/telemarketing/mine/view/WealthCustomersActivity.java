/*
 * Builds a promotion poster by drawing a QR code onto a background image, shows it at screen
 * width, and shares it through the Umeng share panel. onCreateViewAfter first sizes the header to
 * the status bar. It then reads itemId and the user id, and setCode composes the poster into
 * shareBitmap. Tapping share sets shareType to 1 and passes a storage permission check. Whether
 * permission is already held or granted later in onRequestPermissionsResult, showShareURLDialog
 * opens a WeChat-only share of shareBitmap, and onActivityResult forwards results to UMShareAPI.
 */
package com.quarevio.txb.controller.telemarketing.mine.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.quarevio.txb.R;
import com.quarevio.txb.base.BaseActivity;
import com.quarevio.txb.base.SPUtils;
import com.quarevio.txb.toolutils.BaseUtil;
import com.quarevio.txb.toolutils.CompressImage;
import com.quarevio.txb.toolutils.StatusbarProxy;
import com.quarevio.txb.toolutils.zxingutils.ZXingUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Describe: 推广海报
 */

public class WealthCustomersActivity extends BaseActivity {

    @BindView(R.id.bgCodeLinear)
    LinearLayout bgCodeLinear;
    @BindView(R.id.bgCode)
    ImageView bgCode;
    @BindView(R.id.titleBar)
    LinearLayout mTopView;
    @BindView(R.id.view_top)
    View mView;


    /**
     * First holds the decoded white round image, then is replaced in setCode by the generated QR
     * code bitmap.
     */
    private Bitmap bitmap;
    /**
     * Finished poster from setCode; stays null if composition returned null, which makes sharing
     * log an error instead of opening the panel.
     */
    private Bitmap shareBitmap;
    private String shareUrl;
    /**
     * Taken from the "itemId" intent extra; stays null when the launching intent does not carry
     * it.
     */
    private String itemId;
    private String userId;


    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_wealth_customers_fill;
    }


    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        initView();
        init();
    }

    private void initView() {
        // The spacer view gets exactly the status bar height and the title bar gets 48dp plus that
        // height, so the title content sits below the status bar.
        mView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this);
        mTopView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this) + BaseUtil.dip2px(this, 48);
    }

    private void init() {
        if (getIntent() != null && !"".equals(getIntent().toString())) {
            itemId = getIntent().getStringExtra("itemId");
        }
        userId = SPUtils.getUserId();
        setCode();
    }

    /**
     * 设置状态栏背景
     *
     * @param color
     */
    @Override
    public void setStatusBarColor(int color) {
        StatusbarProxy.setStatusBarColor(getWindow(), color);
    }

    /**
     * Android 6.0 更改状态栏图标、文字颜色的方案
     * 是否是浅色状态栏
     *
     * @param dark
     */
    @Override
    public void setStatusDarkenColor(boolean dark) {
        StatusbarProxy.setStatusBarDarkIcon(getWindow(), dark);
    }

    @OnClick({R.id.titleBarBack, R.id.shareCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titleBarBack:
                finish();
                break;
            case R.id.shareCode:
                // Set before the permission check so the value still holds when the asynchronous
                // permission result later calls showShareURLDialog.
                shareType = 1;
                shareURL();
                break;
        }
    }

    /**
     * Selects what showShareURLDialog shares; only 1 (the poster image) is acted on, and the
     * default 0 makes it do nothing.
     */
    private int shareType;

    private void shareURL() {
        // Both storage permissions must already be granted to share at once; otherwise both are
        // requested under code 11002, which onRequestPermissionsResult matches.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            showShareURLDialog();
        } else {
            ActivityCompat.requestPermissions(WealthCustomersActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 11002);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 11002) {
            // Only the first entry, WRITE_EXTERNAL_STORAGE, decides; an empty array, as returned
            // when the request is interrupted, counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showShareURLDialog();
            } else {
                Toast.makeText(WealthCustomersActivity.this, "请至权限中心打开相关的访问权限", Toast.LENGTH_LONG).show();
            }
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void showShareURLDialog() {
        if (shareType == 1) {
            // A null poster only writes a log line; the user sees no message.
            if (shareBitmap != null) {
                // 分享图片
                UMImage image = new UMImage(WealthCustomersActivity.this, shareBitmap);
                image.setThumb(new UMImage(WealthCustomersActivity.this, R.mipmap.icon_alipay));
                image.compressStyle = UMImage.CompressStyle.SCALE;
                image.compressStyle = UMImage.CompressStyle.QUALITY;//压缩方式选择，CompressStyle.SCALE大小压缩，CompressStyle.QUALITY质量压缩
                image.compressFormat = Bitmap.CompressFormat.PNG;//分享透明背景的图片使用PNG
                // The panel offers WeChat only, and the outcome is reported to shareListener.
                new ShareAction(WealthCustomersActivity.this).withMedia(image)
                        .setDisplayList(SHARE_MEDIA.WEIXIN)
                        .setCallback(shareListener)
                        .open();
            } else {
                Log.e("文案", "获取图片失败");
            }
        }
    }


    //Umeng
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @param platform 平台类型
         * @descrption 开始分享
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * @param platform 平台类型
         * @descrption 分享成功
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        /**
         * @param platform 平台类型
         * @param t 错误原因
         * @descrption 分享失败
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(WealthCustomersActivity.this, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        /**
         * @param platform 平台类型
         * @descrption 分享取消
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(WealthCustomersActivity.this, "取消分享", Toast.LENGTH_LONG).show();
        }
    };


    /**
     * 加载二维码
     */
    private void setCode() {
        DisplayMetrics dm = new DisplayMetrics();
        int statusBarHeight = BaseUtil.getStatusBarHeight(this);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        String reCode = SPUtils.getString("reCode", "");

        int width = 0;
        int height = 0;
        Bitmap bnkbitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_wealth).copy(Bitmap.Config.ARGB_8888, true);
        int bnkWidth = bnkbitmap.getWidth();
        int bnkHeight = bnkbitmap.getHeight();

        //二维码地址
        shareUrl = "http://app.example/jsp/business/alipay/index2.jsp?id=" + "\"" + "\"" + "&" + "recCode" + "=" + "\"" + reCode + "\"";
        // The QR side is 350/1080 of the background width, so a 1080 px wide background gives a
        // 350 px square code.
        width = (int) (bnkWidth * 350 / 1080.0);
        height = width;
        bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.circle_round_white02);
        Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_alipay);
        // The logo is combined with the round white image first, and the result goes to
        // Create2DCode02 with the URL and size.
        Bitmap qrcdBit = ZXingUtils.modifyLogo(bitmap, logoBitmap);
        bitmap = ZXingUtils.Create2DCode02(shareUrl, width, height, qrcdBit);

        // Multiplication happens before the integer division. For a 1920 px tall background, 1920
        // * 1258 / 1920 = 1258, and if 108dp converts to 324 px, the code's top edge lands at y =
        // 934.
        int top = bnkHeight * 1258 / 1920 - BaseUtil.dip2px(this, 108);
        // Centres the code horizontally using its actual bitmap width, then shifts it 2.5dp right;
        // with widths 1080 and 350 the base offset is 365.
        int lift = (bnkWidth - bitmap.getWidth()) / 2 + BaseUtil.dip2px(this, 2.5f);
        shareBitmap = CompressImage.createWaterMaskImage(bnkbitmap, bitmap, lift, top);
        if (shareBitmap != null) {
            int newshareBitmapWidth = shareBitmap.getWidth();
            int newshareBitmapHeight = shareBitmap.getHeight();
            int newbitmapWidth = 0;
            int newbitmapHeight = 0;

            newbitmapWidth = screenWidth;
            // Scales the poster to screen width while keeping its aspect ratio, then adds the
            // status bar height. A 1080x1920 poster on a 720 px screen with a 50 px status bar
            // gives 1920 * 720 / 1080 + 50 = 1330.
            newbitmapHeight = newshareBitmapHeight * screenWidth / newshareBitmapWidth + statusBarHeight;

            //以像素为单位
            ViewGroup.LayoutParams layoutParams = bgCodeLinear.getLayoutParams();
            layoutParams.width = newbitmapWidth;
            layoutParams.height = newbitmapHeight;
            bgCode.setImageBitmap(shareBitmap);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
