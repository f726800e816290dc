/*
 * Shows a paged list of copy items for one machine type, fetched by POST and parsed with Gson, and
 * lets the user copy an item's title, save its image with a QR code stamped on it, or share a
 * link. Pull-to-refresh resets pageNo to 1 and load-more advances it, and both call
 * getInformationList. Its callback merges the page into mData and sets hasMore, which
 * canContentLoadMore reads. Saving runs on a worker thread that reports success through a handler
 * holding its callback only weakly, and onDestroyView drops any pending message.
 */
package com.quarevio.txb.controller.telemarketing.home.view;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.quarevio.txb.R;
import com.quarevio.txb.base.NewBaseFragment;
import com.quarevio.txb.base.SPUtils;
import com.quarevio.txb.base.view.refresh.LoadMoreRecyclerView;
import com.quarevio.txb.base.view.refresh.MagicRefreshLayout;
import com.quarevio.txb.controller.telemarketing.home.adapter.OfficialListAdapter;
import com.quarevio.txb.controller.telemarketing.home.bean.OfficialListBean;
import com.quarevio.txb.toolutils.CompressImage;
import com.quarevio.txb.toolutils.SaveBitmap;
import com.quarevio.txb.toolutils.zxingutils.ZXingUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class OfficialFragment extends NewBaseFragment implements LoadMoreRecyclerView.OnCheckMoreContentListener, MagicRefreshLayout.OnLoadingListener, OfficialListAdapter.OnMerchandiseItemClickListener {

    /**
     * Filled in by the ButterKnife binding during onCreateView, before initView reads the inner
     * recycler from it.
     */
    MagicRefreshLayout mRefreshView;
    /**
     * Set by the binding, then overwritten in initView with the recycler owned by the refresh
     * layout.
     */
    LoadMoreRecyclerView mRecyclerView;
    private View mPageEmptyLayout;
    private OfficialListAdapter mAdapter;
    /**
     * The adapter is built over this list instance, so pages are merged in place with clear and
     * addAll, followed by the matching notify call.
     */
    private List<OfficialListBean.AaDataBean> mData = new ArrayList<>();
    /**
     * Cleared when a later page comes back empty or pageNo reaches totalPages; canContentLoadMore
     * reads it to allow or block load-more.
     */
    private boolean hasMore = true;
    /**
     * One-based page index. onLoadMore advances it before the request, and onError steps it back
     * so a retry asks for the same page.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    private String machineTypeId;
    private ClipboardManager cm;
    private ClipData mClipData;
    private AlertDialog mAlertDialogView;
    /**
     * Runs on mHandler's thread. What 0 is the success signal posted by the save worker; other
     * codes are ignored.
     */
    private Handler.Callback mCallback = new Handler.Callback() {
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0://保存图片成功
                    showSuccessDialog();
                    break;
                default:
                    break;
            }
            return true;
        }
    };


    /**
     * Keeps only a weak reference to the callback, so a queued message does not keep the callback,
     * and through it this fragment, reachable. Once the callback is collected, messages are
     * dropped.
     */
    private static class WeakRefHandler extends Handler {
        private WeakReference<Handler.Callback> mWeakReference;

        public WeakRefHandler(Handler.Callback callback) {
            mWeakReference = new WeakReference<Handler.Callback>(callback);
        }

        public WeakRefHandler(Handler.Callback callback, Looper looper) {
            super(looper);
            mWeakReference = new WeakReference<Handler.Callback>(callback);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mWeakReference != null && mWeakReference.get() != null) {
                mWeakReference.get().handleMessage(msg);
            }
        }
    }

    /**
     * Constructed without a looper, so it binds to the looper of the thread that constructs the
     * fragment. The save worker posts its result here.
     */
    private Handler mHandler = new WeakRefHandler(mCallback);
    /**
     * Serves as both the QR content on saved images and the link sent by the share panel.
     */
    private String shareUrl;

    /**
     * The machine type travels in the arguments bundle so it survives the fragment being
     * recreated.
     */
    public static OfficialFragment newInstance(String machineTypeId) {
        OfficialFragment fragment = new OfficialFragment();
        Bundle bundle = new Bundle();
        bundle.putString("machineTypeId", machineTypeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_official, container, false);
        // Binding must happen before initView, which dereferences mRefreshView.
        ButterKnife.bind(this, rootView);
        initView(rootView);
        return rootView;
    }

    private void initView(View rootView) {

        cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // The id value is an empty pair of literal quotes. recCode is the stored code wrapped in
        // literal quotes, and it falls back to empty when no code is stored.
        shareUrl = "http://app.example/jsp/business/alipay/index2.jsp?id=" + "\"" + "\"" + "&" + "recCode" + "=" + "\"" + SPUtils.getString("reCode", "") + "\"";

        // From here on, every list call targets the refresh layout's own recycler.
        mRecyclerView = mRefreshView.getLoadMoreRecyclerView();
        mRefreshView.setOnCheckMoreContentListener(this);//设置可以加载
        mRefreshView.setOnLoadingListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        // Turning off change animations stops rows from cross-fading when a refresh calls
        // notifyDataSetChanged.
        if (mRecyclerView.getItemAnimator() != null) {
            ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        mRecyclerView.setHasFixedSize(true);
        // The adapter is not attached yet; onResponse attaches it when the first non-empty page
        // arrives.
        mAdapter = new OfficialListAdapter(getActivity(), mData);
        mPageEmptyLayout = rootView.findViewById(R.id.fl_show_empty);

        Bundle arguments = getArguments();
        // The first page is requested only when arguments exist. Without them machineTypeId stays
        // null and nothing loads until a refresh.
        if (arguments != null && !"".equals(arguments.toString())) {
            machineTypeId = arguments.getString("machineTypeId");
            getInformationList();
        }
    }

    /**
     * 文案列表
     */
    private void getInformationList() {

        // Sends pageNo and pageSize as they stand at call time, so callers must set pageNo before
        // calling. The date bounds are sent empty.
        OkHttpUtils
                .post()
                .url("http://app-server.example:9090/control/app/operate/getInformationList")
                .addParams("machineTypeId", machineTypeId)
                .addParams("pageNo", String.valueOf(pageNo))
                .addParams("pageSize", String.valueOf(pageSize))
                .addParams("createdStart", "")
                .addParams("createdEnd", "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("查询文案列表", "失败日志  " + e.toString());
                        if (mRefreshView != null) {
                            mRefreshView.stopLoading();
                        }
                        // Undoes the increment from onLoadMore so the failed page is requested
                        // again. Page 1 is never lowered.
                        if (pageNo > 1) {
                            pageNo = pageNo - 1;
                        }
                        // The empty layout appears only if nothing has been shown yet; a failed
                        // later page keeps the existing rows.
                        if (mData.isEmpty()) {
                            mPageEmptyLayout.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        }
                        showToast("网络异常，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("查询文案列表", "成功日志  " + response);
                        if (mRefreshView != null) {
                            mRefreshView.stopLoading();
                        }
                        try {
                            OfficialListBean bean = new Gson().fromJson(response, OfficialListBean.class);
                            // A null bean, for example from an empty body, ends the callback.
                            // Loading has already stopped and the views stay as they were.
                            if (bean == null || "".equals(bean.toString())) {

                                return;
                            } else {
                                int statusCode = bean.getStatusCode();
                                boolean success = bean.isSuccess();
                                // Both the 200 status and the success flag must hold. Otherwise
                                // the server message, or a generic network-error toast, is shown,
                                // and the empty layout replaces the list even if rows were loaded.
                                if (statusCode == 200 && success) {
                                    int totalPages = bean.getTotalPages();
                                    // A pageNo of 1 means a first load or a refresh. size is
                                    // captured before adding rows so the insert range starts at
                                    // the old end.
                                    boolean isRefresh = pageNo == 1;
                                    int size = mData.size();
                                    List<OfficialListBean.AaDataBean> aaDataBeans = bean.getAaData();
                                    // For an empty page, a refresh shows the empty layout, while a
                                    // later page only ends paging.
                                    if (aaDataBeans == null || "".equals(aaDataBeans.toString()) || "[]".equals(aaDataBeans.toString())) {

                                        if (isRefresh) {
                                            mPageEmptyLayout.setVisibility(View.VISIBLE);
                                            mRecyclerView.setVisibility(View.GONE);
                                        } else {
                                            hasMore = false;
                                        }

                                    } else {
                                        mPageEmptyLayout.setVisibility(View.GONE);
                                        mRecyclerView.setVisibility(View.VISIBLE);
                                        // isInit separates the very first fill, which attaches the
                                        // adapter, from a refresh over existing rows, which only
                                        // notifies.
                                        boolean isInit = mData.isEmpty();
                                        if (isRefresh) {
                                            if (!mData.isEmpty()) {
                                                mData.clear();
                                            }
                                            mData.addAll(aaDataBeans);
                                            if (isInit) {
                                                mRecyclerView.setAdapter(mAdapter);
                                            } else {
                                                mAdapter.notifyDataSetChanged();
                                            }
                                        } else {
                                            mData.addAll(aaDataBeans);
                                            // For example, with 20 rows held and 20 new ones, the
                                            // range starts at 20 with count 20, covering positions
                                            // 20 to 39.
                                            mAdapter.notifyItemRangeInserted(size, aaDataBeans.size());
                                        }
                                        // For example, pageNo 3 with totalPages 3 gives false and
                                        // stops load-more, while pageNo 2 of 3 keeps it true.
                                        hasMore = pageNo < totalPages;
                                        mRecyclerView.updateView();
                                        // Registered after each successful page so the adapter's
                                        // copy, save and share buttons call back into this
                                        // fragment.
                                        mAdapter.buttonSetOnclick(OfficialFragment.this);
                                    }
                                } else {
                                    String message = bean.getMessage();
                                    if (!TextUtils.isEmpty(message)) {
                                        showToast(message);
                                    } else {
                                        showToast("网络异常，请稍后再试");
                                    }
                                    mPageEmptyLayout.setVisibility(View.VISIBLE);
                                    mRecyclerView.setVisibility(View.GONE);
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            // For malformed JSON, the fragment shows a toast and falls back to the
                            // empty layout only if no rows are held.
                            e.printStackTrace();
                            showToast("网络异常，请稍后再试");
                            if (mData.isEmpty()) {
                                mPageEmptyLayout.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes onResponse treat the reply as a refresh and replace mData.
        pageNo = 1;
        getInformationList();
        mRefreshView.startRefresh();
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request; onError rolls it back on failure.
        pageNo = pageNo + 1;
        getInformationList();

    }

    @Override
    public void onClickItemListener(View v, OfficialListBean.AaDataBean bean) {

    }

    @Override
    public boolean canContentLoadMore() {

        // Load-more is offered only after at least one row is shown and the last page left hasMore
        // true.
        return !mData.isEmpty() && hasMore;
    }

    @Override
    public void onCopyListener(View v, OfficialListBean.AaDataBean bean) {
        // Removes the two-character sequence backslash-n, not real newlines, from the title before
        // copying it.
        mClipData = ClipData.newPlainText("Label", bean.getTitle().replace("\\n", ""));
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        showToast("复制成功");
    }

    @Override//保存图片
    public void onSaveViewClickListener(View v, OfficialListBean.AaDataBean bean) {
        isCanSaveImage(bean);
    }

    @Override
    public void onShareViewClickListener(View v, OfficialListBean.AaDataBean bean) {
        shareURL();
    }


    private void isCanSaveImage(OfficialListBean.AaDataBean bean) {
        // Both storage permissions must be granted. Otherwise only the request is made, under code
        // 11010, and nothing is saved on this tap.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

            saveImage(bean);
        } else {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest
                    .permission.WRITE_EXTERNAL_STORAGE}, 11010);
        }
    }

    private void saveImage(final OfficialListBean.AaDataBean data) {
        // Download, QR drawing and the gallery write run off the main thread; success is reported
        // back through mHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // returnBitMap gives null for a malformed URL, an I/O failure or undecodable
                // bytes, and that case goes to the invalid-image toast.
                Bitmap bitmap = returnBitMap(data.getImageLinks());
                if (bitmap != null && bitmap.getWidth() > 0) {

                    //二维码图片
                    Bitmap centerBitmap = ZXingUtils.modifyLogo(BitmapFactory.decodeResource(getResources(), R
                                    .mipmap.circle_round_white02),
                            BitmapFactory.decodeResource(getResources(), R.mipmap.circle_round_logo));

                    // The QR side is a fifth of the image width; for example, a 1000 px wide image
                    // gets a 200 by 200 code.
                    int de = bitmap.getWidth() / 5;
                    // The code is then placed centred and 15 px above the bottom edge. For a 1000
                    // by 1500 image with a 200 px code, left is (1000 - 200) / 2 = 400 and top is
                    // 1500 - 200 - 15 = 1285.
                    Bitmap qrCodeBitmap = ZXingUtils.Create2DCode02(shareUrl, de, de, centerBitmap);

                    //二维码存在与图片之间
                    Bitmap mPhotoBip = CompressImage.createWaterMaskImage(bitmap, qrCodeBitmap, (bitmap.getWidth() -
                            qrCodeBitmap.getWidth()) / 2, bitmap.getHeight() - qrCodeBitmap.getHeight() - 15);

                    // The image is saved to the gallery under the name official. A null composite
                    // or a failed save gives the failure toast instead of the success message.
                    if (mPhotoBip != null && SaveBitmap.saveImageToGallery(getActivity(), mPhotoBip, "official")) {
                        mHandler.sendEmptyMessage(0);
                    } else {
                        showToast("保存失败");
                    }
                } else {
                    showToast("图片不正确");
                }
            }
        }).start();
    }


    private void showSuccessDialog() {

        // The worker can finish after the fragment detaches; with no activity, no dialog is shown.
        if (getActivity() == null) {
            return;
        }

        mAlertDialogView = new AlertDialog.Builder(getActivity()).create();
        // Not cancelable, so only the confirm button closes it.
        mAlertDialogView.setCancelable(false);
        mAlertDialogView.show();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        int screenWidth = display.getWidth();
        // The dialog is 90% of the screen width; for example, 1080 px gives 972 px. The window is
        // sized and given its layout after show() so the custom content replaces the default one.
        mAlertDialogView.getWindow().setLayout((int) (screenWidth * 0.9), WindowManager.LayoutParams
                .WRAP_CONTENT);
        mAlertDialogView.getWindow().setContentView(R.layout.dialog_success_tip);
        mAlertDialogView.getWindow().setBackgroundDrawableResource(R.mipmap.touming);

        TextView tvTitle = mAlertDialogView.findViewById(R.id.tv_title);
        TextView tvSure = mAlertDialogView.findViewById(R.id.tv_sure);
        tvTitle.setText("保存成功");
        tvSure.setText("知道了");
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialogView.dismiss();
            }
        });
    }

    //根据图片网络URL返回bitmap图片对象
    public static Bitmap returnBitMap(String url) {
        // Blocking network fetch, so callers run it off the main thread. It returns null when the
        // URL is malformed, the connection fails or the bytes don't decode.
        URL myFileUrl = null;
        Bitmap bitmap = null;
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            myFileUrl = new URL(url);

            conn = (HttpURLConnection) myFileUrl.openConnection();
            conn.setDoInput(true);
            conn.connect();
            is = conn.getInputStream();

            bitmap = BitmapFactory.decodeStream(is);

            //该方法就是用来确定得到的图像是否可修改的 ，如果图像不可以修改, 那么将没有办法对其进行裁剪等操作。这个函数在进行裁剪和缩放等操作之前最好先调用
            if (bitmap != null) {
                bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream and connection are released whether or not decoding succeeded.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return bitmap;
    }

    private void shareURL() {
        // Sharing needs storage, fine location and phone-state permissions. If any is missing, all
        // three are requested under code 11002 and the share panel does not open on this tap.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), Manifest
                .permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat
                .checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {

            showShareURLDialog();
        } else {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest
                    .permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE}, 11002);

        }
    }

    private void showShareURLDialog() {

        // The shared link is the same shareUrl that is encoded in saved QR codes, with the app
        // logo as thumbnail.
        UMWeb web = new UMWeb(shareUrl);
        Log.e("网页展示", "shareUrl=" + shareUrl);

        UMImage image = new UMImage(getActivity(), R.mipmap.logo);//资源文件

        web.setTitle("立即注册，开启您的财富之旅");
        web.setThumb(image);  //缩略图
        web.setDescription("POS机办理，信用卡申请，积分换钱……");

        // The panel is limited to the two WEIXIN targets, and results come back to shareListener.
        new ShareAction(getActivity()).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareListener).open();
    }

    /**
     * Start and success are ignored; error and cancel show a long toast, and the error toast
     * includes the throwable's message.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(getActivity(), "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(getActivity(), "取消分享", Toast.LENGTH_LONG).show();
        }
    };


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops a queued save-success message so no dialog is attempted after the view is gone.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
