package com.brimevo.protech;

public final class R {
	private R() {}
	public static final class color {
		private color() {}
		public static int black=0x7f060021;
		public static int colorAccent=0x7f060030;
		public static int colorControlHighlight=0x7f060031;
		public static int colorControlNormal=0x7f060032;
		public static int colorPrimary=0x7f060033;
		public static int colorPrimaryDark=0x7f060034;
		public static int white=0x7f06031e;
	}
	
	
	public static final class drawable {
		private drawable() {}
		public static int app_icon=0x7f080077;
		public static int backbutton=0x7f08007a;
		public static int backward=0x7f08007b;
		public static int banner=0x7f08007c;
		public static int baseline_slow_motion_video_24=0x7f08007d;
		public static int default_image=0x7f080099;
		public static int focus=0x7f0800f0;
		public static int forward=0x7f0800f1;
		public static int fullscreenclose=0x7f0800f2;
		public static int fullscreenopen=0x7f0800f3;
		public static int ic_archive_grey=0x7f0800f6;
		public static int ic_cached_black=0x7f0800f8;
		public static int ic_desktop_windows_black=0x7f080101;
		public static int ic_home_black=0x7f080102;
		public static int ic_local_florist_grey=0x7f080104;
		public static int ic_local_florist_white=0x7f080105;
		public static int ic_movie_black=0x7f080109;
		public static int ic_play_arrow_white=0x7f08010e;
		public static int ic_play_circle_outline_black=0x7f08010f;
		public static int ic_queue_white=0x7f080110;
		public static int ic_theaters_black=0x7f080112;
		public static int iconic=0x7f080113;
		public static int outline_aspect_ratio_24=0x7f08015d;
		public static int outline_settings_24=0x7f08015e;
		public static int pause=0x7f08015f;
		public static int play=0x7f080160;
		public static int playback=0x7f080161;
		public static int uplogo=0x7f080165;
	}
	public static final class id {
		private id() {}
		public static int Disney_Layout=0x7f0a0007;
		public static int Home_Layout=0x7f0a000c;
		public static int Live_Grid=0x7f0a000d;
		public static int Live_Layout=0x7f0a000e;
		public static int Main_Layout=0x7f0a0010;
		public static int PlayerView=0x7f0a0016;
		public static int Serials_Layout=0x7f0a001d;
		public static int _app_bar=0x7f0a0023;
		public static int _coordinator=0x7f0a0024;
		public static int _drawer=0x7f0a0025;
		public static int _nav_view=0x7f0a0026;
		public static int _toolbar=0x7f0a0027;
		public static int analysis=0x7f0a0065;
		public static int blank1=0x7f0a0073;
		public static int bottomnavigation1=0x7f0a0076;
		public static int button1=0x7f0a0078;
		public static int button2=0x7f0a0079;
		public static int cardview1=0x7f0a007d;
		public static int cardview2=0x7f0a007e;
		public static int cardview3=0x7f0a007f;
		public static int cartoon_grid=0x7f0a0080;
		public static int content=0x7f0a0094;
		public static int disney_grid=0x7f0a00b1;
		public static int dubbed_grid=0x7f0a00b9;
		public static int exo_back=0x7f0a00c0;
		public static int exo_backward=0x7f0a00c1;
		public static int exo_forward=0x7f0a00c2;
		public static int exo_play_pause_button=0x7f0a00c3;
		public static int exo_quality_setting=0x7f0a00c4;
		public static int exo_resize=0x7f0a00c5;
		public static int exo_speed=0x7f0a00c6;
		public static int exo_title=0x7f0a00c7;
		public static int grid_layout=0x7f0a0116;
		public static int gridview1=0x7f0a0117;
		public static int hollywood_grid=0x7f0a011d;
		public static int imageview1=0x7f0a0128;
		public static int imageview3=0x7f0a0129;
		public static int linear1=0x7f0a013c;
		public static int linear11=0x7f0a013d;
		public static int linear2=0x7f0a013e;
		public static int linear3=0x7f0a013f;
		public static int linear4=0x7f0a0140;
		public static int linear5=0x7f0a0141;
		public static int main=0x7f0a0145;
		public static int materialbutton1=0x7f0a015d;
		public static int materialbutton10=0x7f0a015e;
		public static int materialbutton11=0x7f0a015f;
		public static int materialbutton12=0x7f0a0160;
		public static int materialbutton13=0x7f0a0161;
		public static int materialbutton14=0x7f0a0162;
		public static int materialbutton15=0x7f0a0163;
		public static int materialbutton16=0x7f0a0164;
		public static int materialbutton17=0x7f0a0165;
		public static int materialbutton18=0x7f0a0166;
		public static int materialbutton19=0x7f0a0167;
		public static int materialbutton2=0x7f0a0168;
		public static int materialbutton20=0x7f0a0169;
		public static int materialbutton21=0x7f0a016a;
		public static int materialbutton22=0x7f0a016b;
		public static int materialbutton23=0x7f0a016c;
		public static int materialbutton24=0x7f0a016d;
		public static int materialbutton25=0x7f0a016e;
		public static int materialbutton26=0x7f0a016f;
		public static int materialbutton27=0x7f0a0170;
		public static int materialbutton3=0x7f0a0171;
		public static int materialbutton4=0x7f0a0172;
		public static int materialbutton5=0x7f0a0173;
		public static int materialbutton6=0x7f0a0174;
		public static int materialbutton7=0x7f0a0175;
		public static int materialbutton8=0x7f0a0176;
		public static int materialbutton9=0x7f0a0177;
		public static int other_grid=0x7f0a01bc;
		public static int poster=0x7f0a01ce;
		public static int progressbar1=0x7f0a01d2;
		public static int progressbar2=0x7f0a01d3;
		public static int progressbar3=0x7f0a01d4;
		public static int resent_grid=0x7f0a01d9;
		public static int serials_grid=0x7f0a01f8;
		public static int series_grid=0x7f0a01f9;
		public static int spin_kit=0x7f0a0210;
		public static int tamil_grid=0x7f0a022b;
		public static int textview1=0x7f0a023d;
		public static int textview10=0x7f0a023e;
		public static int textview11=0x7f0a023f;
		public static int textview12=0x7f0a0240;
		public static int textview13=0x7f0a0241;
		public static int textview14=0x7f0a0242;
		public static int textview15=0x7f0a0243;
		public static int textview16=0x7f0a0244;
		public static int textview17=0x7f0a0245;
		public static int textview18=0x7f0a0246;
		public static int textview19=0x7f0a0247;
		public static int textview2=0x7f0a0248;
		public static int textview20=0x7f0a0249;
		public static int textview21=0x7f0a024a;
		public static int textview22=0x7f0a024b;
		public static int textview23=0x7f0a024c;
		public static int textview24=0x7f0a024d;
		public static int textview25=0x7f0a024e;
		public static int textview26=0x7f0a024f;
		public static int textview3=0x7f0a0250;
		public static int textview4=0x7f0a0251;
		public static int textview5=0x7f0a0252;
		public static int textview6=0x7f0a0253;
		public static int textview7=0x7f0a0254;
		public static int textview8=0x7f0a0255;
		public static int textview9=0x7f0a0256;
		public static int viewpager1=0x7f0a0275;
		public static int vscroll1=0x7f0a0278;
		public static int vscroll2=0x7f0a0279;
	}
	public static final class integer {
		private integer() {}
		public static int google_play_services_version=0x7f0b000a;
	}
	public static final class layout {
		private layout() {}
		public static int _drawer_tamil=0x7f0d0000;
		public static int actors=0x7f0d001d;
		public static int cinemas=0x7f0d001e;
		public static int collection=0x7f0d001f;
		public static int customs=0x7f0d0021;
		public static int library=0x7f0d003d;
		public static int main=0x7f0d0043;
		public static int maingrid=0x7f0d0044;
		public static int movies=0x7f0d0053;
		public static int neutral=0x7f0d0074;
		public static int newmovie=0x7f0d0075;
		public static int newshow=0x7f0d0076;
		public static int play=0x7f0d0086;
		public static int playback=0x7f0d0087;
		public static int player=0x7f0d0089;
		public static int premium=0x7f0d0088;
		public static int serials=0x7f0d008c;
		public static int series=0x7f0d008d;
		public static int tamil=0x7f0d008f;
		public static int tv_shows=0x7f0d0090;
		public static int update=0x7f0d0091;
		public static int verify=0x7f0d0092;
		public static int web=0x7f0d0093;
	}
	public static final class raw {
		private raw() {}
		public static int play=0x7f100001;
	}
	public static final class string {
		private string() {}
		public static int app_name=0x7f11001c;
		public static int firebase_database_url=0x7f11007a;
		public static int google_api_key=0x7f11007b;
		public static int google_app_id=0x7f11007c;
		public static int google_storage_bucket=0x7f11007d;
		public static int project_id=0x7f1100ea;
	}
	public static final class style {
		private style() {}
		public static int AppTheme=0x7f12000b;
		public static int AppTheme_AppBarOverlay=0x7f12000c;
		public static int AppTheme_FullScreen=0x7f12000d;
		public static int AppTheme_PopupOverlay=0x7f12000e;
	}
}
