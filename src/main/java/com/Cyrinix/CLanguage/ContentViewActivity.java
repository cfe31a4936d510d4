/*
 * Loads the EPUB bundled in the assets each time the screen is created, takes the spine item
 * numbered by the static chapter, points its image sources at the asset folder, wraps matches of
 * the static find text in mark tags, and shows the HTML in a WebView. Both statics must be set
 * before the activity starts, because onCreate reads them and never reads its intent. A long press
 * on an image opens ZoomImage with the image URL, and button2 opens Search.
 */
package com.Cyrinix.CLanguage;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;

import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Pattern;

import nl.siegmann.epublib.domain.Book;
import nl.siegmann.epublib.epub.EpubReader;

/**
 * Reading screen: shows the bundled book's spine item chapter and marks the search text find.
 */
public class ContentViewActivity extends Activity{
	/**
	 * Static, so the starting screen can choose the chapter before this activity exists; the value
	 * outlives this screen.
	 */
	static int chapter;
	/**
	 * Null or empty leaves the chapter unmarked.
	 */
	static String find;
	WebView webview;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.content);
		webview=(WebView)findViewById(R.id.web);
		AssetManager assetManager = getAssets();
		try {
			InputStream epubInputStream = assetManager.open(MainActivity.BOOK_NAME);
			Book book = (new EpubReader()).readEpub(epubInputStream);
			epubInputStream.close();
			String content = new String(book.getSpine().getResource(chapter).getData(), "UTF-8").replace(
					"<img src=\"images", "<img src=\"file:///android_asset/images");
			// Pattern.quote keeps regex characters literal, $0 restores the match in its own case,
			// and the lookahead rejects a match followed by > with no < in between; LOOP turns
			// <h1>Loops</h1> into <h1><mark>Loop</mark>s</h1>.
			if(find!=null && find.length()>0){
				// Matches outside the tags are marked, whatever their case.
				content=content.replaceAll("(?i)"+Pattern.quote(find)+"(?![^<]*>)", "<mark>$0</mark>");
			}
			webview.loadDataWithBaseURL("file:///android_asset/", content, "text/html", "UTF-8", null);
		} catch (IOException e) {
			// A failed read is only logged, so the WebView gets no content.
			Log.e("epublib", e.getMessage());
		}
		webview.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				WebView.HitTestResult result=webview.getHitTestResult();
				// Returning false leaves non-image presses to the WebView's default handling.
				if(result.getType()!=WebView.HitTestResult.IMAGE_TYPE){
					return false;
				}
				Intent i=new Intent(ContentViewActivity.this, ZoomImage.class);
				i.putExtra("url", result.getExtra());
				startActivity(i);
				return true;
			}
		});
		Button search=(Button)findViewById(R.id.button2);
		search.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Search gets no extras.
				Intent i=new Intent(ContentViewActivity.this, Search.class);
				startActivity(i);
			}
		});
	}
}
