/*
 * Builds a catalogue home screen with a drawer, a bottom bar that switches between four panels, a
 * banner pager that advances on its own, and several poster grids. Each grid is filled from a JSON
 * list fetched over HTTP. Every list request first goes to a primary host with tag A, and an error
 * retries it once on a second host with tag B. A good response is parsed with Gson into a list of
 * string-keyed maps, cached raw in the "found" preferences, and bound to an adapter that reads the
 * same activity field; if parsing throws, the cached copy is used, or a toast is shown when there
 * is none. Poster taps hand the entry's link to a fixed external player package, fall back to a
 * help dialog when that launch throws, or open LibraryActivity for cartoon and series entries. A
 * single Timer runs the banner rotation, the delayed update screen and the double-back exit
 * window, and onDestroy cancels it.
 */
package com.brimevo.protech;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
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
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * State lives almost entirely in fields: each list, request object and listener is created once in
 * initialize and then shared by the callbacks, adapters and click handlers that read them later.
 */
public class TamilActivity extends AppCompatActivity {
	
	/**
	 * One Timer is shared by the banner slider, the update launch and the back-press tasks. Its
	 * tasks run on the Timer's own background thread, so each one posts its work to the UI thread.
	 * Once onDestroy cancels it, nothing more can be scheduled on it.
	 */
	private Timer _timer = new Timer();
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();
	
	private String latest_version = "";
	/**
	 * Holds the installed versionName, set in initializeLogic and compared as a number with the
	 * remote version text. If the lookup fails it stays empty, Double.parseDouble throws in the
	 * version listener, and the catch there ignores the check.
	 */
	private String your_version = "";
	private String url = "";
	private String text = "";
	private String package_name = "";
	private HashMap<String, Object> map = new HashMap<>();
	/**
	 * Acts as a flag with values 0 or 1. A first back press schedules it to become 1 and then
	 * return to 0 after 1.5 s, and onBackPressed shows the exit dialog only while it is 1.
	 */
	private double back = 0;
	private String set1 = "";
	private String set2 = "";
	private String set3 = "";
	/**
	 * Set to 1 by the net listener whenever a response body does not contain "/head".
	 */
	private double start = 0;
	/**
	 * Index of the banner page the slider task shows next. It is kept as a double and cast to int
	 * for setCurrentItem, overwritten with the page index on every page change, and wrapped back
	 * to 0 once it reaches the banner count.
	 */
	private double num = 0;
	private double numb = 0;
	/**
	 * Holds the set2 value of the banner page on screen. The pager's click handler parses it as
	 * the link to open, so it must be refreshed whenever the page changes.
	 */
	private String main = "";
	private double limit = 0;
	private String remove = "";
	private String value = "";
	private String urls = "";
	private ArrayList<HashMap<String, Object>> map1 = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> list1 = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> list_map = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> torrent = new ArrayList<>();
	/**
	 * Each grid list holds the maps decoded from one JSON response. Adapters load set1 as the
	 * poster image, and tap handlers pass on set2, or set3 for serials. An assignment replaces the
	 * whole list, and the matching adapter is rebuilt right after it.
	 */
	private ArrayList<HashMap<String, Object>> tamilgrid = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> dubbedgrid = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> othergrid = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> hollygrid = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> kidsgrid = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> watch = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> tvshows = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> list2 = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> maps = new ArrayList<>();
	private HashMap<String, Object> maping = new HashMap<>();
	private ArrayList<HashMap<String, Object>> disneys = new ArrayList<>();
	/**
	 * Banner entries for the pager. set1 is the image, and set2 serves as both the caption and the
	 * link opened on tap.
	 */
	private ArrayList<HashMap<String, Object>> maingrid = new ArrayList<>();
	private ArrayList<String> slist = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> series = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> lives = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> cartoon = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> resent = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> serials_list = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> hollywood = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> users = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> devices = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> transfer = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> nav = new ArrayList<>();
	/**
	 * Scratch holder for the link being launched. Each click handler overwrites it immediately
	 * before building the player intent.
	 */
	private String xUrl = "";
	
	/**
	 * A single Intent reused by every player launch. Its action, data, type and package are all
	 * set again before each startActivity, so the values from one tap replace those of the
	 * previous tap.
	 */
	private Intent go = new Intent();
	private DatabaseReference Ver = _firebase.getReference("version");
	private ChildEventListener _Ver_child_listener;
	private Calendar times = Calendar.getInstance();
	private Calendar dates = Calendar.getInstance();
	private Intent update = new Intent();
	private Intent lt = new Intent();
	private Intent ct = new Intent();
	/**
	 * Shared by the drawer buttons and the delayed update launch. Because it is one Intent object,
	 * an action or extra set by one use stays on it for the next, and putExtra with an existing
	 * key overwrites the old value.
	 */
	private Intent tt = new Intent();
	private Intent intel = new Intent();
	private Calendar date = Calendar.getInstance();
	private DatabaseReference user = _firebase.getReference("interval");
	private DatabaseReference per = _firebase.getReference("user");
	private ChildEventListener _per_child_listener;
	/**
	 * Database reference whose child listener is attached in initialize and detached in onDestroy;
	 * that listener's callbacks are all empty.
	 */
	private DatabaseReference Data = _firebase.getReference("List1");
	private ChildEventListener _Data_child_listener;
	private Intent navs = new Intent();
	
	private AppBarLayout _app_bar;
	private CoordinatorLayout _coordinator;
	private Toolbar _toolbar;
	private DrawerLayout _drawer;
	private GridView tamil_grid;
	private GridView cartoon_grid;
	private RequestNetwork cartoons;
	private RequestNetwork.RequestListener _cartoons_request_listener;
	private RequestNetwork tamil;
	private RequestNetwork.RequestListener _tamil_request_listener;
	private GridView Live_Grid;
	private LinearLayout linear1;
	private LinearLayout linear2;
	private LinearLayout linear3;
	private TextView textview1;
	private TextView textview8;
	private GridView hollywood_grid;
	private GridView resent_grid;
	private GridView series_grid;
	private GridView dubbed_grid;
	private TextView textview2;
	private TextView textview3;
	private TextView textview4;
	private GridView other_grid;
	private GridView disney_grid;
	private RequestNetwork dubbed;
	private RequestNetwork.RequestListener _dubbed_request_listener;
	private RequestNetwork other;
	private RequestNetwork.RequestListener _other_request_listener;
	private RequestNetwork livetv;
	private RequestNetwork.RequestListener _livetv_request_listener;
	private RequestNetwork Hollywood;
	private RequestNetwork.RequestListener _Hollywood_request_listener;
	private TextView textview5;
	private TextView textview6;
	private TextView textview7;
	private RequestNetwork resents;
	private RequestNetwork.RequestListener _resents_request_listener;
	private RequestNetwork seriess;
	private RequestNetwork.RequestListener _seriess_request_listener;
	private LinearLayout Home_Layout;
	private LinearLayout Live_Layout;
	private LinearLayout Serials_Layout;
	private LinearLayout Disney_Layout;
	private LinearLayout linear4;
	/**
	 * The "profile" preferences file. It keeps the last news text under "newslid" so the ticker
	 * has text before the network answers.
	 */
	private SharedPreferences source;
	private SharedPreferences database;
	private AlertDialog.Builder exit;
	private TimerTask texts;
	private AlertDialog.Builder dio;
	private AlertDialog.Builder dig;
	private ViewPager viewpager1;
	private TimerTask sliders;
	private AlertDialog.Builder dios;
	private SharedPreferences data;
	/**
	 * The "found" preferences file. It caches each list's last raw response body under a per-list
	 * key, and that copy is read back when a later response fails to parse.
	 */
	private SharedPreferences error;
	private TimerTask t;
	private TimerTask bc;
	private TimerTask log;
	private TimerTask userlog;
	private LinearLayout linear5;
	private GridView serials_grid;
	private RequestNetwork serial;
	private RequestNetwork.RequestListener _serial_request_listener;
	private BottomNavigationView bottomnavigation1;
	private TimerTask checker;
	private RequestNetwork Disney;
	private RequestNetwork.RequestListener _Disney_request_listener;
	private ScrollView vscroll2;
	private RequestNetwork mains;
	private RequestNetwork.RequestListener _mains_request_listener;
	private TimerTask up;
	private TimerTask time;
	private ProgressBar progressbar1;
	private ProgressBar progressbar2;
	private ProgressBar progressbar3;
	private LinearLayout Main_Layout;
	private LinearLayout _drawer_linear1;
	private LinearLayout _drawer_linear3;
	private ImageView _drawer_imageview1;
	private TextView _drawer_textview1;
	private LinearLayout _drawer_linear2;
	private TextView _drawer_blank1;
	private ScrollView _drawer_vscroll1;
	private MaterialButton _drawer_materialbutton1;
	private MaterialButton _drawer_materialbutton2;
	private MaterialButton _drawer_materialbutton3;
	private MaterialButton _drawer_materialbutton4;
	private MaterialButton _drawer_materialbutton5;
	private MaterialButton _drawer_materialbutton6;
	private MaterialButton _drawer_materialbutton7;
	private MaterialButton _drawer_materialbutton8;
	private MaterialButton _drawer_materialbutton9;
	private MaterialButton _drawer_materialbutton10;
	private TextView _drawer_textview2;
	private RequestNetwork newsnow;
	private RequestNetwork.RequestListener _newsnow_request_listener;
	private RequestNetwork navi;
	private SharedPreferences Files;
	private RequestNetwork net;
	private RequestNetwork.RequestListener _net_request_listener;
	private RequestNetwork ver;
	private RequestNetwork.RequestListener _ver_request_listener;
	private RequestNetwork.RequestListener _navi_request_listener;
	private SharedPreferences day;
	private RequestNetwork qr;
	private RequestNetwork.RequestListener _qr_request_listener;
	
	/**
	 * The order of these calls matters. The layout must be inflated before initialize looks up
	 * views. initialize must also assign every request listener field before initializeLogic
	 * starts the requests that pass those fields, otherwise a null listener would be handed to
	 * RequestNetwork.
	 */
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.tamil);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	/**
	 * Finds views, creates the request objects, dialog builders and preference handles, then wires
	 * every click, page and network listener. It starts no request itself; fetches here begin only
	 * from later bottom-bar taps.
	 */
	private void initialize(Bundle _savedInstanceState) {
		_app_bar = findViewById(R.id._app_bar);
		_coordinator = findViewById(R.id._coordinator);
		_toolbar = findViewById(R.id._toolbar);
		setSupportActionBar(_toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					onBackPressed();
				}
			});
		_drawer = findViewById(R.id._drawer);
		// The two string ids are the accessibility texts for opening and closing the drawer.
		// syncState makes the toolbar icon match the drawer's current open state.
		ActionBarDrawerToggle _toggle = new ActionBarDrawerToggle(TamilActivity.this, _drawer, _toolbar, R.string.app_name, R.string.app_name);
		_drawer.addDrawerListener(_toggle);
		_toggle.syncState();
		
		LinearLayout _nav_view = findViewById(R.id._nav_view);
		
		Main_Layout = findViewById(R.id.Main_Layout);
		linear1 = findViewById(R.id.linear1);
		bottomnavigation1 = findViewById(R.id.bottomnavigation1);
		Disney_Layout = findViewById(R.id.Disney_Layout);
		Home_Layout = findViewById(R.id.Home_Layout);
		Live_Layout = findViewById(R.id.Live_Layout);
		Serials_Layout = findViewById(R.id.Serials_Layout);
		progressbar1 = findViewById(R.id.progressbar1);
		disney_grid = findViewById(R.id.disney_grid);
		vscroll2 = findViewById(R.id.vscroll2);
		linear2 = findViewById(R.id.linear2);
		linear3 = findViewById(R.id.linear3);
		textview1 = findViewById(R.id.textview1);
		textview2 = findViewById(R.id.textview2);
		linear4 = findViewById(R.id.linear4);
		textview3 = findViewById(R.id.textview3);
		dubbed_grid = findViewById(R.id.dubbed_grid);
		textview4 = findViewById(R.id.textview4);
		other_grid = findViewById(R.id.other_grid);
		textview5 = findViewById(R.id.textview5);
		cartoon_grid = findViewById(R.id.cartoon_grid);
		textview8 = findViewById(R.id.textview8);
		hollywood_grid = findViewById(R.id.hollywood_grid);
		textview6 = findViewById(R.id.textview6);
		resent_grid = findViewById(R.id.resent_grid);
		textview7 = findViewById(R.id.textview7);
		series_grid = findViewById(R.id.series_grid);
		viewpager1 = findViewById(R.id.viewpager1);
		linear5 = findViewById(R.id.linear5);
		tamil_grid = findViewById(R.id.tamil_grid);
		progressbar3 = findViewById(R.id.progressbar3);
		Live_Grid = findViewById(R.id.Live_Grid);
		progressbar2 = findViewById(R.id.progressbar2);
		serials_grid = findViewById(R.id.serials_grid);
		// Drawer views are looked up inside _nav_view because their ids (linear1, textview1,
		// textview2 and others) repeat ids in the main layout. A plain findViewById would return
		// the main-layout view with the same id instead.
		_drawer_linear1 = _nav_view.findViewById(R.id.linear1);
		_drawer_vscroll1 = _nav_view.findViewById(R.id.vscroll1);
		_drawer_linear3 = _nav_view.findViewById(R.id.linear3);
		_drawer_imageview1 = _nav_view.findViewById(R.id.imageview1);
		_drawer_textview1 = _nav_view.findViewById(R.id.textview1);
		_drawer_linear2 = _nav_view.findViewById(R.id.linear2);
		_drawer_blank1 = _nav_view.findViewById(R.id.blank1);
		_drawer_materialbutton1 = _nav_view.findViewById(R.id.materialbutton1);
		_drawer_materialbutton2 = _nav_view.findViewById(R.id.materialbutton2);
		_drawer_materialbutton3 = _nav_view.findViewById(R.id.materialbutton3);
		_drawer_materialbutton4 = _nav_view.findViewById(R.id.materialbutton4);
		_drawer_materialbutton5 = _nav_view.findViewById(R.id.materialbutton5);
		_drawer_materialbutton6 = _nav_view.findViewById(R.id.materialbutton6);
		_drawer_materialbutton7 = _nav_view.findViewById(R.id.materialbutton7);
		_drawer_materialbutton8 = _nav_view.findViewById(R.id.materialbutton8);
		_drawer_materialbutton9 = _nav_view.findViewById(R.id.materialbutton9);
		_drawer_materialbutton10 = _nav_view.findViewById(R.id.materialbutton10);
		_drawer_textview2 = _nav_view.findViewById(R.id.textview2);
		exit = new AlertDialog.Builder(this);
		newsnow = new RequestNetwork(this);
		Disney = new RequestNetwork(this);
		mains = new RequestNetwork(this);
		tamil = new RequestNetwork(this);
		dubbed = new RequestNetwork(this);
		other = new RequestNetwork(this);
		cartoons = new RequestNetwork(this);
		Hollywood = new RequestNetwork(this);
		resents = new RequestNetwork(this);
		seriess = new RequestNetwork(this);
		serial = new RequestNetwork(this);
		livetv = new RequestNetwork(this);
		// Several separate preference files are opened, each by its own name: profile for the news
		// text, found for list caches, Files for the QR body, plus collection, files and night.
		source = getSharedPreferences("profile", Activity.MODE_PRIVATE);
		database = getSharedPreferences("collection", Activity.MODE_PRIVATE);
		dio = new AlertDialog.Builder(this);
		dig = new AlertDialog.Builder(this);
		dios = new AlertDialog.Builder(this);
		data = getSharedPreferences("files", Activity.MODE_PRIVATE);
		error = getSharedPreferences("found", Activity.MODE_PRIVATE);
		navi = new RequestNetwork(this);
		Files = getSharedPreferences("Files", Activity.MODE_PRIVATE);
		net = new RequestNetwork(this);
		ver = new RequestNetwork(this);
		day = getSharedPreferences("night", Activity.MODE_PRIVATE);
		qr = new RequestNetwork(this);
		
		// The item ids 0 to 3 come from the menu items added in initializeLogic. Each branch makes
		// exactly one of the four panels visible. Home only switches panels, while Disney, Live TV
		// and Serials start a new fetch every time they are selected, each with tag A so one retry
		// is possible.
		bottomnavigation1.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
				@Override
				public boolean onNavigationItemSelected(MenuItem _item) {
					final int _itemId = _item.getItemId();
					
					if (_itemId == 0) {
						Home_Layout.setVisibility(View.VISIBLE);
						Live_Layout.setVisibility(View.GONE);
						Serials_Layout.setVisibility(View.GONE);
						Disney_Layout.setVisibility(View.GONE);
					}
					if (_itemId == 1) {
						Home_Layout.setVisibility(View.GONE);
						Live_Layout.setVisibility(View.GONE);
						Serials_Layout.setVisibility(View.GONE);
						Disney_Layout.setVisibility(View.VISIBLE);
						// The listener fields passed here are read when the tap happens, so the
						// fact that they are assigned further down in this method is still early
						// enough.
						Disney.startRequestNetwork("GET", "http://files-b.example/App%20Host/DI54306.txt", "A", _Disney_request_listener);
					}
					if (_itemId == 2) {
						Home_Layout.setVisibility(View.GONE);
						Live_Layout.setVisibility(View.VISIBLE);
						Serials_Layout.setVisibility(View.GONE);
						Disney_Layout.setVisibility(View.GONE);
						livetv.startRequestNetwork("GET", "http://files-a.example/App%20Host/LV93706.txt", "A", _livetv_request_listener);
					}
					if (_itemId == 3) {
						Home_Layout.setVisibility(View.GONE);
						Live_Layout.setVisibility(View.GONE);
						Serials_Layout.setVisibility(View.VISIBLE);
						Disney_Layout.setVisibility(View.GONE);
						serial.startRequestNetwork("GET", "http://files-a.example/App%20Host/SC84306.txt", "A", _serial_request_listener);
					}
					return true;
				}
			});
		
		// Only Disney entries that contain set2 attempt a launch. An entry without it skips
		// straight to the transition override.
		disney_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> _param1, View _param2, int _param3, long _param4) {
					final int _position = _param3;
					{
						if (disneys.get(_position).containsKey("set2")) {
							// Any exception in this block opens the playback help dialog instead.
							// That includes the ActivityNotFoundException that startActivity
							// throws when no installed activity in the fixed player package
							// handles the intent.
							try{xUrl = disneys.get(_position).get("set2").toString();
								go.setAction(android.content.Intent.ACTION_VIEW);
								go.setDataAndType(Uri.parse(xUrl), "text/plain");
								go.setPackage("com.oplay.back");
								startActivity(go);}catch (Exception e){
								playback();
							}
						}
						// Passing 0 and 0 turns off the enter and exit animation for an activity
						// just started; when nothing was started there is nothing to animate.
						overridePendingTransition(0, 0);
					}
				}
			});
		
		dubbed_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> _param1, View _param2, int _param3, long _param4) {
					final int _position = _param3;
					{
						// The entry is checked for set1, the poster key, and then launched with
						// its set2 value. If set2 is absent, toString throws inside the try, and
						// the help dialog appears.
						if (dubbedgrid.get(_position).containsKey("set1")) {
							try{xUrl = dubbedgrid.get(_position).get("set2").toString();
								go.setAction(android.content.Intent.ACTION_VIEW);
								go.setDataAndType(Uri.parse(xUrl), "text/plain");
								go.setPackage("com.oplay.back");
								startActivity(go);}catch (Exception e){
								playback();
							}
						}
						overridePendingTransition(0, 0);
					}
				}
			});
		
		other_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> _param1, View _param2, int _param3, long _param4) {
					final int _position = _param3;
					{
						// Same launch path as the dubbed grid, reading from the othergrid list.
						if (othergrid.get(_position).containsKey("set1")) {
							try{xUrl = othergrid.get(_position).get("set2").toString();
								go.setAction(android.content.Intent.ACTION_VIEW);
								go.setDataAndType(Uri.parse(xUrl), "text/plain");
								go.setPackage("com.oplay.back");
								startActivity(go);}catch (Exception e){
								playback();
							}
						}
						overridePendingTransition(0, 0);
					}
				}
			});
		
		cartoon_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> _param1, View _param2, int _param3, long _param4) {
					final int _position = _param3;
					{
						// Cartoon entries do not go to the external player. Their set2 value is
						// passed as the "datas" extra to LibraryActivity, reusing the ct intent.
						if (cartoon.get(_position).containsKey("set1")) {
							
							ct.putExtra("datas", cartoon.get(_position).get("set2").toString());
							ct.setClass(getApplicationContext(), LibraryActivity.class);
							startActivity(ct);
						}
						overridePendingTransition(0, 0);
					}
				}
			});
		
		hollywood_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> _param1, View _param2, int _param3, long _param4) {
					final int _position = _param3;
					{
						// Same player launch as the other grids, using the hollywood list at the
						// tapped index.
						if (hollywood.get(_position).containsKey("set1")) {
							try{xUrl = hollywood.get(_position).get("set2").toString();
								go.setAction(android.content.Intent.ACTION_VIEW);
								go.setDataAndType(Uri.parse(xUrl), "text/plain");
								go.setPackage("com.oplay.back");
								startActivity(go);}catch (Exception e){
								playback();
							}
						}
						overridePendingTransition(0, 0);
					}
				}
			});
		
		resent_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> _param1, View _param2, int _param3, long _param4) {
					final int _position = _param3;
					{
						// Same player launch, using the resent list at the tapped index.
						if (resent.get(_position).containsKey("set1")) {
							try{xUrl = resent.get(_position).get("set2").toString();
								go.setAction(android.content.Intent.ACTION_VIEW);
								go.setDataAndType(Uri.parse(xUrl), "text/plain");
								go.setPackage("com.oplay.back");
								startActivity(go);}catch (Exception e){
								playback();
							}
						}
						overridePendingTransition(0, 0);
					}
				}
			});
		
		series_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> _param1, View _param2, int _param3, long _param4) {
					final int _position = _param3;
					{
						// Series entries open LibraryActivity with set2 as "datas", using the
						// separate lt intent.
						if (series.get(_position).containsKey("set1")) {
							
							lt.putExtra("datas", series.get(_position).get("set2").toString());
							lt.setClass(getApplicationContext(), LibraryActivity.class);
							startActivity(lt);
						}
						overridePendingTransition(0, 0);
					}
				}
			});
		
		viewpager1.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageScrolled(int _param1, float _param2, int _param3) {
					
				}
				
				@Override
				public void onPageSelected(int _param1) {
					final int _position = _param1;
					{
						// Keeps the slider in step with manual swipes. num becomes the chosen
						// page, so the next timer tick continues from there, and main is refreshed
						// so a tap opens the page actually on screen.
						num = _position;
						main = maingrid.get(_position).get("set2").toString();
					}
					overridePendingTransition(0, 0);
				}
				
				@Override
				public void onPageScrollStateChanged(int _param1) {
					
				}
			});
		
		tamil_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> _param1, View _param2, int _param3, long _param4) {
					final int _position = _param3;
					{
						// Unlike the other grids, the transition override sits inside the set1
						// check here, so it runs only for entries that attempted a launch.
						if (tamilgrid.get(_position).containsKey("set1")) {
							try{xUrl = tamilgrid.get(_position).get("set2").toString();
								go.setAction(android.content.Intent.ACTION_VIEW);
								go.setDataAndType(Uri.parse(xUrl), "text/plain");
								go.setPackage("com.oplay.back");
								startActivity(go);}catch (Exception e){
								playback();
							}
							overridePendingTransition(0, 0);
						}
					}
				}
			});
		
		Live_Grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> _param1, View _param2, int _param3, long _param4) {
					final int _position = _param3;
					// Live entries launch set2 through the same try and fall back to the help
					// dialog. This handler has no inner block, but its control flow matches the
					// others.
					if (lives.get(_position).containsKey("set1")) {
						try{xUrl = lives.get(_position).get("set2").toString();
							go.setAction(android.content.Intent.ACTION_VIEW);
							go.setDataAndType(Uri.parse(xUrl), "text/plain");
							go.setPackage("com.oplay.back");
							startActivity(go);}catch (Exception e){
							playback();
						}
						
					}
					overridePendingTransition(0, 0);
				}
			});
		
		serials_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> _param1, View _param2, int _param3, long _param4) {
					final int _position = _param3;
					{
						if (serials_list.get(_position).containsKey("set1")) {
							// Serial entries launch their set3 value. set2 is the caption that
							// Serials_gridAdapter shows under the poster.
							try{xUrl = serials_list.get(_position).get("set3").toString();
								go.setAction(android.content.Intent.ACTION_VIEW);
								go.setDataAndType(Uri.parse(xUrl), "text/plain");
								go.setPackage("com.oplay.back");
								startActivity(go);}catch (Exception e){
								playback();
							}
						}
						overridePendingTransition(0, 0);
					}
				}
			});
		
		_ver_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				final String _response = _param2;
				try{
					// Both sides are parsed as doubles. For example, a body of "2.1" against an
					// installed "2.0" gives 2.1 > 2.0, so UpdateActivity opens one second later.
					// An equal or lower value does nothing, and text that is not a number throws
					// into the empty catch.
					if (Double.parseDouble(_response) > Double.parseDouble(your_version)) {
						
						up = new TimerTask() {
							@Override
							public void run() {
								// TimerTask.run executes on the Timer's background thread, so the
								// activity start is posted to the UI thread.
								runOnUiThread(new Runnable() {
										@Override
										public void run() {
											tt.setAction(android.content.Intent.ACTION_VIEW);
											tt.setClass(getApplicationContext(), UpdateActivity.class);
											startActivity(tt);
										}
									});
							}
						};
						_timer.schedule(up, 1000);
					}
				}catch (Exception e){
					
				}
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				final String _tag = _param1;
				// Tag A marks the first attempt, and only its failure triggers a retry on the
				// second host with tag B. A failure of B matches no branch and ends silently, so
				// each request is tried at most twice.
				if (_tag.equals("A")) ver.startRequestNetwork("GET", "http://content-b.example/App%20Host/vertv.txt", "B", _ver_request_listener);
			}
		};
		
		_newsnow_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				final String _response = _param2;
				// commit writes synchronously, so the next start of this activity can show this
				// text at once from initializeLogic.
				source.edit().putString("newslid", _response).commit();
				_Scroll_Latest_News(textview1, _response);
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				final String _tag = _param1;
				if (_tag.equals("A")) newsnow.startRequestNetwork("GET", "http://content-b.example/App%20Host/newstv.txt", "B", _newsnow_request_listener);
			}
		};
		
		_Disney_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				final String _response = _param2;
				// A body containing "/head" is dropped without touching the grid, the cache or the
				// progress bar. Anything else is treated as a JSON array of maps.
				if (!_response.contains("/head")) {
					try{
						progressbar1.setVisibility(View.GONE);
						disneys = new Gson().fromJson(_response, new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
						// The cache write comes after a parse that did not throw, so a body that
						// fails to parse never replaces the stored copy.
						error.edit().putString("DI54306", _response).commit();
						disney_grid.setAdapter(new Disney_gridAdapter(disneys));
						} catch (Exception e){
						// getString returns its empty default when nothing has been cached under
						// this key yet. In that case only the toast appears, and progressbar1
						// stays visible.
						if (!error.getString("DI54306", "").equals("")) {
							progressbar1.setVisibility(View.GONE);
							disneys = new Gson().fromJson(error.getString("DI54306", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
							disney_grid.setAdapter(new Disney_gridAdapter(disneys));
							} else {
							SketchwareUtil.showMessage(getApplicationContext(), "error 404");
						}
					}
				}
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				final String _tag = _param1;
				if (_tag.equals("A")) Disney.startRequestNetwork("GET", "http://files-b.example/App%20Host/DI54306.txt", "B", _Disney_request_listener);
			}
		};
		
		_mains_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				final String _response = _param2;
				if (!_response.contains("/head")) {try{
						// On a good parse the pager gets a new adapter and a slider task is
						// scheduled. Every successful response schedules one more fixed-rate task
						// on the shared timer; each runs first immediately and then every 3000 ms.
						maingrid = new Gson().fromJson(_response, new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
						error.edit().putString("MG64507", _response).commit();
						viewpager1.setAdapter(new Viewpager1Adapter(maingrid));
						viewpager1.getAdapter().notifyDataSetChanged();
						
						sliders = new TimerTask() {
							@Override
							public void run() {
								runOnUiThread(new Runnable() {
										@Override
										public void run() {
											// Example with 3 banners: show 0 then num becomes 1,
											// show 1 then num becomes 2, show 2 then num reaches
											// 3, which equals the size, so it returns to 0. When
											// the page really changes, onPageSelected first sets
											// num to the shown index, and the increment then
											// points at the next page.
											viewpager1.setCurrentItem((int)num);
											num++;
											if (num == maingrid.size()) {
												num = 0;
											}
										}
									});
							}
						};
						_timer.scheduleAtFixedRate(sliders, 0, 3000);
						
						// Seeds main from the page shown right after binding, so a tap before any
						// page change still has a link to open.
						main = maingrid.get(viewpager1.getCurrentItem()).get("set2").toString();
						}catch(Exception e){
						if (!error.getString("MG64507", "").equals("")) {
							// The fallback repeats the success path exactly, but with the cached
							// body and without writing to the cache.
							maingrid = new Gson().fromJson(error.getString("MG64507", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
							viewpager1.setAdapter(new Viewpager1Adapter(maingrid));
							viewpager1.getAdapter().notifyDataSetChanged();
							
							sliders = new TimerTask() {
								@Override
								public void run() {
									runOnUiThread(new Runnable() {
											@Override
											public void run() {
												viewpager1.setCurrentItem((int)num);
												num++;
												if (num == maingrid.size()) {
													num = 0;
												}
											}
										});
								}
							};
							_timer.scheduleAtFixedRate(sliders, 0, 3000);
							main = maingrid.get(viewpager1.getCurrentItem()).get("set2").toString();
							} else {
							SketchwareUtil.showMessage(getApplicationContext(), "error 404");
						}
					}
				}
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				final String _tag = _param1;
				if (_tag.equals("A")) mains.startRequestNetwork("GET", "http://files-a.example/App%20Host/MG64507.txt", "B", _mains_request_listener);
			}
		};
		
		_net_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				final String _response = _param2;
				// This listener has no retry. Its only effect is raising the start flag, and an
				// error is ignored.
				if (!_response.contains("/head")) {
					start = 1;
				}
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				
			}
		};
		
		_qr_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				final String _response = _param2;
				
				// The body is stored raw under "qrimg" in the Files preferences. It is not checked
				// for "/head" and not parsed.
				Files.edit().putString("qrimg", _response).commit();
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				final String _tag = _param1;
				if (_tag.equals("A")) qr.startRequestNetwork("GET", "http://files-b.example/App%20Host/qrcodes.txt", "B", _qr_request_listener);
			}
		};
		
		_tamil_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				final String _response = _param2;
				if (!_response.contains("/head")) {
					try{
						tamilgrid = new Gson().fromJson(_response, new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
						tamil_grid.setAdapter(new Tamil_gridAdapter(tamilgrid));
						// The grid height grows with the entry count. Over 6 entries it becomes
						// twice its height, over 12 three times, over 18 four times, and each
						// later check replaces the previous params. Every multiple uses the height
						// from the last layout pass, because setLayoutParams only requests a
						// relayout. For example, 20 entries with a measured height of 300 px end
						// up at 1200 px.
						if (tamilgrid.size() > 6) {
							tamil_grid.setLayoutParams(new LinearLayout.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT,
							tamil_grid.getHeight() * 2));
							if (tamilgrid.size() > 12) {
								tamil_grid.setLayoutParams(new LinearLayout.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT,
								tamil_grid.getHeight() * 3));
							}
							if (tamilgrid.size() > 18) {
								tamil_grid.setLayoutParams(new LinearLayout.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT,
								tamil_grid.getHeight() * 4));
							}
						}
						// The cache is written only after binding and resizing have run without an
						// exception.
						error.edit().putString("TG10527", _response).commit();
						}catch (Exception e){
						// The fallback rebuilds the adapter from the cached body and applies the
						// same size steps. When no copy exists, the grid keeps whatever it showed
						// before.
						if (!error.getString("TG10527", "").equals("")) {
							tamilgrid = new Gson().fromJson(error.getString("TG10527", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
							tamil_grid.setAdapter(new Tamil_gridAdapter(tamilgrid));
							if (tamilgrid.size() > 6) {
								tamil_grid.setLayoutParams(new LinearLayout.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT,
								tamil_grid.getHeight() * 2));
								if (tamilgrid.size() > 12) {
									tamil_grid.setLayoutParams(new LinearLayout.LayoutParams(
									ViewGroup.LayoutParams.MATCH_PARENT,
									tamil_grid.getHeight() * 3));
								}
								if (tamilgrid.size() > 18) {
									tamil_grid.setLayoutParams(new LinearLayout.LayoutParams(
									ViewGroup.LayoutParams.MATCH_PARENT,
									tamil_grid.getHeight() * 4));
								}
							}
							} else {
							SketchwareUtil.showMessage(getApplicationContext(), "error 404");
						}
					}
				}
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				final String _tag = _param1;
				// Retry on the second host with tag B, after which there are no further attempts.
				if (_tag.equals("A")) tamil.startRequestNetwork("GET", "http://files-b.example/App%20Host/TG50527.txt", "B", _tamil_request_listener);
			}
		};
		
		_dubbed_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				final String _response = _param2;
				if (!_response.contains("/head")) {
					try{
						// Same parse, resize, cache and fallback scheme as the Tamil grid, using
						// the dubbedgrid list and its own cache key.
						dubbedgrid = new Gson().fromJson(_response, new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
						dubbed_grid.setAdapter(new Dubbed_gridAdapter(dubbedgrid));
						if (dubbedgrid.size() > 6) {
							dubbed_grid.setLayoutParams(new LinearLayout.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT,
							dubbed_grid.getHeight() * 2));
							if (dubbedgrid.size() > 12) {
								dubbed_grid.setLayoutParams(new LinearLayout.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT,
								dubbed_grid.getHeight() * 3));
							}
							if (dubbedgrid.size() > 18) {
								dubbed_grid.setLayoutParams(new LinearLayout.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT,
								dubbed_grid.getHeight() * 4));
							}
						}
						error.edit().putString("DG20739", _response).commit();
						}catch (Exception e){
						if (!error.getString("DG20739", "").equals("")) {
							dubbedgrid = new Gson().fromJson(error.getString("DG20739", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
							dubbed_grid.setAdapter(new Dubbed_gridAdapter(dubbedgrid));
							if (dubbedgrid.size() > 6) {
								dubbed_grid.setLayoutParams(new LinearLayout.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT,
								dubbed_grid.getHeight() * 2));
								if (dubbedgrid.size() > 12) {
									dubbed_grid.setLayoutParams(new LinearLayout.LayoutParams(
									ViewGroup.LayoutParams.MATCH_PARENT,
									dubbed_grid.getHeight() * 3));
								}
								if (dubbedgrid.size() > 18) {
									dubbed_grid.setLayoutParams(new LinearLayout.LayoutParams(
									ViewGroup.LayoutParams.MATCH_PARENT,
									dubbed_grid.getHeight() * 4));
								}
							}
							} else {
							SketchwareUtil.showMessage(getApplicationContext(), "error 404");
						}
					}
				}
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				final String _tag = _param1;
				if (_tag.equals("A")) dubbed.startRequestNetwork("GET", "http://files-b.example/App%20Host/DG20739.txt", "B", _dubbed_request_listener);
			}
		};
		
		_other_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				final String _response = _param2;
				if (!_response.contains("/head")) {
					try{
						// Same scheme again for othergrid. In the no-cache branch the toast shows
						// the literal text "/head".
						othergrid = new Gson().fromJson(_response, new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
						other_grid.setAdapter(new Other_gridAdapter(othergrid));
						if (othergrid.size() > 6) {
							other_grid.setLayoutParams(new LinearLayout.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT,
							other_grid.getHeight() * 2));
							if (othergrid.size() > 12) {
								other_grid.setLayoutParams(new LinearLayout.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT,
								other_grid.getHeight() * 3));
							}
							if (othergrid.size() > 18) {
								other_grid.setLayoutParams(new LinearLayout.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT,
								other_grid.getHeight() * 4));
							}
						}
						error.edit().putString("OG30940", _response).commit();
						}catch (Exception e){
						if (!error.getString("OG30940", "").equals("")) {
							othergrid = new Gson().fromJson(error.getString("OG30940", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
							other_grid.setAdapter(new Other_gridAdapter(othergrid));
							if (othergrid.size() > 6) {
								other_grid.setLayoutParams(new LinearLayout.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT,
								other_grid.getHeight() * 2));
								if (othergrid.size() > 12) {
									other_grid.setLayoutParams(new LinearLayout.LayoutParams(
									ViewGroup.LayoutParams.MATCH_PARENT,
									other_grid.getHeight() * 3));
								}
								if (othergrid.size() > 18) {
									other_grid.setLayoutParams(new LinearLayout.LayoutParams(
									ViewGroup.LayoutParams.MATCH_PARENT,
									other_grid.getHeight() * 4));
								}
							}
							} else {
							SketchwareUtil.showMessage(getApplicationContext(), "/head");
						}
					}
				}
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				final String _tag = _param1;
				if (_tag.equals("A")) other.startRequestNetwork("GET", "http://files-b.example/App%20Host/OG30940.txt", "B", _other_request_listener);
			}
		};
		
		_cartoons_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				final String _response = _param2;
				if (!_response.contains("/head")) {
					try{
						// Same scheme for the cartoon list, whose taps open LibraryActivity
						// instead of the player.
						cartoon = new Gson().fromJson(_response, new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
						cartoon_grid.setAdapter(new Cartoon_gridAdapter(cartoon));
						if (cartoon.size() > 6) {
							cartoon_grid.setLayoutParams(new LinearLayout.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT,
							cartoon_grid.getHeight() * 2));
							if (cartoon.size() > 12) {
								cartoon_grid.setLayoutParams(new LinearLayout.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT,
								cartoon_grid.getHeight() * 3));
							}
							if (cartoon.size() > 18) {
								cartoon_grid.setLayoutParams(new LinearLayout.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT,
								cartoon_grid.getHeight() * 4));
							}
						}
						error.edit().putString("KS50485", _response).commit();
						}catch (Exception e){
						if (!error.getString("KS50485", "").equals("")) {
							cartoon = new Gson().fromJson(error.getString("KS50485", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
							cartoon_grid.setAdapter(new Cartoon_gridAdapter(cartoon));
							if (cartoon.size() > 6) {
								cartoon_grid.setLayoutParams(new LinearLayout.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT,
								cartoon_grid.getHeight() * 2));
								if (cartoon.size() > 12) {
									cartoon_grid.setLayoutParams(new LinearLayout.LayoutParams(
									ViewGroup.LayoutParams.MATCH_PARENT,
									cartoon_grid.getHeight() * 3));
								}
								if (cartoon.size() > 18) {
									cartoon_grid.setLayoutParams(new LinearLayout.LayoutParams(
									ViewGroup.LayoutParams.MATCH_PARENT,
									cartoon_grid.getHeight() * 4));
								}
							}
							} else {
							SketchwareUtil.showMessage(getApplicationContext(), "error 404");
						}
					}
				}
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				final String _tag = _param1;
				if (_tag.equals("A")) cartoons.startRequestNetwork("GET", "http://files-b.example/App%20Host/KS50485.txt", "B", _cartoons_request_listener);
			}
		};
		
		_Hollywood_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				final String _response = _param2;
				if (!_response.contains("/head")) {
					try{
						// Same scheme for the hollywood list, with its own cache key and retry
						// address.
						hollywood = new Gson().fromJson(_response, new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
						hollywood_grid.setAdapter(new Hollywood_gridAdapter(hollywood));
						if (hollywood.size() > 6) {
							hollywood_grid.setLayoutParams(new LinearLayout.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT,
							hollywood_grid.getHeight() * 2));
							if (hollywood.size() > 12) {
								hollywood_grid.setLayoutParams(new LinearLayout.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT,
								hollywood_grid.getHeight() * 3));
							}
							if (hollywood.size() > 18) {
								hollywood_grid.setLayoutParams(new LinearLayout.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT,
								hollywood_grid.getHeight() * 4));
							}
						}
						error.edit().putString("HG40152", _response).commit();
						}catch (Exception e){
						if (!error.getString("HG40152", "").equals("")) {
							hollywood = new Gson().fromJson(error.getString("HG40152", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
							hollywood_grid.setAdapter(new Hollywood_gridAdapter(hollywood));
							if (hollywood.size() > 6) {
								hollywood_grid.setLayoutParams(new LinearLayout.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT,
								hollywood_grid.getHeight() * 2));
								if (hollywood.size() > 12) {
									hollywood_grid.setLayoutParams(new LinearLayout.LayoutParams(
									ViewGroup.LayoutParams.MATCH_PARENT,
									hollywood_grid.getHeight() * 3));
								}
								if (hollywood.size() > 18) {
									hollywood_grid.setLayoutParams(new LinearLayout.LayoutParams(
									ViewGroup.LayoutParams.MATCH_PARENT,
									hollywood_grid.getHeight() * 4));
								}
							}
							} else {
							SketchwareUtil.showMessage(getApplicationContext(), "error 404");
						}
					}
				}
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				final String _tag = _param1;
				if (_tag.equals("A")) Hollywood.startRequestNetwork("GET", "http://files-b.example/App%20Host/EG10536.txt", "B", _Hollywood_request_listener);
			}
		};
		
		_resents_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				final String _response = _param2;
				if (!_response.contains("/head")) {
					try{
						// Same scheme for the resent list.
						resent = new Gson().fromJson(_response, new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
						resent_grid.setAdapter(new Resent_gridAdapter(resent));
						if (resent.size() > 6) {
							resent_grid.setLayoutParams(new LinearLayout.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT,
							resent_grid.getHeight() * 2));
							if (resent.size() > 12) {
								resent_grid.setLayoutParams(new LinearLayout.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT,
								resent_grid.getHeight() * 3));
							}
							if (resent.size() > 18) {
								resent_grid.setLayoutParams(new LinearLayout.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT,
								resent_grid.getHeight() * 4));
							}
						}
						error.edit().putString("RA59308", _response).commit();
						}catch (Exception e){
						if (!error.getString("RA59308", "").equals("")) {
							resent = new Gson().fromJson(error.getString("RA59308", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
							resent_grid.setAdapter(new Resent_gridAdapter(resent));
							if (resent.size() > 6) {
								resent_grid.setLayoutParams(new LinearLayout.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT,
								resent_grid.getHeight() * 2));
								if (resent.size() > 12) {
									resent_grid.setLayoutParams(new LinearLayout.LayoutParams(
									ViewGroup.LayoutParams.MATCH_PARENT,
									resent_grid.getHeight() * 3));
								}
								if (resent.size() > 18) {
									resent_grid.setLayoutParams(new LinearLayout.LayoutParams(
									ViewGroup.LayoutParams.MATCH_PARENT,
									resent_grid.getHeight() * 4));
								}
							}
							} else {
							SketchwareUtil.showMessage(getApplicationContext(), "error 404");
						}
					}
				}
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				final String _tag = _param1;
				if (_tag.equals("A")) resents.startRequestNetwork("GET", "http://files-b.example/App%20Host/RA59308.txt", "B", _resents_request_listener);
			}
		};
		
		_seriess_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				final String _response = _param2;
				if (!_response.contains("/head")) {
					try{
						// Same scheme for the series list, whose taps also open LibraryActivity.
						series = new Gson().fromJson(_response, new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
						series_grid.setAdapter(new Series_gridAdapter(series));
						if (series.size() > 6) {
							series_grid.setLayoutParams(new LinearLayout.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT,
							series_grid.getHeight() * 2));
							if (series.size() > 12) {
								series_grid.setLayoutParams(new LinearLayout.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT,
								series_grid.getHeight() * 3));
							}
							if (series.size() > 18) {
								series_grid.setLayoutParams(new LinearLayout.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT,
								series_grid.getHeight() * 4));
							}
						}
						error.edit().putString("SE94705", _response).commit();
						}catch (Exception e){
						if (!error.getString("SE94705", "").equals("")) {
							series = new Gson().fromJson(error.getString("SE94705", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
							series_grid.setAdapter(new Series_gridAdapter(series));
							if (series.size() > 6) {
								series_grid.setLayoutParams(new LinearLayout.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT,
								series_grid.getHeight() * 2));
								if (series.size() > 12) {
									series_grid.setLayoutParams(new LinearLayout.LayoutParams(
									ViewGroup.LayoutParams.MATCH_PARENT,
									series_grid.getHeight() * 3));
								}
								if (series.size() > 18) {
									series_grid.setLayoutParams(new LinearLayout.LayoutParams(
									ViewGroup.LayoutParams.MATCH_PARENT,
									series_grid.getHeight() * 4));
								}
							}
							} else {
							SketchwareUtil.showMessage(getApplicationContext(), "error 404");
						}
					}
				}
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				final String _tag = _param1;
				if (_tag.equals("A")) seriess.startRequestNetwork("GET", "http://files-b.example/App%20Host/SE94705.txt", "B", _seriess_request_listener);
			}
		};
		
		_serial_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				final String _response = _param2;
				if (!_response.contains("/head")) {
					try{
						// The serials list is not resized. progressbar2 is hidden only when a list
						// gets bound, so it stays visible if neither the network nor the cache
						// yields data.
						progressbar2.setVisibility(View.GONE);
						serials_list = new Gson().fromJson(_response, new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
						error.edit().putString("SC84306", _response).commit();
						serials_grid.setAdapter(new Serials_gridAdapter(serials_list));
						} catch (Exception e){
						if (!error.getString("SC84306", "").equals("")) {
							progressbar2.setVisibility(View.GONE);
							serials_list = new Gson().fromJson(error.getString("SC84306", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
							serials_grid.setAdapter(new Serials_gridAdapter(serials_list));
							} else {
							SketchwareUtil.showMessage(getApplicationContext(), "error 404");
						}
					}
				}
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				final String _tag = _param1;
				if (_tag.equals("A")) serial.startRequestNetwork("GET", "http://content-b.example/App%20Host/SC84306.txt", "B", _serial_request_listener);
			}
		};
		
		_livetv_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				final String _response = _param2;
				if (!_response.contains("/head")) {
					try{
						// Same no-resize pattern for live channels, with progressbar3. The list is
						// cached only after the adapter was set without an exception.
						progressbar3.setVisibility(View.GONE);
						lives = new Gson().fromJson(_response, new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
						Live_Grid.setAdapter(new Live_GridAdapter(lives));
						error.edit().putString("LV83706", _response).commit();
						} catch (Exception e){
						if (!error.getString("LV83706", "").equals("")) {
							progressbar3.setVisibility(View.GONE);
							lives = new Gson().fromJson(error.getString("LV83706", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
							Live_Grid.setAdapter(new Live_GridAdapter(lives));
							} else {
							SketchwareUtil.showMessage(getApplicationContext(), "error 404");
						}
					}
				}
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				final String _tag = _param1;
				if (_tag.equals("A")) livetv.startRequestNetwork("GET", "http://content-b.example/App%20Host/LV93706.txt", "B", _livetv_request_listener);
			}
		};
		
		// Every callback is empty, so attaching this listener to List1 has no effect on the
		// screen.
		_Data_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				
			}
			
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				
			}
			
			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {
				
			}
			
			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				
			}
			
			@Override
			public void onCancelled(DatabaseError _param1) {
				
			}
		};
		Data.addChildEventListener(_Data_child_listener);
		
		// Both callbacks are empty, so the startup request sent with this listener has no visible
		// result and no retry.
		_navi_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				
			}
		};
		
		// Each drawer button closes the drawer first and then reuses tt, setting the target
		// activity and, for most buttons, a list address under the "data" extra.
		_drawer_materialbutton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				_drawer.closeDrawer(GravityCompat.START);
				{
					tt.putExtra("data", "http://files-a.example/App%20Host/TY31472.txt");
					tt.setClass(getApplicationContext(), CinemasActivity.class);
					startActivity(tt);
				}
			}
		});
		
		_drawer_materialbutton2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				_drawer.closeDrawer(GravityCompat.START);
				// This button sets ACTION_VIEW on the shared tt without any extra. That action
				// stays on tt for later drawer launches and the update launch.
				tt.setAction(android.content.Intent.ACTION_VIEW);
				tt.setClass(getApplicationContext(), ActorsActivity.class);
				startActivity(tt);
			}
		});
		
		_drawer_materialbutton3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				_drawer.closeDrawer(GravityCompat.START);
				tt.putExtra("data", "http://files-a.example/App%20Host/DY64725.txt");
				tt.setClass(getApplicationContext(), CinemasActivity.class);
				startActivity(tt);
			}
		});
		
		_drawer_materialbutton4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				_drawer.closeDrawer(GravityCompat.START);
				tt.putExtra("data", "http://files-a.example/App%20Host/MS64296.txt");
				tt.setClass(getApplicationContext(), PlayActivity.class);
				startActivity(tt);
			}
		});
		
		_drawer_materialbutton5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				_drawer.closeDrawer(GravityCompat.START);
				tt.putExtra("data", "http://files-a.example/App%20Host/DC86401.txt");
				tt.setClass(getApplicationContext(), CollectionActivity.class);
				startActivity(tt);
			}
		});
		
		_drawer_materialbutton6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				_drawer.closeDrawer(GravityCompat.START);
				// SeriesActivity receives its address under the capitalised key "Data". Any "data"
				// extra left on tt by an earlier button travels along unchanged.
				tt.putExtra("Data", "http://files-a.example/App%20Host/TS01502.txt");
				tt.setClass(getApplicationContext(), SeriesActivity.class);
				startActivity(tt);
			}
		});
		
		_drawer_materialbutton7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				_drawer.closeDrawer(GravityCompat.START);
				{
					tt.putExtra("data", "http://files-a.example/App%20Host/TW23680.txt");
					tt.setClass(getApplicationContext(), TvShowsActivity.class);
					startActivity(tt);
				}
			}
		});
		
		_drawer_materialbutton8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				_drawer.closeDrawer(GravityCompat.START);
				{
					tt.putExtra("data", "http://files-a.example/App%20Host/CC50485.txt");
					tt.setClass(getApplicationContext(), PlayActivity.class);
					startActivity(tt);
				}
			}
		});
		
		_drawer_materialbutton9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				_drawer.closeDrawer(GravityCompat.START);
				// Unlike the other addresses, this one contains a literal space instead of %20 and
				// is passed on exactly as written.
				tt.putExtra("data", "http://files-a.example/App Host/OY97957.txt");
				tt.setClass(getApplicationContext(), NewmovieActivity.class);
				startActivity(tt);
			}
		});
		
		_drawer_materialbutton10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				_drawer.closeDrawer(GravityCompat.START);
				{
					tt.putExtra("data", "http://files-a.example/App%20Host/HY31372.txt");
					tt.setClass(getApplicationContext(), NewmovieActivity.class);
					startActivity(tt);
				}
			}
		});
	}
	
	/**
	 * Runs once, after all listeners exist. It paints the gradient, records the installed version,
	 * shows the Home panel, builds the bottom menu, and fires every startup request with tag A.
	 */
	private void initializeLogic() {
		_layout_advance_colour(Main_Layout, "#37474F", "#000000");
		package_name = "com.brimevo.protech";
		
		try {
			// Looks up the versionName of this app's own package. On failure the exception text is
			// toasted and your_version stays empty.
			your_version = getPackageManager().getPackageInfo(package_name, PackageManager.GET_ACTIVITIES).versionName;
			} catch (Exception e) {
			showMessage(e.toString());
		}
		ver.startRequestNetwork("GET", "http://content-a.example/App%20Host/vertv.txt", "A", _ver_request_listener);
		Disney_Layout.setVisibility(View.GONE);
		Home_Layout.setVisibility(View.VISIBLE);
		Live_Layout.setVisibility(View.GONE);
		Serials_Layout.setVisibility(View.GONE);
		qr.startRequestNetwork("GET", "http://files-a.example/App%20Host/qrcodes.txt", "A", _qr_request_listener);
		newsnow.startRequestNetwork("GET", "http://content-a.example/App%20Host/newstv.txt", "A", _newsnow_request_listener);
		// Shows the cached ticker text immediately. The newsnow response replaces it when it
		// arrives, and on the very first run the default empty text is shown.
		_Scroll_Latest_News(textview1, source.getString("newslid", ""));
		// The menu ids 0 to 3 added here are the ids the bottom bar listener switches on. Disney,
		// Live TV and Serials are fetched only when selected.
		bottomnavigation1.getMenu().add(0, 0, 0, "Home").setIcon(R.drawable.ic_home_black);
		bottomnavigation1.getMenu().add(0, 1, 0, "Disney").setIcon(R.drawable.ic_movie_black);
		bottomnavigation1.getMenu().add(0, 2, 0, "Live TV").setIcon(R.drawable.ic_desktop_windows_black);
		bottomnavigation1.getMenu().add(0, 3, 0, "Serials").setIcon(R.drawable.ic_theaters_black);
		bottomnavigation1.setItemRippleColor(ColorStateList.valueOf(0xFF00BCD4));
		bottomnavigation1.setItemTextColor(ColorStateList.valueOf(0xFF00BCD4));
		bottomnavigation1.setItemIconTintList(ColorStateList.valueOf(0xFF00BCD4));
		// The banner and the six home-panel grids are requested together. Each result is bound
		// whenever its response arrives, so the grids can fill in any order.
		mains.startRequestNetwork("GET", "http://content-a.example/App%20Host/MG64507.txt", "A", _mains_request_listener);
		tamil.startRequestNetwork("GET", "http://content-a.example/App%20Host/TG50527.txt", "A", _tamil_request_listener);
		dubbed.startRequestNetwork("GET", "http://content-a.example/App%20Host/DG20739.txt", "A", _dubbed_request_listener);
		other.startRequestNetwork("GET", "http://content-a.example/App%20Host/OG30940.txt", "A", _other_request_listener);
		cartoons.startRequestNetwork("GET", "http://content-a.example/App%20Host/KS50485.txt", "A", _cartoons_request_listener);
		Hollywood.startRequestNetwork("GET", "http://content-a.example/App%20Host/EG10536.txt", "A", _Hollywood_request_listener);
		resents.startRequestNetwork("GET", "http://content-a.example/App%20Host/RA59308.txt", "A", _resents_request_listener);
		seriess.startRequestNetwork("GET", "http://content-a.example/App%20Host/SE94705.txt", "A", _seriess_request_listener);
		navi.startRequestNetwork("GET", "http://content-a.example/App%20Host/NV16964.txt", "A", _navi_request_listener);
		viewpager1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Every page view forwards its click here. main holds the link of the page
				// currently shown, and a missing player package falls back to the help dialog.
				try{	xUrl = main;
					go.setAction(android.content.Intent.ACTION_VIEW);
					go.setDataAndType(Uri.parse(xUrl), "text/plain");
					go.setPackage("com.oplay.back");
					startActivity(go);}catch (Exception e){
					playback();
				}
			}
		});
		
		_drawer_materialbutton1.setRippleColor(ColorStateList.valueOf(0xFF00BCD4));
		_drawer_materialbutton2.setRippleColor(ColorStateList.valueOf(0xFF00BCD4));
		_drawer_materialbutton3.setRippleColor(ColorStateList.valueOf(0xFF00BCD4));
		_drawer_materialbutton4.setRippleColor(ColorStateList.valueOf(0xFF00BCD4));
		_drawer_materialbutton5.setRippleColor(ColorStateList.valueOf(0xFF00BCD4));
		_drawer_materialbutton6.setRippleColor(ColorStateList.valueOf(0xFF00BCD4));
		_drawer_materialbutton7.setRippleColor(ColorStateList.valueOf(0xFF00BCD4));
		_drawer_materialbutton8.setRippleColor(ColorStateList.valueOf(0xFF00BCD4));
		_drawer_materialbutton9.setRippleColor(ColorStateList.valueOf(0xFF00BCD4));
		_drawer_materialbutton10.setRippleColor(ColorStateList.valueOf(0xFF00BCD4));
		
		// Starts the service class after all startup requests have been sent.
		startService(new Intent(this, service.class));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling the timer stops every slider task and any pending update or back-press task.
		// The child listener is detached so the database reference stops reporting to a finished
		// activity.
		_timer.cancel();
		Data.removeEventListener(_Data_child_listener);
	}
	
	@Override
	public void onBackPressed() {
		_drawer.closeDrawer(GravityCompat.START);
		// A second press within 1.5 s asks whether to exit
		if (back == 0) {
			// Both tasks reach the UI thread through runOnUiThread, so back becomes 1 only after
			// this call has returned. On the first press the back == 1 check below still sees 0,
			// and no dialog appears. The second task puts back to 0 after 1500 ms, which closes
			// the window.
			bc = new TimerTask() {
				@Override
				public void run() {
					runOnUiThread(new Runnable() {
							@Override
							public void run() {
								back = 1;
								
							}
						});
				}
			};
			_timer.schedule(bc, 0);
			
			bc = new TimerTask() {
				@Override
				public void run() {
					runOnUiThread(new Runnable() {
							@Override
							public void run() {
								back = 0;
								
							}
						});
				}
			};
			_timer.schedule(bc, 1500);
		}
		if (back == 1) {
			// The same builder is configured again on every qualifying press. "Yes" finishes the
			// activity, and "No" only dismisses the dialog.
			exit.setMessage("Do you want exit?");
			exit.setPositiveButton("Yes", new DialogInterface.OnClickListener(){
					@Override
					public void onClick(DialogInterface _dialog, int _which){
						finish();}
				});
			exit.setNegativeButton("No", new DialogInterface.OnClickListener(){
					@Override
					public void onClick(DialogInterface _dialog, int _which){}
				});
			exit.create().show();
		}
	}
	
	
	/**
	 * Builds a new dialog on every call from a custom layout. Its button opens a help page with
	 * ACTION_VIEW through the shared intel intent, and the dialog can be cancelled with the back
	 * key.
	 */
	public void playback() {
		AlertDialog dialog = new AlertDialog.Builder(this).create();
		LayoutInflater inflater = getLayoutInflater();
		View convertView = inflater.inflate(R.layout.playback, null);
		dialog.setView(convertView);
		LinearLayout linear1 = convertView.findViewById(R.id.linear1);
		TextView button1 = convertView.findViewById(R.id.button1);
		button1.setOnClickListener(new View.OnClickListener() { 
				@Override
				public void onClick(View v) { 
					{
						intel.setAction(android.content.Intent.ACTION_VIEW);
						intel.setData(Uri.parse("https://player-help.example"));
						startActivity(intel);
					}
				}
			});
		dialog.setCancelable(true);
		dialog.show();
		
	}
	
	/**
	 * A marquee scrolls only for single-line text whose view is selected, so all three settings
	 * are needed for the ticker to move.
	 */
	public void _Scroll_Latest_News(final TextView _view, final String _text) {
		_view.setText(_text);
		_view.setSingleLine(true);
		_view.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		_view.setSelected(true);
	}
	
	
	public void _animation(final View _view) {
		// Scales from 90% to 100% in both directions, pivoting at half the width and 70% of the
		// height. fillAfter keeps the view at full size when the 300 ms run ends.
		ScaleAnimation scale = new ScaleAnimation(0.9f,1.0f,0.9f,1.0f,Animation.RELATIVE_TO_SELF,0.5f ,Animation.RELATIVE_TO_SELF,0.7f ); 
		scale.setDuration(300); 
		scale.setFillAfter(true); 
		_view.startAnimation(scale); 
	}
	
	
	public void _layout_advance_colour(final View _view, final String _color1, final String _color2) {
		// Color.parseColor accepts forms such as "#37474F" and throws IllegalArgumentException for
		// unknown text. With RIGHT_LEFT, the first colour sits at the right edge and blends into
		// the second at the left.
		int[] colors = {Color.parseColor(_color1), Color.parseColor(_color2)};
		android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable(android.graphics.drawable.GradientDrawable.Orientation.RIGHT_LEFT, colors);
		gd.setCornerRadius(0);
		_view.setBackground(gd);
	}
	
	
	/**
	 * Feeds the banner pager. Each page inflates the web layout with an image, a caption and a
	 * "position of total" counter.
	 */
	public class Viewpager1Adapter extends PagerAdapter {
		
		Context _context;
		
		ArrayList<HashMap<String, Object>> _data;
		
		public Viewpager1Adapter(Context _ctx, ArrayList<HashMap<String, Object>> _arr) {
			_context = _ctx;
			_data = _arr;
		}
		
		public Viewpager1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			// Uses the application context, so inflation through _context uses the application's
			// theme rather than the activity's.
			_context = TamilActivity.this.getApplicationContext();
			_data = _arr;
		}
		
		@Override
		public int getCount() {
			return _data.size();
		}
		
		@Override
		public void destroyItem(ViewGroup _container, int _position, Object _object) {
			// The object returned from instantiateItem is the page view itself, so removing it
			// from the container is all the cleanup needed.
			_container.removeView((View)_object);
		}
		
		@Override
		public int getItemPosition(Object _object) {
			// The inherited result is POSITION_UNCHANGED, so notifyDataSetChanged keeps existing
			// page views. Fresh content comes from setting a new adapter, which the response
			// handlers do first.
			return super.getItemPosition(_object);
		}
		
		@Override
		public CharSequence getPageTitle(int _position) {
			return("page ".concat(String.valueOf(_position)));
		}
		
		@Override
		public Object instantiateItem(ViewGroup _container, int _position) {
			LayoutInflater _inflater = (LayoutInflater)_context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _view = _inflater.inflate(R.layout.web, _container, false);
			
			CardView cardview2 = _view.findViewById(R.id.cardview2);
			CardView cardview1 = _view.findViewById(R.id.cardview1);
			CardView cardview3 = _view.findViewById(R.id.cardview3);
			LinearLayout linear1 = _view.findViewById(R.id.linear1);
			ImageView imageview1 = _view.findViewById(R.id.imageview1);
			TextView textview1 = _view.findViewById(R.id.textview1);
			LinearLayout linear2 = _view.findViewById(R.id.linear2);
			TextView textview2 = _view.findViewById(R.id.textview2);
			TextView textview3 = _view.findViewById(R.id.textview3);
			TextView textview4 = _view.findViewById(R.id.textview4);
			
			// Shows a 1-based position next to the total. For example, the first of 5 banners
			// shows "1" and "5".
			textview2.setText(String.valueOf(_position + 1));
			textview4.setText(String.valueOf(maingrid.size()));
			// Reads the maingrid field rather than _data. Every construction passes maingrid, so
			// both refer to the same list unless maingrid is reassigned later.
			Glide.with(getApplicationContext()).load(Uri.parse(maingrid.get(_position).get("set1").toString())).into(imageview1);
			textview1.setText(maingrid.get(_position).get("set2").toString());
			cardview1.setRadius(18);
			cardview2.setRadius(18);
			cardview3.setRadius(18);
			// The pager handles touches itself, so a tap on the page is handed to its listener
			_view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _v) {
					viewpager1.performClick();
				}
			});
			
			_container.addView(_view);
			return _view;
		}
		
		@Override
		public boolean isViewFromObject(View _view, Object _object) {
			// Matches the key returned from instantiateItem, which is the page view itself.
			return _view == _object;
		}
	}
	
	
	public void _advancedCorners(final View _view, final String _colours, final double _ttl, final double _ttr, final double _tbl, final double _tbr) {
		android.graphics.drawable.GradientDrawable g = new android.graphics.drawable.GradientDrawable(); 
		g.setColor(Color.parseColor(_colours)); 
		// GradientDrawable expects eight values as x,y pairs in the order top-left, top-right,
		// bottom-right, bottom-left, which is why the bottom-right radius comes before the
		// bottom-left one. Doubles are truncated to whole pixels, so 12.7 becomes 12.
		g.setCornerRadii(new float[]{(int)_ttl, (int)_ttl,(int)_ttr, (int)_ttr,(int)_tbr, (int)_tbr ,(int)_tbl, (int)_tbl}); _view.setBackground(g); 
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		// Shows a short toast on the application context, so it does not depend on this activity
		// still being in front.
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		// Index 0 of the window location is the x coordinate; getLocationY takes index 1 from the
		// same call.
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
		// The result is inclusive at both ends. For example, min 3 and max 5 give nextInt(3),
		// which returns 0 to 2, plus 3, so 3 to 5. If max is below min, the bound is not positive
		// and nextInt throws IllegalArgumentException.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		// The sparse array can hold positions that were checked and later unchecked with a false
		// value, so only entries whose value is true are collected, in ascending key order.
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Converts dp to pixels with the current density. For example, 16 dp at density 2.0 gives
		// 32.0 px.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		// Reads the current display metrics, so the width and height swap after a rotation.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
	
	/**
	 * Keeps the list it was built with for count and item lookup, while getView reads the
	 * tamilgrid field. Both are the same list because every construction passes tamilgrid.
	 */
	public class Tamil_gridAdapter extends BaseAdapter {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public Tamil_gridAdapter(ArrayList<HashMap<String, Object>> _arr) {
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
			View _view = _v;
			if (_view == null) {
				// A recycled row view is reused as it is. Only when none is offered is the poster
				// layout inflated, and the null parent means no parent layout params are applied.
				_view = _inflater.inflate(R.layout.movies, null);
			}
			
			final CardView cardview1 = _view.findViewById(R.id.cardview1);
			final LinearLayout linear1 = _view.findViewById(R.id.linear1);
			final ImageView imageview1 = _view.findViewById(R.id.imageview1);
			final TextView textview1 = _view.findViewById(R.id.textview1);
			
			// Glide loads set1 of the entry at this position into the image view.
			Glide.with(getApplicationContext()).load(Uri.parse(tamilgrid.get(_position).get("set1").toString())).into(imageview1);
			cardview1.setRadius(16);
			cardview1.setPadding(0, 0, 0, 0);
			// The scale-in animation replays on every bind, including recycled views that scroll
			// back into sight.
			_animation(cardview1);
			
			return _view;
		}
	}
	
	
	/**
	 * Same item binding as the Tamil adapter, but it reads the series field and uses a 20 px
	 * corner radius.
	 */
	public class Series_gridAdapter extends BaseAdapter {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public Series_gridAdapter(ArrayList<HashMap<String, Object>> _arr) {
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
			View _view = _v;
			if (_view == null) {
				_view = _inflater.inflate(R.layout.movies, null);
			}
			
			final CardView cardview1 = _view.findViewById(R.id.cardview1);
			final LinearLayout linear1 = _view.findViewById(R.id.linear1);
			final ImageView imageview1 = _view.findViewById(R.id.imageview1);
			final TextView textview1 = _view.findViewById(R.id.textview1);
			
			Glide.with(getApplicationContext()).load(Uri.parse(series.get(_position).get("set1").toString())).into(imageview1);
			cardview1.setRadius(20);
			cardview1.setPadding(0, 0, 0, 0);
			_animation(cardview1);
			
			return _view;
		}
	}
	
	
	/**
	 * Uses the serials layout, which adds a caption line. getView fills it with set2, while taps
	 * launch set3.
	 */
	public class Serials_gridAdapter extends BaseAdapter {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public Serials_gridAdapter(ArrayList<HashMap<String, Object>> _arr) {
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
			View _view = _v;
			if (_view == null) {
				_view = _inflater.inflate(R.layout.serials, null);
			}
			
			final CardView cardview1 = _view.findViewById(R.id.cardview1);
			final LinearLayout linear1 = _view.findViewById(R.id.linear1);
			final ImageView imageview1 = _view.findViewById(R.id.imageview1);
			final TextView textview1 = _view.findViewById(R.id.textview1);
			final TextView textview2 = _view.findViewById(R.id.textview2);
			
			Glide.with(getApplicationContext()).load(Uri.parse(serials_list.get(_position).get("set1").toString())).into(imageview1);
			// set2 is required here. An entry without it throws from toString during binding.
			textview1.setText(serials_list.get(_position).get("set2").toString());
			cardview1.setRadius(16);
			cardview1.setPadding(0, 0, 0, 0);
			_animation(cardview1);
			
			return _view;
		}
	}
	
	
	/**
	 * Same poster binding, reading from the resent field.
	 */
	public class Resent_gridAdapter extends BaseAdapter {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public Resent_gridAdapter(ArrayList<HashMap<String, Object>> _arr) {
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
			View _view = _v;
			if (_view == null) {
				_view = _inflater.inflate(R.layout.movies, null);
			}
			
			final CardView cardview1 = _view.findViewById(R.id.cardview1);
			final LinearLayout linear1 = _view.findViewById(R.id.linear1);
			final ImageView imageview1 = _view.findViewById(R.id.imageview1);
			final TextView textview1 = _view.findViewById(R.id.textview1);
			
			Glide.with(getApplicationContext()).load(Uri.parse(resent.get(_position).get("set1").toString())).into(imageview1);
			cardview1.setRadius(16);
			cardview1.setPadding(0, 0, 0, 0);
			_animation(cardview1);
			
			return _view;
		}
	}
	
	
	/**
	 * Same poster binding, reading from the othergrid field.
	 */
	public class Other_gridAdapter extends BaseAdapter {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public Other_gridAdapter(ArrayList<HashMap<String, Object>> _arr) {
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
			View _view = _v;
			if (_view == null) {
				_view = _inflater.inflate(R.layout.movies, null);
			}
			
			final CardView cardview1 = _view.findViewById(R.id.cardview1);
			final LinearLayout linear1 = _view.findViewById(R.id.linear1);
			final ImageView imageview1 = _view.findViewById(R.id.imageview1);
			final TextView textview1 = _view.findViewById(R.id.textview1);
			
			Glide.with(getApplicationContext()).load(Uri.parse(othergrid.get(_position).get("set1").toString())).into(imageview1);
			cardview1.setRadius(16);
			cardview1.setPadding(0, 0, 0, 0);
			_animation(cardview1);
			
			return _view;
		}
	}
	
	
	/**
	 * Same poster binding for live channels, reading from the lives field.
	 */
	public class Live_GridAdapter extends BaseAdapter {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public Live_GridAdapter(ArrayList<HashMap<String, Object>> _arr) {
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
			View _view = _v;
			if (_view == null) {
				_view = _inflater.inflate(R.layout.movies, null);
			}
			
			final CardView cardview1 = _view.findViewById(R.id.cardview1);
			final LinearLayout linear1 = _view.findViewById(R.id.linear1);
			final ImageView imageview1 = _view.findViewById(R.id.imageview1);
			final TextView textview1 = _view.findViewById(R.id.textview1);
			
			Glide.with(getApplicationContext()).load(Uri.parse(lives.get(_position).get("set1").toString())).into(imageview1);
			cardview1.setRadius(16);
			cardview1.setPadding(0, 0, 0, 0);
			_animation(cardview1);
			
			return _view;
		}
	}
	
	
	/**
	 * Same poster binding, reading from the hollywood field.
	 */
	public class Hollywood_gridAdapter extends BaseAdapter {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public Hollywood_gridAdapter(ArrayList<HashMap<String, Object>> _arr) {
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
			View _view = _v;
			if (_view == null) {
				_view = _inflater.inflate(R.layout.movies, null);
			}
			
			final CardView cardview1 = _view.findViewById(R.id.cardview1);
			final LinearLayout linear1 = _view.findViewById(R.id.linear1);
			final ImageView imageview1 = _view.findViewById(R.id.imageview1);
			final TextView textview1 = _view.findViewById(R.id.textview1);
			
			Glide.with(getApplicationContext()).load(Uri.parse(hollywood.get(_position).get("set1").toString())).into(imageview1);
			cardview1.setRadius(16);
			cardview1.setPadding(0, 0, 0, 0);
			_animation(cardview1);
			
			return _view;
		}
	}
	
	
	/**
	 * Same poster binding, reading from the dubbedgrid field.
	 */
	public class Dubbed_gridAdapter extends BaseAdapter {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public Dubbed_gridAdapter(ArrayList<HashMap<String, Object>> _arr) {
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
			View _view = _v;
			if (_view == null) {
				_view = _inflater.inflate(R.layout.movies, null);
			}
			
			final CardView cardview1 = _view.findViewById(R.id.cardview1);
			final LinearLayout linear1 = _view.findViewById(R.id.linear1);
			final ImageView imageview1 = _view.findViewById(R.id.imageview1);
			final TextView textview1 = _view.findViewById(R.id.textview1);
			
			Glide.with(getApplicationContext()).load(Uri.parse(dubbedgrid.get(_position).get("set1").toString())).into(imageview1);
			cardview1.setRadius(16);
			cardview1.setPadding(0, 0, 0, 0);
			_animation(cardview1);
			
			return _view;
		}
	}
	
	
	/**
	 * Same poster binding, reading from the disneys field. The matching tap handler launches only
	 * entries that contain set2.
	 */
	public class Disney_gridAdapter extends BaseAdapter {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public Disney_gridAdapter(ArrayList<HashMap<String, Object>> _arr) {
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
			View _view = _v;
			if (_view == null) {
				_view = _inflater.inflate(R.layout.movies, null);
			}
			
			final CardView cardview1 = _view.findViewById(R.id.cardview1);
			final LinearLayout linear1 = _view.findViewById(R.id.linear1);
			final ImageView imageview1 = _view.findViewById(R.id.imageview1);
			final TextView textview1 = _view.findViewById(R.id.textview1);
			
			Glide.with(getApplicationContext()).load(Uri.parse(disneys.get(_position).get("set1").toString())).into(imageview1);
			cardview1.setRadius(16);
			cardview1.setPadding(0, 0, 0, 0);
			_animation(cardview1);
			
			return _view;
		}
	}
	
	
	/**
	 * Same poster binding, reading from the cartoon field. The tap handler opens LibraryActivity
	 * instead of the player.
	 */
	public class Cartoon_gridAdapter extends BaseAdapter {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public Cartoon_gridAdapter(ArrayList<HashMap<String, Object>> _arr) {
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
			View _view = _v;
			if (_view == null) {
				_view = _inflater.inflate(R.layout.movies, null);
			}
			
			final CardView cardview1 = _view.findViewById(R.id.cardview1);
			final LinearLayout linear1 = _view.findViewById(R.id.linear1);
			final ImageView imageview1 = _view.findViewById(R.id.imageview1);
			final TextView textview1 = _view.findViewById(R.id.textview1);
			
			Glide.with(getApplicationContext()).load(Uri.parse(cartoon.get(_position).get("set1").toString())).into(imageview1);
			cardview1.setRadius(16);
			cardview1.setPadding(0, 0, 0, 0);
			_animation(cardview1);
			
			return _view;
		}
	}
}
