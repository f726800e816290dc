/*
 * Builds a share poster and offers it for sharing. At setup, init reads the item id from the
 * launching intent, and setCode encodes a link containing that id into a QR code, draws the code
 * onto a background image and shows the result in bgCode. Tapping the share button sets shareType
 * to 1 and runs a storage-permission check. If both permissions are held, the Umeng share panel
 * opens at once; otherwise it opens from the permission callback. The poster stored in shareBitmap
 * is the shared state that showShareURLDialog later sends, and shareListener reports errors and
 * cancellations as toasts.
 */
package com.quarevio.txb.controller.wealth.view;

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

import butterknife.BindView;
import butterknife.OnClick;

import com.quarevio.txb.R;
import com.quarevio.txb.base.BaseActivity;
import com.quarevio.txb.base.SPUtils;
import com.quarevio.txb.toolutils.BaseUtil;
import com.quarevio.txb.toolutils.CompressImage;
import com.quarevio.txb.toolutils.zxingutils.ZXingUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class WealthCustomersFillActivity extends BaseActivity {

    @BindView(R.id.bgCodeLinear)
    LinearLayout bgCodeLinear;
    @BindView(R.id.bgCode)
    ImageView bgCode;

    @BindView(R.id.titleBar)
    LinearLayout mTopView;
    @BindView(R.id.view_top)
    View mView;

    private String userId;
    /**
     * Set to 1 by the share button before shareURL runs. showShareURLDialog does nothing unless it
     * equals 1, so that assignment must come before the permission flow.
     */
    private int shareType;
    private String shareUrl;

    private Bitmap bitmap;
    /**
     * Poster with the QR code drawn on it. If it is null, the share panel is never opened and only
     * a log line is written.
     */
    private Bitmap shareBitmap;
    private String itemId;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_wealth_customers_fill;
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        init();
    }

    private void init() {
        // Makes the spacer exactly the status bar height and the title bar that height plus 48dp,
        // so the title content sits below the status bar.
        mView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this);
        mTopView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this) + BaseUtil.dip2px(this, 48);

        // itemId must be read before setCode runs, because the QR link embeds it. A missing extra
        // leaves it null, and the link then contains the text null.
        if (getIntent() != null && !"".equals(getIntent().toString())) {
            itemId = getIntent().getStringExtra("itemId");
        }
        userId = SPUtils.getUserId();

        //设置二维码
        setCode();
    }

    @OnClick({R.id.titleBarBack, R.id.shareCode})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.titleBarBack:
                finish();
                break;
            case R.id.shareCode:
                shareType = 1;
                shareURL();
                break;
        }
    }

    /**
     * 分享链接具体操作
     */
    private void shareURL() {
        // Both storage permissions must already be granted to skip the request. Otherwise both are
        // requested with code 11002, and the panel opens later from onRequestPermissionsResult.
        int write = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int read = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (write == PackageManager.PERMISSION_GRANTED && read == PackageManager.PERMISSION_GRANTED) {
            showShareURLDialog();
            return;
        }
        String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        ActivityCompat.requestPermissions(this, permission, 11002);
    }

    /**
     * 权限请求的回调
     * @param requestCode 请求码
     * @param permissions 请求的权限
     * @param grantResults 授权结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 11002:
                // Only grantResults[0], the write-storage entry listed first in the request,
                // decides the outcome. An empty array, as from an interrupted request, falls to
                // the toast branch.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showShareURLDialog();
                } else {
                    Toast.makeText(this, "\u8bf7\u81f3\u6743\u9650\u4e2d\u5fc3\u6253\u5f00\u76f8\u5173\u7684\u8bbf\u95ee\u6743\u9650", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to UMShareAPI, so the Umeng SDK can finish a share
        // started from the panel and call shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 打开分享面板
     */
    private void showShareURLDialog() {
        if (shareType == 1) {
            if (shareBitmap != null) {
                UMImage image = new UMImage(this, shareBitmap);
                image.setThumb(new UMImage(this, R.mipmap.icon_alipay));
                //压缩格式设置
                image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
                // This second assignment overwrites the first, so QUALITY is the compression style
                // the image carries.
                image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩
                image.compressFormat = Bitmap.CompressFormat.PNG;

                // The panel lists only WEIXIN as a target.
                new ShareAction(WealthCustomersFillActivity.this).withMedia(image).setDisplayList(SHARE_MEDIA.WEIXIN)
                        .setCallback(shareListener).open();
            } else {
                Log.e("\u6587\u6848", "\u83b7\u53d6\u56fe\u7247\u5931\u8d25");
            }
        }
    }

    /**
     * 分享回调
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            //分享开始的回调
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(WealthCustomersFillActivity.this, "\u5206\u4eab\u5931\u8d25" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(WealthCustomersFillActivity.this, "\u53d6\u6d88\u5206\u4eab", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * 二维码设置
     */
    private void setCode() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        //海报背景
        Bitmap wealthBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_wealth);
        // Bitmaps decoded from resources are immutable by default, so a mutable ARGB_8888 copy
        // serves as the canvas for the QR code.
        Bitmap copyBitmap = wealthBitmap.copy(Bitmap.Config.ARGB_8888, true);
        //二维码内容
        shareUrl = "http://app.share-host.example/jsp/business/alipay/index2.jsp?id=\"" + itemId + "\"&recCode=\"\"";
        // The QR side is 350/1080 of the background width. For example, a 1080 px background gives
        // 350 px, and a 720 px one gives 233 px after truncation.
        int value = (int) ((copyBitmap.getWidth() * 350) / 1080.0);
        //小图标参考生成
        final Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.circle_round_white02);
        //商户支付宝参考生成
        final Bitmap icon2 = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_alipay);
        final Bitmap modifyLogo = ZXingUtils.modifyLogo(icon, icon2);
        //生成二维码(内容，长宽，中间图标)
        bitmap = ZXingUtils.Create2DCode02(shareUrl, value, value, modifyLogo);

        //海报二维码位置
        int offsetX = (copyBitmap.getWidth() - bitmap.getWidth()) / 2 + BaseUtil.dip2px(this, 2.5f);
        // The code is centred horizontally plus 2.5dp. Vertically it sits at 1258/1920 of the
        // background height minus 108dp, so a 1920 px tall background places it at 1258 px minus
        // 108dp in pixels.
        int offsetY = (copyBitmap.getHeight() * 1258) / 1920 - BaseUtil.dip2px(this, 108);
        //将二维码绘制到海报上(背景，二维码，位置)
        shareBitmap = CompressImage.createWaterMaskImage(copyBitmap, bitmap, offsetX, offsetY);
        if (shareBitmap != null) {
            int shareHeight = shareBitmap.getHeight();
            int shareWidth = shareBitmap.getWidth();
            // Keeps the poster's aspect ratio at full screen width. For example, a 1080 px screen
            // and a 720x1280 poster give 1080*1280/720 = 1920 px, and the container then adds the
            // status bar height.
            int i = screenWidth * shareHeight / shareWidth;
            int height = i + BaseUtil.getStatusBarHeight(this);
            ViewGroup.LayoutParams layoutParams = bgCodeLinear.getLayoutParams();
            layoutParams.width = screenWidth;
            layoutParams.height = height;
            bgCode.setImageBitmap(shareBitmap);  // 显示图片
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
