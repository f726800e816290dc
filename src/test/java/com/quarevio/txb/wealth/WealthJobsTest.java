package com.quarevio.txb.wealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.quarevio.txb.testing.Ui.click;
import static com.quarevio.txb.testing.Ui.clickRow;
import static com.quarevio.txb.testing.Ui.host;
import static com.quarevio.txb.testing.Ui.layout;
import static com.quarevio.txb.testing.Ui.list;
import static com.quarevio.txb.testing.Ui.pickInDialog;
import static com.quarevio.txb.testing.Ui.text;
import static com.quarevio.txb.testing.Ui.texts;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.quarevio.txb.R;
import com.quarevio.txb.controller.telemarketing.client.communicate.view.ClientCommunicateFragment;
import com.quarevio.txb.controller.telemarketing.client.communicate.view.ClientMediaplayerDialogActivity;
import com.quarevio.txb.controller.telemarketing.client.communicate.view.ClientResultCustomDialogActivity;
import com.quarevio.txb.controller.wealth.view.WealthCallRecordsActivity;
import com.quarevio.txb.controller.wealth.view.WealthCheckPendingDetailsActivity;
import com.quarevio.txb.controller.wealth.view.WealthCheckPendingFragment;
import com.quarevio.txb.controller.wealth.view.WealthConfirmedDetailActivity;
import com.quarevio.txb.controller.wealth.view.WealthConfirmedFragment;
import com.quarevio.txb.controller.wealth.view.WealthCustomersFillActivity;
import com.quarevio.txb.controller.wealth.view.WealthFailedDetailsActivity;
import com.quarevio.txb.controller.wealth.view.WealthManuallyFillActivity;
import com.quarevio.txb.controller.wealth.view.WealthRejectReviewDetailsActivity;
import com.quarevio.txb.controller.wealth.view.WealthRejectReviewFragment;
import com.quarevio.txb.controller.wealth.view.WealthSucceedDetailsActivity;
import com.quarevio.txb.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The wealth jobs, driven as a user drives them, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WealthJobsTest {

    @Before
    public void setUp() {
        // start() reuses the one server per JVM but resets its store to the seed on every call.
        // That keeps edits made by one test (audit results, resubmitted fields, a closed deal)
        // from reaching the next. It also sets the http.proxy properties again.
        TestBackend.start();
    }

    // 审核中列表
    @Test
    public void pendingListShowsRecordsAwaitingAudit() {
        // loginAs throws IllegalArgumentException when the seed has no such user, so a misspelt
        // name fails here rather than on an empty list.
        TestBackend.loginAs("zhangsan");
        // host adds the fragment with commitNow and then settles, so the list's first page has
        // been answered and bound before the texts are read.
        FragmentActivity host = host(new WealthCheckPendingFragment());
        // list() lays the RecyclerView out on a 1080x4000 screen so every row binds, and texts
        // joins every TextView's text one per line, so contains checks span all rows.
        String shown = texts(list(host));
        assertTrue(shown, shown.contains("郑六") && shown.contains("139****0006") && shown.contains("待审核"));
        // 王七 is the record the confirmed list shows, so this checks the pending list leaves out
        // records that are already approved.
        assertTrue(shown, !shown.contains("王七"));
    }

    // 审核通过 / 驳回
    @Test
    public void auditorApprovesOneRecordAndRejectsAnother() {
        TestBackend.loginAs("zhangsan");
        FragmentActivity host = host(new WealthCheckPendingFragment());
        // clickRow returns the next activity the host started, and next() checks its class, builds
        // it from that same intent and settles its first answers.
        WealthCheckPendingDetailsActivity details = next(clickRow(host, "郑六", R.id.ll_details), WealthCheckPendingDetailsActivity.class);
        assertEquals("139****0006", text(details, R.id.edt_phone_num));
        click(details, R.id.tv_submit);
        assertTrue(details.isFinishing());
        assertEquals("2", client("c6").get("isAudit").getAsString());

        // A fresh host loads the pending list again from the store, which now lacks 郑六, instead of
        // clicking in the first host's list as it was.
        details = next(clickRow(host(new WealthCheckPendingFragment()), "蒋十二", R.id.ll_details), WealthCheckPendingDetailsActivity.class);
        click(details, R.id.tv_reject);
        // Robolectric only records the started-for-result intent, so the test builds the dialog
        // activity from it itself.
        Intent dialogIntent = shadowOf(details).getNextStartedActivityForResult().intent;
        ClientResultCustomDialogActivity dialog = Robolectric.buildActivity(ClientResultCustomDialogActivity.class, dialogIntent).setup().get();
        ((EditText) dialog.findViewById(R.id.edt_data)).setText("资料不全");
        click(dialog, R.id.tv_confirm);
        // Hands the dialog's result code and intent back to the details screen as the framework
        // would. The settle after it lets the audit call triggered by that result be answered
        // before the finishing check.
        shadowOf(details).receiveResult(dialogIntent, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        TestBackend.settle();
        assertTrue(details.isFinishing());
        assertEquals("3", client("c12").get("isAudit").getAsString());
        // The text typed into the dialog reaches the store as the audit description.
        assertEquals("资料不全", client("c12").get("auditDescription").getAsString());
    }

    // 审核通过列表
    @Test
    public void confirmedListShowsApprovedRecords() {
        TestBackend.loginAs("lisi");
        String shown = texts(list(host(new WealthConfirmedFragment())));
        assertTrue(shown, shown.contains("王七") && shown.contains("机型B") && !shown.contains("郑六"));
    }

    // 审核通过详情
    @Test
    public void approvedRecordOpensReadOnlyDetails() {
        TestBackend.loginAs("lisi");
        WealthConfirmedDetailActivity details = next(clickRow(host(new WealthConfirmedFragment()), "王七", R.id.ll_details), WealthConfirmedDetailActivity.class);
        assertEquals("王七", text(details, R.id.edt_name));
        assertEquals("139****0007", text(details, R.id.edt_phone_num));
        // The deposit is shown with the 元 suffix.
        assertEquals("199元", text(details, R.id.edt_cash_pledge));
        click(details, R.id.titleBarBack);
        assertTrue(details.isFinishing());
    }

    // 审核驳回列表
    @Test
    public void rejectedListShowsRejectedRecords() {
        TestBackend.loginAs("lisi");
        String shown = texts(list(host(new WealthRejectReviewFragment())));
        assertTrue(shown, shown.contains("冯八") && !shown.contains("王七"));
    }

    // 修改后重新提交
    @Test
    public void ownerCorrectsRejectedRecordAndResubmits() {
        TestBackend.loginAs("lisi");
        WealthRejectReviewDetailsActivity details = next(clickRow(host(new WealthRejectReviewFragment()), "冯八", R.id.ll_details), WealthRejectReviewDetailsActivity.class);
        assertEquals("地址不完整", text(details, R.id.dismiss_reason));
        ((EditText) details.findViewById(R.id.edt_address_details)).setText("湖滨路88号");
        // Clicking the address field opens the picker, and btnSubmit confirms its default
        // selection. The screen shows the selection joined, while the store keeps it
        // comma-separated (广东省,广州市,天河区).
        click(details, R.id.edt_addressHead);
        click(details, com.bigkoo.pickerview.R.id.btnSubmit);
        assertEquals("广东省广州市天河区", text(details, R.id.edt_addressHead));
        click(details, R.id.edt_brand);
        // Position 1 is the second item of the brand dialog, which the store records as
        // modelTypeId pm2.
        pickInDialog(1);
        click(details, R.id.tv_submit);
        assertEquals("修改客户信息成功,请到审核中查看", ShadowToast.getTextOfLatestToast());
        assertTrue(details.isFinishing());
        JsonObject c8 = client("c8");
        assertEquals("1", c8.get("isAudit").getAsString());
        assertEquals("湖滨路88号", c8.get("address").getAsString());
        assertEquals("pm2", c8.get("modelTypeId").getAsString());
        assertEquals("广东省,广州市,天河区", c8.get("addressHead").getAsString());
    }

    // 客户资源行: 详情、填写、邀约
    @Test
    public void clientRowButtonsOpenTheirScreens() {
        TestBackend.loginAs("lisi");
        FragmentActivity host = host(new ClientCommunicateFragment());
        // The same text is built twice, first as the failure message, so a miss prints what the
        // list did show.
        assertTrue(texts(list(host)), texts(list(host)).contains("联系人： 陈一"));
        // All three clicks act on the same row. Each clickRow returns the activity that one button
        // started, with the client's id passed as the itemId extra.
        Intent details = clickRow(host, "陈一", R.id.ll_details);
        assertEquals(WealthSucceedDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("c1", details.getStringExtra("itemId"));
        assertEquals(WealthManuallyFillActivity.class.getName(), clickRow(host, "陈一", R.id.ll_add_client).getComponent().getClassName());
        assertEquals("c1", clickRow(host, "陈一", R.id.ll_invite_client).getStringExtra("itemId"));
    }

    // 手动填写并成交
    @Test
    public void manualFillClosesTheDeal() {
        TestBackend.loginAs("lisi");
        // Builds the fill screen directly with the extras it reads, instead of reaching it through
        // a row.
        WealthManuallyFillActivity fill = Robolectric.buildActivity(WealthManuallyFillActivity.class, new Intent()
                .putExtra("itemId", "c1").putExtra("name", "陈一").putExtra("phone", "13900000001")
                .putExtra("address", "体育西路1号").putExtra("addressHead", "广东省,广州市,天河区")
                .putExtra("sessionUserId", "u2").putExtra("channelType", "1").putExtra("activeStatus", "resource_status_9_0")).setup().get();
        click(fill, R.id.edt_brand);
        pickInDialog(0);
        click(fill, R.id.edt_cash_pledge);
        // Position 0 of the brand dialog gives 机型A, and position 2, the third deposit item, gives
        // depositCode deposit_money_3.
        pickInDialog(2);
        ((EditText) fill.findViewById(R.id.edt_special_events)).setText("首刷返现");
        click(fill, R.id.tv_submit);
        assertEquals("修改成功,请到已成交查看", ShadowToast.getTextOfLatestToast());
        assertTrue(fill.isFinishing());
        JsonObject c1 = client("c1");
        assertEquals("resource_status_9_0", c1.get("activeStatus").getAsString());
        assertEquals("deposit_money_3", c1.get("depositCode").getAsString());
        assertEquals("机型A", c1.get("brandMess").getAsString());
    }

    // 邀约海报: 二维码海报与分享
    @Test
    public void invitePosterIsSharedThroughTheSharePanel() {
        TestBackend.loginAs("lisi");
        WealthCustomersFillActivity invite = Robolectric.buildActivity(WealthCustomersFillActivity.class,
                new Intent().putExtra("itemId", "c1")).setup().get();
        ImageView code = invite.findViewById(R.id.bgCode);
        assertNotNull(code.getDrawable());
        // The code image fills the screen width at its drawable's aspect ratio, allowing 2 px for
        // rounding. For example, a 500x600 drawable on a 1080-px-wide screen gives 1080 * 600 /
        // 500 = 1296.
        assertEquals(invite.getResources().getDisplayMetrics().widthPixels * code.getDrawable().getIntrinsicHeight()
                / (float) code.getDrawable().getIntrinsicWidth(), code.getHeight(), 2);
        // Grants both storage permissions before sharing, so the click goes on to the share
        // itself. The assertion below then only requires the toast to start with 分享失败.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        click(invite, R.id.shareCode);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("分享失败"));
    }

    // 客户详情
    @Test
    public void clientDetailsShowTheRowAndOpenCallRecords() {
        TestBackend.loginAs("lisi");
        WealthSucceedDetailsActivity details = Robolectric.buildActivity(WealthSucceedDetailsActivity.class, new Intent()
                .putExtra("itemId", "c2").putExtra("name", "林二").putExtra("phoneNum", "13900000002")
                .putExtra("callNumber", "2").putExtra("title", "未成交")).setup().get();
        assertEquals("未成交", text(details, R.id.titleBarName));
        // The phone extra 13900000002 is shown masked, keeping the first three and last four
        // digits: 139****0002.
        assertEquals("139****0002", text(details, R.id.tv_phone_num));
        assertEquals("2", text(details, R.id.tv_call_number));
        click(details, R.id.ll_wealth_call_records);
        Intent records = shadowOf(details).getNextStartedActivity();
        assertEquals(WealthCallRecordsActivity.class.getName(), records.getComponent().getClassName());
        assertEquals("c2", records.getStringExtra("itemId"));
    }

    // 通话录音列表与播放
    @Test
    public void callRecordingsListAndPlay() {
        TestBackend.loginAs("lisi");
        WealthCallRecordsActivity records = Robolectric.buildActivity(WealthCallRecordsActivity.class, new Intent()
                .putExtra("itemId", "c2").putExtra("name", "林二").putExtra("phoneNum", "13900000002")).setup().get();
        // buildActivity's setup does not wait for HTTP, so the recordings list is settled here
        // before it is read.
        TestBackend.settle();
        RecyclerView list = records.findViewById(R.id.loadMoreRecyclerView);
        // The rows exist only after layout. Without it the child count is zero and
        // findViewByPosition below returns null.
        layout(list);
        assertEquals(2, list.getAdapter().getItemCount());
        // Each recording row shows a full-width comma followed by the duration in seconds.
        assertTrue(texts(list), texts(list).contains("，35s"));
        View row = list.getLayoutManager().findViewByPosition(0);
        row.findViewById(R.id.ll_play).performClick();
        Intent play = shadowOf(records).getNextStartedActivity();
        assertEquals(ClientMediaplayerDialogActivity.class.getName(), play.getComponent().getClassName());
        assertTrue(play.getStringExtra("path").endsWith("/files/rec1.mp3"));
    }

    // 未成交客户详情 (无入口)
    @Test
    public void failedDetailsShowClientAndOpenCallRecords() {
        TestBackend.loginAs("lisi");
        WealthFailedDetailsActivity details = Robolectric.buildActivity(WealthFailedDetailsActivity.class, new Intent()
                .putExtra("itemId", "c3").putExtra("name", "黄三").putExtra("phoneNum", "13900000003")).setup().get();
        assertEquals("黄三", text(details, R.id.tv_name));
        click(details, R.id.ll_wealth_call_records);
        assertEquals("c3", shadowOf(details).getNextStartedActivity().getStringExtra("itemId"));
    }

    // 从应用拨出的电话挂断后通知列表
    @Test
    public void endOfOutgoingCallIsBroadcastToTheList() {
        TestBackend.loginAs("lisi");
        // These two prefs are set before the broadcasts, so the call is taken as one placed from
        // the app, with the status the list shows.
        com.quarevio.txb.base.SPUtils.setString("outgoing_call", "YES");
        com.quarevio.txb.base.SPUtils.setString("show_broadcast", "resource_status_0_0");
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The three broadcasts play an outgoing call in the order the system sends them: the
        // number, then off hook, then idle.
        app.sendBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, "13900000001"));
        app.sendBroadcast(new Intent("android.intent.action.PHONE_STATE").putExtra("state", "OFFHOOK"));
        app.sendBroadcast(new Intent("android.intent.action.PHONE_STATE").putExtra("state", "IDLE"));
        // Idling the main looper delivers the queued broadcasts, and any broadcast the app sends
        // in answer.
        shadowOf(Looper.getMainLooper()).idle();
        boolean sent = false;
        // getBroadcastIntents records every broadcast sent, including the test's own three, so the
        // loop ORs over all of them looking for the app's action.
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            sent |= "android.intent.action.YXLM_BROADCAST".equals(i.getAction());
        }
        assertTrue(sent);
    }

    /**
     * Fails with a clear class mismatch before building, then starts the screen with the exact
     * intent the app produced and waits for its first answers.
     */
    private static <T extends Activity> T next(Intent intent, Class<T> type) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        TestBackend.settle();
        return activity;
    }

    private static JsonObject client(String id) {
        for (JsonObject row : TestBackend.store().table("clients")) {
            if (id.equals(row.get("id").getAsString())) {
                return row;
            }
        }
        throw new AssertionError("no client " + id);
    }
}
