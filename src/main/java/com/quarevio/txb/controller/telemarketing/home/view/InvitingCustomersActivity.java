/*
 * Builds a shareable invite image and lets the user send either a web link or that image through
 * the Umeng share panel. On creation, init sizes the title bar to the status bar height, and
 * setCode draws a QR code onto a background picture, keeps the result in shareBitmap and shows it
 * in bgCode. Both share buttons go through onClick, which records shareType before shareURL checks
 * the storage permissions. showShareURLDialog runs either at once or from
 * onRequestPermissionsResult, and reads shareType to choose between link and image.
 * onActivityResult forwards results to UMShareAPI so that share outcomes reach shareListener.
 */
package com.quarevio.txb.controller.telemarketing.home.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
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
import com.quarevio.txb.toolutils.BaseUtil;
import com.quarevio.txb.toolutils.CompressImage;
import com.quarevio.txb.toolutils.zxingutils.ZXingUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 邀请客户
 */
public class InvitingCustomersActivity extends BaseActivity {

    /**
     * Filled in by InvitingCustomersActivity_ViewBinding; init later sets titleBarView's height to
     * the status bar height.
     */
    View titleBarView;
    LinearLayout bgCodeLinear;
    ImageView bgCode;


    /**
     * Used both as the target of the link share and as the content encoded into the QR code by
     * setCode.
     */
    private String shareUrl;
    /**
     * bitmap holds the QR code alone; shareBitmap is the background with the code drawn onto it,
     * used both for display and for the image share.
     */
    private Bitmap bitmap, shareBitmap;
    /**
     * Set by onClick just before shareURL, because the permission callback reaches
     * showShareURLDialog with no argument saying which button was pressed.
     */
    private int shareType;///0分享链接，1分享二维码



    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_inviting_customers;
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        init();
    }

    /**
     * Receives the clicks from all three listeners set in the view binding; the two share buttons
     * both end in shareURL and differ only in the shareType they set.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titleBarBack:
                finish();
                break;
            case R.id.shareUrl:
                shareType = 0;
                shareURL();
                break;
            case R.id.shareCode:
                shareType = 1;
                shareURL();
                break;
            default:
                break;
        }
    }


    /**
     * Opens the share panel at once only when both storage permissions are already granted;
     * otherwise it asks for both, and the answer arrives in onRequestPermissionsResult under
     * request code 11002.
     */
    private void shareURL() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            showShareURLDialog();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE
                    , Manifest.permission.READ_EXTERNAL_STORAGE}, 11002);
        }
    }

    /**
     * Reacts only to request code 11002 from shareURL and checks the first result, the
     * write-storage entry. On a grant it continues with the shareType saved before the request;
     * otherwise it shows a long toast pointing the user to the permission settings.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 11002) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showShareURLDialog();
            } else {
                Toast.makeText(InvitingCustomersActivity.this, "请至权限中心打开相关的访问权限", Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * One callback serves both share kinds: start and success are ignored, while an error (with
     * the throwable's message appended) and a cancellation each show a long toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(InvitingCustomersActivity.this, "分享失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(InvitingCustomersActivity.this, "取消分享", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result on to the Umeng share API so that the outcome of a share started here
        // reaches shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds the share content from shareType. 0 shares shareUrl as a web card with a fixed title,
     * a description and the logo as thumbnail; 1 shares shareBitmap as an image with the logo
     * thumbnail and PNG encoding; any other value does nothing. Both offer only the WEIXIN and
     * WEIXIN_CIRCLE targets.
     */
    private void showShareURLDialog() {

        if (shareType == 0) {
            UMWeb web = new UMWeb(shareUrl);
            Log.e("网页展示", "shareUrl=" + shareUrl);
            UMImage image = new UMImage(InvitingCustomersActivity.this, R.mipmap.logo);
            web.setTitle("信用卡逾期停息挂账");
            web.setThumb(image);
            web.setDescription("请尽快填写申请信息，务必保证信息的完整和正确");
            new ShareAction(InvitingCustomersActivity.this).withMedia(web)
                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(shareListener).open();
        } else if (shareType == 1) {
            // shareBitmap stays null when composing fails in setCode; in that case nothing is
            // shared and only a log line is written.
            if (null != shareBitmap) {
                UMImage umImg = new UMImage(InvitingCustomersActivity.this, shareBitmap);
                umImg.setThumb(new UMImage(InvitingCustomersActivity.this, R.mipmap.logo));  //本地资源图
                umImg.compressStyle = UMImage.CompressStyle.SCALE; //大小压缩
                umImg.compressStyle = UMImage.CompressStyle.QUALITY; //质量压缩，适合长图的分享
                umImg.compressFormat = Bitmap.CompressFormat.PNG; //用户分享透明背景的图片
                new ShareAction(InvitingCustomersActivity.this).withMedia(umImg)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(shareListener).open();
            } else {
                Log.e("文案", "获取图片失败");
            }
        }

    }


    private void init() {

        // Gives the title bar spacer the status bar height before the code image is built.
        titleBarView.getLayoutParams().height = BaseUtil.getStatusBarHeight(InvitingCustomersActivity.this);
        setCode();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Composes the invite picture. The QR code is sized relative to the background width and
     * placed at fixed fractions of the background size, so the layout holds at any background
     * resolution.
     */
    private void setCode() {
        DisplayMetrics dm = new DisplayMetrics();
        int width = getResources().getDisplayMetrics().widthPixels;
        // Copied into a mutable ARGB_8888 bitmap so that the code can be drawn onto it.
        Bitmap bgPic = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_back_invite_customers).copy(Bitmap.Config.ARGB_8888, true);

        // The code edge is 300/1080 of the background width: 300 pixels for a 1080-pixel-wide
        // background, 200 for a 720-pixel one.
        int qrWidthAndHeight = (int) (bgPic.getWidth()
                * 300 / 1080.0);
        Bitmap bmpLogo = BitmapFactory.decodeResource(getResources(), R.mipmap.circle_round_white02);
        Bitmap embellishLogo = BitmapFactory.decodeResource(getResources(), R.mipmap.circle_round_logo);
        // The centre logo for the QR code is built from a white round frame combined with the
        // round logo image.
        Bitmap embellishBmp = ZXingUtils.modifyLogo(bmpLogo, embellishLogo);
        bitmap = ZXingUtils.Create2DCode02(shareUrl, qrWidthAndHeight, qrWidthAndHeight, embellishBmp);
        // Centres the code horizontally using the width actually returned; with a 1080 background
        // and a 300 code, x = (1080 - 300) / 2 = 390.
        int x = (bgPic.getWidth() - bitmap.getWidth()) / 2;
        // Places the code's top edge at 1258/1920 of the background height plus one dip. With a
        // 1920-pixel background this is 1258 pixels plus one dip converted to pixels. Multiplying
        // before dividing keeps the integer result exact.
        int y = bgPic.getHeight() * 1258 / 1920 + BaseUtil.dip2px(this, 1);
        shareBitmap = CompressImage.createWaterMaskImage(bgPic, bitmap, x, y);

        if (shareBitmap != null) {
            // Stretches the container to the screen width, keeps the image's aspect ratio and adds
            // the status bar height. A 1080 by 1920 image on a 720-pixel-wide screen gives 1920 ×
            // 720 / 1080 = 1280, plus the status bar.
            int linearWidth = width;
            int linearHeight = shareBitmap.getHeight() * linearWidth / shareBitmap.getWidth() + BaseUtil.getStatusBarHeight(InvitingCustomersActivity.this);
            ViewGroup.LayoutParams para01 = bgCodeLinear.getLayoutParams();
            para01.width = linearWidth;
            para01.height = linearHeight;
            bgCode.setImageBitmap(shareBitmap);
        }
    }

}
