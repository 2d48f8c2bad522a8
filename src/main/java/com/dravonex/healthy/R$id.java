package com.dravonex.healthy;

/**
 * View and navigation ids share the prefix 0x7f09; 2131296262 is 0x7f090006. Each static final int
 * is copied into the classes that read it at compile time, so those classes must be rebuilt
 * whenever these numbers change.
 */
public final class R$id {
  private R$id() {}

  public static final int BPPB=2131296262;

  public static final int FirstFragment=2131296270;

  public static final int HRPB=2131296272;

  public static final int SecondFragment=2131296291;

  /**
   * This action id is distinct from the destination ids FirstFragment (2131296270) and
   * SecondFragment (2131296291).
   */
  public static final int action_FirstFragment_to_SecondFragment=2131296336;

  public static final int action_SecondFragment_to_FirstFragment=2131296337;

  /**
   * A string named action_settings also exists, with the different value 2131886110. Use this one
   * only where a view or menu item id is expected.
   */
  public static final int action_settings=2131296354;

  public static final int adButton=2131296367;

  public static final int audiogram=2131296378;

  public static final int backToMenuBtn=2131296383;

  public static final int banner_layout=2131296384;

  public static final int bottom=2131296393;

  public static final int bottomNavView=2131296395;

  public static final int boxresultView=2131296397;

  public static final int btnBottom=2131296399;

  public static final int btnDisagree=2131296400;

  public static final int btnFinish=2131296401;

  public static final int btnListen=2131296402;

  public static final int btnLogin=2131296403;

  public static final int btnNext=2131296404;

  /**
   * btnOK and btnOk differ only in case and are two different ids; findViewById with the wrong one
   * returns null.
   */
  public static final int btnOK=2131296405;

  public static final int btnOk=2131296406;

  public static final int btnPlay=2131296407;

  public static final int btnPre=2131296408;

  public static final int btnRead=2131296409;

  public static final int btnReset=2131296410;

  public static final int btnRight=2131296411;

  public static final int btnSave=2131296412;

  public static final int btnSaveResult=2131296413;

  public static final int btnStart=2131296414;

  public static final int btnSubmit=2131296415;

  public static final int btnSure=2131296416;

  public static final int btnTop=2131296417;

  public static final int btnWeixin=2131296418;

  public static final int btn_fade_back=2131296419;

  public static final int btn_left=2131296420;

  /**
   * btn_ok is a third id, separate from both btnOK and btnOk.
   */
  public static final int btn_ok=2131296421;

  /**
   * 播放
   */
  public static final int btn_play=2131296422;

  public static final int btn_right=2131296423;

  public static final int btn_start=2131296424;

  /**
   * 停止
   */
  public static final int btn_stop=2131296425;

  public static final int btncancel=2131296426;

  public static final int btnleft=2131296427;

  public static final int button_first=2131296429;

  public static final int button_second=2131296430;

  /**
   * 日历视图
   */
  public static final int calendarview=2131296432;

  public static final int cancelButton=2131296433;

  public static final int cardViewSub=2131296436;

  public static final int cbLastRecord=2131296437;

  public static final int cb_option=2131296438;

  public static final int cb_remind=2131296439;

  public static final int cc=2131296440;

  /**
   * checkBox (2131296446) and checkbox (2131296448) are separate ids. So are textView and
   * textview, viewPager2 and viewpager2, and tvName and tv_name.
   */
  public static final int checkBox=2131296446;

  public static final int checkbox=2131296448;

  public static final int cl_bottom=2131296457;

  public static final int cl_login=2131296458;

  public static final int commontopbar=2131296464;

  public static final int count_circle=2131296474;

  public static final int deleteButton=2131296486;

  public static final int dialog_view=2131296496;

  public static final int el_age=2131296526;

  public static final int el_height=2131296527;

  public static final int el_nickname=2131296528;

  public static final int el_sex=2131296529;

  public static final int el_weight=2131296530;

  public static final int enter_layout=2131296536;

  public static final int etInput=2131296537;

  public static final int et_content=2131296538;

  public static final int et_fade_content=2131296539;

  public static final int et_password=2131296540;

  public static final int et_username=2131296541;

  public static final int fab=2131296546;

  public static final int finger=2131296552;

  public static final int graphTextureView=2131296567;

  public static final int hb_aichat=2131296573;

  public static final int hb_colorblindness=2131296574;

  public static final int hb_heart=2131296575;

  /**
   * hb_listne and hb_listnen differ by one letter and have separate ids; keep references exact.
   */
  public static final int hb_listne=2131296576;

  public static final int hb_listnen=2131296577;

  public static final int hb_vision=2131296578;

  /**
   * hd_blood_press and hd_bloodpressure are also separate ids.
   */
  public static final int hd_blood_press=2131296579;

  public static final int hd_bloodpressure=2131296580;

  public static final int hd_exercise=2131296581;

  public static final int hd_heartrate=2131296582;

  public static final int hd_o2=2131296583;

  public static final int hd_something=2131296584;

  public static final int hear_sound_text_view=2131296586;

  public static final int ic_psy=2131296591;

  public static final int id_flowlayout=2131296594;

  public static final int id_linearLayout_graph=2131296595;

  public static final int id_preview=2131296596;

  public static final int id_tv_Avg_Pixel_Values=2131296597;

  public static final int id_tv_heart_rate=2131296598;

  public static final int id_tv_pulse=2131296599;

  public static final int image=2131296603;

  public static final int imageVision=2131296620;

  public static final int img=2131296621;

  public static final int iv1=2131296628;

  public static final int iv2=2131296629;

  public static final int iv3=2131296630;

  public static final int ivItem=2131296631;

  public static final int ivPic=2131296632;

  public static final int iv_about=2131296633;

  public static final int iv_avater=2131296635;

  public static final int iv_diagnotice=2131296637;

  public static final int iv_exercise=2131296638;

  public static final int iv_exercise_single=2131296639;

  public static final int iv_front=2131296640;

  public static final int iv_history=2131296641;

  public static final int iv_left=2131296642;

  public static final int iv_menu_name=2131296643;

  public static final int iv_motion=2131296644;

  public static final int iv_right=2131296646;

  public static final int iv_select=2131296647;

  public static final int iv_vip=2131296648;

  public static final int iv_weixin=2131296649;

  public static final int iv_wrong=2131296650;

  public static final int label=2131296653;

  public static final int last_click_time=2131296655;

  public static final int layout=2131296658;

  public static final int lineSeprate=2131296664;

  public static final int linechart=2131296667;

  public static final int listOption=2131296669;

  public static final int listResultOption=2131296670;

  public static final int listview=2131296672;

  public static final int listview2=2131296673;

  public static final int listview3=2131296674;

  public static final int llInner=2131296675;

  public static final int llRecordHistory=2131296676;

  public static final int llRoot=2131296677;

  public static final int llWelcome=2131296678;

  public static final int ll_ad=2131296679;

  public static final int ll_check=2131296680;

  public static final int ll_content=2131296681;

  public static final int ll_corner=2131296682;

  public static final int ll_customer=2131296683;

  public static final int ll_distance=2131296684;

  public static final int ll_gamexy=2131296686;

  public static final int ll_login_other=2131296687;

  public static final int ll_multigame=2131296688;

  public static final int ll_parent=2131296689;

  public static final int ll_pay_option=2131296690;

  public static final int ll_unlogin=2131296691;

  public static final int main_anything=2131296699;

  public static final int main_light=2131296700;

  public static final int main_mine=2131296701;

  public static final int message=2131296722;

  public static final int mychartview=2131296763;

  /**
   * This nav_graph is a plain id (2131296765). The navigation resource with the same name is
   * R$navigation.nav_graph, 2131689472, and the two are not interchangeable.
   */
  public static final int nav_graph=2131296765;

  public static final int nav_host_fragment_content_main=2131296767;

  public static final int negativeButton=2131296774;

  public static final int page=2131296790;

  public static final int positiveButton=2131296815;

  public static final int preSetDown=2131296817;

  public static final int preSetUp=2131296818;

  public static final int preview=2131296819;

  public static final int progress_circular=2131296822;

  public static final int progressbar=2131296824;

  public static final int ratebar=2131296827;

  public static final int reactionLayout=2131296829;

  public static final int recyclerView=2131296831;

  public static final int recyclerView2=2131296832;

  public static final int resultCircle=2131296833;

  /**
   * rl_hanldler and tv_handler are spelled differently and are unrelated ids.
   */
  public static final int rl_hanldler=2131296839;

  public static final int rl_root=2131296840;

  public static final int rootView=2131296841;

  public static final int roundprogressview=2131296843;

  public static final int ruleView1=2131296845;

  public static final int rulerview2=2131296846;

  public static final int saveButton=2131296848;

  public static final int scrollview_direction=2131296859;

  public static final int seekRangeBar=2131296870;

  public static final int shapeLayout=2131296875;

  public static final int stepArrayButton=2131296906;

  public static final int stepArrayTextView=2131296907;

  public static final int stepTextView=2131296908;

  public static final int tablayout=2131296915;

  public static final int testInfoTextView=2131296929;

  public static final int text=2131296934;

  public static final int textIntroduce=2131296937;

  public static final int textView=2131296942;

  public static final int textView2=2131296943;

  public static final int textView3=2131296944;

  public static final int textView4=2131296945;

  public static final int textView5=2131296946;

  public static final int textView6=2131296947;

  public static final int textView7=2131296948;

  public static final int textureView2=2131296959;

  public static final int textview=2131296960;

  public static final int textview2=2131296961;

  public static final int textview_first=2131296962;

  public static final int textview_second=2131296963;

  public static final int threetiplayout=2131296964;

  public static final int timeTextView=2131296966;

  public static final int tipTextView=2131296967;

  public static final int title=2131296968;

  public static final int toHistoryBtn=2131296973;

  /**
   * 顶部标题
   */
  public static final int toolbar=2131296975;

  public static final int top=2131296976;

  public static final int topbar=2131296978;

  public static final int tv=2131297000;

  public static final int tvCanHear=2131297001;

  public static final int tvCannotHear=2131297002;

  public static final int tvHistory=2131297003;

  public static final int tvName=2131297005;

  public static final int tvNumber=2131297006;

  public static final int tvResultDecoder=2131297007;

  public static final int tvResultDecoder2=2131297008;

  public static final int tvResultLeft=2131297009;

  public static final int tvResultRight=2131297010;

  public static final int tvTime=2131297011;

  public static final int tvVersion=2131297012;

  /**
   * tv_A through tv_F have consecutive ids, 2131297013 to 2131297018. Nothing guarantees this, so
   * use the named fields rather than adding an offset to tv_A.
   */
  public static final int tv_A=2131297013;

  public static final int tv_B=2131297014;

  public static final int tv_C=2131297015;

  public static final int tv_D=2131297016;

  public static final int tv_E=2131297017;

  public static final int tv_F=2131297018;

  public static final int tv_account_about=2131297019;

  /**
   * 频率
   */
  public static final int tv_change_fre=2131297026;

  public static final int tv_content=2131297027;

  public static final int tv_count_down=2131297028;

  /**
   * 当前分贝
   */
  public static final int tv_current_db=2131297029;

  /**
   * 当前频率
   */
  public static final int tv_current_fre=2131297030;

  public static final int tv_data=2131297031;

  public static final int tv_exercise_single=2131297033;

  public static final int tv_explain=2131297034;

  public static final int tv_fade_back=2131297035;

  public static final int tv_foot=2131297036;

  public static final int tv_foot_title=2131297037;

  public static final int tv_handler=2131297039;

  public static final int tv_healthy=2131297040;

  /**
   * 　　身高
   */
  public static final int tv_height=2131297041;

  public static final int tv_history_record=2131297042;

  public static final int tv_information_name=2131297043;

  public static final int tv_information_time=2131297044;

  public static final int tv_introduce=2131297045;

  public static final int tv_last_month=2131297046;

  public static final int tv_left=2131297047;

  public static final int tv_left_ear=2131297048;

  public static final int tv_louder=2131297049;

  public static final int tv_menu_name=2131297050;

  public static final int tv_name=2131297051;

  public static final int tv_next_month=2131297052;

  public static final int tv_next_project=2131297053;

  public static final int tv_notice=2131297054;

  public static final int tv_number=2131297055;

  public static final int tv_o2=2131297056;

  public static final int tv_option_content=2131297057;

  public static final int tv_option_name=2131297058;

  public static final int tv_pay_option_name=2131297059;

  public static final int tv_pay_option_price=2131297060;

  public static final int tv_pixel_avg=2131297063;

  public static final int tv_privacy=2131297064;

  public static final int tv_question=2131297066;

  /**
   * Spelled reigster, as is tv_unreigster; references must use the name exactly as written.
   */
  public static final int tv_reigster=2131297067;

  public static final int tv_remind_time=2131297068;

  public static final int tv_right=2131297069;

  public static final int tv_right_ear=2131297070;

  public static final int tv_score_app=2131297071;

  /**
   * 步骤
   */
  public static final int tv_step_number=2131297072;

  public static final int tv_sub_item=2131297073;

  public static final int tv_sub_item_else=2131297074;

  public static final int tv_sure=2131297075;

  public static final int tv_time=2131297076;

  public static final int tv_tip=2131297077;

  public static final int tv_title=2131297078;

  public static final int tv_title_1=2131297079;

  public static final int tv_title_2=2131297080;

  public static final int tv_title_3=2131297081;

  public static final int tv_title_about=2131297082;

  public static final int tv_title_fu=2131297083;

  public static final int tv_title_logout=2131297084;

  public static final int tv_title_privaccy=2131297085;

  public static final int tv_title_sub=2131297086;

  public static final int tv_top=2131297087;

  public static final int tv_total_time=2131297088;

  public static final int tv_type=2131297089;

  public static final int tv_unreigster=2131297090;

  public static final int tv_use_xieyi=2131297091;

  public static final int tv_username=2131297092;

  public static final int tv_value_bloodp=2131297093;

  public static final int tv_value_coin=2131297094;

  public static final int tv_value_hearing=2131297095;

  public static final int tv_value_heartrate=2131297096;

  public static final int tv_value_height=2131297097;

  public static final int tv_value_left_eye=2131297098;

  public static final int tv_value_visono=2131297099;

  public static final int tv_value_weight=2131297100;

  public static final int tv_vip=2131297101;

  public static final int tv_visionweak=2131297102;

  /**
   * 　　体重
   */
  public static final int tv_weight=2131297103;

  public static final int tv_welcome=2131297105;

  public static final int tv_wheelview=2131297106;

  public static final int tv_wheelview2=2131297107;

  public static final int viewPager=2131297118;

  public static final int viewPager2=2131297119;

  public static final int view_divider=2131297120;

  public static final int viewpager2=2131297125;

  public static final int webview=2131297130;

  public static final int wheelview=2131297131;
}
