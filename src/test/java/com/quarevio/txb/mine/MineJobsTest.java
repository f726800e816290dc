/*
 * Drives the "mine" screens the way a user would and checks their views, started intents, toasts,
 * SPUtils keys and TestBackend store rows. The private helpers form the common path for every
 * test. open() builds an activity and settles TestBackend. next() checks a started intent and
 * opens its target. clickStarts() clicks a view and takes the intent it started.
 * handBackPictures() and pickPicture() play the gallery: they answer the grid's add cell with
 * generated PNG files, and pickPicture() also waits until their uploads reach the files table.
 * Filter tests rely on the same handoff as the home filter: keys written to SPUtils and read again
 * when the list is paused and resumed.
 */
package com.quarevio.txb.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.quarevio.txb.testing.Ui.click;
import static com.quarevio.txb.testing.Ui.clickRow;
import static com.quarevio.txb.testing.Ui.layout;
import static com.quarevio.txb.testing.Ui.text;
import static com.quarevio.txb.testing.Ui.texts;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.quarevio.txb.R;
import com.quarevio.txb.backend.BackendServer;
import com.quarevio.txb.backend.Store;
import com.quarevio.txb.base.MinePrivacyPolicyActivity;
import com.quarevio.txb.base.SPUtils;
import com.quarevio.txb.base.WebViewActivity;
import com.quarevio.txb.controller.telemarketing.mine.view.AddPhoneApplyDialogActivity;
import com.quarevio.txb.controller.telemarketing.mine.view.MineComplaintActivity;
import com.quarevio.txb.controller.telemarketing.mine.view.MineFeedBackActivity;
import com.quarevio.txb.controller.telemarketing.mine.view.MineFeedBackFiltrateActivity;
import com.quarevio.txb.controller.telemarketing.mine.view.MineFeedBackRecordActivity;
import com.quarevio.txb.controller.telemarketing.mine.view.MineFeedBackRecordDetailsActivity;
import com.quarevio.txb.controller.telemarketing.mine.view.MineHandleComplaintActivity;
import com.quarevio.txb.controller.telemarketing.mine.view.MineHelpCenterActivity;
import com.quarevio.txb.controller.telemarketing.mine.view.MineSettingActivity;
import com.quarevio.txb.controller.telemarketing.mine.view.PersonalCenterActivity;
import com.quarevio.txb.controller.telemarketing.mine.view.ResourceApplyFiltrateActivity;
import com.quarevio.txb.controller.telemarketing.mine.view.ResourceApplySortActivity;
import com.quarevio.txb.controller.telemarketing.mine.view.ResourceApplySortDetailsActivity;
import com.quarevio.txb.controller.telemarketing.mine.view.VerifyOldPwdActivity;
import com.quarevio.txb.controller.telemarketing.mine.view.WealthCustomersActivity;
import com.quarevio.txb.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The "mine" jobs (settings, help, personal data, password, feedback, complaints, poster, resource
 * applies), driven as a user drives them, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    /**
     * Runs before every test.
     */
    @Before
    public void setUp() {
        TestBackend.start();
        // Storage permissions are granted up front, because the picture tests read and write image
        // files.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    // 设置: 各菜单打开对应页面, 隐私政策带标题和地址
    @Test
    public void settingsMenuOpensEachScreen() {
        TestBackend.loginAs("lisi");
        MineSettingActivity settings = open(MineSettingActivity.class, null);
        // Each clickStarts call takes the next started intent off the queue, so each click is
        // checked against only the screen it opened. If a click starts nothing, the intent is null
        // and getComponent() throws.
        assertEquals(MineHelpCenterActivity.class.getName(), clickStarts(settings, R.id.rl_help_center).getComponent().getClassName());
        assertEquals(VerifyOldPwdActivity.class.getName(), clickStarts(settings, R.id.rl_change_pwd).getComponent().getClassName());
        assertEquals(MineFeedBackActivity.class.getName(), clickStarts(settings, R.id.rl_feed_back).getComponent().getClassName());
        // The privacy screen is built from the started intent, so its title comes from that
        // intent's extras.
        MinePrivacyPolicyActivity privacy = next(clickStarts(settings, R.id.rl_privacy_agreement), MinePrivacyPolicyActivity.class);
        assertEquals("隐私政策", text(privacy, R.id.titleBarName));
        // The back button must finish the screen.
        click(settings, R.id.titleBarBack);
        assertTrue(settings.isFinishing());
    }

    // 帮助中心: 列表来自 getHelpList, 每页 20 条, 滑到底加载下一页; 点开文章
    @Test
    public void helpCentreListsArticlesAndOpensOne() {
        // The first page holds 20 articles, so the adapter shows exactly 20.
        addArticles(20);
        MineHelpCenterActivity help = open(MineHelpCenterActivity.class, null);
        RecyclerView articles = help.findViewById(R.id.loadMoreRecyclerView);
        assertEquals(20, articles.getAdapter().getItemCount());
        // Scrolling to the last loaded item, index 19, asks for the next page.
        articles.scrollToPosition(19);
        TestBackend.settle();
        // The second page holds the rest. 23 total minus the 20 added means the store already held
        // 3 articles before this test.
        assertEquals(23, articles.getAdapter().getItemCount());
        String shown = texts(list(help));
        assertTrue(shown, shown.contains("如何新增客户") && shown.contains("押金退款流程"));
        WebViewActivity article = next(clickRow(help, "押金退款流程", R.id.rl_details), WebViewActivity.class);
        assertEquals("押金退款流程", text(article, R.id.titleBarName));
        assertEquals("<p>激活人员提交退款申请，主管审核通过后打款。</p>",
                shadowOf((WebView) article.findViewById(R.id.fullWebView)).getLastLoadDataWithBaseURL().data);
        click(article, R.id.titleBarBack);
        assertTrue(article.isFinishing());
    }

    // 帮助中心: 下一页返回空 (文章在服务端被删掉一篇), 已加载的列表仍然显示, 不显示空页面
    @Test
    public void helpCentreKeepsItsListWhenTheNextPageComesBackEmpty() {
        // Tops the help table up to exactly 21 rows: if it already holds 3, this adds 18. If it
        // held more than 21, the count would be negative and the loop would add nothing.
        addArticles(21 - TestBackend.store().table("help").size());
        MineHelpCenterActivity help = open(MineHelpCenterActivity.class, null);
        RecyclerView articles = help.findViewById(R.id.loadMoreRecyclerView);
        assertEquals(20, articles.getAdapter().getItemCount());
        // With one row removed on the server side, 20 rows remain. The page after the first 20
        // then comes back empty.
        TestBackend.store().table("help").remove(0);
        articles.scrollToPosition(19);
        TestBackend.settle();
        // An empty next page must neither hide the list nor swap in the empty view, and the 20
        // loaded rows must stay.
        assertEquals(View.VISIBLE, articles.getVisibility());
        assertEquals(20, articles.getAdapter().getItemCount());
        assertEquals(View.GONE, help.findViewById(R.id.fl_show_empty).getVisibility());
    }

    // 个人资料: getUser 填充并刷新本地用户, editUser 保存修改
    @Test
    public void personalDataShowsAndSavesEdits() {
        TestBackend.loginAs("lisi");
        // roleName is cleared first, so the check below proves that loading the user wrote it
        // again.
        SPUtils.setString("roleName", "");
        PersonalCenterActivity person = open(PersonalCenterActivity.class, null);
        assertEquals("lisi", text(person, R.id.tv_user_name));
        assertEquals("李四", text(person, R.id.tv_staffName));
        assertEquals("电销一部", text(person, R.id.tv_department_name));
        assertEquals("13800000002", text(person, R.id.tv_phone_num));
        assertEquals("电销专员", SPUtils.getString("roleName", ""));
        type(person, R.id.tv_phone_num, "13811112222");
        type(person, R.id.tv_eamil_num, "li.si@example.com");
        // Submitting must save the edits and finish the screen.
        click(person, R.id.tv_submit);
        assertTrue(person.isFinishing());
        // The edits are read back from the users row with id u2, the id this account's rows carry.
        JsonObject user = TestBackend.store().find("users", "u2");
        assertEquals("13811112222", user.get("phone").getAsString());
        assertEquals("li.si@example.com", user.get("email").getAsString());
    }

    // 修改密码: 旧密码错误提示验证失败, 正确则改密
    @Test
    public void changePasswordVerifiesOldOne() {
        TestBackend.loginAs("lisi");
        VerifyOldPwdActivity pwd = open(VerifyOldPwdActivity.class, null);
        assertEquals("lisi", text(pwd, R.id.edt_account));
        type(pwd, R.id.edt_old_pwd, "000000");
        type(pwd, R.id.edt_new_pwd, "654321");
        click(pwd, R.id.tv_verify);
        // A wrong old password must leave the stored password unchanged.
        assertEquals("验证失败", ShadowToast.getTextOfLatestToast());
        assertEquals("123456", TestBackend.store().user("lisi").get("password").getAsString());
        // Only the old password is typed again. The new one typed above is still in its field.
        type(pwd, R.id.edt_old_pwd, "123456");
        click(pwd, R.id.tv_verify);
        assertTrue(pwd.isFinishing());
        assertEquals("654321", TestBackend.store().user("lisi").get("password").getAsString());
    }

    // 意见反馈: 选图, 压缩上传, 提交
    @Test
    public void feedbackIsSubmittedWithItsPicture() {
        TestBackend.loginAs("lisi");
        MineFeedBackActivity feedback = open(MineFeedBackActivity.class, null);
        // pickPicture returns only after the upload has added its row to files, so the submit
        // below has an uploaded picture URL.
        pickPicture(feedback, R.id.recycler);
        type(feedback, R.id.tv_title, "通话断线");
        type(feedback, R.id.edt_data, "通话中偶尔断线");
        click(feedback, R.id.tv_submit);
        assertTrue(feedback.isFinishing());
        JsonObject row = last("feedback");
        assertEquals("通话断线", row.get("title").getAsString());
        assertEquals("u2", row.get("staffId").getAsString());
        // The screenshot value must be an uploaded file's URL, which starts with FILE_BASE.
        assertTrue(row.toString(), row.get("screenshot").getAsString().startsWith(BackendServer.FILE_BASE));
    }

    // 意见反馈: 图片还在上传时提交, 提示稍候且不提交; 上传完成后再提交, 带上传好的图片
    @Test
    public void feedbackWaitsForItsPictureUpload() {
        TestBackend.loginAs("lisi");
        MineFeedBackActivity feedback = open(MineFeedBackActivity.class, null);
        // Counts taken before picking, so the checks below compare growth and not absolute sizes.
        int files = TestBackend.store().table("files").size();
        int rows = TestBackend.store().table("feedback").size();
        // handBackPictures does not wait, so the submit below happens while the upload is still
        // running.
        handBackPictures(feedback, R.id.recycler, 1);
        type(feedback, R.id.tv_title, "通话断线");
        type(feedback, R.id.edt_data, "通话中偶尔断线");
        click(feedback, R.id.tv_submit);
        assertEquals("图片上传中，请稍候", ShadowToast.getTextOfLatestToast());
        // The refused submit must not add a feedback row.
        assertEquals(rows, TestBackend.store().table("feedback").size());
        // Waits until the files table has grown by one, meaning the picture has been uploaded.
        TestBackend.settleUntilFiles(files + 1);
        click(feedback, R.id.tv_submit);
        assertTrue(feedback.isFinishing());
        // The saved screenshot is FILE_BASE followed by the name of the newest files row, the one
        // just uploaded.
        assertEquals(BackendServer.FILE_BASE + last("files").get("name").getAsString(),
                last("feedback").get("screenshot").getAsString());
    }

    // 删除一张已上传的图片后, 提交的只有剩下的那张
    @Test
    public void feedbackLeavesOutADeletedPicture() {
        TestBackend.loginAs("lisi");
        MineFeedBackActivity feedback = open(MineFeedBackActivity.class, null);
        // Two pictures are uploaded, and the files count is taken after both have arrived.
        pickPicture(feedback, R.id.recycler, 2);
        RecyclerView grid = feedback.findViewById(R.id.recycler);
        int files = TestBackend.store().table("files").size();
        // The first grid cell's iv_del removes that picture.
        grid.getChildAt(0).findViewById(R.id.iv_del).performClick();
        // The test expects one more files row after the deletion before it submits, and it waits
        // for that row.
        TestBackend.settleUntilFiles(files + 1);
        type(feedback, R.id.tv_title, "通话断线");
        type(feedback, R.id.edt_data, "通话中偶尔断线");
        click(feedback, R.id.tv_submit);
        String screenshot = last("feedback").get("screenshot").getAsString();
        // The value must be a single FILE_BASE URL. The comma check rules out several URLs joined
        // together.
        assertTrue(screenshot, screenshot.startsWith(BackendServer.FILE_BASE) && !screenshot.contains(","));
    }

    // 反馈记录与详情
    @Test
    public void feedbackHistoryOpensDetails() {
        TestBackend.loginAs("lisi");
        MineFeedBackRecordActivity records = open(MineFeedBackRecordActivity.class, null);
        String shown = texts(list(records));
        // 登录问题 must not appear, so the history holds only some records, not all of them.
        assertTrue(shown, shown.contains("录音上传慢") && shown.contains("筛选条件") && !shown.contains("登录问题"));
        MineFeedBackRecordDetailsActivity details = next(clickRow(records, "录音上传慢", R.id.rl_details),
                MineFeedBackRecordDetailsActivity.class);
        assertEquals("通话录音上传需要很久", text(details, R.id.tv_content));
        assertEquals("已优化上传速度", text(details, R.id.tv_back_content));
        assertEquals("Android客户端", text(details, R.id.tv_come_from));
        RecyclerView pictures = details.findViewById(R.id.recycler);
        // Laid out first so the picture cells exist. Exactly one cell means the record has one
        // picture.
        layout(pictures);
        assertEquals(1, pictures.getChildCount());
        // Tapping a picture must open the library's preview screen.
        pictures.getChildAt(0).performClick();
        assertEquals(PictureExternalPreviewActivity.class.getName(),
                shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }

    // 反馈记录按日期筛选
    @Test
    public void feedbackFilterByStartDateNarrowsHistory() {
        TestBackend.loginAs("lisi");
        // The controller is kept so the list can be paused and resumed after the filter closes.
        ActivityController<MineFeedBackRecordActivity> records = Robolectric.buildActivity(MineFeedBackRecordActivity.class).setup();
        TestBackend.settle();
        MineFeedBackFiltrateActivity filter = next(clickStarts(records.get(), R.id.tv_record), MineFeedBackFiltrateActivity.class);
        pickToday(filter, R.id.transactionStartingTime);
        click(filter, R.id.tv_filtrate_sure);
        assertTrue(filter.isFinishing());
        // The start date is stored with 00:00:00 appended, so the whole first day is included.
        assertEquals(today() + " 00:00:00", SPUtils.getString("feedBack_create_time", ""));
        records.pause().resume();
        TestBackend.settle();
        // None of this account's feedback falls on or after the start of today, so the reloaded
        // list shows its empty view.
        assertEquals(View.VISIBLE, records.get().findViewById(R.id.fl_show_empty).getVisibility());
    }

    // 投诉列表
    @Test
    public void complaintListShowsOwnComplaintsWithStatus() {
        TestBackend.loginAs("lisi");
        MineComplaintActivity complaints = open(MineComplaintActivity.class, null);
        String shown = texts(list(complaints));
        // Each title is immediately followed by its status text. 押金未退 must not be listed.
        assertTrue(shown, shown.contains("机具未收到\n待处理") && shown.contains("费率不符\n已处理") && !shown.contains("押金未退"));
    }

    // 处理投诉: 回复加图片提交; 图片还在上传时提交, 提示稍候且不提交
    @Test
    public void complaintIsHandledWithReplyAndPicture() {
        TestBackend.loginAs("lisi");
        MineComplaintActivity complaints = open(MineComplaintActivity.class, null);
        MineHandleComplaintActivity handle = next(clickRow(complaints, "机具未收到", R.id.rl_details), MineHandleComplaintActivity.class);
        assertEquals("机具未收到", text(handle, R.id.tv_content));
        int files = TestBackend.store().table("files").size();
        handBackPictures(handle, R.id.rv_handle, 1);
        type(handle, R.id.edt_data, "已补发机具");
        click(handle, R.id.tv_submit);
        // The submit is refused while the picture is still uploading.
        assertEquals("图片上传中，请稍候", ShadowToast.getTextOfLatestToast());
        // The complaint's status stays "0" until a submit goes through.
        assertEquals("0", TestBackend.store().find("complaints", "cp1").get("status").getAsString());
        TestBackend.settleUntilFiles(files + 1);
        click(handle, R.id.tv_submit);
        assertTrue(handle.isFinishing());
        JsonObject complaint = TestBackend.store().find("complaints", "cp1");
        // After the upload, the submit sets the status to "1" and stores the reply and a picture
        // URL.
        assertEquals("1", complaint.get("status").getAsString());
        assertEquals("已补发机具", complaint.get("backContent").getAsString());
        assertTrue(complaint.get("backScreenshot").getAsString().startsWith(BackendServer.FILE_BASE));
    }

    // 推广海报: 生成带二维码的海报, 分享走 UMeng 替身
    @Test
    public void posterIsBuiltAndShareIsOffered() {
        TestBackend.loginAs("lisi");
        WealthCustomersActivity poster = open(WealthCustomersActivity.class, null);
        ImageView code = poster.findViewById(R.id.bgCode);
        // The poster must already be drawn as a bitmap when setup and settle() finish.
        assertTrue(code.getDrawable() instanceof BitmapDrawable);
        // The height must follow from fitting the bitmap to the screen width with its aspect ratio
        // kept: a 1080-pixel screen and a 750x1334 bitmap give 1080 * 1334 / 750.0 ≈ 1920.9. The
        // product is taken in int and then divided by a float, and the comparison allows 2 pixels
        // either way.
        assertEquals(poster.getResources().getDisplayMetrics().widthPixels * code.getDrawable().getIntrinsicHeight()
                / (float) code.getDrawable().getIntrinsicWidth(), code.getHeight(), 2);
        click(poster, R.id.shareCode);
        // Sharing cannot succeed in this environment, so a toast starting with 分享失败 shows that the
        // share path ran and reported its result.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("分享失败"));
    }

    // 资源申领三个页签
    @Test
    public void resourceAppliesAreListedByAuditStatus() {
        // This account is the approver, so the lists hold other staff members' applications as
        // well as its own.
        TestBackend.loginAs("zhangsan");
        ResourceApplySortActivity applies = open(ResourceApplySortActivity.class, null);
        List<Fragment> tabs = applies.getSupportFragmentManager().getFragments();
        // There is one fragment per tab: index 0 is pending, index 1 approved and index 2
        // rejected.
        assertEquals(3, tabs.size());
        String pending = texts(list(tabs.get(0).getView()));
        assertTrue(pending, pending.contains("申领人：李四") && pending.contains("申领人：张三") && pending.contains("待审批"));
        assertTrue(texts(list(tabs.get(1).getView())).contains("审批通过"));
        assertTrue(texts(list(tabs.get(2).getView())).contains("审批驳回"));
    }

    // 申领资源
    @Test
    public void applyForResourcesAddsAnApplication() {
        TestBackend.loginAs("zhangsan");
        ResourceApplySortActivity applies = open(ResourceApplySortActivity.class, null);
        AddPhoneApplyDialogActivity dialog = next(clickStarts(applies, R.id.tv_apply), AddPhoneApplyDialogActivity.class);
        click(dialog, R.id.tv_confirm);
        assertTrue(dialog.isFinishing());
        assertEquals("申领成功", ShadowToast.getTextOfLatestToast());
        // The new application is the last phoneApplies row. It belongs to u1 and is not yet
        // audited ("0").
        JsonObject row = last("phoneApplies");
        assertEquals("u1", row.get("staffId").getAsString());
        assertEquals("0", row.get("isAudit").getAsString());
    }

    // 申领按日期筛选
    @Test
    public void applyFilterByStartDateNarrowsTheList() {
        TestBackend.loginAs("zhangsan");
        ActivityController<ResourceApplySortActivity> applies = Robolectric.buildActivity(ResourceApplySortActivity.class).setup();
        TestBackend.settle();
        ResourceApplyFiltrateActivity filter = next(clickStarts(applies.get(), R.id.tv_filtrate), ResourceApplyFiltrateActivity.class);
        pickToday(filter, R.id.transactionStartingTime);
        click(filter, R.id.tv_filtrate_sure);
        assertEquals(today() + " 00:00:00", SPUtils.getString("resource_create_time", ""));
        applies.pause().resume();
        TestBackend.settle();
        // After resuming, the pending tab keeps only applications created from today onward, so
        // 张三's disappears.
        String pending = texts(list(applies.get().getSupportFragmentManager().getFragments().get(0).getView()));
        assertTrue(pending, pending.contains("申领人：李四") && !pending.contains("申领人：张三"));
    }

    // 申领详情: 上级审批通过
    @Test
    public void superiorApprovesAnApplication() {
        TestBackend.loginAs("zhangsan");
        ResourceApplySortActivity applies = open(ResourceApplySortActivity.class, null);
        View pendingTab = applies.getSupportFragmentManager().getFragments().get(0).getView();
        // The list is passed explicitly, because the tabs each have a list with the same id and
        // the pending tab's list must be searched.
        ResourceApplySortDetailsActivity details = next(clickRow(applies, list(pendingTab), "李四", R.id.ll_show_details),
                ResourceApplySortDetailsActivity.class);
        assertEquals("待审批", text(details, R.id.tv_isAudit));
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_show_btn).getVisibility());
        // Approving from the detail screen finishes it.
        click(details, R.id.tv_submit);
        assertTrue(details.isFinishing());
        // Row pa1 is marked audited ("1") with the approver's name in auditBy.
        JsonObject apply = TestBackend.store().find("phoneApplies", "pa1");
        assertEquals("1", apply.get("isAudit").getAsString());
        assertEquals("张三", apply.get("auditBy").getAsString());
    }

    /**
     * setup() runs the activity through create, start and resume, and settle() lets its first
     * requests finish before the caller reads any view. A null intent builds the activity with
     * Robolectric's default intent.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        TestBackend.settle();
        return activity;
    }

    /**
     * The non-null check turns a click that started nothing into a clear assertion failure. The
     * class check confirms the target. The same intent is then used to build the target, so it
     * receives the extras the caller passed.
     */
    private static <T extends Activity> T next(Intent intent, Class<T> type) {
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    /**
     * The intent is taken off the activity's started queue, and it is null when the click started
     * nothing.
     */
    private static Intent clickStarts(Activity activity, int id) {
        click(activity, id);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Searches the whole window, then lays the list out so its rows exist as child views.
     */
    private static RecyclerView list(Activity activity) {
        return list(activity.getWindow().getDecorView());
    }

    /**
     * The list must carry the id loadMoreRecyclerView. layout() makes the adapter's rows into
     * child views that texts() and clickRow can reach.
     */
    private static RecyclerView list(View root) {
        RecyclerView list = root.findViewById(R.id.loadMoreRecyclerView);
        layout(list);
        return list;
    }

    private static void pickPicture(Activity activity, int gridId) {
        // One picture, with the wait for its upload.
        pickPicture(activity, gridId, 1);
    }

    /** Adds help articles at the stand-in. */
    private static void addArticles(int count) {
        // Each article gets a numbered title and the current time as its creation time, so the new
        // articles are told apart only by their titles.
        for (int i = 0; i < count; i++) {
            JsonObject article = new JsonObject();
            article.addProperty("title", "新文章" + i);
            article.addProperty("created", Store.now());
            TestBackend.store().insert("help", "h", article);
        }
    }

    /** Taps the grid's add cell, hands back pictures from the gallery, and waits for compression and upload. */
    private static void pickPicture(Activity activity, int gridId, int count) {
        // The count is taken before the pictures go in. Waiting for files + count rows means all
        // of this call's uploads have finished.
        int files = TestBackend.store().table("files").size();
        handBackPictures(activity, gridId, count);
        TestBackend.settleUntilFiles(files + count);
    }

    /** Taps the grid's add cell and hands back pictures from the gallery, without waiting for their upload. */
    private static void handBackPictures(Activity activity, int gridId, int count) {
        // The grid is laid out first. The cell at index 0 must hold the fiv add view that opens
        // the gallery.
        RecyclerView grid = activity.findViewById(gridId);
        layout(grid);
        grid.getChildAt(0).findViewById(R.id.fiv).performClick();
        // Idling lets the click's posted work start the gallery before its intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertNotNull(gallery);
        List<LocalMedia> picked = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            LocalMedia media = new LocalMedia();
            media.setPath(picture(i).getAbsolutePath());
            picked.add(media);
        }
        // Answers the gallery request with RESULT_OK and the picked media packed by
        // PictureSelector, just as the gallery itself would return them.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
    }

    private static File picture(int i) {
        // A 64x64 PNG in the cache folder. The index in the file name keeps several pictures of
        // one pick apart. Calling this again with the same index overwrites that file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked" + i + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            // Any write failure becomes an assertion failure, so a test cannot go on without its
            // picture.
            throw new AssertionError(e);
        }
        return file;
    }

    /** Opens the date picker behind the field and confirms the date it starts on (today). */
    private static void pickToday(Activity filter, int fieldId) {
        // The picker starts on today's date, so confirming it unchanged sets the field to today.
        click(filter, fieldId);
        click(filter, R.id.tv_finish);
        assertEquals(today(), text(filter, fieldId));
    }

    private static String today() {
        // Uses the same yyyy-MM-dd pattern that the filter fields show.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    private static JsonObject last(String table) {
        // The newest row is the last one in the list. An empty table makes the index -1, and get()
        // throws.
        List<JsonObject> rows = TestBackend.store().table(table);
        return rows.get(rows.size() - 1);
    }
}
