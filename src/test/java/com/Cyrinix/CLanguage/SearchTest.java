/*
 * Robolectric tests of the search screen, reached as a user does: through button2 on the reading
 * screen. submit types text into m1, clicks submit and returns the shown rows. Hits appear in
 * chapter order with titles without spaces. Tapping a hit must set ContentViewActivity's chapter
 * and find before starting it.
 */
package com.Cyrinix.CLanguage;

import static com.Cyrinix.CLanguage.MainActivityTest.opened;
import static com.Cyrinix.CLanguage.MainActivityTest.rows;
import static com.Cyrinix.CLanguage.MainActivityTest.shownHtml;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
	Search search;
	ListView list;

	@Before
	public void openFromTheReadingScreen() {
		// Chapter 0 with no search text is enough to get a reading screen whose button opens
		// Search.
		ContentViewActivity reader = ContentViewActivityTest.read(0, null);
		reader.findViewById(R.id.button2).performClick();
		search = opened(reader, Search.class);
		list = (ListView) search.findViewById(R.id.listView1);
	}

	String[] submit(String text) {
		((EditText) search.findViewById(R.id.m1)).setText(text);
		search.findViewById(R.id.submit).performClick();
		return rows(list);
	}

	@Test
	public void submitListsTheChaptersHoldingTheText() {
		// Matching must ignore case, so SIZEOF finds the chapters containing sizeof.
		assertArrayEquals(new String[] {"Variables", "MemoryManagement"}, submit("SIZEOF"));
		assertArrayEquals(new String[] {"Functions"}, submit("prototype"));
		// Empty text must list all thirteen chapters, and text found nowhere none.
		assertEquals(13, submit("").length);
		assertEquals(0, submit("zebra").length);
	}

	@Test
	public void tappingAHitOpensItsChapterWithTheText() {
		assertArrayEquals(new String[] {"OurFirstCProgram", "InputandOutput", "ControlFlow", "Loops", "Functions",
				"PointersandArrays", "Strings"}, submit("printf"));
		// Spine indices of the seven printf hits, so row i must open chapters[i].
		int[] chapters = {2, 5, 6, 7, 8, 10, 12};
		ContentViewActivity reader = null;
		for (int i = 0; i < chapters.length; i++) {
			// A null view is passed, so the handler may use only the position.
			list.performItemClick(null, i, i);
			assertEquals(chapters[i], ContentViewActivity.chapter);
			assertEquals("printf", ContentViewActivity.find);
			reader = opened(search, ContentViewActivity.class);
		}
		String html = shownHtml(reader);
		// The last hit, Strings, must open with printf marked.
		assertTrue(html.contains("<h1>Strings</h1>") && html.contains("<mark>printf</mark>"));
	}

	@Test
	public void backsearchOpensTheReadingScreen() {
		search.findViewById(R.id.backsearch).performClick();
		opened(search, ContentViewActivity.class);
	}
}
