/*
 * Shows a scrolling screen of buttons, each of which opens NewmovieActivity with a fixed text-file
 * URL passed in the "data" extra. onCreate inflates the layout, then initialize binds every view,
 * opens the preference files and attaches one click listener per button, and initializeLogic
 * styles the bound views. All listeners share the single Intent `go`, so each tap overwrites its
 * "data" extra before starting the next screen. The Timer is cancelled in onDestroy. The
 * @Deprecated methods at the end are general helpers that do not depend on this screen's state.
 */
package com.brimevo.protech;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class ActorsActivity extends AppCompatActivity {
	
	/**
	 * Created with the activity instance and cancelled in onDestroy; a cancelled Timer cannot
	 * schedule again, so a recreated activity relies on this initializer to get a fresh one.
	 */
	private Timer _timer = new Timer();
	private TimerTask load;
	
	/**
	 * Opened in initialize on the "movies" preferences file, separate from the "Files" file behind
	 * `data` and `Files`.
	 */
	private SharedPreferences database;
	private TimerTask adshowtime;
	/**
	 * Opened on the same "Files" preferences name as `Files`, so both fields read and write the
	 * same stored key-value pairs.
	 */
	private SharedPreferences data;
	
	private ScrollView vscroll1;
	private LinearLayout linear1;
	private LinearLayout linear2;
	private LinearLayout linear3;
	private MaterialButton materialbutton1;
	private TextView textview3;
	private MaterialButton materialbutton3;
	private TextView textview5;
	private MaterialButton materialbutton6;
	private TextView textview7;
	private MaterialButton materialbutton8;
	private TextView textview9;
	private MaterialButton materialbutton10;
	private TextView textview11;
	private MaterialButton materialbutton12;
	private TextView textview13;
	private MaterialButton materialbutton14;
	private TextView textview15;
	private MaterialButton materialbutton16;
	private TextView textview17;
	private MaterialButton materialbutton18;
	private TextView textview19;
	private MaterialButton materialbutton20;
	private TextView textview21;
	private MaterialButton materialbutton22;
	private TextView textview23;
	private MaterialButton materialbutton24;
	private TextView textview26;
	private MaterialButton materialbutton26;
	private MaterialButton materialbutton2;
	private TextView textview4;
	private MaterialButton materialbutton4;
	private TextView textview6;
	private MaterialButton materialbutton7;
	private TextView textview8;
	private MaterialButton materialbutton9;
	private TextView textview10;
	private MaterialButton materialbutton11;
	private TextView textview12;
	private MaterialButton materialbutton13;
	private TextView textview14;
	private MaterialButton materialbutton15;
	private TextView textview16;
	private MaterialButton materialbutton17;
	private TextView textview18;
	private MaterialButton materialbutton19;
	private TextView textview20;
	private MaterialButton materialbutton21;
	private TextView textview22;
	private MaterialButton materialbutton23;
	private TextView textview24;
	private MaterialButton materialbutton25;
	private TextView textview25;
	private MaterialButton materialbutton27;
	
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();
	
	private HashMap<String, Object> map = new HashMap<>();
	private ArrayList<HashMap<String, Object>> list_map = new ArrayList<>();
	/**
	 * Reused by every button listener: putExtra replaces the "data" key on each tap, so the Intent
	 * always carries only the URL of the button tapped last.
	 */
	private Intent go = new Intent();
	private SharedPreferences Files;
	private Intent intel = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// The layout must be set before initialize runs, because findViewById returns null for ids
		// not in the current content view.
		setContentView(R.layout.actors);
		initialize(_savedInstanceState);
		com.google.firebase.FirebaseApp.initializeApp(this);
		
		// Must run after initialize, since initializeLogic dereferences the button and scroll view
		// fields that initialize assigns; calling it first would throw a NullPointerException.
		initializeLogic();
	}
	
	/**
	 * Binds each view field from the actors layout, opens the preference files and attaches one
	 * click listener per button. Button and text view numbering follows the layout ids, and there
	 * is no materialbutton5 binding.
	 */
	private void initialize(Bundle _savedInstanceState) {
		vscroll1 = findViewById(R.id.vscroll1);
		linear1 = findViewById(R.id.linear1);
		linear2 = findViewById(R.id.linear2);
		linear3 = findViewById(R.id.linear3);
		materialbutton1 = findViewById(R.id.materialbutton1);
		textview3 = findViewById(R.id.textview3);
		materialbutton3 = findViewById(R.id.materialbutton3);
		textview5 = findViewById(R.id.textview5);
		materialbutton6 = findViewById(R.id.materialbutton6);
		textview7 = findViewById(R.id.textview7);
		materialbutton8 = findViewById(R.id.materialbutton8);
		textview9 = findViewById(R.id.textview9);
		materialbutton10 = findViewById(R.id.materialbutton10);
		textview11 = findViewById(R.id.textview11);
		materialbutton12 = findViewById(R.id.materialbutton12);
		textview13 = findViewById(R.id.textview13);
		materialbutton14 = findViewById(R.id.materialbutton14);
		textview15 = findViewById(R.id.textview15);
		materialbutton16 = findViewById(R.id.materialbutton16);
		textview17 = findViewById(R.id.textview17);
		materialbutton18 = findViewById(R.id.materialbutton18);
		textview19 = findViewById(R.id.textview19);
		materialbutton20 = findViewById(R.id.materialbutton20);
		textview21 = findViewById(R.id.textview21);
		materialbutton22 = findViewById(R.id.materialbutton22);
		textview23 = findViewById(R.id.textview23);
		materialbutton24 = findViewById(R.id.materialbutton24);
		textview26 = findViewById(R.id.textview26);
		materialbutton26 = findViewById(R.id.materialbutton26);
		materialbutton2 = findViewById(R.id.materialbutton2);
		textview4 = findViewById(R.id.textview4);
		materialbutton4 = findViewById(R.id.materialbutton4);
		textview6 = findViewById(R.id.textview6);
		materialbutton7 = findViewById(R.id.materialbutton7);
		textview8 = findViewById(R.id.textview8);
		materialbutton9 = findViewById(R.id.materialbutton9);
		textview10 = findViewById(R.id.textview10);
		materialbutton11 = findViewById(R.id.materialbutton11);
		textview12 = findViewById(R.id.textview12);
		materialbutton13 = findViewById(R.id.materialbutton13);
		textview14 = findViewById(R.id.textview14);
		materialbutton15 = findViewById(R.id.materialbutton15);
		textview16 = findViewById(R.id.textview16);
		materialbutton17 = findViewById(R.id.materialbutton17);
		textview18 = findViewById(R.id.textview18);
		materialbutton19 = findViewById(R.id.materialbutton19);
		textview20 = findViewById(R.id.textview20);
		materialbutton21 = findViewById(R.id.materialbutton21);
		textview22 = findViewById(R.id.textview22);
		materialbutton23 = findViewById(R.id.materialbutton23);
		textview24 = findViewById(R.id.textview24);
		materialbutton25 = findViewById(R.id.materialbutton25);
		textview25 = findViewById(R.id.textview25);
		materialbutton27 = findViewById(R.id.materialbutton27);
		// getSharedPreferences with the same name returns the same preferences, so `data` and
		// `Files` assigned below are interchangeable.
		data = getSharedPreferences("Files", Activity.MODE_PRIVATE);
		database = getSharedPreferences("movies", Activity.MODE_PRIVATE);
		Files = getSharedPreferences("Files", Activity.MODE_PRIVATE);
		
		// Every listener follows this pattern: put its own fixed URL under the "data" key of the
		// shared Intent, point the Intent at NewmovieActivity, and start it. NewmovieActivity is
		// expected to read the URL back from the "data" extra. Adding a button means binding it
		// above and copying this block with a new URL.
		materialbutton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The spaces in the path are already percent-encoded as %20, so the string is
				// passed as a ready-made URL.
				go.putExtra("data", "http://media-host.example/App%20Host/Actors%20Hits/RK52798.txt");
				// setClass is repeated on each tap. It sets the same target every time, so the
				// order of taps never changes which screen opens.
				go.setClass(getApplicationContext(), NewmovieActivity.class);
				startActivity(go);
			}
		});
		
		materialbutton3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				go.putExtra("data", "http://media-host.example/App%20Host/Actors%20Hits/VC25147.txt");
				go.setClass(getApplicationContext(), NewmovieActivity.class);
				startActivity(go);
			}
		});
		
		materialbutton6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				go.putExtra("data", "http://media-host.example/App%20Host/Actors%20Hits/VK63790.txt");
				go.setClass(getApplicationContext(), NewmovieActivity.class);
				startActivity(go);
			}
		});
		
		materialbutton8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				go.putExtra("data", "http://media-host.example/App%20Host/Actors%20Hits/JV74907.txt");
				go.setClass(getApplicationContext(), NewmovieActivity.class);
				startActivity(go);
			}
		});
		
		materialbutton10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				go.putExtra("data", "http://media-host.example/App%20Host/Actors%20Hits/KC23728.txt");
				go.setClass(getApplicationContext(), NewmovieActivity.class);
				startActivity(go);
			}
		});
		
		materialbutton12.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				go.putExtra("data", "http://media-host.example/App%20Host/Actors%20Hits/AJ29404.txt");
				go.setClass(getApplicationContext(), NewmovieActivity.class);
				startActivity(go);
			}
		});
		
		materialbutton14.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				go.putExtra("data", "http://media-host.example/App%20Host/Actors%20Hits/DN86401.txt");
				go.setClass(getApplicationContext(), NewmovieActivity.class);
				startActivity(go);
			}
		});
		
		materialbutton16.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				go.putExtra("data", "http://media-host.example/App%20Host/Actors%20Hits/BA49302.txt");
				go.setClass(getApplicationContext(), NewmovieActivity.class);
				startActivity(go);
			}
		});
		
		materialbutton18.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				go.putExtra("data", "http://media-host.example/App%20Host/Actors%20Hits/VJ46920.txt");
				go.setClass(getApplicationContext(), NewmovieActivity.class);
				startActivity(go);
			}
		});
		
		materialbutton20.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				go.putExtra("data", "http://media-host.example/App%20Host/Actors%20Hits/KI22900.txt");
				go.setClass(getApplicationContext(), NewmovieActivity.class);
				startActivity(go);
			}
		});
		
		materialbutton22.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				go.putExtra("data", "http://media-host.example/App%20Host/Actors%20Hits/JR83490.txt");
				go.setClass(getApplicationContext(), NewmovieActivity.class);
				startActivity(go);
			}
		});
		
		materialbutton24.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				go.putExtra("data", "http://media-host.example/App%20Host/Actors%20Hits/MC27375.txt");
				go.setClass(getApplicationContext(), NewmovieActivity.class);
				startActivity(go);
			}
		});
		
		materialbutton26.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				go.putExtra("data", "http://media-host.example/App%20Host/Actors%20Hits/MC23879.txt");
				go.setClass(getApplicationContext(), NewmovieActivity.class);
				startActivity(go);
			}
		});
		
		materialbutton2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				go.putExtra("data", "http://media-host.example/App%20Host/Actors%20Hits/KH84890.txt");
				go.setClass(getApplicationContext(), NewmovieActivity.class);
				startActivity(go);
			}
		});
		
		materialbutton4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				go.putExtra("data", "http://media-host.example/App%20Host/Actors%20Hits/AC28372.txt");
				go.setClass(getApplicationContext(), NewmovieActivity.class);
				startActivity(go);
			}
		});
		
		materialbutton7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				go.putExtra("data", "http://media-host.example/App%20Host/Actors%20Hits/SC21595.txt");
				go.setClass(getApplicationContext(), NewmovieActivity.class);
				startActivity(go);
			}
		});
		
		materialbutton9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				go.putExtra("data", "http://media-host.example/App%20Host/Actors%20Hits/AY29291.txt");
				go.setClass(getApplicationContext(), NewmovieActivity.class);
				startActivity(go);
			}
		});
		
		materialbutton11.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				go.putExtra("data", "http://media-host.example/App%20Host/Actors%20Hits/MC25952.txt");
				go.setClass(getApplicationContext(), NewmovieActivity.class);
				startActivity(go);
			}
		});
		
		materialbutton13.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				go.putExtra("data", "http://media-host.example/App%20Host/Actors%20Hits/VH28207.txt");
				go.setClass(getApplicationContext(), NewmovieActivity.class);
				startActivity(go);
			}
		});
		
		materialbutton15.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				go.putExtra("data", "http://media-host.example/App%20Host/Actors%20Hits/SM28480.txt");
				go.setClass(getApplicationContext(), NewmovieActivity.class);
				startActivity(go);
			}
		});
		
		materialbutton17.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				go.putExtra("data", "http://media-host.example/App%20Host/Actors%20Hits/SP63839.txt");
				go.setClass(getApplicationContext(), NewmovieActivity.class);
				startActivity(go);
			}
		});
		
		materialbutton19.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				go.putExtra("data", "http://media-host.example/App%20Host/Actors%20Hits/PD84302.txt");
				go.setClass(getApplicationContext(), NewmovieActivity.class);
				startActivity(go);
			}
		});
		
		materialbutton21.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				go.putExtra("data", "http://media-host.example/App%20Host/Actors%20Hits/SK38920.txt");
				go.setClass(getApplicationContext(), NewmovieActivity.class);
				startActivity(go);
			}
		});
		
		materialbutton23.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				go.putExtra("data", "http://media-host.example/App%20Host/Actors%20Hits/BR29291.txt");
				go.setClass(getApplicationContext(), NewmovieActivity.class);
				startActivity(go);
			}
		});
		
		materialbutton25.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				go.putExtra("data", "http://media-host.example/App%20Host/Actors%20Hits/MC21537.txt");
				go.setClass(getApplicationContext(), NewmovieActivity.class);
				startActivity(go);
			}
		});
		
		materialbutton27.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				go.putExtra("data", "http://media-host.example/App%20Host/Actors%20Hits/SJ03854.txt");
				go.setClass(getApplicationContext(), NewmovieActivity.class);
				startActivity(go);
			}
		});
	}
	
	/**
	 * Purely visual setup: a gradient background on the scroll view and one ripple color on every
	 * bound button. It changes no listener or preference state.
	 */
	private void initializeLogic() {
		// RIGHT_LEFT puts the first color at the right edge, so the background runs from "#37474F"
		// on the right to black on the left.
		_layout_advance_colour(vscroll1, "#37474F", "#000000");
		// The literal is an ARGB int with alpha 0xFF, so the ripple is fully opaque cyan-blue.
		// ColorStateList.valueOf applies it to every press state.
		materialbutton1.setRippleColor(ColorStateList.valueOf(0xFF00BCD4));
		materialbutton2.setRippleColor(ColorStateList.valueOf(0xFF00BCD4));
		materialbutton3.setRippleColor(ColorStateList.valueOf(0xFF00BCD4));
		materialbutton4.setRippleColor(ColorStateList.valueOf(0xFF00BCD4));
		materialbutton6.setRippleColor(ColorStateList.valueOf(0xFF00BCD4));
		materialbutton7.setRippleColor(ColorStateList.valueOf(0xFF00BCD4));
		materialbutton8.setRippleColor(ColorStateList.valueOf(0xFF00BCD4));
		materialbutton9.setRippleColor(ColorStateList.valueOf(0xFF00BCD4));
		materialbutton10.setRippleColor(ColorStateList.valueOf(0xFF00BCD4));
		materialbutton11.setRippleColor(ColorStateList.valueOf(0xFF00BCD4));
		materialbutton12.setRippleColor(ColorStateList.valueOf(0xFF00BCD4));
		materialbutton13.setRippleColor(ColorStateList.valueOf(0xFF00BCD4));
		materialbutton14.setRippleColor(ColorStateList.valueOf(0xFF00BCD4));
		materialbutton15.setRippleColor(ColorStateList.valueOf(0xFF00BCD4));
		materialbutton16.setRippleColor(ColorStateList.valueOf(0xFF00BCD4));
		materialbutton17.setRippleColor(ColorStateList.valueOf(0xFF00BCD4));
		materialbutton18.setRippleColor(ColorStateList.valueOf(0xFF00BCD4));
		materialbutton19.setRippleColor(ColorStateList.valueOf(0xFF00BCD4));
		materialbutton20.setRippleColor(ColorStateList.valueOf(0xFF00BCD4));
		materialbutton21.setRippleColor(ColorStateList.valueOf(0xFF00BCD4));
		materialbutton22.setRippleColor(ColorStateList.valueOf(0xFF00BCD4));
		materialbutton23.setRippleColor(ColorStateList.valueOf(0xFF00BCD4));
		materialbutton24.setRippleColor(ColorStateList.valueOf(0xFF00BCD4));
		materialbutton25.setRippleColor(ColorStateList.valueOf(0xFF00BCD4));
		materialbutton26.setRippleColor(ColorStateList.valueOf(0xFF00BCD4));
		materialbutton27.setRippleColor(ColorStateList.valueOf(0xFF00BCD4));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		_timer.cancel();
	}
	
	/**
	 * Builds a two-stop linear gradient from the first color to the second and sets it as the
	 * view's background, replacing any earlier background.
	 */
	public void _layout_advance_colour(final View _v, final String _hex_color1, final String _hex_color2) {
		// Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
		// IllegalArgumentException on anything it cannot parse, so a bad hex string fails here
		// before the view is touched.
		int[] colors = {Color.parseColor(_hex_color1) , Color.parseColor(_hex_color2)};
		GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colors);
		// A radius of 0 keeps square corners, so the gradient fills the view's whole rectangle.
		gd.setCornerRadius(0f);
		_v.setBackground(gd);
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		// Uses the application context, so the short toast does not hold a reference to this
		// activity.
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
		// A new Random is created per call, so no generator state is shared between calls.
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			// The array can also keep entries for positions that were unchecked again, with value
			// false, so only true entries are kept. For {1:true, 4:false, 6:true} the result is
			// [1.0, 6.0].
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
}
