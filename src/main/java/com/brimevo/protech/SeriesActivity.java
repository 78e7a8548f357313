/*
 * Fetches a JSON list from the URL in the "Data" intent extra, shows each entry's "set1" image in
 * a grid, and opens LibraryActivity with an entry's "set2" value when it is tapped. The first
 * request is tagged "A", and its listener may send one more request tagged "B" to a rewritten URL;
 * only the "A" tag leads to a retry, so at most two requests run. Each parsed body is stored in
 * the "found" preferences, keyed by the last path segment of the original URL, and a later parse
 * failure reads that copy back. The adapter reads the activity's list_map field, so that field and
 * the adapter's list have to be the same object.
 */
package com.brimevo.protech;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class SeriesActivity extends AppCompatActivity {
	
	private Timer _timer = new Timer();
	
	private String remove = "";
	private String value = "";
	private ArrayList<HashMap<String, Object>> list_map = new ArrayList<>();
	
	private LinearLayout main;
	private ProgressBar progressbar1;
	private GridView gridview1;
	private RequestNetwork load;
	private SharedPreferences data;
	private SharedPreferences Files;
	private SharedPreferences error;
	private Intent go = new Intent();
	private Intent intel = new Intent();
	
	private TimerTask adshowtime;
	private RequestNetwork.RequestListener _load_request_listener;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.series);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		main = findViewById(R.id.main);
		progressbar1 = findViewById(R.id.progressbar1);
		gridview1 = findViewById(R.id.gridview1);
		load = new RequestNetwork(this);
		data = getSharedPreferences("Files", Activity.MODE_PRIVATE);
		Files = getSharedPreferences("Files", Activity.MODE_PRIVATE);
		// The "found" file is the response cache; data and Files both open the same "Files" file.
		error = getSharedPreferences("found", Activity.MODE_PRIVATE);
		
		gridview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> _param1, View _param2, int _param3, long _param4) {
				final int _position = _param3;
				// Tapping an entry that has no "set2" key does nothing.
				if (list_map.get(_position).containsKey("set2")) {
					go.putExtra("datas", list_map.get(_position).get("set2").toString());
					go.setClass(getApplicationContext(), LibraryActivity.class);
					startActivity(go);
				}
			}
		});
		
		_load_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				// A body containing "/head" is not treated as the list: the request is repeated
				// once, tagged "B", against the "Data" URL with "protech" replaced by "box". Any
				// response from that second URL is parsed as usual, so a page there falls back to
				// the cached copy.
				if (_param2.contains("/head") && _param1.equals("A")) {
					remove = "protech";
					// Every occurrence of "protech" is swapped, so ".../protech/a.json" becomes
					// ".../box/a.json"; the "Data" extra must be non-null here.
					value = getIntent().getStringExtra("Data").replace(remove, "box");
					load.startRequestNetwork("GET", value, "B", _load_request_listener);
				}
				else {
					try {
						// The bar is hidden before parsing, so it is already gone if the catch
						// branch ends up only showing a message.
						progressbar1.setVisibility(View.GONE);
						// Any body that is not a JSON array of objects throws here and goes to the
						// cache fallback; under Gson's defaults, numeric values come back as
						// Double.
						list_map = new Gson().fromJson(_param2, new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
						gridview1.setAdapter(new Gridview1Adapter(list_map));
						// The key comes from the original "Data" URL, not the rewritten one, so a
						// body fetched with tag "B" overwrites the same entry; commit() writes
						// synchronously.
						error.edit().putString(Uri.parse(getIntent().getStringExtra("Data")).getLastPathSegment(), _param2).commit();
					}
					catch(Exception e){
						// Fall back to the last cached response for this URL
						if (!error.getString(Uri.parse(getIntent().getStringExtra("Data")).getLastPathSegment(), "").equals("")) {
							progressbar1.setVisibility(View.GONE);
							list_map = new Gson().fromJson(error.getString(Uri.parse(getIntent().getStringExtra("Data")).getLastPathSegment(), ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
							gridview1.setAdapter(new Gridview1Adapter(list_map));
						}
						else {
							SketchwareUtil.showMessage(getApplicationContext(), "something went wrong!");
						}
						
					}
				}
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				// A network failure retries once with the same "protech" to "box" rewrite; a
				// failure on the rewritten URL warns.
				if (_param1.equals("A")) {
					remove = "protech";
					value = getIntent().getStringExtra("Data").replace(remove, "box");
					load.startRequestNetwork("GET", value, "B", _load_request_listener);
				}
				else {
					progressbar1.setVisibility(View.GONE);
					SketchwareUtil.showMessage(getApplicationContext(), "something went wrong!");
				}
			}
		};
	}
	
	private void initializeLogic() {
		// Starts the request chain; the "A" tag lets the listener retry once.
		load.startRequestNetwork("GET", getIntent().getStringExtra("Data"), "A", _load_request_listener);
		// The gradient runs right to left, from the first colour to the second, across the whole
		// root layout.
		_layout_advance_colour(main, "#37474F", "#000000");
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		_timer.cancel();
	}
	
	
	public void _animation(final View _view) {
		// Scales from 90% to full size around a pivot at the horizontal centre and 70% of the
		// height; fillAfter keeps the view at full size afterwards.
		ScaleAnimation scale = new ScaleAnimation(0.9f, 1f, 0.9f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.7f);
		scale.setDuration(300);
		scale.setFillAfter(true);
		_view.startAnimation(scale);
	}
	
	
	public void _layout_advance_colour(final View _view, final String _a, final String _b) {
		GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[] {Color.parseColor(_a),Color.parseColor(_b)});
		gd.setCornerRadius(0);
		_view.setBackground(gd);
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		// The range is inclusive at both ends: getRandom(3, 5) calls nextInt(3) and adds 3, giving
		// 3, 4 or 5.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions() ;
		// Only positions whose checked flag is true are added, and each is returned as a double.
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
	public class Gridview1Adapter extends BaseAdapter {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public Gridview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public int getCount() {
			return _data.size();
		}
		
		@Override
		public HashMap<String, Object> getItem(int _index) {
			return _data.get(_index);
		}
		
		@Override
		public long getItemId(int _index) {
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = getLayoutInflater();
			View _v2 = _v;
			// A recycled view is reused, and the layout is inflated only when none is passed in.
			if (_v2 == null){
				_v2 = _inflater.inflate(R.layout.movies, null);
			}
			
			final CardView cardview1 = _v2.findViewById(R.id.cardview1);
			final LinearLayout linear1 = _v2.findViewById(R.id.linear1);
			final ImageView imageview1 = _v2.findViewById(R.id.imageview1);
			final TextView textview1 = _v2.findViewById(R.id.textview1);
			
			// Reads the activity's list_map rather than _data; the two match because every adapter
			// is built from list_map right after it is assigned. Each entry needs a "set1" value.
			Glide.with(getApplicationContext()).load(Uri.parse(list_map.get(_position).get("set1").toString())).into(imageview1);
			cardview1.setRadius(16);
			cardview1.setPadding(0, 0, 0, 0);
			// The animation runs on every bind, so recycled cards also replay it while the grid
			// scrolls.
			_animation(cardview1);
			
			return _v2;
		}
	}
	
}
