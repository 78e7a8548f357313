/*
 * Starts TamilActivity as the launcher does and checks the home screen against content served on
 * several hosts. It covers the layout and tabs, the rows, slider, news ticker and saved bodies,
 * and the fallbacks to cached copies and other hosts. It also checks what posters and banners
 * open, the update check, the drawer's buttons and the exit prompt on back. Most tests serve a few
 * files, then wait with waitUntil or settle while answers come back from network threads.
 */
package com.brimevo.protech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.time.Duration;
import java.nio.file.Path;
import java.util.stream.Stream;

public class TamilActivityTest extends ContentTest {
	
	/**
	 * Base for files on the content-a host. A test that serves nothing here leaves that host
	 * without a folder.
	 */
	static final String A = "http://content-a.example/App%20Host/";
	
	/** The hosts the activity retries on answer, with error pages where a test serves nothing. */
	@Before
	public void answerOnTheRetryHosts() throws Exception {
		// content-a is left out of this list. In unansweredHostIsRetriedOnTheOtherHost nothing is
		// served there, so content-a does not answer and the content must come from content-b and
		// files-b.
		for (String host : new String[] {"content-b", "files-a", "files-b"}) Files.createDirectories(root.resolve(host + ".example"));
	}
	
	/** Starts the app as the launcher does. */
	private TamilActivity start() {
		// Asserting the class of the package's launch intent checks the launcher entry, not just
		// the activity class.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.brimevo.protech");
		assertEquals(TamilActivity.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(TamilActivity.class, launch).setup().get();
	}
	
	private static ShadowApplication app() {
		return shadowOf(RuntimeEnvironment.getApplication());
	}
	
	/** Lets the drawer's slide run to its end: nothing draws under Robolectric to drive it. */
	private static DrawerLayout settled(DrawerLayout drawer) {
		// Ten rounds of 100 ms give the drawer one second of clock time, and each computeScroll
		// moves it one step.
		for (int i = 0; i < 10; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			drawer.computeScroll();
		}
		return drawer;
	}
	
	/** The start command: the home screen against the stub App Host's sample content. */
	@Test
	public void opensHomeScreenWithSampleContent() throws Exception {
		// The path is relative to the working directory. Each file keeps its place under the
		// folder, so its first folder becomes the host that serves it.
		Path sample = Path.of("stubs/sample");
		try (Stream<Path> files = Files.walk(sample)) {
			for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
				Path copy = root.resolve(sample.relativize(file).toString());
				Files.createDirectories(copy.getParent());
				Files.copy(file, copy);
			}
		}
		TamilActivity first = start();
		for (int id : new int[] {R.id._app_bar, R.id._coordinator, R.id._toolbar, R.id._drawer, R.id._nav_view, R.id.Main_Layout, R.id.linear1, R.id.linear2, R.id.linear3, R.id.linear4, R.id.linear5, R.id.bottomnavigation1, R.id.Disney_Layout, R.id.Home_Layout, R.id.Live_Layout, R.id.Serials_Layout, R.id.progressbar1, R.id.progressbar2, R.id.progressbar3, R.id.disney_grid, R.id.vscroll2, R.id.textview1, R.id.textview2, R.id.textview3, R.id.textview4, R.id.textview5, R.id.textview6, R.id.textview7, R.id.textview8, R.id.dubbed_grid, R.id.other_grid, R.id.cartoon_grid, R.id.hollywood_grid, R.id.resent_grid, R.id.series_grid, R.id.viewpager1, R.id.tamil_grid, R.id.Live_Grid, R.id.serials_grid}) {
			assertNotNull(first.findViewById(id));
		}
		View nav = first.findViewById(R.id._nav_view);
		for (int id : new int[] {R.id.linear1, R.id.vscroll1, R.id.linear3, R.id.imageview1, R.id.textview1, R.id.linear2, R.id.blank1, R.id.materialbutton1, R.id.materialbutton2, R.id.materialbutton3, R.id.materialbutton4, R.id.materialbutton5, R.id.materialbutton6, R.id.materialbutton7, R.id.materialbutton8, R.id.materialbutton9, R.id.materialbutton10, R.id.textview2}) {
			assertNotNull(nav.findViewById(id));
		}
		Menu tabs = ((BottomNavigationView) first.findViewById(R.id.bottomnavigation1)).getMenu();
		assertEquals(4, tabs.size());
		String[] titles = {"Home", "Disney", "Live TV", "Serials"};
		for (int i = 0; i < 4; i++) assertEquals(titles[i], tabs.getItem(i).getTitle().toString());
		// The first service start recorded is expected to be service.
		assertEquals(service.class.getName(), app().getNextStartedService().getComponent().getClassName());
		
		// the rows and the slider fill from the lists; news and QR bodies are saved
		waitUntil(() -> count(first, R.id.tamil_grid) == 3 && count(first, R.id.series_grid) == 2
		&& first.getSharedPreferences("profile", Context.MODE_PRIVATE).contains("newslid")
		&& first.getSharedPreferences("Files", Context.MODE_PRIVATE).contains("qrimg"));
		// The wait above covers the sample's counts of 3 and 2 and both saved bodies, since these
		// arrive in no fixed order. trim drops any line breaks around the saved body.
		assertEquals("http://content-a.example/App%20Host/poster1.png", first.getSharedPreferences("Files", Context.MODE_PRIVATE).getString("qrimg", "").trim());
		ViewPager slider = first.findViewById(R.id.viewpager1);
		waitUntil(() -> slider.getAdapter() != null && slider.getChildCount() > 0);
		View page = slider.getChildAt(0);
		assertEquals("Featured 1", ((TextView) page.findViewById(R.id.textview1)).getText().toString());
		assertEquals("1", ((TextView) page.findViewById(R.id.textview2)).getText().toString());
		assertEquals("3", ((TextView) page.findViewById(R.id.textview4)).getText().toString());
		// Item 1 is reached without any input, so the slider advances on its own.
		waitUntil(() -> slider.getCurrentItem() == 1);
		
		// the ticker shows the news saved by the earlier start
		TextView ticker = start().findViewById(R.id.textview1);
		// The ticker is read right after setup with no waiting, so its text is what the first
		// start saved.
		assertEquals("Welcome: new titles are added every week.", ticker.getText().toString().trim());
	}
	
	@Test
	public void rowShowsAndCachesAListIgnoresErrorPagesAndFallsBack() throws Exception {
		serve(A + "TG50527.txt", list("p1", "m1", "p2", "m2"));
		serve(A + "DG20739.txt", "no list here");
		serve("http://files-b.example/App%20Host/OG30940.txt", list("p1", "m1"));
		TamilActivity first = start();
		// Waits for the served row and for exactly one toast.
		waitUntil(() -> count(first, R.id.tamil_grid) == 2 && ShadowToast.shownToastCount() == 1);
		assertEquals("error 404", ShadowToast.getTextOfLatestToast());
		// a missing file answers an HTML error page, which is neither parsed nor retried
		settle(300);
		// other_grid's list exists only on files-b. After 300 ms it still has no adapter, so the
		// activity neither showed the error page nor went on to that copy.
		assertEquals(-1, count(first, R.id.other_grid));
		
		// a body that is not a list falls back to the cached copy
		serve(A + "TG50527.txt", "<b>not a list</b>");
		// The first start cached the good list. This start gets a body that is not a list and must
		// still show the cached 2 entries.
		TamilActivity second = start();
		waitUntil(() -> count(second, R.id.tamil_grid) == 2);
	}
	
	@Test
	public void unansweredHostIsRetriedOnTheOtherHost() throws Exception {
		// Nothing is served on content-a, so both the row list and the news must come from the
		// other hosts.
		serve("http://files-b.example/App%20Host/TG50527.txt", list("p1", "m1", "p2", "m2"));
		serve("http://content-b.example/App%20Host/newstv.txt", "News from b");
		TamilActivity activity = start();
		waitUntil(() -> count(activity, R.id.tamil_grid) == 2
		&& "News from b".equals(activity.getSharedPreferences("profile", Context.MODE_PRIVATE).getString("newslid", "")));
	}
	
	@Test
	public void tabsShowTheirLayoutAndList() throws Exception {
		serve("http://files-b.example/App%20Host/DI54306.txt", list("p1", "d1", "p2", "d2"));
		serve("http://files-a.example/App%20Host/LV93706.txt", list("p1", "l1"));
		serve("http://files-a.example/App%20Host/SC84306.txt", list("p1", "Serial title", "p2", "Other serial", "p3", "Third"));
		TamilActivity activity = start();
		BottomNavigationView tabs = activity.findViewById(R.id.bottomnavigation1);
		int[] layouts = {R.id.Home_Layout, R.id.Disney_Layout, R.id.Live_Layout, R.id.Serials_Layout};
		// Tabs are selected by ids 1, 2, 3 and then 0, which the test takes to be Disney, Live TV,
		// Serials and Home. After each selection only the matching layout is visible; for example,
		// id 1 shows Disney_Layout and hides the other three.
		int[] tabOrder = {1, 2, 3, 0};
		int[] shown = {R.id.Disney_Layout, R.id.Live_Layout, R.id.Serials_Layout, R.id.Home_Layout};
		for (int i = 0; i < 4; i++) {
			tabs.setSelectedItemId(tabOrder[i]);
			for (int layout : layouts) {
				assertEquals(layout == shown[i] ? View.VISIBLE : View.GONE, activity.findViewById(layout).getVisibility());
			}
		}
		// Checked after switching back to Home, so the grids of the hidden tabs must still hold
		// their lists.
		waitUntil(() -> count(activity, R.id.disney_grid) == 2 && count(activity, R.id.Live_Grid) == 1 && count(activity, R.id.serials_grid) == 3);
		GridView serials = activity.findViewById(R.id.serials_grid);
		// A serial tile shows its set1 as text in textview1.
		View tile = serials.getAdapter().getView(0, null, serials);
		assertEquals("Serial title", ((TextView) tile.findViewById(R.id.textview1)).getText().toString());
	}
	
	@Test
	public void postersOpenThePlayerAppTheHelpDialogOrTheLibrary() throws Exception {
		serve(A + "TG50527.txt", list("p1", "http://moviehall.example/one.mp4"));
		serve(A + "KS50485.txt", list("p1", "http://content-a.example/App%20Host/show.txt"));
		TamilActivity activity = start();
		waitUntil(() -> count(activity, R.id.tamil_grid) == 1 && count(activity, R.id.cartoon_grid) == 1);
		GridView tamil = activity.findViewById(R.id.tamil_grid);
		tamil.performItemClick(null, 0, 0);
		Intent view = app().getNextStartedActivity();
		// Tapping a row poster is expected to pass its set2 to another app as a VIEW intent; the
		// package and type are asserted below.
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("com.oplay.back", view.getPackage());
		assertEquals("http://moviehall.example/one.mp4", view.getDataString());
		assertEquals("text/plain", view.getType());
		
		// without the player app the playback dialog opens; its button opens the help page
		app().checkActivities(true);
		tamil.performItemClick(null, 0, 0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		app().checkActivities(false);
		dialog.findViewById(R.id.button1).performClick();
		assertEquals("https://player-help.example", app().getNextStartedActivity().getDataString());
		
		((GridView) activity.findViewById(R.id.cartoon_grid)).performItemClick(null, 0, 0);
		// Cartoon posters open LibraryActivity instead, with set2 in "datas".
		Intent library = app().getNextStartedActivity();
		assertEquals(LibraryActivity.class.getName(), library.getComponent().getClassName());
		assertEquals("http://content-a.example/App%20Host/show.txt", library.getStringExtra("datas"));
	}
	
	@Test
	public void tappedBannerOpensItsTitleAndStopsMovingOnceClosed() throws Exception {
		serve(A + "MG64507.txt", list("p1", "http://moviehall.example/one.mp4", "p2", "http://moviehall.example/two.mp4"));
		// Built without the launch intent, the screen still loads the banner list.
		ActivityController<TamilActivity> controller = Robolectric.buildActivity(TamilActivity.class).setup();
		ViewPager slider = controller.get().findViewById(R.id.viewpager1);
		waitUntil(() -> slider.getChildCount() == 2);
		View page = slider.getChildAt(0);
		// A down and an up at the page's centre, 50 ms apart, make a tap.
		float x = page.getWidth() / 2f, y = page.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		slider.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("http://moviehall.example/one.mp4", app().getNextStartedActivity().getDataString());
		
		waitUntil(() -> slider.getCurrentItem() == 1);
		controller.pause().stop().destroy();
		// 3.5 s after destroy the slider still shows item 1, so the timer that moved it has
		// stopped.
		settle(3500);
		assertEquals(1, slider.getCurrentItem());
	}
	
	@Test
	public void updateCheckOpensUpdateScreenOnlyForAHigherNumber() throws Exception {
		serve(A + "vertv.txt", "2");
		start();
		waitUntil(() -> {
			// peek looks at the next started activity without removing it, so the check can repeat
			// every round.
			Intent next = app().peekNextStartedActivity();
			return next != null && next.getComponent().getClassName().equals(UpdateActivity.class.getName());
		});
		TextView words = Robolectric.buildActivity(UpdateActivity.class).setup().get().findViewById(R.id.textview1);
		assertTrue(words.getText().toString().contains("newer version"));
		// "1.0" must not count as higher. The queue is cleared so that an intent from the first
		// start cannot pass for one from the second.
		serve(A + "vertv.txt", "1.0");
		app().clearNextStartedActivities();
		start();
		// 1.5 s with nothing started shows that no update screen opened.
		settle(1500);
		assertNull(app().getNextStartedActivity());
	}
	
	@Test
	public void drawerButtonsCloseTheDrawerAndOpenTheirScreen() throws Exception {
		TamilActivity activity = start();
		DrawerLayout drawer = activity.findViewById(R.id._drawer);
		String F = "http://files-a.example/App%20Host/";
		// Each row holds the button id, the expected screen, the extra's name and its URL; a null
		// name skips the URL check. Button 9's URL keeps a literal space where the others have
		// %20.
		Object[][] buttons = {
			{R.id.materialbutton1, CinemasActivity.class, "data", F + "TY31472.txt"},
			{R.id.materialbutton2, ActorsActivity.class, null, null},
			{R.id.materialbutton3, CinemasActivity.class, "data", F + "DY64725.txt"},
			{R.id.materialbutton4, PlayActivity.class, "data", F + "MS64296.txt"},
			{R.id.materialbutton5, CollectionActivity.class, "data", F + "DC86401.txt"},
			{R.id.materialbutton6, SeriesActivity.class, "Data", F + "TS01502.txt"},
			{R.id.materialbutton7, TvShowsActivity.class, "data", F + "TW23680.txt"},
			{R.id.materialbutton8, PlayActivity.class, "data", F + "CC50485.txt"},
			{R.id.materialbutton9, NewmovieActivity.class, "data", "http://files-a.example/App Host/OY97957.txt"},
			{R.id.materialbutton10, NewmovieActivity.class, "data", F + "HY31372.txt"},
		};
		View nav = activity.findViewById(R.id._nav_view);
		for (Object[] button : buttons) {
			// Opened without animation, so every click starts from a drawer that is already open.
			drawer.openDrawer(GravityCompat.START, false);
			nav.findViewById((int) button[0]).performClick();
			assertFalse(settled(drawer).isDrawerOpen(GravityCompat.START));
			Intent opened = app().getNextStartedActivity();
			assertEquals(((Class<?>) button[1]).getName(), opened.getComponent().getClassName());
			if (button[2] != null) assertEquals(button[3], opened.getStringExtra((String) button[2]));
		}
	}
	
	@Test
	public void secondBackWithinTheTimeAsksBeforeExit() throws Exception {
		TamilActivity activity = start();
		DrawerLayout drawer = activity.findViewById(R.id._drawer);
		drawer.openDrawer(GravityCompat.START, false);
		// With the drawer open, back only closes it.
		activity.onBackPressed();
		assertFalse(settled(drawer).isDrawerOpen(GravityCompat.START));
		settle(100);
		// A second back 100 ms later asks before exiting. No keeps the activity, and the next back
		// asks again, where Yes finishes it.
		activity.onBackPressed();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you want exit?", shadowOf(ask).getMessage().toString());
		ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// settle(0) runs one looper pass so the button's handler has run before the check.
		settle(0);
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle(0);
		assertTrue(activity.isFinishing());
	}
}
