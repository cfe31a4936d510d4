/*
 * Robolectric tests of the chapter list, plus the helpers that the other test classes import. The
 * list must show thirteen rows in spine order. A clicked row must set ContentViewActivity.chapter
 * to its position, and the screen then started must show that chapter. Started activities do not
 * run by themselves: opened builds each one from the intent its parent recorded, so
 * screen-to-screen flows are chained by hand.
 */
package com.Cyrinix.CLanguage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** Starts the app as Android does: the activity of the manifest's MAIN/LAUNCHER intent. */
	static Activity launch() throws Exception {
		// Resolving the launcher through the package manager also checks the manifest, since a
		// missing MAIN/LAUNCHER entry gives a null intent and the test fails.
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// asSubclass throws if the component is not an Activity.
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(launcher, intent).setup().get();
	}

	/** The activity that from started last, built from its intent; it must be of the expected class. */
	static <T extends Activity> T opened(Activity from, Class<T> expected) {
		// Each call takes the intent off the recorded queue, so a start can be consumed once; with
		// none queued, the next line fails.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		// Building from the intent hands over its extras, such as ZoomImage's url.
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	/** The text of each row that the list's adapter shows. */
	static String[] rows(ListView list) {
		String[] rows = new String[list.getAdapter().getCount()];
		for (int i = 0; i < rows.length; i++) {
			// Asking the adapter, not the ListView's children, also covers rows that are not laid
			// out.
			rows[i] = ((TextView) list.getAdapter().getView(i, null, list)).getText().toString();
		}
		return rows;
	}

	static String shownHtml(ContentViewActivity activity) {
		// The HTML as last passed to loadDataWithBaseURL, after image rewriting and marking.
		return shadowOf((WebView) activity.findViewById(R.id.web)).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void launcherListsTheChapters() throws Exception {
		Activity main = launch();
		assertTrue(main instanceof MainActivity);
		assertArrayEquals(new String[] {"Title Page", "Introduction", "Our First C Program", "Comments", "Variables",
				"Input and Output", "Control Flow", "Loops", "Functions", "Arrays", "Pointers and Arrays",
				"Memory Management", "Strings"}, rows((ListView) main.findViewById(R.id.listView1)));
	}

	@Test
	public void tappingAChapterOpensIt() throws Exception {
		Activity main = launch();
		ListView list = (ListView) main.findViewById(R.id.listView1);
		// Row 7 is Loops; both position and id are 7.
		list.performItemClick(list.getChildAt(7), 7, 7);
		assertEquals(7, ContentViewActivity.chapter);
		assertTrue(shownHtml(opened(main, ContentViewActivity.class)).contains("<h1>Loops</h1>"));
	}

	@Test
	public void tappingARowDrawnAfterScrollingOpensIt() throws Exception {
		Activity main = launch();
		ListView list = (ListView) main.findViewById(R.id.listView1);
		list.setSelection(12);
		// setSelection only takes effect on layout, so the main looper is idled before checking
		// that row 12 is drawn last.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(12, list.getLastVisiblePosition());
		// The last child is row 12, a view made after scrolling rather than in the first layout.
		list.performItemClick(list.getChildAt(list.getChildCount() - 1), 12, 12);
		assertEquals(12, ContentViewActivity.chapter);
	}

	@Test
	public void backContinuesAtTheLastChapter() throws Exception {
		Activity main = launch();
		ListView list = (ListView) main.findViewById(R.id.listView1);
		list.performItemClick(list.getChildAt(9), 9, 9);
		// Drops the chapter click's intent, so that opened sees the one started by the back
		// button.
		shadowOf(main).getNextStartedActivity();
		// The back button must reopen chapter 9, the static value that the click left behind.
		main.findViewById(R.id.back).performClick();
		assertTrue(shownHtml(opened(main, ContentViewActivity.class)).contains("<h1>Arrays</h1>"));
	}
}
