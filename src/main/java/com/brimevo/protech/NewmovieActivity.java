/*
 * Shows a grid of posters from a JSON list fetched at start and opens the player for a tapped
 * poster. onCreate inflates the layout, initialize wires the grid's click listener and the network
 * listener, and then initializeLogic sends one GET to the URL in the "data" extra. The answer
 * arrives on the UI thread and Gson parses it into list_map, which goes to Gridview1Adapter. The
 * click listener later reads the same list_map field by position.
 */
package com.brimevo.protech;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Screen that fetches the JSON list at the URL in the "data" extra and shows each entry's poster
 * (set1); tapping a poster plays its link (set2) in PlayerActivity.
 */
public class NewmovieActivity extends AppCompatActivity {
	
	/**
	 * Empty until the first good response. Each parse replaces it rather than appending, so taps
	 * index the same list the adapter shows.
	 */
	private ArrayList<HashMap<String, Object>> list_map = new ArrayList<>();
	
	private ProgressBar progressbar1;
	private GridView gridview1;
	private RequestNetwork load;
	/**
	 * One Intent is reused for every tap; putExtra replaces the previous "url", so only the latest
	 * choice is sent.
	 */
	private Intent go = new Intent();
	
	private RequestNetwork.RequestListener _load_request_listener;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.newmovie);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		progressbar1 = findViewById(R.id.progressbar1);
		gridview1 = findViewById(R.id.gridview1);
		load = new RequestNetwork(this);
		
		gridview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> _param1, View _param2, int _param3, long _param4) {
				final int _position = _param3;
				// Entries without set2 still show a poster, but tapping them starts nothing.
				if (list_map.get(_position).containsKey("set2")) {
					go.putExtra("url", list_map.get(_position).get("set2").toString());
					go.setClass(getApplicationContext(), PlayerActivity.class);
					startActivity(go);
				}
			}
		});
		
		_load_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				try {
					// A body that is not a JSON array, such as an HTML error page that
					// RequestNetwork still passes here, makes Gson throw. The catch then shows the
					// toast, list_map keeps its old value and the progress bar stays visible,
					// because the two lines after the parse are skipped.
					list_map = new Gson().fromJson(_param2, new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
					gridview1.setAdapter(new Gridview1Adapter(list_map));
					progressbar1.setVisibility(View.GONE);
				}
				catch(Exception e){
					SketchwareUtil.showMessage(getApplicationContext(), "something went wrong!");
				}
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				// Reached only when no answer arrives at all; the progress bar stays visible here
				// too.
				SketchwareUtil.showMessage(getApplicationContext(), "something went wrong!");
			}
		};
	}
	
	private void initializeLogic() {
		// The tag "A" is passed through, but neither listener method reads it.
		load.startRequestNetwork("GET", getIntent().getStringExtra("data"), "A", _load_request_listener);
	}
	
	public class Gridview1Adapter extends BaseAdapter {
		
		/**
		 * The adapter keeps the caller's list itself, so the list's size is the grid's item count.
		 */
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
			View _v2 = _v;
			if (_v2 == null){
				// A recycled view is reused as it is and only its image is reloaded; Glide
				// replaces any earlier load on that ImageView.
				_v2 = getLayoutInflater().inflate(R.layout.movies, null);
			}
			final ImageView imageview1 = _v2.findViewById(R.id.imageview1);
			Glide.with(getApplicationContext()).load(Uri.parse(_data.get(_position).get("set1").toString())).into(imageview1);
			return _v2;
		}
	}
}
