/*
 * Searches the bundled C programming e-book for the typed text, lists the chapters whose sections
 * contain it, and opens ContentViewActivity at the chapter the user picks. On each search click,
 * epublib reads the EPUB from the assets and addTableOfContents flattens its table of contents
 * into contentDetails. Each entry's HTML is then scanned case-insensitively, and the titles that
 * match are folded into chapter names in the static chapters vector. EfficientAdapter draws
 * chapters directly, so a new adapter is set after every rebuild. Before ContentViewActivity
 * starts, the search writes the query into its static find field and the item click writes the
 * chosen chapter index into its static chapter field.
 */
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

public class Search extends Activity{
	 /**
	  * Asset file name of the EPUB that each search click opens and parses in full.
	  */
	 public static final String BOOK_NAME = "Beginning C Programming_7Jan14.epub";
	 public static final int REQUEST_LEVELS_PURCHASE = 2013;
	 public static final int REQUEST_LEVELS_RESTORE = 2014;
	 public static final String SKU_FIRSTSTEPS_LEVELS = "chapter";
	 static WebView webview;
	 static boolean purchase = true;
	 ListView list;
	 public File directory;
	 int chapter=0;
	 Vector<Integer> pos=new Vector<Integer>();
	 /**
	  * matchedTitles holds titles of entries whose content matched; chapters holds the chapter
	  * names built from them, each at most once. Both are static, so every Search instance and
	  * adapter shares them.
	  */
	 static Vector<String> matchedTitles=new Vector<String>();
	 static Vector<String> chapters=new Vector<String>();
	 static Vector<Integer> post=new Vector<Integer>();
	 /**
	  * Screen size in pixels, read in onCreate. Margins and button sizes are scaled against a 240
	  * by 320 base, and screenWidth is also written into the image width used when search content
	  * is rewritten.
	  */
	 float screenWidth,screenHeight;
	 RelativeLayout textsize;
	 int position=0;
	 RelativeLayout layout,resizer;
	 EditText searchText;
	 Context context;
	 private LayoutInflater inflater;
	 /**
	  * Rebuilt on each search click and filled depth-first, in table-of-contents order, by
	  * addTableOfContents.
	  */
	 private List<RowData> contentDetails;
	 private static Book rowData;
		/**
		 * Pairs a flattened table-of-contents title, tab-indented by depth, with the EPUB resource
		 * that holds that entry's HTML.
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
		        // The full-screen flag and the no-title feature are both applied before
		        // setContentView. requestWindowFeature has to come before the content view is set,
		        // or the framework rejects the request.
		        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
		        		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		        DisplayMetrics displaymetrics = new DisplayMetrics();
		        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		        // Width loses 20 pixels before any scaling, so a 500-pixel-wide screen gives a
		        // screenWidth of 480.
		        screenWidth = displaymetrics.widthPixels-20;
		        screenHeight = displaymetrics.heightPixels;
		        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		        setContentView(R.layout.search);
		        searchText=(EditText)findViewById(R.id.m1);
		        RelativeLayout.LayoutParams edit = (RelativeLayout.LayoutParams) searchText.getLayoutParams();
				// Margins scale linearly from a 320-pixel-high reference: on a 640-pixel screen,
				// screenHeight / 320 is 2, so the top margin is 60 pixels. Changing the returned
				// params object in place works because onCreate runs before the first layout pass.
				edit.topMargin = (int) (30 * (screenHeight / 320));
		        Button searchButton=(Button)findViewById(R.id.submit);
		        RelativeLayout.LayoutParams submit = (RelativeLayout.LayoutParams) searchButton.getLayoutParams();
		        submit.topMargin = (int) (20 * (screenHeight / 320));
		        // With a screenWidth of 480, 480 / 240 is 2, which gives a right margin of 24
		        // pixels.
		        submit.rightMargin = (int) (12 * (screenWidth / 240));
		        Button back=(Button)findViewById(R.id.backsearch);
		        RelativeLayout.LayoutParams backsearch = (RelativeLayout.LayoutParams) back.getLayoutParams();
		        // The back button is sized in the same reference units, 50 wide by 20 high, so it
		        // is 100 by 40 pixels on a 480 by 640 scale.
		        backsearch.height = (int) (20 * (screenHeight / 320));
		        backsearch.width = (int) (50 * (screenWidth / 240));
		        back.setOnClickListener(new View.OnClickListener() {
	    			
	    			@Override
	    			public void onClick(View v) {
	    				// Starts ContentViewActivity with no extras, so its static chapter and
	    				// find fields keep whatever values they already hold.
	    				Intent i=new Intent(Search.this, ContentViewActivity.class);
	    			    startActivity(i);
	    				
	    			}
	    		});
		    // Cleared so the list starts empty until a search fills chapters.
		    matchedTitles.clear();
		    chapters.clear();
		    list=(ListView)findViewById(R.id.listView1);
			// The adapter counts chapters, so it shows no rows here.
			list.setAdapter(new EfficientAdapter(this));
			list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		         
		          // position indexes chapters, the same vector the adapter draws, so the name
		          // tested below is the text of the tapped row.
		          public void onItemClick(AdapterView<?> parent, View view,
		  				final int position, long id) {
		        	  
		        	  // map the selected entry to the chapter index shown by ContentViewActivity
		        	  // Spaces are removed and case is ignored, so "Our First C Program" compares
		        	  // equal to "OurFirstCProgram".
		        	  if(chapters.get(position).replace(" ", "").equalsIgnoreCase("TitlePage")){
		        		   chapter=0; 
		        	  }
		        	  if(chapters.get(position).replace(" ", "").equalsIgnoreCase("Introduction")|| chapters.get(position).replace(" ", "").equalsIgnoreCase("WhyC,andnotanotherhigh-levellanguage?")){
		        		   // chapter is a field, not reset per click: if no test matches, the index
		        		   // from the previous click is kept.
		        		   chapter=1; 
		        	  }
		        	  if(chapters.get(position).replace(" ", "").equalsIgnoreCase("OurFirstCProgram") || chapters.get(position).replace(" ", "").equalsIgnoreCase("VariableDataTypes") || chapters.get(position).replace(" ", "").equalsIgnoreCase("OperationsonVariables") || chapters.get(position).replace(" ", "").equalsIgnoreCase("VolumeCalculatorExample")){
		        		   chapter=2; 
		        	  }
		        	  if(chapters.get(position).replace(" ", "").equalsIgnoreCase("Comments") || chapters.get(position).replace(" ", "").equalsIgnoreCase("If-Else-If")|| chapters.get(position).replace(" ", "").equalsIgnoreCase("SelectCase")){
		        		   chapter=3; 
		        	  }
		        	  if(chapters.get(position).replace(" ", "").equalsIgnoreCase("Variables") || chapters.get(position).replace(" ", "").equalsIgnoreCase("NestedFor-NextLoops")|| chapters.get(position).replace(" ", "").equalsIgnoreCase("Do-WhileLoop")|| chapters.get(position).replace(" ", "").equalsIgnoreCase("ForEachLoop")|| chapters.get(position).replace(" ", "").equalsIgnoreCase("LoopingThroughSelectionofCells")){
		        		   chapter=4; 
		        	  }
		        	  if(chapters.get(position).replace(" ", "").equalsIgnoreCase("InputandOutput") || chapters.get(position).replace(" ", "").equalsIgnoreCase("Functions")|| chapters.get(position).replace(" ", "").equalsIgnoreCase("What’sthedifferencethen?")){
		        		   chapter=5; 
		        	  }
		        	  if(chapters.get(position).replace(" ", "").equalsIgnoreCase("ControlFlow") || chapters.get(position).replace(" ", "").equalsIgnoreCase("SettingBreakPoints")|| chapters.get(position).replace(" ", "").equalsIgnoreCase("StepOver")|| chapters.get(position).replace(" ", "").equalsIgnoreCase("StepInto")){
		        		   chapter=6; 
		        	  }
		        	  if(chapters.get(position).replace(" ", "").equalsIgnoreCase("Loops") || chapters.get(position).replace(" ", "").equalsIgnoreCase("CommonlyusedFinancialFunctions")|| chapters.get(position).replace(" ", "").equalsIgnoreCase("CommonStatisticalFunctions")|| chapters.get(position).replace(" ", "").equalsIgnoreCase("CommonMath,TrigonometryFunctions")|| chapters.get(position).replace(" ", "").equalsIgnoreCase("CommonTextFunctions")){
		        		   chapter=7; 
		        	  }
		        	  // The name Functions also passes the chapter 5 test above. Every test runs
		        	  // without else, so the last match wins and Functions ends up at 8.
		        	  if(chapters.get(position).replace(" ", "").equalsIgnoreCase("Functions")){
		        		   chapter=8; 
		        	  }
		        	  if(chapters.get(position).replace(" ", "").equalsIgnoreCase("Arrays")||chapters.get(position).replace(" ", "").equalsIgnoreCase("MacroCodeGenerationinRealTime")){
		        		   chapter=9; 
		        	  }
		        	  if(chapters.get(position).replace(" ", "").equalsIgnoreCase("PointersandArrays") || chapters.get(position).replace(" ", "").equalsIgnoreCase("AddingButtons")|| chapters.get(position).replace(" ", "").equalsIgnoreCase("ImplementingtheButton’sEventHandler")|| chapters.get(position).replace(" ", "").equalsIgnoreCase("ImplementingtheForm")|| chapters.get(position).replace(" ", "").equalsIgnoreCase("CallingourForm")){
		        		   chapter=10; 
		        	  }
		        	  if(chapters.get(position).replace(" ", "").equalsIgnoreCase("MemoryManagement")){
		        		   chapter=11; 
		        	  }
		        	  if(chapters.get(position).replace(" ", "").equalsIgnoreCase("Strings") || chapters.get(position).replace(" ", "").equalsIgnoreCase("UsingWorksheetEventHandlers")|| chapters.get(position).replace(" ", "").equalsIgnoreCase("UsingWorkbookEventHandlers")){
		        		   chapter=12; 
		        	  }
		        	  // chapter is a static field read by ContentViewActivity, so it is set before
		        	  // the activity starts.
		        	  ContentViewActivity.chapter=chapter;
		        	  // Starts the reader without finishing this activity, so it stays on the back
		        	  // stack.
		        	  Intent i=new Intent(Search.this, ContentViewActivity.class);
		    			startActivity(i);
		        		  
		          }
			});
	        
			searchButton.setOnClickListener(new View.OnClickListener() {
		    			
		    			@Override
		    			public void onClick(View v) {
		    				
		    				// Both vectors are emptied first so that results from an earlier
		    				// search do not carry over. contentDetails gets a fresh list for the
		    				// same reason, because addTableOfContents only appends.
		    				matchedTitles.clear();
		    				chapters.clear();
		    					contentDetails = new ArrayList<RowData>();
								AssetManager assetManager = getAssets();
								InputStream epubInputStream = null;
								Book book = null;
								try {
									// The whole book is opened and parsed on every click, on the
									// UI thread, before any matching starts.
									epubInputStream = assetManager.open(
											BOOK_NAME);
									book = (new EpubReader())
											.readEpub(epubInputStream);
									epubInputStream.close();
									// Depth 0 keeps top-level titles unindented. If opening or
									// parsing throws, the catch only logs, contentDetails stays
									// empty, nothing matches, and the list ends up with no rows.
									addTableOfContents(book.getTableOfContents()
											.getTocReferences(), 0);
									
								} catch (IOException e) {
									Log.e("epublib", e.getMessage());
								} 
								// Rewrites relative image paths into asset URLs with an explicit
								// width. The float is printed with a decimal, so a screenWidth of
								// 480 gives a tag that begins with width="480.0".
								final String imageResource = "<img width=\""+screenWidth+"\" align=\"center\" src=\"file:///android_asset/images";
								final String cssResource = "href=\"css/file:///android_asset/css";
								// collect the titles of all entries whose content contains the search text
								for (int i = 0; i < contentDetails.size(); i++) {
									RowData d = contentDetails.get(i);
											try {
												// The search runs over this rewritten raw HTML, so
												// markup, attribute values and the inserted asset
												// paths can match as well as the visible text. The
												// bytes are decoded with the platform default
												// charset.
												String content = new String(d.getResource().getData()).replace(
														"<img src=\"images", imageResource).replace("href=\"css",
														cssResource);
												// The query is read again and stored in
												// ContentViewActivity.find on every pass. If
												// contentDetails is empty, find is not updated at
												// all.
												String substring = searchText.getText().toString();
												ContentViewActivity.find=substring;
												// Both sides are upper-cased, which makes this a
												// case-insensitive contains test. An empty query
												// gives indexOf 0, so every entry matches.
												boolean find = content.toUpperCase().indexOf(substring.toUpperCase()) != -1;
												if(find){
													// The leading tabs added by addTableOfContents are
													// trimmed, so nested titles compare like the names.
													matchedTitles.add(d.getTitle().trim());
													Log.i("chapters", ""+d.getTitle());
												}
											}catch (IOException e) {
												e.printStackTrace();
											}
								}
								// group the matching titles under their chapter names, each chapter once
								for(int i=0;i<matchedTitles.size();i++){
									// The indexOf guards keep each chapter name once in chapters, in the
									// order its first matching title appears in matchedTitles.
									if(matchedTitles.get(i).replace(" ", "").equalsIgnoreCase("TitlePage")){
										if(chapters.indexOf("TitlePage")==-1){
											chapters.add("TitlePage");
										}
									}
									if(matchedTitles.get(i).replace(" ", "").equalsIgnoreCase("Introduction")|| matchedTitles.get(i).replace(" ", "").equalsIgnoreCase("YourFirstExcelVBAProgram")|| matchedTitles.get(i).replace(" ", "").equalsIgnoreCase("InputandOutputinVBA")){
										
										if(chapters.indexOf("Introduction")==-1){
											chapters.add("Introduction");
										}
									}
									// A matching "Volume Calculator Example" section loses its
									// spaces, equals VolumeCalculatorExample and adds
									// OurFirstCProgram if that name is not already present. The
									// click handler later maps that name to chapter 2.
									if(matchedTitles.get(i).replace(" ", "").equalsIgnoreCase("OurFirstCProgram") || matchedTitles.get(i).replace(" ", "").equalsIgnoreCase("VariableDataTypes") || matchedTitles.get(i).replace(" ", "").equalsIgnoreCase("OperationsonVariables") || matchedTitles.get(i).replace(" ", "").equalsIgnoreCase("VolumeCalculatorExample")){
										int z=chapters.indexOf("OurFirstCProgram");
										Log.i("2 z value", ""+z);
										if(z==-1){
											Log.i("enter", "");
											chapters.add("OurFirstCProgram");
											}
									}
									if(matchedTitles.get(i).replace(" ", "").equalsIgnoreCase("Comments") || matchedTitles.get(i).replace(" ", "").equalsIgnoreCase("If-Else-If")|| matchedTitles.get(i).replace(" ", "").equalsIgnoreCase("SelectCase")){
										int z=chapters.indexOf("Comments");
										Log.i("3 z value", ""+z);
										if(z==-1){
											Log.i("enterrrrrr", "");
											chapters.add("Comments");	}
									}
									if(matchedTitles.get(i).replace(" ", "").equalsIgnoreCase("Variables") || matchedTitles.get(i).replace(" ", "").equalsIgnoreCase("NestedFor-NextLoops")|| matchedTitles.get(i).replace(" ", "").equalsIgnoreCase("Do-WhileLoop")|| matchedTitles.get(i).replace(" ", "").equalsIgnoreCase("ForEachLoop")|| matchedTitles.get(i).replace(" ", "").equalsIgnoreCase("LoopingThroughSelectionofCells")){
										int z=chapters.indexOf("Variables");
										Log.i("4 z value", ""+z);
										if(z==-1){
											Log.i("4 z value", "");
											chapters.add("Variables");
											}
									}
									// Functions is not accepted here, unlike in the click
									// handler's chapter 5 test. A Functions title is grouped only
									// by the Functions test below.
									if(matchedTitles.get(i).replace(" ", "").equalsIgnoreCase("InputandOutput") || matchedTitles.get(i).replace(" ", "").equalsIgnoreCase("What’sthedifferencethen?")){
										if(chapters.indexOf("InputandOutput")==-1){
											chapters.add("InputandOutput");
										}
									}
									if(matchedTitles.get(i).replace(" ", "").equalsIgnoreCase("ControlFlow") || matchedTitles.get(i).replace(" ", "").equalsIgnoreCase("SettingBreakPoints")|| matchedTitles.get(i).replace(" ", "").equalsIgnoreCase("StepOver")|| matchedTitles.get(i).replace(" ", "").equalsIgnoreCase("StepInto")){
										if(chapters.indexOf("ControlFlow")==-1){
											chapters.add("ControlFlow");
										}
									}
									if(matchedTitles.get(i).replace(" ", "").equalsIgnoreCase("Loops") || matchedTitles.get(i).replace(" ", "").equalsIgnoreCase("CommonlyusedFinancialFunctions") || matchedTitles.get(i).replace(" ", "").equalsIgnoreCase("CommonStatisticalFunctions")|| 
											matchedTitles.get(i).replace(" ", "").equalsIgnoreCase("CommonMath,TrigonometryFunctions")|| matchedTitles.get(i).replace(" ", "").equalsIgnoreCase("CommonTextFunctions")){
										if(chapters.indexOf("Loops")==-1){
											chapters.add("Loops");
										}
									}
									// Functions becomes a list row of its own. Clicking it gives
									// chapter 8, because that test comes last in the click
									// handler.
									if(matchedTitles.get(i).replace(" ", "").equalsIgnoreCase("Functions")){
										int z=chapters.indexOf("Functions");
										Log.i("8 z value", ""+z);
										if(z==-1){
											Log.i("8 z value", "");
											chapters.add("Functions");
											}
									}
									if(matchedTitles.get(i).replace(" ", "").equalsIgnoreCase("Arrays")||matchedTitles.get(i).replace(" ", "").equalsIgnoreCase("MacroCodeGenerationinRealTime")){
										if(chapters.indexOf("Arrays")==-1){
											chapters.add("Arrays");
										}
									}
									if(matchedTitles.get(i).replace(" ", "").equalsIgnoreCase("PointersandArrays") || matchedTitles.get(i).replace(" ", "").equalsIgnoreCase("AddingButtons")|| matchedTitles.get(i).replace(" ", "").equalsIgnoreCase("ImplementingtheButton’sEventHandler")|| matchedTitles.get(i).replace(" ", "").equalsIgnoreCase("ImplementingtheForm")|| matchedTitles.get(i).replace(" ", "").equalsIgnoreCase("CallingourForm")){
										if(chapters.indexOf("PointersandArrays")==-1){
											chapters.add("PointersandArrays");
										}
									}
									if(matchedTitles.get(i).replace(" ", "").equalsIgnoreCase("MemoryManagement")){
										if(chapters.indexOf("MemoryManagement")==-1){
										chapters.add("MemoryManagement");}
									}
									if(matchedTitles.get(i).replace(" ", "").equalsIgnoreCase("Strings") || matchedTitles.get(i).replace(" ", "").equalsIgnoreCase("UsingWorksheetEventHandlers")|| matchedTitles.get(i).replace(" ", "").equalsIgnoreCase("UsingWorkbookEventHandlers")){
										if(chapters.indexOf("Strings")==-1){
										chapters.add("Strings");}
									}
									}
								// A new adapter makes the ListView show the rebuilt chapters.
								list.setAdapter(new EfficientAdapter(Search.this));
		    				
		    			}
		    		});
	 }
	
	 /**
	  * Shows one row per chapter name in chapters.
	  */
	 public class EfficientAdapter extends BaseAdapter {
			
			private LayoutInflater mInflater;
			private Context context;

			 /**
			  * Keeps only an inflater for the given context. Rows are read from the static
			  * chapters vector at draw time, so the adapter holds no copy of its own.
			  */
			 public EfficientAdapter(Context context) {
				mInflater = LayoutInflater.from(context);
				this.context=context;
				}

			 @Override
				public int getCount() {
				 return chapters.size();
					
				}
			 @Override
				public Object getItem(int position) {
				 // Returns the row index, not the title; callers read matchedTitles and chapters
				 // directly.
				 return position;
				}
			 @Override
				public long getItemId(int position) {
				 return position;
					
				}
			 /**
			  * Reuses a recycled row when the list supplies one and takes its TextView from the
			  * tag set at first inflation, so findViewById runs only once per row view.
			  */
			 public View getView(int position, View convertView, ViewGroup parent) {
					ViewHolder holder;
					
					if (convertView == null) {
						// The row is inflated with a null parent, so the layout parameters on the
						// XML root are not applied.
						convertView = mInflater.inflate(R.layout.textview, null);
						
						
						holder = new ViewHolder();		
						holder.title = (TextView) convertView.findViewById(R.id.textView1);
						convertView.setTag(holder);
					} else {
						holder = (ViewHolder) convertView.getTag();
						
					}
					
					// elementAt throws for any index at or past chapters.size(), so chapters must
					// not shrink while this adapter is on screen.
					holder.title.setText(chapters.elementAt(position));
					return convertView;
					
			 }
			 class ViewHolder {
					     TextView title;
			 }

			
			
		}
	 /**
	  * Only delegates to the default behaviour, which finishes this activity.
	  */
	 public void onBackPressed() {
			
			super.onBackPressed();
			
			return;
		
		}
	 /**
	  * Adds a row to contentDetails for each entry, with one tab per depth level, so a
	  * child of a top-level entry becomes "\tTitle". It recurses into children right after each
	  * parent, and a null list ends that branch.
	  */
	 private void addTableOfContents(List<TOCReference> tocReferences, int depth) {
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

				addTableOfContents(tocReference.getChildren(), depth + 1);
			}
		}
}
