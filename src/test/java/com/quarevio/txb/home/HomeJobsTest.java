/*
 * Drives the home screens the way a user would and checks what they show, what they start and what
 * they store. Each test starts TestBackend, usually logs in, and builds activities or a fragment
 * with Robolectric. It then calls TestBackend.settle() so the screens' requests complete before it
 * reads views, started intents, SPUtils preferences, toasts or store rows. The filter screen hands
 * its choices to the list only through SPUtils keys, and the list reads them again when it
 * resumes. Image loading and saving finish on their own schedule, so those steps poll by idling
 * the main looper until a result appears.
 */
package com.quarevio.txb.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.quarevio.txb.testing.Ui.click;
import static com.quarevio.txb.testing.Ui.clickRow;
import static com.quarevio.txb.testing.Ui.layout;
import static com.quarevio.txb.testing.Ui.list;
import static com.quarevio.txb.testing.Ui.text;
import static com.quarevio.txb.testing.Ui.texts;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quarevio.txb.R;
import com.quarevio.txb.base.SPUtils;
import com.quarevio.txb.controller.telemarketing.client.filemanagement.FileListActivity;
import com.quarevio.txb.controller.telemarketing.client.logistics.view.ClientLogisticsDetailActivity;
import com.quarevio.txb.controller.telemarketing.home.view.HomeLogisticsFiltrateActivity;
import com.quarevio.txb.controller.telemarketing.home.view.HomeLogisticsRecordActivity;
import com.quarevio.txb.controller.telemarketing.home.view.HomeRecorderSetActivity;
import com.quarevio.txb.controller.telemarketing.home.view.OfficialActivity;
import com.quarevio.txb.controller.telemarketing.professionalwork.fragment.PerformanceFragment;
import com.quarevio.txb.testing.TestBackend;
import com.quarevio.txb.toolutils.submit_pictures.ImagePagerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The home jobs (logistics list and its filter, recording folder, my performance, official posts),
 * driven as a user drives them, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Runs before every test, so TestBackend is started before any screen sends a request.
     */
    @Before
    public void setUp() {
        TestBackend.start();
    }

    // 物流记录
    @Test
    public void logisticsListShowsTheTeamsMerchantsAndOpensDetails() {
        // The login comes before the activity is built, so the activity's first request already
        // carries this account.
        TestBackend.loginAs("lisi");
        HomeLogisticsRecordActivity list = Robolectric.buildActivity(HomeLogisticsRecordActivity.class).setup().get();
        // The list fills only after its request is answered, so reading rows before settle() would
        // see an empty adapter.
        TestBackend.settle();
        // The joined row text is also the assertion message, so a failure prints what the list
        // actually held.
        String shown = texts(list(list));
        assertTrue(shown, shown.contains("王七") && shown.contains("杨商户") && shown.contains("秦商户"));
        // This merchant must be left out of the list for this account, so a list that lost its
        // restriction fails here.
        assertTrue(shown, !shown.contains("许商户"));

        // clickRow finds the row holding the text, clicks the view with the given id inside it and
        // returns the intent that click started.
        Intent details = clickRow(list, "杨商户", R.id.ll_details);
        assertEquals(ClientLogisticsDetailActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("运输中", details.getStringExtra("title"));
        assertEquals("13700000002", details.getStringExtra("phone"));
        assertEquals("SF1000000002", details.getStringExtra("wayBillCode"));
    }

    // 物流筛选: type, search text and end date are kept and read back by the list
    @Test
    public void filterByTypeAndSearchNarrowsTheList() {
        TestBackend.loginAs("lisi");
        ActivityController<HomeLogisticsRecordActivity> controller = Robolectric.buildActivity(HomeLogisticsRecordActivity.class).setup();
        TestBackend.settle();
        // The filter is a separate activity, started from the list's tv_record view.
        click(controller.get(), R.id.tv_record);
        // getNextStartedActivity takes the intent off Robolectric's queue. Building the filter
        // from that intent gives it the same extras the list passed.
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        HomeLogisticsFiltrateActivity filter = Robolectric.buildActivity(HomeLogisticsFiltrateActivity.class, next).setup().get();

        RecyclerView types = filter.findViewById(R.id.rv_logisitics_type);
        // The RecyclerView creates its child views only when laid out. Without this step
        // getChildCount is zero and clickText throws.
        layout(types);
        clickText(types, "已签收");
        ((EditText) filter.findViewById(R.id.querySNsearch)).setText("商户");
        // The picker is opened and confirmed with tv_finish without changing anything, so the
        // field takes the date the picker starts on, which is today.
        click(filter, R.id.transactionEndingTime);
        click(filter, R.id.tv_finish);
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        assertEquals(today, ((TextView) filter.findViewById(R.id.transactionEndingTime)).getText().toString());
        // Confirming finishes the filter and writes the three SPUtils keys checked below.
        click(filter, R.id.tv_filtrate_sure);
        assertTrue(filter.isFinishing());
        // The chosen type label is stored as its code, "2", not as its text.
        assertEquals("2", SPUtils.getString("home_logisitics_type", ""));
        assertEquals("商户", SPUtils.getString("home_logisitics_search_key", ""));
        // The end date gets 23:59:59 appended, so records from anywhere in that day still pass the
        // filter.
        assertEquals(today + " 23:59:59", SPUtils.getString("home_logisitics_end_time", ""));

        // pause() then resume() makes the list read the stored filter again and reload, just as it
        // would when the filter closes.
        controller.pause().resume();
        TestBackend.settle();
        String shown = texts(list(controller.get()));
        // Only the rows that match both the signed type and the search text "商户" may remain.
        assertTrue(shown, shown.contains("朱商户") && shown.contains("秦商户"));
        // 王七 fails the search text and 杨商户 fails the type, so both must be gone.
        assertTrue(shown, !shown.contains("杨商户") && !shown.contains("王七"));
    }

    // 录音文件夹
    @Test
    public void chosenRecordingFolderIsSaved() {
        // The permissions are granted before any activity is built, so permission checks during
        // setup and during the folder listing pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.PROCESS_OUTGOING_CALLS,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG, Manifest.permission.CALL_PHONE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS);
        File folder = new File(Environment.getExternalStorageDirectory(), "Recordings");
        // mkdirs() returns false when the folder already exists, so isDirectory() also accepts a
        // folder that is already there.
        assertTrue(folder.mkdirs() || folder.isDirectory());
        HomeRecorderSetActivity settings = Robolectric.buildActivity(HomeRecorderSetActivity.class).setup().get();
        click(settings, R.id.rl_choose_directory);
        // The ForResult variant keeps the request intent, which receiveResult needs later to route
        // the answer back.
        Intent pick = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(FileListActivity.class.getName(), pick.getComponent().getClassName());

        FileListActivity files = Robolectric.buildActivity(FileListActivity.class, pick).setup().get();
        ListView dirs = files.findViewById(R.id.lv_file_list);
        // Scans the adapter's items for the folder name and clicks the matching position. If
        // nothing matches, no click happens and the path assertions at the end fail.
        for (int i = 0; i < dirs.getAdapter().getCount(); i++) {
            if ("Recordings".equals(dirs.getAdapter().getItem(i))) {
                dirs.performItemClick(null, i, i);
            }
        }
        click(files, R.id.tv_file_choose);
        // Two separately built activities do not pass results to each other, so the file list's
        // result code and intent are handed to the settings screen's result handling here.
        shadowOf(settings).receiveResult(pick, shadowOf(files).getResultCode(), shadowOf(files).getResultIntent());

        // The chosen folder must be saved as an absolute path and also shown on screen.
        assertEquals(folder.getAbsolutePath(), SPUtils.getString("recorder_file_floder", ""));
        assertEquals(folder.getAbsolutePath(), ((TextView) settings.findViewById(R.id.tv_directory_name)).getText().toString());
    }

    // 我的业绩: today's and this month's numbers of the logged-in staff member
    @Test
    public void performanceShowsTodaysAndThisMonthsNumbers() {
        TestBackend.loginAs("lisi");
        // The date uses the same yyyy-MM-dd pattern that the created timestamps start with, so
        // clientsOfLisi can match by prefix.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        JsonObject client = new JsonObject();
        client.addProperty("staffId", "u2");
        client.addProperty("activeStatus", "resource_status_0_0");
        client.addProperty("created", today + " 12:00:00");
        // A client created today for staff u2 makes today's count at least one. That is why the
        // day block is visible instead of the empty view.
        TestBackend.store().insert("clients", "c", client);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The fragment is hosted in a bare FragmentActivity. commitNow() creates its view at once,
        // so the lookups after settle() find it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PerformanceFragment()).commitNow();
        TestBackend.settle();

        assertEquals(View.VISIBLE, host.findViewById(R.id.ll_show_day).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.fl_show_empty).getVisibility());
        // The expected count is worked out from the store, not written as a fixed number, so
        // clients already in the store for u2 today are counted too.
        assertEquals(String.valueOf(clientsOfLisi(today)), text(host, R.id.tv_resource_num_day));

        String month = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date());
        // Opening the month picker and confirming it unchanged selects the current month, which
        // then loads the month block.
        click(host, R.id.tv_month_time);
        click(host, R.id.tv_finish);
        assertEquals(month, text(host, R.id.tv_month_time));
        assertEquals(View.VISIBLE, host.findViewById(R.id.ll_show_month).getVisibility());
        assertEquals(String.valueOf(clientsOfLisi(month)), text(host, R.id.tv_resource_num_month));
    }

    /** lisi's new clients (resources) of the period. */
    private static int clientsOfLisi(String period) {
        // Counts the clients rows whose staffId is u2 and whose created value starts with the
        // period. A 10-character period such as today's yyyy-MM-dd matches one day, while a
        // 7-character yyyy-MM period matches every day of that month. Every row needs both fields,
        // because get() on a missing field returns null and the call after it throws.
        int n = 0;
        for (JsonObject c : TestBackend.store().table("clients")) {
            if ("u2".equals(c.get("staffId").getAsString()) && c.get("created").getAsString().startsWith(period)) {
                n++;
            }
        }
        return n;
    }

    // without a known staff member the server refuses and both blocks show their empty views
    @Test
    public void performanceOfUnknownStaffShowsEmptyViews() {
        // No loginAs here, so the fragment asks for figures without a known staff member.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PerformanceFragment()).commitNow();
        TestBackend.settle();
        // Each block swaps to its own empty view: fl_show_empty for the day block and
        // fl_show_empty2 for the month block.
        assertEquals(View.VISIBLE, host.findViewById(R.id.fl_show_empty).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.ll_show_day).getVisibility());
        assertEquals(View.VISIBLE, host.findViewById(R.id.fl_show_empty2).getVisibility());
    }

    // 官方文案: list, copy the text, save the image with the QR code
    @Test
    public void officialPostsAreListedCopiedAndSaved() throws Exception {
        TestBackend.loginAs("lisi");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        OfficialActivity official = Robolectric.buildActivity(OfficialActivity.class).setup().get();
        TestBackend.settle();
        String shown = texts(list(official));
        // The newline requires the post text and its 本月有效 line to appear next to each other in the
        // joined output.
        assertTrue(shown, shown.contains("机型A 首刷返现活动\n本月有效") && shown.contains("机型B 押金返还政策"));

        clickRow(official, "机型B", R.id.copy);
        ClipboardManager clipboard = (ClipboardManager) official.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("机型B 押金返还政策", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The toast text is checked as well as the clipboard, so a copy made without telling the
        // user fails.
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // The viewer shows the whole square picture, not a crop to the screen's shape
        ImagePagerActivity viewer = Robolectric.buildActivity(ImagePagerActivity.class,
                clickRow(official, "机型B", R.id.oneImage)).setup().visible().get();
        ImageView image = (ImageView) ((ViewGroup) viewer.findViewById(R.id.pager)).getChildAt(0);
        // The picture loads later, so this polls up to 500 times at 10 ms, about five seconds.
        // Each pass idles the main looper so posted callbacks run, and the loop stops as soon as a
        // drawable is set.
        for (int i = 0; i < 500 && image.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Equal intrinsic width and height mean the drawable holds the whole square picture, not a
        // crop to the screen's shape.
        assertEquals(image.getDrawable().getIntrinsicWidth(), image.getDrawable().getIntrinsicHeight());

        // A file where the folder goes: the picture can't be written, and that is not told as saved
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "official");
        // The parent folder is created if it is missing. createNewFile() returns false if
        // "official" already exists, so the test needs that name free when it starts.
        assertTrue((saved.getParentFile().isDirectory() || saved.getParentFile().mkdirs()) && saved.createNewFile());
        clickRow(official, "机型B", R.id.save);
        // The save runs in the background, so this polls for the failure toast the same way the
        // image load is polled above.
        for (int i = 0; i < 500 && !"保存失败".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
        // No dialog may appear, because the dialog is how a successful save is reported.
        assertNull(ShadowDialog.getLatestDialog());
        // Removing the file lets the second save create the folder and write into it.
        assertTrue(saved.delete());

        clickRow(official, "机型B", R.id.save);
        Dialog dialog = null;
        // Polls until ShadowDialog records a dialog, with the same five-second limit.
        for (int i = 0; i < 500 && dialog == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            dialog = ShadowDialog.getLatestDialog();
        }
        assertTrue(dialog != null && dialog.isShowing());
        assertEquals("保存成功", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        // The folder must hold exactly one file, the saved picture.
        assertEquals(1, saved.listFiles().length);
    }

    /**
     * Clicks the first direct child TextView whose text equals the given text exactly.
     * contentEquals compares any CharSequence, so styled text also matches. The looper is idled
     * after the click so the work the click posts runs before the caller checks anything. When no
     * child matches, the AssertionError lists the texts the group does hold.
     */
    private static void clickText(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                child.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(text + " not in " + texts(group));
    }

}
