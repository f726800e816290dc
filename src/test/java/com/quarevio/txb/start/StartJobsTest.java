/*
 * Drives each start-up job through the same path as a real launch: build SplashActivity, then
 * repeatedly settle the backend and build whatever activity the app started last. `startApp`,
 * `waitTimer` and `follow` carry that chain, while `click` and `idle` flush the main looper and
 * the backend after each interaction. Each test first resets the backend in `setUp`, then seeds
 * its state through SPUtils keys and backend tables, and asserts on started intents, toasts,
 * stored values and views. The tests that set `is_first_in` to true pass through Welcome without
 * answering the consent dialog, which the consent test leaves unset and must answer.
 */
package com.quarevio.txb.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.quarevio.txb.testing.Ui.next;
import static com.quarevio.txb.testing.Ui.text;
import static com.quarevio.txb.testing.Ui.texts;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quarevio.txb.R;
import com.quarevio.txb.base.MinePrivacyPolicyActivity;
import com.quarevio.txb.base.SPUtils;
import com.quarevio.txb.base.SplashActivity;
import com.quarevio.txb.controller.activation.activationCenter.view.ActivationCenterFragment;
import com.quarevio.txb.controller.login.view.LoginActivity;
import com.quarevio.txb.controller.main.MainActivationActivity;
import com.quarevio.txb.controller.main.MainPhoneActivity;
import com.quarevio.txb.controller.telemarketing.home.view.HomeLogisticsRecordActivity;
import com.quarevio.txb.controller.telemarketing.home.view.HomeRecorderSetActivity;
import com.quarevio.txb.controller.telemarketing.home.view.NewHomeFragment;
import com.quarevio.txb.controller.telemarketing.mine.view.MineFragment;
import com.quarevio.txb.controller.telemarketing.mine.view.ResourceApplySortActivity;
import com.quarevio.txb.controller.telemarketing.mine.view.WealthCustomersActivity;
import com.quarevio.txb.controller.update.UpdateAPPActivity;
import com.quarevio.txb.controller.welcome.WelcomeActivity;
import com.quarevio.txb.testing.TestBackend;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;

/**
 * The start jobs: cold start and routing, consent, login per role, forced update, the two shells,
 * the home shortcuts, the mine hub and the activation centre, each from SplashActivity as the app starts,
 * against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /**
     * The backend is restarted before every test, so table edits made by one test, such as version
     * codes or removed dictionary rows, do not reach the next.
     */
    @Before
    public void setUp() {
        TestBackend.start();
    }

    // 冷启动: 字典与省市区缓存, 已登录电销进主页, 未登录进登录页
    @Test
    public void coldStartCachesDictionaryAndRoutesByStoredUser() {
        // This seeds a logged-in telemarketing user before the first start. The later blanking of
        // the stored `id` then turns the same start into a logged-out one.
        TestBackend.loginAs("lisi");
        SPUtils.setBoolen("is_first_in", true);
        assertTrue(startApp() instanceof MainPhoneActivity);
        // The cached dictionary value is the comma-joined codes of the resource status entries, in
        // this exact order.
        assertEquals("resource_status_1_0,resource_status_2_0,resource_status_3_0,resource_status_3_1,"
                + "resource_status_3_2,resource_status_4_0,resource_status_4_1,resource_status_4_2,resource_status_4_3",
                SPUtils.getString("getDictionaryByCode", ""));
        assertTrue(SPUtils.getString("provincesJson", "").contains("\"data\""));

        // The test treats clearing only the stored `id` as being logged out: the same launch must
        // now end on LoginActivity.
        SPUtils.setString("id", "");
        assertTrue(startApp() instanceof LoginActivity);
    }

    // 首次启动的隐私协议: 两个链接打开协议页, 取消关闭, 同意继续
    @Test
    public void consentDialogOpensPagesAndCancelOrAgree() {
        // Without `is_first_in`, Welcome shows the consent dialog instead of routing on, so this
        // test takes the dialog from the shadow.
        WelcomeActivity welcome = (WelcomeActivity) follow(Robolectric.buildActivity(SplashActivity.class).setup().get());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView content = dialog.findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        // Each row holds the link text inside the dialog content, the title expected on the opened
        // page, and the ending of the URL that page loads.
        String[][] pages = {{"《用户服务协议》", "用户服务协议", "service_agreement.jsp"}, {"《隐私政策》", "隐私政策", "privacy_policy.jsp"}};
        for (int i = 0; i < 2; i++) {
            // The span order must match the rows: the first clickable span covers the service
            // agreement text and the second covers the privacy policy.
            assertEquals(pages[i][0], text.subSequence(text.getSpanStart(spans[i]), text.getSpanEnd(spans[i])).toString());
            spans[i].onClick(content);
            Activity page = follow(welcome);
            assertTrue(page instanceof MinePrivacyPolicyActivity);
            assertEquals(pages[i][1], text(page, R.id.titleBarName));
            assertTrue(shadowOf((WebView) page.findViewById(R.id.tv_content)).getLastLoadedUrl().endsWith(pages[i][2]));
            // Tapping back on each page must finish it, so the next span click is followed from
            // Welcome again.
            page.findViewById(R.id.titleBarBack).performClick();
            idle();
            assertTrue(page.isFinishing());
        }
        dialog.findViewById(R.id.tv_cancel).performClick();
        idle();
        assertTrue(welcome.isFinishing());

        // A fresh launch shows the dialog again, because cancelling did not store consent.
        welcome = (WelcomeActivity) follow(Robolectric.buildActivity(SplashActivity.class).setup().get());
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_sure).performClick();
        // Agreeing must close the dialog. The dictionary check below shows that the start-up
        // requests run only after consent.
        assertFalse(dialog.isShowing());
        assertTrue(waitTimer(welcome) instanceof LoginActivity);
        assertFalse(SPUtils.getString("getDictionaryByCode", "").isEmpty());
    }

    // 按角色登录: 角色来自字典 post_type, 登录后保存用户并进入对应主页; 密码错误提示服务端信息; 显示密码后仍是文本框, 再点恢复隐藏
    @Test
    public void loginWithEachRoleOpensItsShell() {
        SPUtils.setBoolen("is_first_in", true);
        LoginActivity login = (LoginActivity) startApp();
        // `grid` lays the list out first, and the two role labels must appear in this order.
        assertEquals("电销人员\n激活人员\n", texts(grid(login)));
        EditText password = login.findViewById(R.id.loginPassWord);
        click(login, R.id.loginLook);
        // After one tap on the eye icon the field is still a text class, with only its variation
        // switched to a visible password.
        assertEquals(InputType.TYPE_CLASS_TEXT, password.getInputType() & InputType.TYPE_MASK_CLASS);
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType() & InputType.TYPE_MASK_VARIATION);
        click(login, R.id.loginLook);
        // A second tap must restore the exact original input type, and not merely some password
        // variation.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());
        type(login, "lisi", "badpass");
        click(login, R.id.toLogin);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(SPUtils.isLogin());
        // After a wrong password the server's message appears as a toast, nothing is stored, and
        // no activity is started.
        assertNull(next());

        type(login, "lisi", "123456");
        click(login, R.id.toLogin);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("u2", SPUtils.getUserId());
        assertEquals("李四", SPUtils.getString("realName", ""));
        assertEquals("post_type_1", SPUtils.getString("activation_role", ""));
        assertTrue(login.isFinishing());
        assertTrue(follow(login) instanceof MainPhoneActivity);

        SPUtils.setString("id", "");
        login = (LoginActivity) startApp();
        // Choosing the second role card must mark its label as selected before logging in with the
        // activation account.
        grid(login).getChildAt(1).findViewById(R.id.ll_layout).performClick();
        idle();
        assertTrue(grid(login).getChildAt(1).findViewById(R.id.tv_authority).isSelected());
        type(login, "wangwu", "123456");
        click(login, R.id.toLogin);
        assertEquals("u3", SPUtils.getUserId());
        assertEquals("post_type_2", SPUtils.getString("activation_role", ""));
        assertTrue(follow(login) instanceof MainActivationActivity);
    }

    // 强制更新: 服务端版本高于本机时进入更新页, 返回键无效, 不再进入首页
    @Test
    public void newerVersionForcesUpdateScreen() throws Exception {
        // Raising the server's version code to 2 makes it newer than the installed one, which the
        // mine screen shows as version 1.0.
        JsonObject version = TestBackend.store().table("versions").get(0);
        version.addProperty("code", 2);
        version.addProperty("content", "修复若干问题");
        SPUtils.setBoolen("is_first_in", true);
        Activity welcome = follow(Robolectric.buildActivity(SplashActivity.class).setup().get());
        Activity update = follow(welcome);
        assertTrue(update instanceof UpdateAPPActivity);
        assertEquals("修复若干问题", text(update, R.id.updateAppContent));
        // The back key must be consumed on both down and up, and the update screen must stay open.
        assertTrue(update.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(update.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertFalse(update.isFinishing());
        // Waiting beyond Welcome's timer and then settling again proves that Welcome never goes on
        // to a home screen behind the update page.
        Thread.sleep(1200);
        TestBackend.settle();
        assertNull(next());
    }

    // 强制更新: 新版本没有下载地址时, 点立即更新提示链接错误而不崩溃
    @Test
    public void updateWithoutDownloadAddressShowsToast() {
        JsonObject version = TestBackend.store().table("versions").get(0);
        version.addProperty("code", 2);
        // Removing `virtualPath` leaves the newer version without a download address. Pressing
        // update must then only show a toast.
        version.remove("virtualPath");
        SPUtils.setBoolen("is_first_in", true);
        Activity update = follow(follow(Robolectric.buildActivity(SplashActivity.class).setup().get()));
        click(update, R.id.updateApp);
        assertEquals("链接错误或无浏览器", ShadowToast.getTextOfLatestToast());
        assertNull(next());
    }

    // 电销主页: 底部四个页签切换, 首页快捷入口的广播切到客户/业绩页, 连按两次返回回到桌面; 设置推送别名
    @Test
    public void telemarketingShellSwitchesTabsAndLeavesOnDoubleBack() {
        TestBackend.loginAs("lisi");
        SPUtils.setBoolen("is_first_in", true);
        MainPhoneActivity main = (MainPhoneActivity) startApp();
        assertEquals("tel_u2", alias());
        ViewPager pager = main.findViewById(R.id.id_content);
        // Each tab is paired by index with the pager page it selects; for example, the client tab
        // selects page 2.
        int[] tabs = {R.id.main_client_page, R.id.main_performance_page, R.id.main_my_page, R.id.main_home_page};
        int[] pages = {2, 1, 3, 0};
        for (int i = 0; i < tabs.length; i++) {
            click(main, tabs[i]);
            assertEquals(pages[i], pager.getCurrentItem());
        }
        View home = fragment(main, NewHomeFragment.class).getView();
        // Home shortcuts switch pages through the shell, so the pager and the checked radio button
        // must both follow.
        click(main, home.findViewById(R.id.rl_jump_client));
        assertEquals(2, pager.getCurrentItem());
        assertTrue(((RadioButton) main.findViewById(R.id.main_client_page)).isChecked());
        click(main, home.findViewById(R.id.ll_jump_performance));
        assertEquals(1, pager.getCurrentItem());

        // The first back press only warns. The second must send an intent with the home category,
        // which leaves the app.
        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertNull(next());
        main.onBackPressed();
        assertTrue(next().hasCategory(Intent.CATEGORY_HOME));
    }

    // 激活主页: 两个页签; 通知未开启时提示并打开设置
    @Test
    public void activationShellSwitchesTabsAndAsksForNotifications() {
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Turning notifications off makes the activation shell warn with a toast and a dialog
        // whose positive button opens the notification settings screen.
        shadowOf(notifications).setNotificationsEnabled(false);
        TestBackend.loginAs("wangwu");
        SPUtils.setBoolen("is_first_in", true);
        Activity welcome = follow(Robolectric.buildActivity(SplashActivity.class).setup().get());
        MainActivationActivity main = (MainActivationActivity) waitTimer(welcome);
        assertEquals("通知权限未开启", ShadowToast.getTextOfLatestToast());
        assertNull(next());
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(main, dialog.findViewById(R.id.positiveButton));
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, next().getAction());

        ViewPager pager = main.findViewById(R.id.id_content);
        click(main, R.id.main_activation_center);
        assertEquals(1, pager.getCurrentItem());
        click(main, R.id.main_activation_list);
        assertEquals(0, pager.getCurrentItem());
    }

    // 首页快捷入口: 各入口打开对应页面
    @Test
    public void homeShortcutsOpenTheirScreens() {
        TestBackend.loginAs("lisi");
        SPUtils.setBoolen("is_first_in", true);
        MainPhoneActivity main = (MainPhoneActivity) startApp();
        View home = fragment(main, NewHomeFragment.class).getView();
        // `ids` and `screens` are paired by index, and each click must start exactly the screen in
        // the same position.
        int[] ids = {R.id.rl_invite_customers, R.id.ll_recorder_set, R.id.rl_addPhone_apply, R.id.ll_home_logistics};
        Class<?>[] screens = {WealthCustomersActivity.class, HomeRecorderSetActivity.class, ResourceApplySortActivity.class,
                HomeLogisticsRecordActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(main, home.findViewById(ids[i]));
            assertEquals(screens[i].getName(), next().getComponent().getClassName());
        }
    }

    // 我的: 姓名与版本, 检查更新, 退出登录清除用户与推送别名并回到登录页
    @Test
    public void mineHubShowsUserChecksVersionAndLogsOut() {
        TestBackend.loginAs("lisi");
        SPUtils.setBoolen("is_first_in", true);
        MainPhoneActivity main = (MainPhoneActivity) startApp();
        click(main, R.id.main_my_page);
        View mine = fragment(main, MineFragment.class).getView();
        assertEquals("李四", text(mine, R.id.homeUserName));
        // The local version text must read 1.0, so with an unchanged version table the check
        // reports that the app is already current.
        assertEquals("版本 1.0", text(mine, R.id.tv_local_version));
        click(main, mine.findViewById(R.id.rl_check_new_version));
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        assertNull(next());

        logOut(main, mine);
        // Logging out must also clear the stored name and role, beyond what `logOut` itself
        // checks.
        assertEquals("", SPUtils.getString("realName", ""));
        assertEquals("", SPUtils.getString("activation_role", ""));
    }

    // 激活中心: 姓名与版本, 检查更新进入更新页, 退出登录 (筛选条件一并清除)
    @Test
    public void activationCentreShowsUserUpdatesAndLogsOut() {
        TestBackend.loginAs("wangwu");
        SPUtils.setBoolen("is_first_in", true);
        MainActivationActivity main = (MainActivationActivity) startApp();
        assertEquals("tel_u3", alias());
        click(main, R.id.main_activation_center);
        View centre = fragment(main, ActivationCenterFragment.class).getView();
        assertEquals("王五", text(centre, R.id.homeUserName));
        assertEquals("版本 1.0", text(centre, R.id.tv_local_version));
        // The version is raised only after the page has shown its local version, so this check
        // finds an update and opens the update screen.
        TestBackend.store().table("versions").get(0).addProperty("code", 2);
        click(main, centre.findViewById(R.id.rl_check_new_version));
        assertEquals(UpdateAPPActivity.class.getName(), next().getComponent().getClassName());

        // A stored filter value is planted here so the test can prove that logging out clears it
        // too.
        SPUtils.setString("activation_money_type", "1");
        logOut(main, centre);
        assertEquals("", SPUtils.getString("activation_money_type", ""));
    }

    // 检查更新的回复到达前已离开页面 (电销我的, 激活中心): 不崩溃, 也不再打开更新页
    @Test
    public void versionReplyAfterLeavingThePageIsDropped() {
        TestBackend.loginAs("lisi");
        SPUtils.setBoolen("is_first_in", true);
        MainPhoneActivity phone = (MainPhoneActivity) startApp();
        click(phone, R.id.main_my_page);
        leaveBeforeVersionReply(phone, fragment(phone, MineFragment.class));
        // The second half switches to the activation account and starts again, reusing the same
        // helper on the activation centre.
        TestBackend.loginAs("wangwu");
        MainActivationActivity activation = (MainActivationActivity) startApp();
        click(activation, R.id.main_activation_center);
        leaveBeforeVersionReply(activation, fragment(activation, ActivationCenterFragment.class));
    }

    /**
     * The check-version request is sent while the page is attached. The page is then removed with
     * `commitNow` before settling, so the reply arrives only after the page is gone. No activity
     * may start as a result. The original `code` element is put back afterwards, so the second
     * call in the test starts from the same version as the first.
     */
    private static void leaveBeforeVersionReply(FragmentActivity main, Fragment page) {
        JsonObject version = TestBackend.store().table("versions").get(0);
        JsonElement code = version.get("code");
        version.addProperty("code", 2);
        page.getView().findViewById(R.id.rl_check_new_version).performClick();
        main.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        TestBackend.settle();
        assertNull(next());
        version.add("code", code);
    }

    // 启动时连不上服务: 不停在欢迎页, 照常进入登录页
    @Test
    public void welcomeGoesOnWhenTheServerCannotBeReached() {
        SPUtils.setBoolen("is_first_in", true);
        // The proxy port is set to 1, and the pool eviction below stops reused connections from
        // bypassing it. Together these make the start-up requests fail to connect.
        System.setProperty("http.proxyPort", "1");
        OkHttpUtils.getInstance().getOkHttpClient().connectionPool().evictAll();
        assertTrue(startApp() instanceof LoginActivity);
    }

    // 状态列表或版本查询答复失败: 提示后照常进入登录页
    @Test
    public void welcomeGoesOnWhenTheServerAnswersFailure() {
        SPUtils.setBoolen("is_first_in", true);
        // Removing every dictionary row whose parent is `resource_status` makes the status list
        // request answer with a failure message.
        TestBackend.store().table("dictionary").removeIf(d -> "resource_status".equals(d.get("parentCode").getAsString()));
        assertTrue(startApp() instanceof LoginActivity);
        assertEquals("字典不存在", ShadowToast.getTextOfLatestToast());
        // The dictionary rows stay removed, so on this second start the latest toast must be the
        // version failure message.
        TestBackend.store().table("versions").clear();
        assertTrue(startApp() instanceof LoginActivity);
        assertEquals("暂无版本信息", ShadowToast.getTextOfLatestToast());
    }

    /** 是 in the logout dialog: the user and the push alias are gone, every screen closes, login opens. */
    private static void logOut(Activity main, View page) {
        // The logout row opens a confirmation dialog, and its title is checked before the confirm
        // button is pressed.
        click(main, page.findViewById(R.id.ll_login_out));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定退出登录？", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        click(main, dialog.findViewById(R.id.tv_sure));
        assertFalse(SPUtils.isLogin());
        // The alias field read by reflection must be null after logout, where the tests above
        // expect `tel_u2` or `tel_u3` while logged in.
        assertNull(alias());
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }

    /** Starts the launcher, follows it to Welcome, waits out Welcome's timer and returns the screen it opens. */
    private static Activity startApp() {
        // Splash must hand over to WelcomeActivity; otherwise the assertion fails before the timer
        // wait.
        Activity welcome = follow(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertTrue(welcome instanceof WelcomeActivity);
        return waitTimer(welcome);
    }

    /**
     * This settles replies, then sleeps 1.2 s of real time before following. Because `welcome`
     * must already be finishing afterwards, a Welcome timer longer than this wait fails the
     * assertion.
     */
    private static Activity waitTimer(Activity welcome) {
        TestBackend.settle();
        try {
            Thread.sleep(1200);
        } catch (InterruptedException e) {
            // An interrupt is turned into a test failure, so callers need no checked exception.
            throw new AssertionError(e);
        }
        Activity reached = follow(welcome);
        assertTrue(welcome.isFinishing());
        return reached;
    }

    /** Settles, then starts the activity the app started last, as Android would. */
    private static Activity follow(Activity from) {
        // Settling first lets replies that trigger navigation happen before the started-activity
        // queue is read.
        TestBackend.settle();
        Intent intent = next();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        try {
            // The class is resolved from the intent's component, so an implicit intent without a
            // component fails here instead of being followed.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity started = Robolectric.buildActivity(type, intent).setup().get();
            // Settling again after setup delivers the requests the new screen sent while starting.
            TestBackend.settle();
            return started;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Reads the private static `sAlias` field by reflection. A missing field becomes a test
     * failure.
     */
    private static String alias() {
        try {
            java.lang.reflect.Field field = JPushInterface.class.getDeclaredField("sAlias");
            field.setAccessible(true);
            return (String) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Returns the first attached fragment of the given type and fails the test when none is
     * attached.
     */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /**
     * The RecyclerView is measured and laid out at a fixed 1080 x 1000 size, because it creates no
     * child views until it has had a layout pass.
     */
    private static RecyclerView grid(Activity login) {
        RecyclerView grid = login.findViewById(R.id.rv_authority);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1000);
        return grid;
    }

    /**
     * Only the two fields' text is set; the login button still has to be clicked to submit.
     */
    private static void type(Activity login, String account, String password) {
        ((EditText) login.findViewById(R.id.loginAccount)).setText(account);
        ((EditText) login.findViewById(R.id.loginPassWord)).setText(password);
    }

    private static void click(Activity activity, int id) {
        click(activity, activity.findViewById(id));
    }

    /**
     * Idling the main looper runs the work the click posted, and settling afterwards delivers any
     * requests that work sent. Reversing the order would miss requests sent from posted work.
     */
    private static void click(Activity activity, View view) {
        view.performClick();
        idle();
        TestBackend.settle();
    }

    /**
     * Runs the tasks that are due on the paused main looper.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

}
