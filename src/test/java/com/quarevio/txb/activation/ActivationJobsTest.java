/*
 * Drives the activation screens in Robolectric the way a user does: each test logs in through
 * TestBackend, hosts a fragment in a bare FragmentActivity or builds the next activity from the
 * intent the last click started, and then checks what the lists and screens show and what rows
 * TestBackend's store holds. Clicks and tab changes are followed by a pump of the main looper,
 * layout passes and TestBackend.settle, because list contents only appear after the backend
 * answers. Helpers reach through pager adapters to a page's RecyclerView and read stored rows back
 * as JsonObject values.
 */
package com.quarevio.txb.activation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.quarevio.txb.testing.Ui.clickRow;
import static com.quarevio.txb.testing.Ui.layout;
import static com.quarevio.txb.testing.Ui.pickInDialog;
import static com.quarevio.txb.testing.Ui.text;
import static com.quarevio.txb.testing.Ui.texts;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.quarevio.txb.R;
import com.quarevio.txb.base.SPUtils;
import com.quarevio.txb.controller.activation.ActivationSortFragment;
import com.quarevio.txb.controller.activation.activationRefund.view.ActivationAlreadyRefundDetailsActivity;
import com.quarevio.txb.controller.activation.activationRefund.view.ActivationCheckPendingFragment;
import com.quarevio.txb.controller.activation.activationRefund.view.ActivationEditRefundDetailsActivity;
import com.quarevio.txb.controller.activation.activationRefund.view.ActivationRefundFragment;
import com.quarevio.txb.controller.activation.activationRefund.view.ActivationSingleListActivity;
import com.quarevio.txb.controller.activation.activationRefund.view.FiltrateActivationActivity;
import com.quarevio.txb.controller.activation.activationlist.view.ActivationDepositNeedRefundActivity;
import com.quarevio.txb.controller.activation.activationlist.view.ActivationListDetailActivity;
import com.quarevio.txb.controller.activation.activationlist.view.ActivationListFragment;
import com.quarevio.txb.controller.telemarketing.client.communicate.view.ClientResultCustomDialogActivity;
import com.quarevio.txb.testing.TestBackend;
import com.quarevio.txb.testing.Ui;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The activation staff's jobs, driven as a user drives them, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivationJobsTest {

    @Before
    public void setUp() {
        // Runs before every test; later assertions depend on rows TestBackend.start provides, such
        // as merchant m4 and refund r1.
        TestBackend.start();
    }

    // 激活工作区: 两个子页与筛选按钮
    @Test
    public void workAreaSwitchesBetweenMerchantsAndRefundsAndOpensTheFilter() {
        TestBackend.loginAs("zhaoliu");
        FragmentActivity host = host(new ActivationSortFragment());
        ViewPager sub = host.findViewById(R.id.id_content);
        assertTrue(texts(page(sub, 0, 0)).contains("杨商户"));

        // rb_audit moves the work area to page 1, whose refund tabs are then reached through that
        // page fragment's view.
        click(host, R.id.rb_audit);
        assertEquals(1, sub.getCurrentItem());
        ViewPager refundTabs = (ViewPager) pageFragment(sub, 1).getView().findViewById(R.id.vp_fragment_safeTy);
        refundTabs.setCurrentItem(3);
        // idle lets the pager create and load tab 3 before the filter is opened.
        idle(host);
        click(host, R.id.iv_filtrate);
        Intent filter = shadowOf(host).getNextStartedActivity();
        assertEquals(FiltrateActivationActivity.class.getName(), filter.getComponent().getClassName());
        // The filter receives the work-area page as customersStatus and the refund tab as
        // communicateStatus, matching the 1 and 3 set above.
        assertEquals("1", filter.getStringExtra("customersStatus"));
        assertEquals("3", filter.getStringExtra("communicateStatus"));
    }

    // 商户列表: 未绑定 / 已绑定 / 已激活, 拨打商户电话
    @Test
    public void merchantTabsListByBindStateAndCallTheMerchant() {
        TestBackend.loginAs("zhaoliu");
        FragmentActivity host = host(new ActivationListFragment());
        ViewPager tabs = host.findViewById(R.id.vp_fragment_safeTy);
        String notBound = texts(list(tabs, 0));
        // Phone numbers are shown masked, so the list holds 137****0002 rather than the full
        // number.
        assertTrue(notBound, notBound.contains("杨商户") && notBound.contains("137****0002") && notBound.contains("未绑定") && !notBound.contains("朱商户"));
        tabs.setCurrentItem(1);
        // settle answers the load the newly selected tab starts before its rows are read.
        TestBackend.settle();
        String bound = texts(list(tabs, 1));
        assertTrue(bound, bound.contains("朱商户") && bound.contains("已绑定") && !bound.contains("杨商户"));
        tabs.setCurrentItem(2);
        TestBackend.settle();
        String activated = texts(list(tabs, 2));
        assertTrue(activated, activated.contains("秦商户") && activated.contains("未退货款 未退押金") && !activated.contains("朱商户"));

        // All call-related permissions are granted first so the call button can go straight to
        // dialing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.PROCESS_OUTGOING_CALLS, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_CALL_LOG, Manifest.permission.CALL_PHONE, Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS);
        Intent call = clickRow(host, list(tabs, 2), "秦商户", R.id.item_call);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dial intent carries the full number, unlike the masked list text.
        assertEquals("tel:13700000004", call.getDataString());
        // The click also stores the outgoing_call flag as YES in SPUtils.
        assertEquals("YES", SPUtils.getString("outgoing_call", ""));
    }

    // 商户详情
    @Test
    public void merchantDetailsShowTheRowAndLeadToRefundScreens() {
        TestBackend.loginAs("zhaoliu");
        ActivationListDetailActivity detail = detailOf("秦商户");
        assertEquals("已激活", text(detail, R.id.tv_is_bind));
        assertEquals("137****0004", text(detail, R.id.tv_mer_phone));
        assertEquals("0.6%", text(detail, R.id.tv_rate));
        assertEquals("未奖励", text(detail, R.id.tv_standard_reward_st));
        // tv_record must be visible for this merchant, since the refund form is opened from it.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_record).getVisibility());
        Intent refund = clickFor(detail, R.id.tv_record);
        assertEquals(ActivationDepositNeedRefundActivity.class.getName(), refund.getComponent().getClassName());
        assertEquals("m4", refund.getStringExtra("id"));
        assertEquals("299元", refund.getStringExtra("depositRemark"));
        Intent records = clickFor(detail, R.id.tv_record_list);
        assertEquals(ActivationSingleListActivity.class.getName(), records.getComponent().getClassName());
        assertEquals("m4", records.getStringExtra("merchantId"));
    }

    // 新增押金退款申请 (含截图上传; 上传后屏幕重建, 截图仍随申请提交)
    @Test
    public void refundRequestWithScreenshotIsStored() throws Exception {
        TestBackend.loginAs("zhaoliu");
        Intent toForm = clickFor(detailOf("秦商户"), R.id.tv_record);
        assertEquals(ActivationDepositNeedRefundActivity.class.getName(), toForm.getComponent().getClassName());
        // The form is built from the captured intent so it receives the same extras it gets in the
        // app.
        ActivityController<ActivationDepositNeedRefundActivity> controller = Robolectric.buildActivity(ActivationDepositNeedRefundActivity.class, toForm).setup();
        addScreenshot(controller.get());
        // All later steps use the recreated instance, not the one the screenshot was added to.
        ActivationDepositNeedRefundActivity form = controller.recreate().get();
        assertEquals("秦商户", text(form, R.id.tv_staffName));
        click(form, R.id.tv_is_return);
        // Option index 1 is picked in each dialog; the stored row shows this maps to isReturn 1
        // and moneyType 2.
        pickInDialog(1);
        click(form, R.id.tv_money_type);
        pickInDialog(1);
        ((EditText) form.findViewById(R.id.tv_title)).setText("150");
        // Opening the time picker and confirming it fills in the current date and time, checked
        // below by pattern.
        click(form, R.id.tv_money_time);
        click(form, R.id.tv_finish);
        assertTrue(text(form, R.id.tv_money_time).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        click(form, R.id.tv_submit);
        assertEquals("新增成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        // The newest row of the refunds table is the one this submit added.
        JsonObject added = last("refunds");
        assertEquals("m4", added.get("merchantId").getAsString());
        assertEquals("1", added.get("isReturn").getAsString());
        assertEquals("2", added.get("moneyType").getAsString());
        assertEquals("150", added.get("returnMoney").getAsString());
        assertEquals("0", added.get("isAudit").getAsString());
        String screenshot = added.get("screenshot").getAsString();
        // Exactly one address is expected: a URL with no comma in it.
        assertTrue(screenshot, screenshot.startsWith("http") && !screenshot.contains(","));
    }

    // 单个商户的退款记录
    @Test
    public void oneMerchantsRefundRecordsOpenTheOwnPendingOneForEditing() {
        TestBackend.loginAs("zhaoliu");
        ActivationSingleListActivity records = next(clickFor(detailOf("秦商户"), R.id.tv_record_list), ActivationSingleListActivity.class);
        // Lets the records list load before it is laid out and read.
        TestBackend.settle();
        RecyclerView list = records.findViewById(R.id.loadMoreRecyclerView);
        layout(list);
        String shown = texts(list);
        assertTrue(shown, shown.contains("秦商户") && shown.contains("代收货款") && shown.contains("299") && shown.contains("创建时间"));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.iv_audit).getVisibility());
        // Clicking a row's details opens the edit screen for refund r1 with its amount passed
        // along.
        Intent edit = clickRow(records, list, "秦商户", R.id.ll_details);
        assertEquals(ActivationEditRefundDetailsActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("r1", edit.getStringExtra("id"));
        assertEquals("299", edit.getStringExtra("returnMoney"));
    }

    // 退款审核列表: 待审核 / 审核通过 / 审核驳回 / 已打款
    @Test
    public void refundAuditTabsListByAuditState() {
        // Each of the four audit tabs is selected and settled before its rows are read.
        TestBackend.loginAs("wangwu");
        FragmentActivity host = host(new ActivationRefundFragment());
        ViewPager tabs = host.findViewById(R.id.vp_fragment_safeTy);
        String pending = texts(list(tabs, 0));
        assertTrue(pending, pending.contains("秦商户") && pending.contains("全额退款") && !pending.contains("吕商户"));
        tabs.setCurrentItem(1);
        TestBackend.settle();
        String approved = texts(list(tabs, 1));
        assertTrue(approved, approved.contains("吕商户") && approved.contains("秦商户") && approved.contains("审核时间"));
        tabs.setCurrentItem(2);
        TestBackend.settle();
        String rejected = texts(list(tabs, 2));
        assertTrue(rejected, rejected.contains("吕商户") && rejected.contains("投诉返押金") && !rejected.contains("秦商户"));
        tabs.setCurrentItem(3);
        TestBackend.settle();
        String paid = texts(list(tabs, 3));
        assertTrue(paid, paid.contains("吕商户") && paid.contains("达标返押金") && !paid.contains("秦商户"));
    }

    // 查看退款申请并审核 (通过 / 驳回)
    @Test
    public void superiorApprovesOneRequestAndRejectsAnother() {
        TestBackend.loginAs("zhaoliu");
        // First the form is filled and submitted under the first login, creating a pending 120
        // request.
        ActivationDepositNeedRefundActivity form = next(clickFor(detailOf("秦商户"), R.id.tv_record), ActivationDepositNeedRefundActivity.class);
        fillAndSubmit(form);
        // Switching login before hosting the pending list makes it load for the reviewing account.
        TestBackend.loginAs("wangwu");
        FragmentActivity host = host(new ActivationCheckPendingFragment());
        // The pre-existing pending request r1 is the row showing 299.
        ActivationAlreadyRefundDetailsActivity details = next(clickRow(host, list(host), "299", R.id.ll_details), ActivationAlreadyRefundDetailsActivity.class);
        assertEquals("待审核", text(details, R.id.titleBarName));
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_show_btn).getVisibility());
        click(details, R.id.tv_submit);
        assertTrue(details.isFinishing());
        assertEquals("1", row("refunds", "r1").get("isAudit").getAsString());
        // Approval also sets merchant m4's moneyType1 to 1.
        assertEquals("1", row("merchants", "m4").get("moneyType1").getAsString());

        // A new host reloads the pending list to find the 120 request submitted above.
        details = next(clickRow(host, list(host(new ActivationCheckPendingFragment())), "120", R.id.ll_details), ActivationAlreadyRefundDetailsActivity.class);
        click(details, R.id.tv_reject);
        // Rejecting opens a reason dialog for a result instead of changing the row at once.
        Intent dialogIntent = shadowOf(details).getNextStartedActivityForResult().intent;
        ClientResultCustomDialogActivity dialog = Robolectric.buildActivity(ClientResultCustomDialogActivity.class, dialogIntent).setup().get();
        ((EditText) dialog.findViewById(R.id.edt_data)).setText("截图不清");
        click(dialog, R.id.tv_confirm);
        // The dialog's result is delivered back by hand, since the two activities were built
        // separately.
        shadowOf(details).receiveResult(dialogIntent, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        TestBackend.settle();
        assertTrue(details.isFinishing());
        // The 120 request was the last row added, so last reads it; it is now rejected with the
        // typed reason.
        JsonObject rejected = last("refunds");
        assertEquals("2", rejected.get("isAudit").getAsString());
        assertEquals("截图不清", rejected.get("description").getAsString());
    }

    // 修改自己的待审核申请
    @Test
    public void ownPendingRequestIsEdited() {
        TestBackend.loginAs("zhaoliu");
        FragmentActivity host = host(new ActivationCheckPendingFragment());
        // Clicking one's own pending row opens the edit screen, filled from that row.
        ActivationEditRefundDetailsActivity edit = next(clickRow(host, list(host), "秦商户", R.id.ll_details), ActivationEditRefundDetailsActivity.class);
        assertEquals("299", text(edit, R.id.tv_title));
        assertEquals("代收货款", text(edit, R.id.tv_money_type));
        click(edit, R.id.tv_is_return);
        // As on the new-request form, option 1 stores isReturn as 1.
        pickInDialog(1);
        ((EditText) edit.findViewById(R.id.tv_title)).setText("250");
        click(edit, R.id.tv_submit);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
        JsonObject r1 = row("refunds", "r1");
        assertEquals("250", r1.get("returnMoney").getAsString());
        assertEquals("1", r1.get("isReturn").getAsString());
        // The screenshot stays the one r1 already had, as the edit adds none, and the request
        // remains pending.
        assertEquals("http://www.app-host.example:9090/files/info1.png", r1.get("screenshot").getAsString());
        assertEquals("0", r1.get("isAudit").getAsString());
    }

    // 筛选当前列表
    @Test
    public void filterByKeywordReloadsTheVisibleRefundTab() {
        TestBackend.loginAs("wangwu");
        FragmentActivity host = host(new ActivationSortFragment());
        ViewPager sub = host.findViewById(R.id.id_content);
        click(host, R.id.rb_audit);
        ViewPager refundTabs = (ViewPager) pageFragment(sub, 1).getView().findViewById(R.id.vp_fragment_safeTy);
        // Tab 1 is the approved list on this work-area page.
        refundTabs.setCurrentItem(1);
        idle(host);
        assertTrue(texts(list(refundTabs, 1)).contains("吕商户"));
        FiltrateActivationActivity filter = next(clickFor(host, R.id.iv_filtrate), FiltrateActivationActivity.class);
        // On the refund page the filter shows the money-type section.
        assertEquals(View.VISIBLE, filter.findViewById(R.id.ll_show_money_type).getVisibility());
        ((EditText) filter.findViewById(R.id.querySNsearch)).setText("秦");
        click(filter, R.id.tv_filtrate_sure);
        assertTrue(filter.isFinishing());
        // The keyword is saved under reject_search_key before the filter closes.
        assertEquals("秦", SPUtils.getString("reject_search_key", ""));
        // idle lets the visible tab reload with the keyword, so only matching merchants remain.
        idle(host);
        String approved = texts(list(refundTabs, 1));
        assertTrue(approved, approved.contains("秦商户") && !approved.contains("吕商户"));
    }

    // ---------------------------------------------------------------- helpers

    private static FragmentActivity host(Fragment fragment) {
        // A bare FragmentActivity is enough to host any of the fragments; commitNow attaches the
        // fragment synchronously so its views exist before idle lays them out.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle(activity);
        return activity;
    }

    /** Lays the window out (pagers create their pages then) and waits for the answers. */
    private static void idle(Activity activity) {
        // Several rounds are needed because a layout can create pager pages whose loads, once
        // answered, change what the next layout creates.
        for (int i = 0; i < 3; i++) {
            layout(activity.getWindow().getDecorView());
            TestBackend.settle();
        }
    }

    private static Fragment pageFragment(ViewPager pager, int position) {
        // Relies on getItem returning the fragment instance the pager already attached; a new
        // instance would have no view, and getView would be null.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
    }

    /** The list of page position of a tab pager. */
    private static RecyclerView list(Activity activity) {
        return Ui.list(activity);
    }

    private static RecyclerView list(ViewPager pager, int position) {
        // Layout is forced so the list has child rows for texts and clickRow to read.
        RecyclerView list = pageFragment(pager, position).getView().findViewById(R.id.loadMoreRecyclerView);
        layout(list);
        return list;
    }

    /** The list of a tab page inside a page of the work area. */
    private static RecyclerView page(ViewPager sub, int subPage, int tab) {
        // Two pager levels: subPage picks the work-area page, tab picks the tab inside it.
        return list((ViewPager) pageFragment(sub, subPage).getView().findViewById(R.id.vp_fragment_safeTy), tab);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // The main looper runs first for work the click posted, then idle handles layout and
        // backend answers.
        shadowOf(Looper.getMainLooper()).idle();
        idle(activity);
    }

    /** Opens a merchant's details from the 已激活 tab as the user does. */
    private static ActivationListDetailActivity detailOf(String merName) {
        FragmentActivity host = host(new ActivationListFragment());
        ViewPager tabs = host.findViewById(R.id.vp_fragment_safeTy);
        // Tab 2 is the activated list, where the detail rows are clicked.
        tabs.setCurrentItem(2);
        TestBackend.settle();
        return next(clickRow(host, list(tabs, 2), merName, R.id.ll_details), ActivationListDetailActivity.class);
    }

    /** Fills the refund form (部分退款, 达标返押金, 120, now, one screenshot) and submits it. */
    private static void fillAndSubmit(ActivationDepositNeedRefundActivity form) {
        click(form, R.id.tv_is_return);
        pickInDialog(1);
        click(form, R.id.tv_money_type);
        pickInDialog(1);
        ((EditText) form.findViewById(R.id.tv_title)).setText("120");
        click(form, R.id.tv_money_time);
        click(form, R.id.tv_finish);
        addScreenshot(form);
        click(form, R.id.tv_submit);
    }

    /** Taps the add tile, picks a picture in the gallery and waits for its compression and upload. */
    private static void addScreenshot(Activity form) {
        // Storage permissions are granted so tapping the add tile starts the picker instead of a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView grid = form.findViewById(R.id.recycler);
        layout(grid);
        // The first grid cell is the add tile while no picture is attached.
        grid.getChildAt(0).findViewById(R.id.fiv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent gallery = shadowOf(form).getNextStartedActivityForResult().intent;
        // The files table size is taken before the result, so the wait below knows when one more
        // file has been stored.
        int files = TestBackend.store().table("files").size();
        LocalMedia picture = new LocalMedia();
        picture.setPath(picture());
        // The picker result is built with PictureSelector.putIntentResult, the library's own
        // result format.
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(Collections.singletonList(picture)));
        TestBackend.settleUntilFiles(files + 1);
    }

    private static String picture() {
        try {
            File file = File.createTempFile("screenshot", ".png");
            // A blank 40x30 PNG in a temp file is enough of a picture to compress and upload.
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
            return file.getAbsolutePath();
        } catch (IOException e) {
            // An IOException fails the test instead of being declared by every caller.
            throw new AssertionError(e);
        }
    }

    private static <T extends Activity> T next(Intent intent, Class<T> type) {
        // Checking the target first makes a wrong navigation fail with a clear message before any
        // activity is built.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks the view and returns the activity it started. */
    private static Intent clickFor(Activity activity, int id) {
        click(activity, id);
        // getNextStartedActivity yields null when the click started nothing, which callers then
        // fail on.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static JsonObject last(String table) {
        List<JsonObject> rows = TestBackend.store().table(table);
        // Takes the final row of the table, which the tests use for the row their submit just
        // added; an empty table throws IndexOutOfBoundsException.
        return rows.get(rows.size() - 1);
    }

    private static JsonObject row(String table, String id) {
        // Looks a row up by its id, e.g. r1 or m4.
        return TestBackend.store().find(table, id);
    }
}
