/*
 * Builds an invitation poster and shares it. setCode() draws a QR code for shareUrl, with a round
 * logo, onto a background image and shows the result scaled to screen width. A tap on one of the
 * two share buttons records in shareType what to share and calls shareURL(). shareURL() checks the
 * storage permissions, or requests them and resumes in onRequestPermissionsResult. The Umeng share
 * panel then opens, offering WeChat and WeChat Moments, with either a link card or the composed
 * bitmap. onActivityResult passes results on to UMShareAPI so the share callbacks can arrive.
 */
package com.quarevio.txb.controller.home.view;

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

public class InvitingCustomersActivity extends BaseActivity {

    View titleBarView;
    LinearLayout bgCodeLinear;
    ImageView bgCode;
    private String shareUrl;//分享链接
    private Bitmap bitmap;//二维码图片
    private Bitmap shareBitmap;//合成图片

    /**
     * showShareURLDialog() reads this value, possibly only after the permission dialog has closed,
     * so it must be set before shareURL() is called.
     */
    private int shareType;//分享类型：0分享链接，1分享二维码


    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_inviting_customers;
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        init();
    }

    /**
     * Reached through the binding class for three ids; an id not listed here falls through the
     * switch and does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titleBarBack:
                finish();
                break;
            case R.id.shareUrl:
                //分享链接
                shareType = 0;
                shareURL();
                break;
            case R.id.shareCode:
                //分享二维码
                shareType = 1;
                shareURL();
                break;
        }
    }

    /**
     * 分享
     */
    private void shareURL() {
        //动态请求权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // Both storage permissions must already be granted. Otherwise request code 11002 is
            // sent, and onRequestPermissionsResult continues the share with the same shareType.
            showShareURLDialog();
        } else {
            //请求权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                    11002);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 11002) {
            // Only grantResults[0] decides, and it belongs to WRITE_EXTERNAL_STORAGE because that
            // is first in the request array. An empty array, as when the request is interrupted,
            // counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //赋予权限，弹框
                showShareURLDialog();
            } else {
                //拒绝权限
                Toast.makeText(this, "请至权限中心打开相关的访问权限", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng needs this result to finish a share that went through another app, and that is
        // what fires shareListener's callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Start and success are ignored; an error or a cancel gives the user a long toast.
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

    private void showShareURLDialog() {
        // shareType 0 shares a web link card, 1 shares the composed poster, and any other value
        // does nothing.
        if (shareType == 0) {
            //分享链接
            UMWeb web = new UMWeb(shareUrl);
            Log.e("网页展示", "shareUrl=" + shareUrl);
            UMImage image = new UMImage(InvitingCustomersActivity.this, R.mipmap.logo);

            web.setTitle("信用卡逾期停息挂账");
//此处为面网页的标题
            web.setThumb(image);
            //缩略图
            web.setDescription("请尽快填写申请信息，务必保证信息的完整和正确");
            new ShareAction(InvitingCustomersActivity.this).withMedia(web)
                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(shareListener)
                    .open();
        } else if (shareType == 1) {
            //分享图片
            if (shareBitmap != null) {
                // shareBitmap is null when setCode() got no composed image back, and in that case
                // the share only logs.
                UMImage image = new UMImage(InvitingCustomersActivity.this, shareBitmap);
                UMImage thumb = new UMImage(InvitingCustomersActivity.this, R.mipmap.logo);
                image.setThumb(thumb);
                image.compressStyle = UMImage.CompressStyle.SCALE;
                image.compressStyle = UMImage.CompressStyle.QUALITY;
                image.compressFormat = Bitmap.CompressFormat.PNG;
                new ShareAction(InvitingCustomersActivity.this).withMedia(image)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(shareListener)
                        .open();

            } else {
                Log.e("文案", "获取图片失败");
            }
        }
    }

    private void init() {
        // Makes the spacer view exactly as tall as the status bar, which is why the preview
        // container later adds that same height.
        titleBarView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this);

        //生成二维码，设置展示图
        setCode();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 生成二维码
     */
    private void setCode() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Screen width in pixels; the preview is scaled to this width further down.
        int width = getResources().getDisplayMetrics().widthPixels;
        //图片
        Bitmap shareBG = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_back_invite_customers);
        // decodeResource can return an immutable bitmap, and copy(..., true) gives a mutable
        // ARGB_8888 one to hand to the composer.
        Bitmap copy = shareBG.copy(Bitmap.Config.ARGB_8888, true);
        int picWidth = copy.getWidth();
        int picHeight = copy.getHeight();
        //底图上展示尺寸300*300
        double factor = 1080;
        // The QR side is 300/1080 of the background width. A 1080-pixel background gives 300, and
        // a 720-pixel one gives (300*720)/1080 = 200.
        int codeSize = (int) ((300 * picWidth) / factor);

        Bitmap bitmapRound = BitmapFactory.decodeResource(getResources(), R.mipmap.circle_round_white02);
        Bitmap bitmapLogo = BitmapFactory.decodeResource(getResources(), R.mipmap.circle_round_logo);
        Bitmap bitmapWithLogo = ZXingUtils.modifyLogo(bitmapRound, bitmapLogo);

        // The QR bitmap encodes shareUrl at codeSize by codeSize with the framed logo inside it,
        // and its real width is what sets the horizontal offset.
        bitmap = ZXingUtils.Create2DCode02(shareUrl, codeSize, codeSize, bitmapWithLogo);

        // Centres the code horizontally: 1080 wide minus 300 leaves 780, so the offset is 390.
        int marginLeft = (picWidth - bitmap.getWidth()) / 2;

        // Places the top edge at 1258/1920 of the background height, plus 1dp converted to pixels.
        // Multiplying before dividing keeps precision: a height of 1920 gives 1258, and 1280 gives
        // 838 (integer division).
        int marginTop = (picHeight * 1258) / 1920 + BaseUtil.dip2px(this, 1.0F);

        //获得合成图
        shareBitmap = CompressImage.createWaterMaskImage(copy, bitmap, marginLeft, marginTop);

        if (shareBitmap != null) {
            // Keeps the poster's aspect ratio at screen width: a 1080x1920 poster on a 720-pixel
            // screen gets (1920*720)/1080 = 1280.
            int setHeight = (shareBitmap.getHeight() * width) / shareBitmap.getWidth();
            int statuHeight = BaseUtil.getStatusBarHeight(this);

            ViewGroup.LayoutParams bgCodeLinearLj = bgCodeLinear.getLayoutParams();
            bgCodeLinearLj.width = width;
            bgCodeLinearLj.height = setHeight + statuHeight;
            bgCode.setImageBitmap(shareBitmap);
        }
    }

}
