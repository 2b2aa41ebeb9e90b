/*
 * Robolectric tests that drive the screens with clicks and intents, then compare what they show
 * with data from TypeResolver. open builds an activity and drains the main looper. next takes the
 * intent the previous screen started, checks its class and opens it. tab taps a tab and returns
 * that page's view. Small helpers read text, list data and rows by view id, so each test walks one
 * flow.
 */
package com.pridador;

import static android.content.pm.PackageManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.*;
import android.webkit.*;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridador.activty.*;
import com.pridador.entity.*;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.*;
import java.util.function.Function;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** Each job run from its start, tapped through as a person would. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * TypeResolver is a Kotlin object, so Java reaches its single instance through INSTANCE.
     */
    static final com.pridador.data.TypeResolver DATA = com.pridador.data.TypeResolver.INSTANCE;
    static final String STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";

    /**
     * setup() runs create, start and resume; idling the looper then runs posted work before the
     * views are read.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Fails if nothing was started or the intent targets another class; reusing that intent
     * carries its extras over.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    static MainActivity main() {
        return open(MainActivity.class, new Intent());
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * The tab bar's first child holds the tab views. A down and then an up at (5,5) count as a
     * tap, which should move the pager to index.
     */
    static View tab(MainActivity main, int index) {
        View tab = ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tabSegment)).getChildAt(0)).getChildAt(index);
        tab.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        tab.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        return shown(main.findViewById(R.id.viewPager), index);
    }

    /**
     * Idles so the page change settles, checks the pager reached index, and returns that
     * fragment's view; requireView throws if the fragment has no view yet.
     */
    static View shown(ViewPager pager, int index) {
        ShadowLooper.idleMainLooper();
        assertEquals(index, pager.getCurrentItem());
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index).requireView();
    }

    /**
     * Top bars keep their title in a separate view; every other id must be a TextView, or the cast
     * fails.
     */
    static String text(View root, int id) {
        View view = root.findViewById(id);
        return (view instanceof QMUITopBarLayout ? ((QMUITopBarLayout) view).getTitleView().getText() : ((TextView) view).getText()).toString();
    }

    /**
     * Returns the adapter's data, so entries count even when they are off screen.
     */
    static List<?> items(View root) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) root.findViewById(R.id.list)).getAdapter()).getData();
    }

    /**
     * Only laid-out rows have a holder, so position must be on screen.
     */
    static void tapItem(View root, int position) {
        ((RecyclerView) root.findViewById(R.id.list)).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Clicks the back button that addLeftBackImageButton adds, then requires that the screen is
     * finishing.
     */
    static void back(Activity activity) {
        activity.findViewById(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Starts from the package's launcher intent, expects a storage prompt, answers it with answer,
     * and requires StartActivity to finish either way.
     */
    static StartActivity launch(int answer) {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.pridador");
        StartActivity start = open(StartActivity.class, launcher);
        ShadowActivity.PermissionsRequest prompt = shadowOf(start).getLastRequestedPermission();
        assertEquals(STORAGE, prompt.requestedPermissions[0]);
        // The prompt arrives as a started activity with this action; popping it leaves the next
        // intent for next.
        assertEquals(ACTION_REQUEST_PERMISSIONS, shadowOf(start).getNextStartedActivity().getAction());
        start.onRequestPermissionsResult(prompt.requestCode, prompt.requestedPermissions, new int[] {answer});
        assertTrue(start.isFinishing());
        return start;
    }

    /** Also the start command: once the prompt is granted, prints what the main screen shows. */
    @Test
    public void start() throws InterruptedException {
        // A granted prompt leads to LauncherActivity, which in turn must start MainActivity.
        MainActivity main = next(next(launch(PERMISSION_GRANTED), LauncherActivity.class), MainActivity.class);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tabSegment)).getChildAt(0);
        String names = "";
        // Goes from the last tab to the first and prepends each label, so names ends up in tab
        // order.
        for (int i = 3; i >= 0; i--) {
            names = tabs.getChildAt(i).createAccessibilityNodeInfo().getContentDescription() + " " + names;
            assertEquals(new String[] {"古诗词", "名句", "作者", "个人中心"}[i], text(tab(main, i), R.id.topBar));
        }
        // The tab labels come from content descriptions and differ from the page titles.
        assertEquals("推荐 名句 作者 我的 ", names);
        System.out.println("古诗词\n" + names + "\n" + titles(items(tab(main, 0)).subList(0, 5)));
        File folder = new File(App.getContext().getDirPath());
        // Waits up to 50 × 100 ms, about five seconds, for the folder to exist instead of
        // requiring it at once.
        for (int i = 0; i < 50 && !folder.isDirectory(); i++) {
            Thread.sleep(100);
        }
        assertTrue(folder.isDirectory());
    }

    @Test
    public void deniedClosesAndGrantedBeforeGoesStraightOn() {
        // After a denial, no further screen may be started.
        assertNull(shadowOf(launch(PERMISSION_DENIED)).getNextStartedActivity());
        // With the permission already held, there is no prompt and the flow goes straight to
        // LauncherActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        StartActivity start = open(StartActivity.class, new Intent());
        assertNull(shadowOf(start).getLastRequestedPermission());
        next(start, LauncherActivity.class);
    }

    /**
     * Joins the mapped fields with single spaces, so one assertEquals compares and reports the
     * whole list.
     */
    static String join(List<?> items, Function<Object, String> field) {
        return items.stream().map(field).collect(Collectors.joining(" "));
    }

    static String titles(List<?> poems) {
        return join(poems, poem -> ((GushiEntity) poem).getTitle());
    }

    @Test
    public void homeListsFiftyTangPoemsAndButtonsOpenEachType() {
        MainActivity main = main();
        // The home page must list the first 50 entries of this type, in file order.
        List<GushiEntity> tang = DATA.loadGushi("唐诗三百");
        assertEquals(titles(tang.subList(0, 50)), titles(items(tab(main, 0))));
        tapItem(tab(main, 0), 1);
        assertEquals(tang.get(1).getTitle(), text(root(next(main, GushiDetailActivity.class)), R.id.tvTitle));
        int[] buttons = {R.id.tangshiButton, R.id.songciButton, R.id.gushiButton};
        String[] types = {"唐诗三百", "宋词三百", "古诗三百"};
        // Each button opens a list titled by its type that holds every entry of that type; its
        // first row opens a detail.
        for (int i = 0; i < 3; i++) {
            tab(main, 0).findViewById(buttons[i]).performClick();
            GushiListActivity list = next(main, GushiListActivity.class);
            assertEquals(types[i] + titles(DATA.loadGushi(types[i])), text(root(list), R.id.topBar) + titles(items(root(list))));
            tapItem(root(list), 0);
            next(list, GushiDetailActivity.class);
            back(list);
        }
    }

    /**
     * The lower text starts as yiwen, radio2 switches it to zhushi and radio3 to shangxi, which
     * shows "无" when empty; toString drops the markup, as the TextView does.
     */
    static void switches(View detail, String yiwen, String zhushi, String shangxi) {
        assertEquals(Html.fromHtml(yiwen).toString(), text(detail, R.id.changeContent));
        detail.findViewById(R.id.radio2).performClick();
        assertEquals(Html.fromHtml(zhushi).toString(), text(detail, R.id.changeContent));
        detail.findViewById(R.id.radio3).performClick();
        assertEquals(shangxi.isEmpty() ? "无" : shangxi, text(detail, R.id.changeContent));
    }

    @Test
    public void poemDetailSwitchesItsLowerText() {
        List<GushiEntity> tang = DATA.loadGushi("唐诗三百");
        // Entries 0 and 9 take two different poems through the same screen.
        for (GushiEntity poem : new GushiEntity[] {tang.get(0), tang.get(9)}) {
            GushiDetailActivity detail = open(GushiDetailActivity.class, new Intent().putExtra("entity", poem));
            assertEquals(poem.getChaodai() + poem.getZuozhe() + Html.fromHtml(poem.getContent()),
                text(root(detail), R.id.chaodai) + text(root(detail), R.id.tvContent));
            switches(root(detail), poem.getYiwen(), poem.getZhushi(), poem.getShangxi());
            back(detail);
        }
    }

    @Test
    public void quotesListEveryLineAndOpenItsDetail() {
        MainActivity main = main();
        List<JuziEntity> lines = DATA.loadJuzi();
        // Unlike the home page, this tab lists every entry.
        assertEquals(lines.size(), items(tab(main, 1)).size());
        tapItem(tab(main, 1), 1);
        View detail = root(next(main, JuziDetailActivity.class));
        JuziEntity line = lines.get(1);
        // Here the title, laizi and content are compared without HTML rendering.
        assertEquals(line.getTitle() + line.getLaizi() + line.getContent(),
            text(detail, R.id.tvTitle) + text(detail, R.id.chaodai) + text(detail, R.id.tvContent));
        switches(detail, line.getYiwen(), line.getZhushi(), line.getShangxi());
    }

    @Test
    public void dynastyButtonShowsOnlyThatDynastysAuthors() {
        MainActivity main = main();
        View authors = tab(main, 2);
        ViewPager pager = authors.findViewById(R.id.viewPager);
        assertEquals("先秦", ((ZuozheEntity) items(shown(pager, 0)).get(0)).getChaodai());
        // radio8 selects page 7, which must hold only 宋代 authors, as many as loadZuozhe returns.
        authors.findViewById(R.id.radio8).performClick();
        View song = shown(pager, 7);
        assertEquals(String.join(" ", Collections.nCopies(DATA.loadZuozhe("宋代").size(), "宋代")),
            join(items(song), author -> ((ZuozheEntity) author).getChaodai()));
        tapItem(song, 0);
        // assertSame requires the extra to be the tapped item object itself.
        assertSame(items(song).get(0), next(main, ZuozheActivity.class).getIntent().getSerializableExtra("entity"));
        assertTrue(DATA.loadZuozhe(null).isEmpty() && DATA.loadZuozhe("未知").isEmpty());
    }

    @Test
    public void authorShowsOnlyTheirWorksAndOpensThem() {
        ZuozheEntity author = DATA.loadZuozhe("唐代").get(0);
        ZuozheActivity screen = open(ZuozheActivity.class, new Intent().putExtra("entity", author));
        View root = root(screen);
        assertEquals(author.getZuozhe() + author.getContent(), text(root, R.id.tvZuozhe) + text(root, R.id.tvContent));
        // Exactly two works are expected, each with the author's sysId as its parentId.
        assertEquals(author.getSysId() + " " + author.getSysId(), join(items(root), work -> ((ZuopinEntity) work).getParentId()));
        tapItem(root, 1);
        ZuopinActivity work = next(screen, ZuopinActivity.class);
        ZuopinEntity second = (ZuopinEntity) items(root).get(1);
        assertEquals(second.getTitle() + Html.fromHtml(second.getContent()), text(root(work), R.id.tvTitle) + text(root(work), R.id.tvContent));
        back(work);
        back(screen);
    }

    @Test
    public void meButtonsOpenTheirScreens() {
        MainActivity main = main();
        tab(main, 3).findViewById(R.id.feedbackButton).performClick();
        back(next(main, FeedbackActivity.class));
        tab(main, 3).findViewById(R.id.aboutButton).performClick();
        assertEquals("版本 1.0", text(root(next(main, AboutActivity.class)), R.id.tvVersion));
        int[] buttons = {R.id.agreementButton, R.id.privacyButton};
        // Type 0 is the agreement and type 1 the privacy page; each shows its title followed by
        // the full string resource.
        String[] pages = {"用户协议" + main.getString(R.string.agreement), "隐私政策" + main.getString(R.string.privacy)};
        for (int type = 0; type < 2; type++) {
            tab(main, 3).findViewById(buttons[type]).performClick();
            View page = root(next(main, PrivacyActivity.class));
            assertEquals(pages[type], text(page, R.id.topBar) + text(page, R.id.tvContent));
        }
    }

    /**
     * Each submission uses a fresh screen; finishing means the text was accepted.
     */
    static boolean submitCloses(String text) {
        FeedbackActivity feedback = open(FeedbackActivity.class, new Intent());
        ((EditText) feedback.findViewById(R.id.etContent)).setText(text);
        feedback.findViewById(R.id.submit).performClick();
        return feedback.isFinishing();
    }

    @Test
    public void feedbackIsAppendedAndEmptyFeedbackRefused() throws Exception {
        File file = new File(App.getContext().getDirPath(), "feedback.txt");
        // A lone space is blank, so it is refused and no file is written.
        assertFalse(submitCloses(" "));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(file.exists());
        // && runs the second submission only if the first is accepted; the two lines are appended
        // in order.
        assertTrue(submitCloses("字太小") && submitCloses("想看宋词"));
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // Compared whole, so every entry ends with a newline and nothing else is written between
        // them.
        assertEquals("字太小\n想看宋词\n", new String(Files.readAllBytes(file.toPath()), "UTF-8"));
    }

    @Test
    public void materialsListIsTitledAndEmpty() {
        ZiliaoListActivity list = open(ZiliaoListActivity.class, new Intent().putExtra("title", "资料"));
        assertEquals("资料", text(root(list), R.id.topBar));
        assertTrue(items(root(list)).isEmpty());
        back(list);
    }

    /**
     * Checks the title and that link taps are handled inside the page, backs out, and returns the
     * HTML that was loaded.
     */
    static String article(String content) {
        ZixunDetailActivity article = open(ZixunDetailActivity.class, new Intent().putExtra("title", "鉴赏").putExtra("content", content));
        assertEquals("鉴赏", text(root(article), R.id.topBar));
        WebView web = article.findViewById(R.id.webview);
        // A request whose every method returns null; the client must return true without reading
        // it.
        Object linkTap = Proxy.newProxyInstance(AppTest.class.getClassLoader(), new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> null);
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(web, (WebResourceRequest) linkTap));
        back(article);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void articleIsCutAfterTheMarkerWithFullWidthImages() {
        // Images get full width and auto height, and the text is cut just after the 考生参考 marker.
        String cut = article("<p>正文<img src=\"a.png\"></p><p>考生参考：后文</p>");
        assertTrue(cut.contains("<img src=\"a.png\" width=\"100%\" height=\"auto\">"));
        assertTrue(cut.contains("考生参考") && !cut.contains("后文"));
        // Without the marker, the content is kept whole.
        assertTrue(article("<p>全文</p><p>后文</p>").contains("<p>后文</p>"));
    }
}
