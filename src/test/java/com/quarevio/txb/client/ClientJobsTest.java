/*
 * Drives the client tab's screens through Robolectric against TestBackend, one scenario per test.
 * Each scenario builds screens with start() or host(), acts on views through the Ui helpers, lets
 * TestBackend.settle() deliver the backend replies, and then checks the views, the started
 * intents, SPUtils values or TestBackend's store tables. mStarted collects every activity
 * controller that start() creates, and tearDown pauses, stops and destroys them. mHost is the
 * activity that host() created last, and clickRow() and the call scenarios read the intents it
 * started. Most list scenarios lay a page out again before reading its text, so the rows the
 * adapter bound in the meantime are measured and present.
 */
package com.quarevio.txb.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.quarevio.txb.testing.Ui.click;
import static com.quarevio.txb.testing.Ui.layout;
import static com.quarevio.txb.testing.Ui.pickInDialog;
import static com.quarevio.txb.testing.Ui.texts;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quarevio.txb.R;
import com.quarevio.txb.base.SPUtils;
import com.quarevio.txb.controller.telemarketing.client.audit.ClientAuditFragment;
import com.quarevio.txb.controller.telemarketing.client.communicate.view.ClientAddNewClientActivity;
import com.quarevio.txb.controller.telemarketing.client.communicate.view.ClientCommunicateFragment;
import com.quarevio.txb.controller.telemarketing.client.communicate.view.ClientCommunicateOneFragment;
import com.quarevio.txb.controller.telemarketing.client.communicate.view.ClientFragment;
import com.quarevio.txb.controller.telemarketing.client.communicate.view.ClientMediaplayerDialogActivity;
import com.quarevio.txb.controller.telemarketing.client.communicate.view.ClientResultCustomDialogActivity;
import com.quarevio.txb.controller.telemarketing.client.communicate.view.CommunicateInviteActivity;
import com.quarevio.txb.controller.telemarketing.client.communicate.view.CommunicateRemarkActivity;
import com.quarevio.txb.controller.telemarketing.client.communicate.view.CommunicateRemarkNoStatusActivity;
import com.quarevio.txb.controller.telemarketing.client.communicate.view.FiltrateClientActivity;
import com.quarevio.txb.controller.telemarketing.client.filemanagement.FileListActivity;
import com.quarevio.txb.controller.telemarketing.client.logistics.view.ClientLogisticsDetailActivity;
import com.quarevio.txb.controller.telemarketing.client.logistics.view.ClientLogisticsFragment;
import com.quarevio.txb.controller.telemarketing.home.view.HomeRecorderSetActivity;
import com.quarevio.txb.controller.wealth.view.WealthCustomersFillActivity;
import com.quarevio.txb.controller.wealth.view.WealthManuallyFillActivity;
import com.quarevio.txb.controller.wealth.view.WealthSucceedDetailsActivity;
import com.quarevio.txb.testing.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The client tab's jobs, driven as a telemarketer drives them, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ClientJobsTest {

    /**
     * Comma-separated status codes that setUp stores under the "getDictionaryByCode" key. The
     * filter test also passes them as the communicateStatus extra.
     */
    private static final String UNCLOSED = "resource_status_1_0,resource_status_2_0,resource_status_3_0,resource_status_3_1,"
            + "resource_status_3_2,resource_status_4_0,resource_status_4_1,resource_status_4_2,resource_status_4_3";

    /**
     * Filled only by start(), and host() goes through start(), so hosting activities are torn down
     * as well.
     */
    private final List<ActivityController<?>> mStarted = new ArrayList<>();
    /**
     * Set by host(), so each call to host() or communicatePage() replaces it. clickRow() and the
     * hang-up tests read started intents from whichever host came last.
     */
    private FragmentActivity mHost;

    @Before
    public void setUp() {
        // Started before any activity is built, so the first requests the screens make already
        // find the backend.
        TestBackend.start();
        // The user the tab's lists and new clients are tied to. The audit and logistics tests
        // switch to another user before they build their fragments.
        TestBackend.loginAs("lisi");
        // WelcomeActivity stores the 未成交 status codes at start
        SPUtils.setString("getDictionaryByCode", UNCLOSED);
    }

    @After
    public void tearDown() {
        // Controllers are torn down in the order they were started. An activity a test already
        // finished still goes through the same lifecycle calls.
        for (ActivityController<?> controller : mStarted) {
            controller.pause().stop().destroy();
        }
    }

    // 客户页: 沟通 / 审核 / 物流 三个子页, 筛选和新增
    @Test
    public void hubSwitchesSubTabsAndOpensFilterAndAdd() {
        // Builds the hub inside a blank FragmentActivity through host(), so getNextStartedActivity
        // on that host shows what the hub's buttons launch.
        FragmentActivity host = host(new ClientFragment());
        ViewPager pager = host.findViewById(R.id.id_content);
        // Checking the logistics button moves the pager to its third page, index 2.
        click(host.findViewById(R.id.rb_logistics));
        assertEquals(2, pager.getCurrentItem());
        assertEquals(R.id.rb_logistics, ((RadioGroup) host.findViewById(R.id.main_radiogroup)).getCheckedRadioButtonId());
        // The filter opened while logistics is selected carries customersStatus "2" and
        // communicateStatus "1", which the next asserts check.
        click(host.findViewById(R.id.iv_filtrate));
        Intent filter = shadowOf(host).getNextStartedActivity();
        assertEquals(FiltrateClientActivity.class.getName(), filter.getComponent().getClassName());
        assertEquals("2", filter.getStringExtra("customersStatus"));
        assertEquals("1", filter.getStringExtra("communicateStatus"));
        // The audit button maps to index 1, which shows that button order and page order agree.
        click(host.findViewById(R.id.rb_audit));
        assertEquals(1, pager.getCurrentItem());
        click(host.findViewById(R.id.iv_add_new_client));
        assertEquals(ClientAddNewClientActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    // 沟通容器: 未沟通 / 未成交 / 已成交
    @Test
    public void communicateContainerShowsTheThreeStatusLists() {
        // The container is kept in a variable because its child fragment manager holds the three
        // status pages.
        ClientCommunicateFragment container = new ClientCommunicateFragment();
        FragmentActivity host = host(container);
        ViewPager pager = host.findViewById(R.id.vp_fragment_safeTy);
        assertEquals("未成交", pager.getAdapter().getPageTitle(1));
        List<Fragment> pages = container.getChildFragmentManager().getFragments();
        assertTrue(pages.get(0) instanceof ClientCommunicateOneFragment);
        // Selecting the third page makes its fragment load its list. Settle then delivers the
        // reply, and layout binds the rows before the text is read.
        pager.setCurrentItem(2);
        TestBackend.settle();
        layout(host.getWindow().getDecorView());
        String closed = texts(pages.get(2).getView());
        // The third list holds a client that the first list lacks, and the reverse holds for the
        // first list, so the two requests are filtered by status.
        assertTrue(closed, closed.contains("郑六") && !closed.contains("陈一"));
        assertTrue(texts(pages.get(0).getView()).contains("陈一"));
    }

    // 按状态浏览客户 (未成交), 进入详情
    @Test
    public void unclosedListShowsOnlyUnclosedClientsAndOpensDetails() {
        // Page 1 is the second list. The assertion message prints everything shown, so a failure
        // lists the rows that were on screen.
        View page = communicatePage(1);
        String shown = texts(page);
        assertTrue(shown, shown.contains("林二") && shown.contains("黄三") && !shown.contains("陈一") && !shown.contains("郑六"));
        // The details button on a row opens the details screen with the row's id, c3 here, and
        // with the list's title.
        Intent details = clickRow(page, "黄三", R.id.ll_details);
        assertEquals(WealthSucceedDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("c3", details.getStringExtra("itemId"));
        assertEquals("未成交", details.getStringExtra("title"));
    }

    // 拨打电话, 挂断后设置状态并上传录音
    @Test
    public void hangUpLeadsToStatusUpdateAndRecordingUpload() throws Exception {
        // Lays out a recordings folder with one file whose name begins with the dialled number,
        // which is where the delayed lookup can find a recording to upload.
        File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "recorder");
        assertTrue(new File(folder, "calls").mkdirs());
        Files.write(new File(folder, "calls/13900000001 20240101.mp3").toPath(), new byte[]{1, 2, 3});
        SPUtils.setString("recorder_file_floder", folder.getAbsolutePath());
        // The call flow needs these permissions granted before the call button is pressed.
        grantCallPermissions();
        // Registered under the "call_log" authority, so the app's call-log query gets the one row
        // CallLogProvider returns, with a 35-second duration.
        Robolectric.buildContentProvider(CallLogProvider.class).create("call_log");
        // The call button starts a dial intent with a tel: URI built from the row's phone number.
        Intent call = clickRow(communicatePage(0), "陈一", R.id.item_call);
        assertEquals("tel:13900000001", call.getDataString());

        Application app = RuntimeEnvironment.getApplication();
        // Announces the outgoing number before the phone-state changes, so the listener can tie
        // the hang-up to this client.
        app.sendBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, "13900000001"));
        hangUp();
        // The remark screen is started for a result, so the hosting fragment later receives
        // whatever the remark screen returns.
        Intent remark = shadowOf(mHost).getNextStartedActivityForResult().intent;
        CommunicateRemarkActivity screen = start(CommunicateRemarkActivity.class, remark);
        clickText(screen.findViewById(R.id.rv_choose_result), "已沟通未意向");
        ((EditText) screen.findViewById(R.id.et_remarks)).setText("已加微信");
        click(screen.findViewById(R.id.tv_submit));
        // Submitting returns result code 1111. The next line hands that result back to the host by
        // hand, because nothing forwards it automatically.
        assertEquals(1111, shadowOf(screen).getResultCode());
        shadowOf(mHost).receiveResult(remark, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // The first settle delivers the status update. Idling six seconds runs the delayed
        // recording lookup, and the second settle delivers the upload request that the lookup
        // sent.
        TestBackend.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        TestBackend.settle();

        assertEquals("录音上传成功", ShadowToast.getTextOfLatestToast());
        JsonObject c1 = row("clients", "c1");
        assertEquals("resource_status_2_0", c1.get("activeStatus").getAsString());
        assertEquals("已加微信", c1.get("description").getAsString());
        JsonObject record = null;
        // Keeps the last call record that belongs to c1, and stays null when none exists.
        for (JsonObject r : TestBackend.store().table("callRecords")) {
            record = "c1".equals(r.get("clientInfoId").getAsString()) ? r : record;
        }
        assertNotNull(record);
        // 35 is the duration in CallLogProvider's row, so this proves the upload read the call
        // log.
        assertEquals("35", record.get("callDuration").getAsString());
    }

    // 未成交页按状态筛选后, 挂断仍回到该页的备注
    @Test
    public void hangUpOnFilteredUnclosedListOpensTheRemarkScreen() {
        // A status filter is stored before the list is built, so the unclosed page loads with that
        // filter in place.
        SPUtils.setString("communicate_status", "resource_status_2_0");
        // Points the recordings folder at a directory with no recordings. The assertions cover
        // only the remark screen that opens.
        SPUtils.setString("recorder_file_floder", RuntimeEnvironment.getApplication().getFilesDir().getAbsolutePath());
        grantCallPermissions();
        // The page fragment's call flow still has to open the remark screen for c3 while the
        // filter is active.
        clickRow(communicatePage(1), "黄三", R.id.item_call);
        hangUp();
        Intent remark = shadowOf(mHost).getNextStartedActivityForResult().intent;
        assertEquals(CommunicateRemarkActivity.class.getName(), remark.getComponent().getClassName());
        assertEquals("c3", remark.getStringExtra("itemId"));
    }

    // 已成交页挂断后 6 秒内离开该页, 延时的录音查找不再运行, 应用不崩溃
    @Test
    public void leavingTheClosedListRightAfterHangUpDoesNotCrash() {
        SPUtils.setString("recorder_file_floder", RuntimeEnvironment.getApplication().getFilesDir().getAbsolutePath());
        grantCallPermissions();
        clickRow(communicatePage(2), "郑六", R.id.item_call);
        hangUp();
        // host() added the container under android.R.id.content, so it can be found there again.
        Fragment container = mHost.getSupportFragmentManager().findFragmentById(android.R.id.content);
        Fragment three = container.getChildFragmentManager().getFragments().get(2);
        // Right after the hang-up, a what-0 message is queued on the closed page's handler field.
        // That message is the delayed work this test outlives.
        assertTrue(ReflectionHelpers.<Handler>getField(three, "handler").hasMessages(0));
        // Removing the container synchronously destroys the page before the queued message is due.
        mHost.getSupportFragmentManager().beginTransaction().remove(container).commitNow();
        // Runs the queued message, or its removal. The test fails only if running it throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // A null view confirms that the page's view was torn down before the delayed work ran.
        assertNull(three.getView());
    }

    // 设置沟通状态和备注
    @Test
    public void remarkScreenSavesStatusAndRemark() {
        View page = communicatePage(1);
        // The add-remark button on the row starts the remark screen, and its intent is passed
        // straight to start().
        CommunicateRemarkActivity screen = start(CommunicateRemarkActivity.class, clickRow(page, "林二", R.id.ll_add_custom));
        // Picking a status from the list shows its label in the status row straight away.
        clickText(screen.findViewById(R.id.rv_choose_result), "意向未激活");
        assertEquals("意向未激活", ((TextView) screen.findViewById(R.id.tv_show_status)).getText().toString());
        ((EditText) screen.findViewById(R.id.et_remarks)).setText("下周回访");
        click(screen.findViewById(R.id.tv_submit));
        // Submitting saves and finishes. The backend row then holds the new status code and the
        // remark under activeDescription.
        assertTrue(screen.isFinishing());
        JsonObject c2 = row("clients", "c2");
        assertEquals("resource_status_3_0", c2.get("activeStatus").getAsString());
        assertEquals("下周回访", c2.get("activeDescription").getAsString());
        // The list refreshes once the save is done, so after a fresh layout the page shows the new
        // remark.
        layout(page);
        assertTrue(texts(page).contains("下周回访"));
    }

    // 资料已提交而客户信息不全: 转到手填界面, 写好的备注随之带过去
    @Test
    public void submittedDataWithoutBrandTakesTheRemarkToManualFill() {
        View page = communicatePage(1);
        CommunicateRemarkActivity screen = start(CommunicateRemarkActivity.class, clickRow(page, "林二", R.id.ll_add_custom));
        // This status leads to the manual-fill screen instead of a plain save, carrying the typed
        // remark along.
        clickText(screen.findViewById(R.id.rv_choose_result), "资料已提交");
        ((EditText) screen.findViewById(R.id.et_remarks)).setText("约好寄合同");
        click(screen.findViewById(R.id.tv_submit));
        Intent fill = shadowOf(screen).getNextStartedActivity();
        assertEquals(WealthManuallyFillActivity.class.getName(), fill.getComponent().getClassName());
        // The remark is sent under two extra keys, description and activeDescription, and both
        // must match.
        assertEquals("约好寄合同", fill.getStringExtra("description"));
        assertEquals("约好寄合同", fill.getStringExtra("activeDescription"));
    }

    // 状态列表取不到时, 已选状态与清除不显示
    @Test
    public void remarkScreenHidesTheStatusRowWhenTheStatusListFails() {
        View page = communicatePage(1);
        Intent open = clickRow(page, "林二", R.id.ll_add_custom);
        // The status dictionary entries are removed after the row was clicked and before the
        // screen starts, so only the screen's own status-list request comes back empty.
        TestBackend.store().table("dictionary").removeIf(d -> "resource_status".equals(d.get("parentCode").getAsString()));
        CommunicateRemarkActivity screen = start(CommunicateRemarkActivity.class, open);
        // With no statuses loaded, the chosen-status row and its clear control stay hidden.
        assertFalse(screen.findViewById(R.id.ll_deleted_status).isShown());
    }

    // 已成交客户只改备注; 未沟通页的客户不受影响
    @Test
    public void closedClientRemarkIsSavedWithItsStatus() {
        View page = communicatePage(2);
        Fragment container = mHost.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // Captures the first page's text before the edit, so the test can show afterwards that
        // that list did not change.
        View first = container.getChildFragmentManager().getFragments().get(0).getView();
        String firstRows = texts(first);
        Intent open = clickRow(page, "郑六", R.id.ll_add_custom);
        // A closed client opens the remark screen without a status picker.
        CommunicateRemarkNoStatusActivity screen = start(CommunicateRemarkNoStatusActivity.class, open);
        ((EditText) screen.findViewById(R.id.et_remarks)).setText("已寄出机具");
        click(screen.findViewById(R.id.tv_submit));
        assertTrue(screen.isFinishing());
        JsonObject c6 = row("clients", "c6");
        assertEquals("已寄出机具", c6.get("activeDescription").getAsString());
        // The status stays resource_status_9_0, the code the closed-list filter test uses, because
        // only the remark is edited.
        assertEquals("resource_status_9_0", c6.get("activeStatus").getAsString());
        layout(page);
        assertTrue(texts(page).contains("已寄出机具"));
        layout(first);
        assertEquals(firstRows, texts(first));
    }

    // 成交后选择工单填写方式
    @Test
    public void inviteScreenOpensCustomerOrManualFill() {
        // The invite screen is built straight from an intent with id, name and phone, without
        // going through a list.
        CommunicateInviteActivity invite = start(CommunicateInviteActivity.class, new Intent()
                .putExtra("itemId", "c1").putExtra("name", "陈一").putExtra("phone", "13900000001"));
        click(invite.findViewById(R.id.ll_customers_fill));
        Intent customers = shadowOf(invite).getNextStartedActivity();
        assertEquals(WealthCustomersFillActivity.class.getName(), customers.getComponent().getClassName());
        assertEquals("c1", customers.getStringExtra("itemId"));
        // The manual option also passes resource_status_9_0 as activeStatus, along with the
        // client's name.
        click(invite.findViewById(R.id.ll_manually_fill));
        Intent manual = shadowOf(invite).getNextStartedActivity();
        assertEquals(WealthManuallyFillActivity.class.getName(), manual.getComponent().getClassName());
        assertEquals("resource_status_9_0", manual.getStringExtra("activeStatus"));
        assertEquals("陈一", manual.getStringExtra("name"));
    }

    // 新增客户
    @Test
    public void newClientIsAddedWithAddressDepositAndBrand() {
        // The screen needs no extras and starts empty.
        ClientAddNewClientActivity add = start(ClientAddNewClientActivity.class, new Intent());
        ((EditText) add.findViewById(R.id.edt_name)).setText("孙新");
        ((EditText) add.findViewById(R.id.edt_phone_num)).setText("13912345678");
        // Opens the area picker and confirms it without scrolling. The address expected on the
        // next line is therefore the picker's default selection.
        click(add.findViewById(R.id.tv_Provinces));
        click(add.findViewById(R.id.btnSubmit));
        assertEquals("广东省广州市天河区", ((TextView) add.findViewById(R.id.tv_Provinces)).getText().toString());
        ((EditText) add.findViewById(R.id.edt_address_details)).setText("天河路100号");
        // The deposit and brand fields open pick-one dialogs. Index 1 and index 0 lead to the
        // deposit_money_2 and pm1 codes checked below.
        click(add.findViewById(R.id.edt_cash_pledge));
        pickInDialog(1);
        click(add.findViewById(R.id.edt_brand));
        pickInDialog(0);
        ((EditText) add.findViewById(R.id.edt_special_events)).setText("首刷返现");
        // A successful submit finishes the screen and adds a row to the clients table.
        click(add.findViewById(R.id.tv_submit));
        assertTrue(add.isFinishing());
        JsonObject added = null;
        // Finds the new client by name and keeps the last row with that name.
        for (JsonObject c : TestBackend.store().table("clients")) {
            added = "孙新".equals(c.get("name").getAsString()) ? c : added;
        }
        assertNotNull(added);
        // staffId is the user the test expects for the account logged in at setUp. A new client
        // starts with resource_status_9_0.
        assertEquals("u2", added.get("staffId").getAsString());
        assertEquals("deposit_money_2", added.get("depositCode").getAsString());
        assertEquals("pm1", added.get("modelTypeId").getAsString());
        assertEquals("resource_status_9_0", added.get("activeStatus").getAsString());
    }

    // 没有下属城市的省份: 选中它时地址只显示该省, 不串到下一省的城市
    @Test
    public void provinceWithoutCitiesIsPickedAlone() {
        // A province object with only a name and no city list.
        JsonObject province = new JsonObject();
        province.addProperty("name", "香港特别行政区");
        // Inserted at index 0, so the picker selects it by default when it opens.
        TestBackend.store().table("areas").add(0, province);
        ClientAddNewClientActivity add = start(ClientAddNewClientActivity.class, new Intent());
        click(add.findViewById(R.id.tv_Provinces));
        click(add.findViewById(R.id.btnSubmit));
        // Confirming the default pick shows only the province, with no city from the next entry
        // added to it.
        assertEquals("香港特别行政区", ((TextView) add.findViewById(R.id.tv_Provinces)).getText().toString());
    }

    // 筛选客户列表
    @Test
    public void filterNarrowsTheUnclosedList() {
        // The page is built first, so the filter's result must reach an existing list.
        View page = communicatePage(1);
        FiltrateClientActivity filter = start(FiltrateClientActivity.class, new Intent()
                .putExtra("customersStatus", "0").putExtra("communicateStatus", UNCLOSED));
        // Opens the start-date picker and confirms its default date. The stored start time then
        // ends with a midnight time part.
        click(filter.findViewById(R.id.tran_starting_time_linear));
        click(filter.findViewById(R.id.tv_finish));
        clickText(filter.findViewById(R.id.re_baty_merchandise_area_recycle), "意向未激活");
        // Confirming writes the chosen status and the start time to SPUtils and then finishes the
        // filter screen.
        click(filter.findViewById(R.id.filtrate_sure_click));
        assertTrue(filter.isFinishing());
        assertEquals("resource_status_3_0", SPUtils.getString("communicate_status", ""));
        assertTrue(SPUtils.getString("communicate_startTime", "").endsWith(" 00:00:00"));
        // The page reloads with the stored filter. Settle delivers the reply, and layout shows the
        // narrowed rows.
        TestBackend.settle();
        layout(page);
        String shown = texts(page);
        assertTrue(shown, shown.contains("吴四") && !shown.contains("林二"));
    }

    // 已成交页也按筛选刷新
    @Test
    public void filterNarrowsTheClosedList() {
        // The same filter flow with a name search narrows the closed list as well.
        View page = communicatePage(2);
        FiltrateClientActivity filter = start(FiltrateClientActivity.class, new Intent()
                .putExtra("customersStatus", "0").putExtra("communicateStatus", "resource_status_9_0"));
        ((EditText) filter.findViewById(R.id.query_search_view)).setText("王七");
        click(filter.findViewById(R.id.filtrate_sure_click));
        layout(page);
        String shown = texts(page);
        assertTrue(shown, shown.contains("王七") && !shown.contains("郑六"));
    }

    // 审核子页: 审核中 / 审核通过 / 审核驳回
    @Test
    public void auditContainerShowsPendingAndRejectedRecords() {
        // The audit records belong to this user, so the login happens before the fragment loads.
        TestBackend.loginAs("zhangsan");
        ClientAuditFragment audit = new ClientAuditFragment();
        FragmentActivity host = host(audit);
        ViewPager pager = host.findViewById(R.id.vp_fragment_safeTy);
        // Selecting the third page makes its fragment load, so all three pages can be read below.
        pager.setCurrentItem(2);
        TestBackend.settle();
        layout(host.getWindow().getDecorView());
        List<Fragment> pages = audit.getChildFragmentManager().getFragments();
        String pending = texts(pages.get(0).getView());
        // The pending page shows the record together with its pending label.
        assertTrue(pending, pending.contains("郑六") && pending.contains("待审核"));
        assertTrue(texts(pages.get(2).getView()).contains("冯八"));
    }

    // 物流子页: 运输中 / 已签收 / 已拒收
    @Test
    public void logisticsContainerListsMerchantsByStatus() {
        // The logistics records belong to this user as well.
        TestBackend.loginAs("zhangsan");
        ClientLogisticsFragment logistics = new ClientLogisticsFragment();
        FragmentActivity host = host(logistics);
        layout(host.getWindow().getDecorView());
        // Pages 0, 1 and 2 are in transit, signed and refused. Each assertion checks that a
        // merchant appears only under its own status.
        List<Fragment> pages = logistics.getChildFragmentManager().getFragments();
        String moving = texts(pages.get(0).getView());
        assertTrue(moving, moving.contains("杨商户") && moving.contains("运输中") && !moving.contains("朱商户"));
        assertTrue(texts(pages.get(1).getView()).contains("朱商户"));
        String refused = texts(pages.get(2).getView());
        assertTrue(refused, refused.contains("许商户") && refused.contains("何商户"));
    }

    // 物流详情
    @Test
    public void logisticsDetailShowsTheRecordAndCopiesTheWaybill() {
        // Runs under the setUp user. The detail flow only needs the first record of the in-transit
        // page.
        ClientLogisticsFragment logistics = new ClientLogisticsFragment();
        FragmentActivity host = host(logistics);
        layout(host.getWindow().getDecorView());
        View page = logistics.getChildFragmentManager().getFragments().get(0).getView();
        // Clicking a row's name climbs to its clickable row, which starts the detail screen from
        // the host.
        clickText(page, "杨商户");
        Intent open = shadowOf(host).getNextStartedActivity();
        ClientLogisticsDetailActivity details = start(ClientLogisticsDetailActivity.class, open);
        assertEquals("杨商户", ((TextView) details.findViewById(R.id.edt_name)).getText().toString());
        // The detail screen shows the phone number masked, with four asterisks in the middle.
        assertEquals("137****0002", ((TextView) details.findViewById(R.id.edt_phone_num)).getText().toString());
        click(details.findViewById(R.id.tv_copy));
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the carrier name followed by the waybill number on the clipboard as one piece
        // of text.
        assertEquals("顺丰速运SF1000000002", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(details.findViewById(R.id.titleBarBack));
        assertTrue(details.isFinishing());
    }

    // 驳回原因对话框
    @Test
    public void reasonDialogReturnsTheTextWithConfirmOrCancel() {
        // The reason dialog takes no input extras.
        ClientResultCustomDialogActivity dialog = start(ClientResultCustomDialogActivity.class, new Intent());
        ((EditText) dialog.findViewById(R.id.edt_data)).setText(" 资料不全 ");
        // Back is ignored, so the dialog can only be closed through its buttons.
        dialog.onBackPressed();
        assertFalse(dialog.isFinishing());
        click(dialog.findViewById(R.id.tv_cancel));
        // Cancel returns result code 2 with the entered text trimmed of its surrounding spaces.
        assertEquals(2, shadowOf(dialog).getResultCode());
        assertEquals("资料不全", shadowOf(dialog).getResultIntent().getStringExtra("str"));
    }

    // 播放通话录音
    @Test
    public void recordingPlaysAndStops() {
        String path = "http://www.app-host.example:9090/files/rec1.mp3";
        // ShadowMediaPlayer plays only data sources that have registered media info. This one is
        // registered with a 35000 ms duration and a preparation delay of 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(35000, 0));
        ClientMediaplayerDialogActivity player = start(ClientMediaplayerDialogActivity.class, new Intent().putExtra("path", path));
        click(player.findViewById(R.id.play));
        // The player field is read by reflection, because no view shows whether playback is
        // running.
        MediaPlayer media = ReflectionHelpers.getField(player, "mMediaPlayer");
        assertTrue(media.isPlaying());
        click(player.findViewById(R.id.stop));
        // Stop releases the player and sets the field to null.
        assertNull(ReflectionHelpers.getField(player, "mMediaPlayer"));
    }

    // 选择通话录音目录
    @Test
    public void recordingFolderIsChosenFromTheFileList() {
        // The folder that the file list should offer. The mkdirs-or-isDirectory check still passes
        // when an earlier run already created it.
        File calls = new File(Environment.getExternalStorageDirectory(), "CallRecord");
        assertTrue(calls.mkdirs() || calls.isDirectory());
        grantCallPermissions();
        HomeRecorderSetActivity settings = start(HomeRecorderSetActivity.class, new Intent());
        click(settings.findViewById(R.id.rl_choose_directory));
        // The directory chooser is started for a result, and its intent is reused to build the
        // file list.
        Intent open = shadowOf(settings).getNextStartedActivityForResult().intent;
        FileListActivity files = start(FileListActivity.class, open);
        ListView dirs = files.findViewById(R.id.lv_file_list);
        int index = -1;
        // Looks up the row index of the folder by name, keeping the last match. It stays -1 if the
        // folder is not listed.
        for (int i = 0; i < dirs.getAdapter().getCount(); i++) {
            index = "CallRecord".equals(dirs.getAdapter().getItem(i)) ? i : index;
        }
        dirs.performItemClick(null, index, index);
        click(files.findViewById(R.id.tv_file_choose));
        // Choosing returns result code 2. Feeding that result back makes the settings screen store
        // the path under recorder_file_floder and display it.
        assertEquals(2, shadowOf(files).getResultCode());
        shadowOf(settings).receiveResult(open, 2, shadowOf(files).getResultIntent());
        assertEquals(calls.getAbsolutePath(), SPUtils.getString("recorder_file_floder", ""));
        assertEquals(calls.getAbsolutePath(), ((TextView) settings.findViewById(R.id.tv_directory_name)).getText().toString());
    }

    /** The phone's call log: its newest call lasted 35 seconds. */
    public static class CallLogProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Every query returns the same single row, whatever the URI, selection or sort order.
            // The 35 in the duration column is what the upload reports as callDuration.
            MatrixCursor cursor = new MatrixCursor(new String[]{"name", "number", "date", "duration", "type"});
            cursor.addRow(new Object[]{"陈一", "13900000001", System.currentTimeMillis(), 35, 2});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The phone goes off hook and back to idle, as after a call, and the broadcasts are delivered. */
    private static void hangUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Off-hook followed by idle is the sequence a finished call produces. The order matters to
        // a receiver that reacts to the return to idle.
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_OFFHOOK));
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE));
        // Runs the main-looper work the broadcasts queued, including the receivers, so their
        // effects are visible when hangUp returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void grantCallPermissions() {
        // Grants storage, call, phone-state, call-log and audio permissions, which covers what the
        // call and recorder flows check for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.PROCESS_OUTGOING_CALLS,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG, Manifest.permission.CALL_PHONE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS);
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible. The
        // controller is recorded for tearDown.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        mStarted.add(controller);
        // Delivers the replies to requests the activity made while starting, so its views are
        // filled before the caller reads them.
        TestBackend.settle();
        return controller.get();
    }

    private FragmentActivity host(Fragment fragment) {
        mHost = start(FragmentActivity.class, new Intent());
        // commitNow attaches the fragment synchronously, so its view exists when the backend
        // replies are settled.
        mHost.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TestBackend.settle();
        return mHost;
    }

    /** The communicate container's page (0 未沟通, 1 未成交, 2 已成交), selected as the user selects it. */
    private View communicatePage(int index) {
        // A new container and host on each call, and the container keeps its own child fragment
        // manager for the pages.
        ClientCommunicateFragment container = new ClientCommunicateFragment();
        ((ViewPager) host(container).findViewById(R.id.vp_fragment_safeTy)).setCurrentItem(index);
        TestBackend.settle();
        // The page fragment is found by its index in the child fragment manager, which follows the
        // pager order in these tests.
        View page = container.getChildFragmentManager().getFragments().get(index).getView();
        layout(page);
        return page;
    }

    /** Clicks the view with the given id in the row showing the text, and returns the activity that started. */
    private Intent clickRow(View page, String text, int id) {
        // Only rows the list has laid out are searched. The list is laid out first so its rows
        // exist as children.
        ViewGroup list = page.findViewById(R.id.loadMoreRecyclerView);
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                click(list.getChildAt(i).findViewById(id));
                // The intent comes from mHost, so clickRow needs a host() or communicatePage()
                // call beforehand.
                return shadowOf(mHost).getNextStartedActivity();
            }
        }
        // Fails with the list's visible text when no row shows the given text.
        throw new AssertionError(text + " not in " + texts(list));
    }

    /** Clicks the first view under root that shows the text (laid out first, for lists). */
    private static void clickText(View root, String text) {
        layout(root);
        // Takes the first TextView in depth-first order whose text contains the given text.
        View found = find(root, text);
        if (found == null) {
            throw new AssertionError(text + " not in " + texts(root));
        }
        // Rows often handle clicks on a parent, so the loop climbs from the matched text to its
        // nearest clickable ancestor.
        while (!found.isClickable()) {
            found = (View) found.getParent();
        }
        click(found);
    }

    private static View find(View view, String text) {
        // Matching uses contains, so a shorter text also matches any longer label that includes
        // it.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        // Children are searched in order, and the first hit returns at once.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static JsonObject row(String table, String id) {
        for (JsonObject row : TestBackend.store().table(table)) {
            // Rows are matched on their "id" property. The first matching row is returned, and an
            // unknown id fails the test.
            if (id.equals(row.get("id").getAsString())) {
                return row;
            }
        }
        throw new AssertionError("no " + table + " row " + id);
    }
}
