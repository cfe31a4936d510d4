/*
 * Robolectric tests of the reading screen, each started through read, which sets the static
 * chapter and search text first. They check the loaded HTML and base URL, marking of matches only
 * outside tags, and the path from a long-pressed image to ZoomImage and back.
 */
package com.Cyrinix.CLanguage;

import static com.Cyrinix.CLanguage.MainActivityTest.opened;
import static com.Cyrinix.CLanguage.MainActivityTest.shownHtml;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ContentViewActivityTest {

	/**
	 * Both statics are assigned before setup runs onCreate, where they are read. They persist
	 * between tests, so each call sets both.
	 */
	static ContentViewActivity read(int chapter, String find) {
		ContentViewActivity.chapter = chapter;
		ContentViewActivity.find = find;
		return Robolectric.buildActivity(ContentViewActivity.class).setup().get();
	}

	@Test
	public void showsChapterCountWithItsImagesFromTheAssets() {
		// Spine item 10 is Pointers and Arrays, which holds an image whose path gets rewritten.
		ContentViewActivity reader = read(10, null);
		ShadowWebView.LoadDataWithBaseURL shown = shadowOf((WebView) reader.findViewById(R.id.web)).getLastLoadDataWithBaseURL();
		assertEquals("file:///android_asset/", shown.baseUrl);
		assertTrue(shown.data.contains("<h1>Pointers and Arrays</h1>"));
		assertTrue(shown.data.contains("<img src=\"file:///android_asset/images/pointer.png\""));
		// An empty search text must skip marking.
		assertTrue(shownHtml(read(12, "")).contains("<h1>Strings</h1>"));
	}

	@Test
	public void marksTheSearchTextButNotTheMarkup() {
		// Upper-case LOOP still marks Loop in its own casing, because the replacement reuses the
		// matched text.
		assertTrue(shownHtml(read(7, "LOOP")).contains("<h1><mark>Loop</mark>s</h1>"));
		// h1 occurs only inside tags, so nothing is marked and the markup is unchanged.
		String html = shownHtml(read(7, "h1"));
		assertTrue(html.contains("<h1>Loops</h1>"));
		assertFalse(html.contains("<mark>"));
	}

	@Test
	public void longPressOnAnImageZoomsItAndButton1ComesBack() {
		ContentViewActivity reader = read(10, null);
		WebView web = (WebView) reader.findViewById(R.id.web);
		// WebView hands long presses to its engine, which Robolectric leaves out.
		View.OnLongClickListener longPress = shadowOf(web).getOnLongClickListener();
		// A hit that is not an image must return false and start nothing.
		shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.UNKNOWN_TYPE, null));
		assertFalse(longPress.onLongClick(web));
		assertNull(shadowOf(reader).getNextStartedActivity());

		String url = "file:///android_asset/images/pointer.png";
		shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, url));
		longPress.onLongClick(web);
		ZoomImage zoom = opened(reader, ZoomImage.class);
		// ZoomImage must load the URL it received as the url extra.
		assertEquals(url, shadowOf((WebView) zoom.findViewById(R.id.web1)).getLastLoadedUrl());
		// button1 on the zoom screen must start the reading screen again.
		zoom.findViewById(R.id.button1).performClick();
		opened(zoom, ContentViewActivity.class);
	}
}
