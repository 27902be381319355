/*
 * Robolectric tests drive the app the way a user would. Most tests find the launcher activity from
 * the manifest, tap a menu choice, and then build MainActivity from the intent the menu started.
 * The static anasayfa.idx carries the choice from the menu to MainActivity, so it is state that
 * all tests share. The @Before hook sets every sound to last 500 ms, so playback can finish when
 * the main looper is advanced. InterstitialAd posts its load to the main looper and logs under
 * "Ads" when shown.
 */
package com.elrilin.ekranates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	@Before
	public void soundsLastHalfASecond() {
		// The host's part: Robolectric plays no media, so it is told how long each sound lasts.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
	}

	/** Starts the app as Android does, from the manifest's launcher entry, and taps a choice. */
	private Activity launchAndTap(int textViewId) throws Exception {
		String pkg = RuntimeEnvironment.getApplication().getPackageName();
		// This resolves the MAIN/LAUNCHER entry, so the test follows whichever activity the
		// manifest declares, not a hard-coded class.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(pkg);
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup() runs create, start and resume, so the menu's views exist before the click.
		Activity menu = Robolectric.buildActivity(launcher, launch).setup().get();
		menu.findViewById(textViewId).performClick();
		return menu;
	}

	private MainActivity openChoice(int textViewId) throws Exception {
		// This takes the intent the tapped menu started and removes it from the shadow's queue.
		Intent next = shadowOf(launchAndTap(textViewId)).getNextStartedActivity();
		return Robolectric.buildActivity(MainActivity.class, next).setup().get();
	}

	private static void touch(Activity activity, int action, float x, float y) {
		// The arguments are downTime, eventTime, action, x, y and metaState.
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	@Test
	public void menuOpensEachChoiceAndCloses() throws Exception {
		// Each pair is a view id and the idx it must set. textView5 maps to 2 and textView3 to 3,
		// so view ids do not follow idx order.
		int[][] choices = { { R.id.textView1, 0 }, { R.id.textView2, 1 }, { R.id.textView5, 2 },
				{ R.id.textView3, 3 }, { R.id.textView4, 4 } };
		for (int[] choice : choices) {
			Activity menu = launchAndTap(choice[0]);
			assertEquals(choice[1], anasayfa.idx);
			Intent next = shadowOf(menu).getNextStartedActivity();
			assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
			assertTrue(menu.isFinishing());
		}
	}

	@Test
	public void pressDropsTheChoicesImageAndPlaysItsSoundUntilItEnds() throws Exception {
		MainActivity screen = openChoice(R.id.textView5);
		assertTrue(screen.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertTrue((screen.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

		touch(screen, MotionEvent.ACTION_DOWN, 300, 500);

		assertEquals(1, screen.rl.getChildCount());
		Button image = (Button) screen.rl.getChildAt(0);
		// The 200-pixel image is centred on the touch point: 300 - 100 = 200 and 500 - 100 = 400.
		assertEquals(200f, image.getX(), 0);
		assertEquals(400f, image.getY(), 0);
		assertEquals(200, image.getLayoutParams().width);
		assertEquals(200, image.getLayoutParams().height);
		assertEquals(R.drawable.x6, shadowOf(image.getBackground()).getCreatedFromResId());
		Uri ses3 = Uri.parse("android.resource://" + screen.getPackageName() + "/" + R.raw.ses3);
		assertEquals(DataSource.toDataSource(screen, ses3), shadowOf(screen.ses).getDataSource());
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(screen.ses).getState());
		// 600 ms is past the 500 ms length, so completion fires. END means the player was then
		// released.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(screen.ses).getState());
	}

	@Test
	public void touchesAddNothingOutsideAChoiceOrAPress() throws Exception {
		// 5 is past the five choices 0 to 4, so no image or sound applies.
		anasayfa.idx = 5;
		MainActivity noChoice = Robolectric.buildActivity(MainActivity.class).setup().get();
		touch(noChoice, MotionEvent.ACTION_DOWN, 300, 500);
		assertEquals(0, noChoice.rl.getChildCount());
		assertNull(noChoice.ses);

		MainActivity screen = openChoice(R.id.textView2);
		// Only ACTION_DOWN adds an image. Move and up events must leave the layout empty.
		touch(screen, MotionEvent.ACTION_MOVE, 300, 500);
		touch(screen, MotionEvent.ACTION_UP, 300, 500);
		assertEquals(0, screen.rl.getChildCount());
		assertNull(screen.ses);
	}

	@Test
	public void interstitialIsShownOnceItHasLoaded() throws Exception {
		MainActivity screen = openChoice(R.id.textView3);
		// The posted load has already run by the end of setup.
		assertTrue(screen.getInterstitial().isLoaded());
		assertEquals("Load ad error!", ShadowLog.getLogsForTag("#").get(0).msg);
		// Exactly one entry under each tag means the load was reported once and show() logged
		// once.
		assertEquals(1, ShadowLog.getLogsForTag("#").size());
		assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
	}
}
