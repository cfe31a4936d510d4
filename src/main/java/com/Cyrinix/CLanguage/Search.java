package com.Cyrinix.CLanguage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import nl.siegmann.epublib.domain.Book;
import nl.siegmann.epublib.domain.Resource;
import nl.siegmann.epublib.domain.TOCReference;
import nl.siegmann.epublib.epub.EpubReader;

/**
 * Search screen that scans every table-of-contents entry of the bundled EPUB for the typed text
 * and lists the chapter names those entries belong to.
 */
public class Search extends Activity{
	 /**
	  * Opened through AssetManager, so it must match the asset file name exactly, spaces included.
	  */
	 public static final String BOOK_NAME = "Beginning C Programming_7Jan14.epub";
	 public static final int REQUEST_LEVELS_PURCHASE = 2013;
	 public static final int REQUEST_LEVELS_RESTORE = 2014;
	 public static final String SKU_FIRSTSTEPS_LEVELS = "chapter";
	 static WebView webview;
	 static boolean purchase = true;
	 ListView List;
	 public File directory;
	 int temp=0;
	 Vector<Integer> pos=new Vector<Integer>();
	 /**
	  * v1 holds titles of entries whose content matched; v2 holds the chapter names built from
	  * them, each at most once. Both are static, so every Search instance and adapter shares them.
	  */
	 static Vector<String> v1=new Vector<String>();
	 static Vector<String> v2=new Vector<String>();
	 static Vector<Integer> post=new Vector<Integer>();
	 float screenWidth,screenHeight;
	 RelativeLayout textsize;
	 int position=0;
	 RelativeLayout layout,resizer;
	 EditText e1;
	 Context context;
	 private LayoutInflater inflater;
	 /**
	  * Rebuilt on each search click and filled depth-first, in table-of-contents order, by
	  * logContentsTable.
	  */
	 private List<RowData> contentDetails;
	 private static Book rowData;
		/**
		 * Pairs a table-of-contents title with the resource whose data is searched.
		 */
		private class RowData {
			private String title;
			private Resource resource;

			public RowData() {
			}

			public String getTitle() {
				return title;
			}

			public Resource getResource() {
				return resource;
			}

			public void setTitle(String title) {
				this.title = title;
			}

			public void setResource(Resource resource) {
				this.resource = resource;
			}
		}
	 @Override
		 public void onCreate(Bundle savedInstanceState) {
		        super.onCreate(savedInstanceState);
		        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
		        		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		        DisplayMetrics displaymetrics = new DisplayMetrics();
		        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		        // Kept 20 px narrower than the display; used for margins and as the width of
		        // images in the rewritten HTML.
		        screenWidth = displaymetrics.widthPixels-20;
		        screenHeight = displaymetrics.heightPixels;
		        // Window features must be requested before setContentView, or Android throws.
		        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		        setContentView(R.layout.search);
		        e1=(EditText)findViewById(R.id.m1);
		        RelativeLayout.LayoutParams edit = (RelativeLayout.LayoutParams) e1.getLayoutParams();
				// Sizes scale from a 240x320 reference: on a 480x800 display the top margin is
				// 30*800/320 = 75 px, and the right margin at 161 is 12*460/240 = 23 px.
				edit.topMargin = (int) (30 * ((float)screenHeight / 320));
				String s1=e1.getText().toString();
		        Button b1=(Button)findViewById(R.id.submit);
		        RelativeLayout.LayoutParams submit = (RelativeLayout.LayoutParams) b1.getLayoutParams();
		        submit.topMargin = (int) (20 * ((float)screenHeight / 320));
		        submit.rightMargin = (int) (12 * ((float)screenWidth / 240));
		        Button back=(Button)findViewById(R.id.backsearch);
		        RelativeLayout.LayoutParams backsearch = (RelativeLayout.LayoutParams) back.getLayoutParams();
		        backsearch.height = (int) (20 * ((float)screenHeight / 320));
		        backsearch.width = (int) (50 * ((float)screenWidth / 240));
		        back.setOnClickListener(new View.OnClickListener() {
	    			
	    			@Override
	    			public void onClick(View v) {
	    				// Starts ContentViewActivity as a new activity, so this screen stays on
	    				// the back stack.
	    				Intent i=new Intent(Search.this, ContentViewActivity.class);
	    			    startActivity(i);
	    				
	    			}
	    		});
		    // Cleared so the list starts empty until a search fills v2.
		    v1.clear();
		    v2.clear();
		    List=(ListView)findViewById(R.id.listView1);
			// The adapter counts v2, so it shows no rows here.
			List.setAdapter(new EfficientAdapter(this));
			List.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		         
		          public void onItemClick(AdapterView<?> parent, View view,
		  				final int position, long id) {
		        	  
		        	  // map the selected entry to the chapter index shown by ContentViewActivity
		        	  String s1 = e1.getText().toString();
		        	  // Spaces are removed and case is ignored, so "Our First C Program" compares
		        	  // equal to "OurFirstCProgram".
		        	  if(v2.get(position).replace(" ", "").equalsIgnoreCase("TitlePage")){
		        		   temp=0; 
		        	  }
		        	  if(v2.get(position).replace(" ", "").equalsIgnoreCase("Introduction")|| v2.get(position).replace(" ", "").equalsIgnoreCase("WhyC,andnotanotherhigh-levellanguage?")){
		        		   // temp is a field, not reset per click: if no test matches, the index
		        		   // from the previous click is kept.
		        		   temp=1; 
		        	  }
		        	  if(v2.get(position).replace(" ", "").equalsIgnoreCase("OurFirstCProgram") || v2.get(position).replace(" ", "").equalsIgnoreCase("VariableDataTypes") || v2.get(position).replace(" ", "").equalsIgnoreCase("OperationsonVariables") || v2.get(position).replace(" ", "").equalsIgnoreCase("VolumeCalculatorExample")){
		        		   temp=2; 
		        	  }
		        	  if(v2.get(position).replace(" ", "").equalsIgnoreCase("Comments") || v2.get(position).replace(" ", "").equalsIgnoreCase("If-Else-If")|| v2.get(position).replace(" ", "").equalsIgnoreCase("SelectCase")){
		        		   temp=3; 
		        	  }
		        	  if(v2.get(position).replace(" ", "").equalsIgnoreCase("Variables") || v2.get(position).replace(" ", "").equalsIgnoreCase("NestedFor-NextLoops")|| v2.get(position).replace(" ", "").equalsIgnoreCase("Do-WhileLoop")|| v2.get(position).replace(" ", "").equalsIgnoreCase("ForEachLoop")|| v2.get(position).replace(" ", "").equalsIgnoreCase("LoopingThroughSelectionofCells")){
		        		   temp=4; 
		        	  }
		        	  if(v2.get(position).replace(" ", "").equalsIgnoreCase("InputandOutput") || v2.get(position).replace(" ", "").equalsIgnoreCase("Functions")|| v2.get(position).replace(" ", "").equalsIgnoreCase("What’sthedifferencethen?")){
		        		   temp=5; 
		        	  }
		        	  if(v2.get(position).replace(" ", "").equalsIgnoreCase("ControlFlow") || v2.get(position).replace(" ", "").equalsIgnoreCase("SettingBreakPoints")|| v2.get(position).replace(" ", "").equalsIgnoreCase("StepOver")|| v2.get(position).replace(" ", "").equalsIgnoreCase("StepInto")){
		        		   temp=6; 
		        	  }
		        	  if(v2.get(position).replace(" ", "").equalsIgnoreCase("Loops") || v2.get(position).replace(" ", "").equalsIgnoreCase("CommonlyusedFinancialFunctions")|| v2.get(position).replace(" ", "").equalsIgnoreCase("CommonStatisticalFunctions")|| v2.get(position).replace(" ", "").equalsIgnoreCase("CommonMath,TrigonometryFunctions")|| v2.get(position).replace(" ", "").equalsIgnoreCase("CommonTextFunctions")){
		        		   temp=7; 
		        	  }
		        	  // Tested after the "Functions" check that gives 5, so a selected chapter
		        	  // named Functions ends at 8.
		        	  if(v2.get(position).replace(" ", "").equalsIgnoreCase("Functions")){
		        		   temp=8; 
		        	  }
		        	  if(v2.get(position).replace(" ", "").equalsIgnoreCase("Arrays")||v2.get(position).replace(" ", "").equalsIgnoreCase("MacroCodeGenerationinRealTime")){
		        		   temp=9; 
		        	  }
		        	  if(v2.get(position).replace(" ", "").equalsIgnoreCase("PointersandArrays") || v2.get(position).replace(" ", "").equalsIgnoreCase("AddingButtons")|| v2.get(position).replace(" ", "").equalsIgnoreCase("ImplementingtheButton’sEventHandler")|| v2.get(position).replace(" ", "").equalsIgnoreCase("ImplementingtheForm")|| v2.get(position).replace(" ", "").equalsIgnoreCase("CallingourForm")){
		        		   temp=10; 
		        	  }
		        	  if(v2.get(position).replace(" ", "").equalsIgnoreCase("MemoryManagement")){
		        		   temp=11; 
		        	  }
		        	  if(v2.get(position).replace(" ", "").equalsIgnoreCase("Strings") || v2.get(position).replace(" ", "").equalsIgnoreCase("UsingWorksheetEventHandlers")|| v2.get(position).replace(" ", "").equalsIgnoreCase("UsingWorkbookEventHandlers")){
		        		   temp=12; 
		        	  }
		        	  // count is a static field read by ContentViewActivity, so it is set before
		        	  // the activity starts.
		        	  ContentViewActivity.count=temp;
		        	  Intent i=new Intent(Search.this, ContentViewActivity.class);
		    			startActivity(i);
		        		  
		          }
			});
	        
			// Each click re-reads the whole book from assets and rebuilds both result lists.
			b1.setOnClickListener(new View.OnClickListener() {
		    			
		    			@Override
		    			public void onClick(View v) {
		    				
		    				// Cleared first so results from a previous search don't pile up.
		    				v1.clear();
		    				v2.clear();
		    					// A fresh list keeps the table of contents from being appended
		    					// twice across clicks.
		    					contentDetails = new ArrayList<RowData>();
								AssetManager assetManager = getAssets();
								InputStream epubInputStream = null;
								Book book = null;
								try {
									epubInputStream = assetManager.open(
											BOOK_NAME);
									book = (new EpubReader())
											.readEpub(epubInputStream);
									epubInputStream.close();
									// Flattens the nested table of contents into contentDetails.
									logContentsTable(book.getTableOfContents()
											.getTocReferences(), 0);
									
								} catch (IOException e) {
									// The error is only logged: contentDetails then stays empty,
									// and the list shows nothing.
									Log.e("epublib", e.getMessage());
								} 
								// Relative image and stylesheet paths are redirected to
								// android_asset URLs, with images scaled to screenWidth.
								final String imageResource1 = "<img width=\""+screenWidth+"\" align=\"center\" src=\"file:///android_asset/images";
								final String cssResource = "href=\"css/file:///android_asset/css";
								// collect the titles of all entries whose content contains the search text
								for (int i = 0; i < contentDetails.size(); i++) {
									RowData d = contentDetails.get(i);
											try {
												// Matching runs on this rewritten HTML, so markup
												// and the inserted paths are searched as well as the
												// text.
												String content = new String(d.getResource().getData()).replace(
														"<img src=\"images", imageResource1).replace("href=\"css",
														cssResource);
												// An empty search text matches every entry, since
												// indexOf("") returns 0.
												String substring = e1.getText().toString();
												// The search text is handed to ContentViewActivity
												// through this static field.
												ContentViewActivity.find=substring;
												// Both sides are upper-cased, which makes the match
												// case-insensitive.
												boolean find = content.toUpperCase().indexOf(substring.toUpperCase()) != -1;
												if(find){
													// The leading tabs added by logContentsTable are
													// trimmed, so nested titles compare like the names.
													v1.add(d.getTitle().trim());
													Log.i("chapters", ""+d.getTitle());
												}
											}catch (IOException e) {
												e.printStackTrace();
											}
								}
								// group the matching titles under their chapter names, each chapter once
								for(int i=0;i<v1.size();i++){
									String s1=e1.getText().toString();
									// The indexOf guards keep each chapter name once in v2, in the
									// order its first matching title appears in v1.
									if(v1.get(i).replace(" ", "").equalsIgnoreCase("TitlePage")){
										if(v2.indexOf("TitlePage")==-1){
											v2.add("TitlePage");
										}
									}
									if(v1.get(i).replace(" ", "").equalsIgnoreCase("Introduction")|| v1.get(i).replace(" ", "").equalsIgnoreCase("YourFirstExcelVBAProgram")|| v1.get(i).replace(" ", "").equalsIgnoreCase("InputandOutputinVBA")){
										
										if(v2.indexOf("Introduction")==-1){
											v2.add("Introduction");
										}
									}
									if(v1.get(i).replace(" ", "").equalsIgnoreCase("OurFirstCProgram") || v1.get(i).replace(" ", "").equalsIgnoreCase("VariableDataTypes") || v1.get(i).replace(" ", "").equalsIgnoreCase("OperationsonVariables") || v1.get(i).replace(" ", "").equalsIgnoreCase("VolumeCalculatorExample")){
										int z=v2.indexOf("OurFirstCProgram");
										Log.i("2 z value", ""+z);
										if(z==-1){
											Log.i("enter", "");
											v2.add("OurFirstCProgram");
											}
									}
									if(v1.get(i).replace(" ", "").equalsIgnoreCase("Comments") || v1.get(i).replace(" ", "").equalsIgnoreCase("If-Else-If")|| v1.get(i).replace(" ", "").equalsIgnoreCase("SelectCase")){
										int z=v2.indexOf("Comments");
										Log.i("3 z value", ""+z);
										if(z==-1){
											Log.i("enterrrrrr", "");
											v2.add("Comments");	}
									}
									if(v1.get(i).replace(" ", "").equalsIgnoreCase("Variables") || v1.get(i).replace(" ", "").equalsIgnoreCase("NestedFor-NextLoops")|| v1.get(i).replace(" ", "").equalsIgnoreCase("Do-WhileLoop")|| v1.get(i).replace(" ", "").equalsIgnoreCase("ForEachLoop")|| v1.get(i).replace(" ", "").equalsIgnoreCase("LoopingThroughSelectionofCells")){
										int z=v2.indexOf("Variables");
										Log.i("4 z value", ""+z);
										if(z==-1){
											Log.i("4 z value", "");
											v2.add("Variables");
											}
									}
									if(v1.get(i).replace(" ", "").equalsIgnoreCase("InputandOutput") || v1.get(i).replace(" ", "").equalsIgnoreCase("What’sthedifferencethen?")){
										if(v2.indexOf("InputandOutput")==-1){
											v2.add("InputandOutput");
										}
									}
									if(v1.get(i).replace(" ", "").equalsIgnoreCase("ControlFlow") || v1.get(i).replace(" ", "").equalsIgnoreCase("SettingBreakPoints")|| v1.get(i).replace(" ", "").equalsIgnoreCase("StepOver")|| v1.get(i).replace(" ", "").equalsIgnoreCase("StepInto")){
										if(v2.indexOf("ControlFlow")==-1){
											v2.add("ControlFlow");
										}
									}
									if(v1.get(i).replace(" ", "").equalsIgnoreCase("Loops") || v1.get(i).replace(" ", "").equalsIgnoreCase("CommonlyusedFinancialFunctions") || v1.get(i).replace(" ", "").equalsIgnoreCase("CommonStatisticalFunctions")|| 
											v1.get(i).replace(" ", "").equalsIgnoreCase("CommonMath,TrigonometryFunctions")|| v1.get(i).replace(" ", "").equalsIgnoreCase("CommonTextFunctions")){
										if(v2.indexOf("Loops")==-1){
											v2.add("Loops");
										}
									}
									if(v1.get(i).replace(" ", "").equalsIgnoreCase("Functions")){
										int z=v2.indexOf("Functions");
										Log.i("8 z value", ""+z);
										if(z==-1){
											Log.i("8 z value", "");
											v2.add("Functions");
											}
									}
									if(v1.get(i).replace(" ", "").equalsIgnoreCase("Arrays")||v1.get(i).replace(" ", "").equalsIgnoreCase("MacroCodeGenerationinRealTime")){
										if(v2.indexOf("Arrays")==-1){
											v2.add("Arrays");
										}
									}
									if(v1.get(i).replace(" ", "").equalsIgnoreCase("PointersandArrays") || v1.get(i).replace(" ", "").equalsIgnoreCase("AddingButtons")|| v1.get(i).replace(" ", "").equalsIgnoreCase("ImplementingtheButton’sEventHandler")|| v1.get(i).replace(" ", "").equalsIgnoreCase("ImplementingtheForm")|| v1.get(i).replace(" ", "").equalsIgnoreCase("CallingourForm")){
										if(v2.indexOf("PointersandArrays")==-1){
											v2.add("PointersandArrays");
										}
									}
									if(v1.get(i).replace(" ", "").equalsIgnoreCase("MemoryManagement")){
										if(v2.indexOf("MemoryManagement")==-1){
										v2.add("MemoryManagement");}
									}
									if(v1.get(i).replace(" ", "").equalsIgnoreCase("Strings") || v1.get(i).replace(" ", "").equalsIgnoreCase("UsingWorksheetEventHandlers")|| v1.get(i).replace(" ", "").equalsIgnoreCase("UsingWorkbookEventHandlers")){
										if(v2.indexOf("Strings")==-1){
										v2.add("Strings");}
									}
									}
								// A new adapter makes the ListView show the rebuilt v2.
								List.setAdapter(new EfficientAdapter(Search.this));
		    				
		    			}
		    		});
	 }
	
	 /**
	  * Shows one row per chapter name in v2.
	  */
	 public class EfficientAdapter extends BaseAdapter {
			
			private LayoutInflater mInflater;
			private Context context;

			 public EfficientAdapter(Context context) {
				mInflater = LayoutInflater.from(context);
				this.context=context;
				}

			 @Override
				public int getCount() {
				 return v2.size();
					
				}
			 @Override
				public Object getItem(int position) {
				 // Returns the row index, not the title; callers read v1 and v2 directly.
				 return position;
				}
			 @Override
				public long getItemId(int position) {
				 return position;
					
				}
			 public View getView(int position, View convertView, ViewGroup parent) {
					ViewHolder holder;
					
					if (convertView == null) {
						// Inflated with a null parent, so layout parameters on the root of
						// textview.xml are ignored.
						convertView = mInflater.inflate(R.layout.textview, null);
						
						
						// The holder caches the TextView, so recycled rows skip findViewById.
						holder = new ViewHolder();		
						holder.t1 = (TextView) convertView.findViewById(R.id.textView1);
						convertView.setTag(holder);
					} else {
						holder = (ViewHolder) convertView.getTag();
						
					}
					
					holder.t1.setText(v2.elementAt(position));
					return convertView;
					
			 }
			 class ViewHolder {
					     TextView t1;
			 }

			
			
		}
	 public void onBackPressed() {
			
			super.onBackPressed();
			
			return;
		
		}
	 /**
	  * Despite its name, this only collects rows: each entry gets one tab per depth level, so a
	  * child of a top-level entry becomes "\tTitle". It recurses into children right after each
	  * parent, and a null list ends that branch.
	  */
	 private void logContentsTable(List<TOCReference> tocReferences, int depth) {
			if (tocReferences == null) {
				return;
			}
			for (TOCReference tocReference : tocReferences) {
				StringBuilder tocString = new StringBuilder();
				for (int i = 0; i < depth; i++) {
					tocString.append("\t");
				}
				tocString.append(tocReference.getTitle());
				RowData row = new RowData();
				row.setTitle(tocString.toString());
				row.setResource(tocReference.getResource());
				contentDetails.add(row);

				logContentsTable(tocReference.getChildren(), depth + 1);
			}
		}
}
