/*
 * Shows the page given in the "url" intent extra in a WebView with built-in zoom controls, placed
 * using margins scaled to the screen, and starts ContentViewActivity when the close button is
 * tapped.
 */
package com.Cyrinix.CLanguage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

public class ZoomImage extends Activity{
	Button cross;
	RelativeLayout zooming1;
	float screenWidth,screenHeight;
	WebView webView;
	int length=60;
	@Override
	 protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		screenWidth = displaymetrics.widthPixels;
		screenHeight = displaymetrics.heightPixels;
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
		  setContentView(R.layout.main1);
		  webView=(WebView)findViewById(R.id.web1);
	         webView.getSettings().setBuiltInZoomControls(true);
	        RelativeLayout.LayoutParams webParams = (RelativeLayout.LayoutParams) webView.getLayoutParams();
			// Margins scale from a 240 by 320 base, so on a 480 by 640 screen the WebView sits 200
			// pixels down and 180 pixels in from the left.
			webParams.topMargin = (int) (100 * (screenHeight / 320));
			webParams.leftMargin = (int) (90 * (screenWidth / 240));
	          
			String url=getIntent().getStringExtra("url");
			Log.i("...........", ""+webView);
	         webView.loadUrl(url);
		  cross=(Button)findViewById(R.id.button1);
		  cross.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
		  	// Starts ContentViewActivity without finishing this activity, which stays on the back
		  	// stack.
		  	Intent i=new Intent(ZoomImage.this, ContentViewActivity.class);
		      startActivity(i);
		    
		      }
		  	
		  });
		  
	}
}
