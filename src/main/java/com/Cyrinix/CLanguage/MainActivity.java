/*
 * Shows a chapter menu for a C programming e-book and opens the chapter the user picks. onCreate
 * reads the bundled EPUB with epublib and flattens its table of contents into RowData rows. The
 * CustomAdapter then shows 13 of those rows, picked through the index table in pos, and records
 * each shown title in the static titles vector. The click listener maps the clicked title to a
 * chapter number and writes it to ContentViewActivity.chapter before starting that activity, so
 * the title has to be recorded before it is clicked.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import nl.siegmann.epublib.domain.Book;
import nl.siegmann.epublib.domain.Resource;
import nl.siegmann.epublib.domain.TOCReference;
import nl.siegmann.epublib.epub.EpubReader;

public class MainActivity extends Activity {

	/**
	 * Asset file name passed to AssetManager.open; it must match the file bundled under assets
	 * exactly, spaces included.
	 */
	public static final String BOOK_NAME = "Beginning C Programming_7Jan14.epub";
	private LayoutInflater inflater;
	private List<RowData> contentDetails;
	ListView list;
	/**
	 * Grows by 13 entries on every getView call, but lookups only use indices 0 to 12, so only the
	 * first batch is read.
	 */
	Vector<Integer>pos= new Vector<Integer>(13);
	/**
	 * Static, so it outlives this activity instance; it is filled by getView and read by the click
	 * listener.
	 */
	static  Vector<String>titles= new Vector<String>();
	static int count;
	/**
	 * Instance field rather than a local, so a click on a title with no match reuses the previous
	 * click's value.
	 */
	int chapter=0;
	public static final int REQUEST_LEVELS_PURCHASE = 2013; 

	public static final String SKU_FIRSTSTEPS_LEVELS = "chapter";

	public static final int REQUEST_LEVELS_RESTORE = 2014; 

	static boolean purchase =true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
	

		super.onCreate(savedInstanceState);
	// Sizes are scaled from a 240 by 320 reference screen using float ratios. For a 480 by 640
	// display both ratios are 2.0, so the back button gets a top margin of 2, a left margin of 4,
	// a height of 36 and a width of 140 pixels.
	DisplayMetrics displaymetrics = new DisplayMetrics();
	getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
	screenWidth = displaymetrics.widthPixels;
	screenHeight = displaymetrics.heightPixels;
	requestWindowFeature(Window.FEATURE_NO_TITLE);
	setContentView(R.layout.activity_main);
	
	Button back=(Button)findViewById(R.id.back);
	RelativeLayout.LayoutParams backParams=(RelativeLayout.LayoutParams) back.getLayoutParams();
	backParams.topMargin=(int) (1*(screenHeight/320));
	backParams.leftMargin=(int) (2*(screenWidth/240));
	backParams.height=(int) (18*(screenHeight/320));
	backParams.width=(int) (70*(screenWidth/240));
	
	back.setOnClickListener(new View.OnClickListener() {
			
			
			@Override
			public void onClick(View v) {
				// The content screen opens with whatever ContentViewActivity.chapter was last set.
				Intent intent=new Intent(MainActivity.this,ContentViewActivity.class);
				startActivity(intent);	
			}
		});
	
	// Used by the adapter to inflate rows when no recycled view is supplied.
	inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	
	

	contentDetails = new ArrayList<RowData>();
	contentDetails.clear();
	
	// If the asset cannot be opened or parsed, the error is logged and contentDetails stays empty.
	AssetManager assetManager = getAssets();
	try {
	InputStream epubInputStream = assetManager.open(BOOK_NAME);
	Book book = (new EpubReader()).readEpub(epubInputStream);
	epubInputStream.close();
	addTableOfContents(book.getTableOfContents().getTocReferences(),0);
	} catch (IOException e) {
	Log.e("epublib", e.getMessage());
	}

	
	// Cleared before the adapter is created so the first getView call writes the index table
	// starting at index 0.
	pos.clear();

	list =(ListView)findViewById(R.id.listView1);
	RelativeLayout.LayoutParams listParams=(RelativeLayout.LayoutParams) list.getLayoutParams();
	listParams.topMargin=(int) (35*(screenHeight/320));
	
	// Displaying all values in listview 
	pos.clear();
	titles.clear();
	// Each row is rendered with R.layout.list, and its text goes into R.id.title.
	CustomAdapter adapter = new CustomAdapter(MainActivity.this,R.layout.list, R.id.title,contentDetails);
	list.setAdapter(adapter);
	// enabling Item Filter
	list.setTextFilterEnabled(true);

	// listening to single listitem on click
	list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		
		
		public void onItemClick(AdapterView<?> parent, View view,
				final int position, long id) {
			// Launching new Activity on selecting single List Item
			
			 Log.i("...string"+titles, ""+position);
			 Log.i("...string", ""+titles.get(position));
			// Titles are compared with spaces removed and case ignored. The checks are not
			// exclusive: each match overwrites chapter, so the last matching check decides. For
			// example, "Functions" matches both the 5 and the 8 checks and ends at 8. If nothing
			// matches, chapter keeps the value from the previous click.
			if(titles.get(position).replace(" ", "").equalsIgnoreCase("TitlePage")){
				chapter=0;
				}
			if(titles.get(position).replace(" ", "").equalsIgnoreCase("Introduction")||titles.get(position).replace(" ", "").equalsIgnoreCase("WhyC,andnotanotherhigh-levellanguage?")){
				chapter=1;
			}
			if(titles.get(position).replace(" ", "").equalsIgnoreCase("OurFirstCProgram")||titles.get(position).replace(" ", "").equalsIgnoreCase("VariableDataTypes")||titles.get(position).replace(" ", "").equalsIgnoreCase("OperationsonVariables")||titles.get(position).replace(" ", "").equalsIgnoreCase("VolumeCalculatorExample")){
				chapter=2;	
			}
			
			if(titles.get(position).replace(" ", "").equalsIgnoreCase("Comments")||titles.get(position).replace(" ", "").equalsIgnoreCase("If-Else-If")||titles.get(position).replace(" ", "").equalsIgnoreCase("SelectCase")){
				chapter=3;
			}
			if(titles.get(position).replace(" ", "").equalsIgnoreCase("Variables")||titles.get(position).replace(" ", "").equalsIgnoreCase("NestedFor-NextLoops")||titles.get(position).replace(" ", "").equalsIgnoreCase("Do-WhileLoop")||titles.get(position).replace(" ", "").equalsIgnoreCase("ForEachLoop")||titles.get(position).replace(" ", "").equalsIgnoreCase("LoopingThroughSelectionofCells")){
				chapter=4;
			}
			if(titles.get(position).replace(" ", "").equalsIgnoreCase("InputandOutput")||titles.get(position).replace(" ", "").equalsIgnoreCase("Functions")||titles.get(position).replace(" ", "").equalsIgnoreCase("What’sthedifferencethen?")){
				chapter=5;
			}
			if(titles.get(position).replace(" ", "").equalsIgnoreCase("ControlFlow")||titles.get(position).replace(" ", "").equalsIgnoreCase("SettingBreakPoints")||titles.get(position).replace(" ", "").equalsIgnoreCase("StepOver")||titles.get(position).replace(" ", "").equalsIgnoreCase("StepInto")){
				chapter=6;
			}
			if(titles.get(position).replace(" ", "").equalsIgnoreCase("Loops")||titles.get(position).replace(" ", "").equalsIgnoreCase("CommonlyusedFinancialFunctions")||titles.get(position).replace(" ", "").equalsIgnoreCase("CommonStatisticalFunctions")||titles.get(position).replace(" ", "").equalsIgnoreCase("CommonMath,TrigonometryFunctions")||titles.get(position).replace(" ", "").equalsIgnoreCase("CommonTextFunctions")){ 
				chapter=7;
			}
			if(titles.get(position).replace(" ", "").equalsIgnoreCase("Functions")){
				chapter=8;
			}
			if(titles.get(position).replace(" ", "").equalsIgnoreCase("Arrays")||titles.get(position).replace(" ", "").equalsIgnoreCase("MacroCodeGenerationinRealTime")){
				chapter=9;
			}
			if(titles.get(position).replace(" ", "").equalsIgnoreCase("PointersandArrays")||titles.get(position).replace(" ", "").equalsIgnoreCase("AddingButtons")||titles.get(position).replace(" ", "").equalsIgnoreCase("ImplementingtheButton’sEventHandler")||titles.get(position).replace(" ", "").equalsIgnoreCase("ImplementingtheForm")||titles.get(position).replace(" ", "").equalsIgnoreCase("CallingourForm")){
				chapter=10;
			}
			if(titles.get(position).replace(" ", "").equalsIgnoreCase("MemoryManagement")){
				chapter=11;
			}
			if(titles.get(position).replace(" ", "").equalsIgnoreCase("Strings")){
				chapter=12;
			}
			
			// The static field is set before the intent is sent, because ContentViewActivity reads
			// it instead of an intent extra.
			ContentViewActivity.chapter=chapter;
			Intent intent=new Intent(MainActivity.this,ContentViewActivity.class);
			startActivity(intent);

		}

	});
	
	
	
	
	}


	/**
	 * Walks the TOC depth-first, adding each entry before its children, so the index of each row
	 * in contentDetails is the entry's place in that walk. The index table in pos depends on this
	 * order. Each level of depth adds one tab before the title, so a child of a top-level entry is
	 * stored as "\t" plus its title. A null list ends that branch of the recursion.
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
			
			RowData row=new RowData();
			row.setTitle(tocString.toString());
			row.setResource(tocReference.getResource());
			contentDetails.add(row);

			addTableOfContents(tocReference.getChildren(), depth + 1);
		}
	}

	/**
	 * Holds the display title of one TOC entry, including its tab prefix, and the epublib resource
	 * for that entry.
	 */
	private class RowData {
		public RowData() {
		}

		private String title;
		private Resource resource;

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

	/**
	 * Shows a fixed subset of contentDetails rather than every row, by mapping list positions
	 * through pos.
	 */
	private class CustomAdapter extends ArrayAdapter<RowData>			{

		public CustomAdapter(Context context, int resource,int textViewResourceId, List<RowData> objects) {
			super(context, resource, textViewResourceId, objects);
		}
		

		@Override
		public int getCount()
		{
			// Fixed at 13 to match the number of entries in the index table, whatever the size of
			// contentDetails.
			return 13;
			
			
		}

		

		
		@SuppressWarnings("null")
		@Override
		
		public View getView(int position, View convertView, ViewGroup parent) {
			View row = convertView;
			ViewHolder holder = null;
			
			// Indices of the chapter entries within the table of contents
			pos.add(0);
			pos.add(1);
			pos.add(3);
			pos.add(7);
			pos.add(8);
			pos.add(18);
			pos.add(24);
			pos.add(28);
			pos.add(29);
			pos.add(33);
			pos.add(34);
			pos.add(39);
			pos.add(43);
			
			
			
			
		
			// The list position is mapped to a TOC row index. For example, position 5 reads pos[5]
			// = 18, which gives the 19th flattened TOC entry.
			RowData rowData = getItem(pos.elementAt(position));

			
			Log.i("posotinof titlr",""+getItem(pos.elementAt(position)));
			
			// A new view and holder are created only when the ListView has no recycled view to
			// reuse; a reused view keeps the holder stored in its tag.
			if (null == row) {
				row = inflater.inflate(R.layout.list, null);
				holder = new ViewHolder(row);
				row.setTag(holder);
			}
			
			holder = (ViewHolder) row.getTag();
			TextView title = holder.getTitle();
			title.setText(rowData.getTitle());
			
			
			// titles holds each row's title at its list position, which the click handler reads.
			titles.setSize(getCount());
			// setSize(13) pads the vector with nulls up to 13 entries, so set() at any shown
			// position stays in range.
			titles.set(position, rowData.getTitle());
			Log.i("vvvvvvvv", rowData.getTitle());
			return row;
		}
		
	
	
		
		/**
		 * Caches the title TextView so findViewById runs once per inflated row.
		 */
		private class ViewHolder {
			private View row;
			private TextView titleHolder = null;

			public ViewHolder(View row) {
				this.row = row;
			}

			public TextView getTitle() {

				if (null == titleHolder) {
					titleHolder = (TextView) row.findViewById(R.id.title);
					
				}
				// The text size is applied on every call, so reused rows also get 20sp text.
				titleHolder.setTextSize(20);
				return titleHolder;
			}
		}
		

	}
	

	/**
	 * Set in onCreate before any layout math and read by the margin and size calculations.
	 */
	float screenWidth;
	float screenHeight;
	

   /**
    * Only calls the superclass, which finishes this activity as usual.
    */
   public void onBackPressed() {
	super.onBackPressed();
		
	}


}
