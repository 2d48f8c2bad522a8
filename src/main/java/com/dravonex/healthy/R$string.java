package com.dravonex.healthy;

/**
 * String ids with prefix 0x7f12; 2131886107 is 0x7f12001b. A field holds only the id; the text
 * comes from the resources at runtime, for example through getString.
 */
public final class R$string {
  private R$string() {}

  public static final int about_alert_message=2131886107;

  /**
   * About Us
   */
  public static final int about_alert_title=2131886108;

  /**
   * 关于我们
   */
  public static final int about_us=2131886109;

  /**
   * Settings
   */
  public static final int action_settings=2131886110;

  /**
   * 年龄
   */
  public static final int age=2131886111;

  /**
   * agree_with and txt_agree_with (2131886466) are separate strings, and txt_disagree_with is a
   * third.
   */
  public static final int agree_with=2131886112;

  public static final int ai_reward_text=2131886113;

  public static final int already_test=2131886114;

  /**
   * 和
   */
  public static final int and=2131886115;

  /**
   * Healthy
   */
  public static final int app_name=2131886116;

  public static final int became_vip=2131886119;

  public static final int better_tip=2131886120;

  /**
   * 血压
   */
  public static final int blood_pressure=2131886121;

  public static final int btn_delete=2131886128;

  public static final int choose_the_symptoms_and_start_chat_with_ai=2131886135;

  public static final int color_blind_first=2131886137;

  public static final int consum_fail=2131886138;

  /**
   * 继续测试下一项
   */
  public static final int continue_test=2131886139;

  public static final int delete_success=2131886143;

  /**
   * Freq:
   */
  public static final int details_freq_text=2131886144;

  /**
   * Left ear:
   */
  public static final int details_left_ear_text=2131886145;

  /**
   * Right ear:
   */
  public static final int details_right_ear_text=2131886146;

  /**
   * Threshold (dB):
   */
  public static final int details_threshold_text=2131886147;

  public static final int dislike_tip=2131886148;

  /**
   * Spelled eixt. Like femail, operatioon and please_input_uername, it must be used exactly as
   * written, or the reference will not compile.
   */
  public static final int eixt_sure=2131886149;

  public static final int error_login_username=2131886151;

  public static final int error_password=2131886152;

  public static final int every_day_step=2131886153;

  public static final int exercise=2131886154;

  public static final int exercise_start=2131886155;

  public static final int exit_program_click_again=2131886156;

  public static final int ext_input_user_info=2131886160;

  public static final int fade_back_success=2131886163;

  public static final int fadeoption_tip=2131886164;

  public static final int fail_register=2131886165;

  /**
   * femail and title_female (2131886396) are separate strings; the same holds for mail and
   * title_male.
   */
  public static final int femail=2131886166;

  public static final int first_fragment_label=2131886167;

  /**
   * 性别
   */
  public static final int gender=2131886169;

  public static final int graph_text_view_title=2131886170;

  public static final int great_detail=2131886174;

  /**
   * 心率
   */
  public static final int hear_rate=2131886175;

  /**
   * 听力
   */
  public static final int hearing=2131886176;

  /**
   * 身高
   */
  public static final int height=2131886177;

  /**
   * first_fragment
   */
  public static final int hello_first_fragment=2131886178;

  /**
   * second_fragment
   */
  public static final int hello_second_fragment=2131886179;

  public static final int how_to_points_text_view=2131886181;

  /**
   * How To Use
   */
  public static final int how_to_text_view_label=2131886182;

  public static final int introduce_next=2131886184;

  public static final int introduce_start=2131886185;

  /**
   * 左眼
   */
  public static final int left_eye=2131886187;

  public static final int login=2131886188;

  public static final int mail=2131886189;

  public static final int metre=2131886210;

  public static final int next=2131886251;

  public static final int nickname=2131886252;

  public static final int no_good=2131886254;

  public static final int no_option=2131886255;

  public static final int not_clear_see=2131886256;

  public static final int notice_blood_pressure_1=2131886257;

  public static final int notice_blood_pressure_2=2131886258;

  public static final int o2=2131886259;

  public static final int ok_button_text=2131886260;

  /**
   * 操作
   */
  public static final int operatioon=2131886261;

  public static final int others=2131886262;

  public static final int overlay_register=2131886266;

  public static final int permission_write_storage=2131886272;

  public static final int please_enter_right=2131886273;

  public static final int please_input_password=2131886274;

  public static final int please_input_uername=2131886275;

  public static final int please_input_value=2131886276;

  public static final int please_select_pay_type=2131886277;

  public static final int please_select_vip=2131886278;

  public static final int previous=2131886279;

  public static final int price_on_market=2131886280;

  public static final int price_star=2131886281;

  public static final int register=2131886286;

  /**
   * It seems that you may be suffering from hearing loss
   */
  public static final int result_dialog_hearing_loss_found_text=2131886287;

  /**
   * Seems you don't have hearing loss issues
   */
  public static final int result_dialog_no_hearing_loss_found_text=2131886288;

  /**
   * 左眼视力
   */
  public static final int result_left_eye=2131886289;

  /**
   * 右眼视力
   */
  public static final int result_right_eye=2131886290;

  public static final int results_dialog_negative_button_text=2131886291;

  /**
   * Hearing Loss Test Results
   */
  public static final int results_dialog_title_text=2131886292;

  /**
   * 右眼
   */
  public static final int right_eye=2131886293;

  /**
   * Save
   */
  public static final int save_button_label=2131886296;

  public static final int save_fail=2131886297;

  public static final int save_success=2131886298;

  /**
   * second_fragment
   */
  public static final int second_fragment_label=2131886300;

  public static final int see_watch_once=2131886301;

  public static final int self_fade_back=2131886304;

  public static final int self_privacy=2131886305;

  public static final int show=2131886308;

  /**
   * Sound
   */
  public static final int sound_hear_text_view=2131886309;

  public static final int success_register=2131886312;

  public static final int test_check_box_label=2131886314;

  /**
   * How Test Is Performed
   */
  public static final int test_info_text_view_label=2131886315;

  public static final int test_number_text_view=2131886316;

  /**
   * 血氧
   */
  public static final int test_o2=2131886317;

  /**
   * Hearing Test Results
   */
  public static final int test_result=2131886318;

  /**
   * About
   */
  public static final int text_view_about=2131886319;

  /**
   * How To Use
   */
  public static final int text_view_how_to=2131886320;

  /**
   * Settings
   */
  public static final int text_view_settings=2131886321;

  /**
   * Start Test
   */
  public static final int text_view_start=2131886322;

  public static final int third_login=2131886323;

  public static final int tip_ad=2131886325;

  public static final int tip_age=2131886326;

  public static final int tip_bugy=2131886327;

  public static final int tip_camera_enter=2131886328;

  public static final int tip_choose_first=2131886329;

  public static final int tip_common_right=2131886330;

  public static final int tip_denglu=2131886331;

  public static final int tip_disagree=2131886332;

  public static final int tip_enter_hign=2131886333;

  public static final int tip_enter_low=2131886334;

  public static final int tip_enter_result=2131886335;

  public static final int tip_every_vip=2131886336;

  public static final int tip_exam1=2131886337;

  public static final int tip_exam2=2131886338;

  public static final int tip_exam_notice=2131886339;

  public static final int tip_fadeback_import=2131886341;

  public static final int tip_fail_permission=2131886342;

  public static final int tip_half_exit=2131886343;

  public static final int tip_half_permission=2131886344;

  public static final int tip_hearing_first=2131886345;

  public static final int tip_height=2131886346;

  public static final int tip_hello=2131886347;

  public static final int tip_help_audio=2131886348;

  public static final int tip_history_count=2131886349;

  public static final int tip_i_know=2131886350;

  public static final int tip_lock_vetu=2131886351;

  public static final int tip_permission_request=2131886352;

  public static final int tip_privacy_not_select=2131886353;

  public static final int tip_psy_number=2131886354;

  public static final int tip_rate_app_1=2131886355;

  public static final int tip_rate_app_2=2131886356;

  public static final int tip_self_enter=2131886357;

  public static final int tip_set_distance=2131886358;

  public static final int tip_skip=2131886359;

  public static final int tip_sound_no_rest=2131886360;

  public static final int tip_sound_rest=2131886361;

  public static final int tip_sound_vision=2131886362;

  /**
   * 左眼视力测试
   */
  public static final int tip_start_vision_left=2131886363;

  /**
   * 右眼视力测试
   */
  public static final int tip_start_vision_right=2131886364;

  public static final int tip_test=2131886365;

  public static final int tip_test_from_last=2131886366;

  /**
   * 开始左眼视力测试
   */
  public static final int tip_test_left=2131886367;

  /**
   * 开始右眼视力测试
   */
  public static final int tip_test_right=2131886368;

  public static final int tip_third_login=2131886369;

  public static final int tip_unlock=2131886370;

  public static final int tip_unlock_benefit=2131886371;

  public static final int tip_unreigster=2131886372;

  public static final int tip_use_finger=2131886373;

  public static final int tip_valid_password=2131886374;

  public static final int tip_validate_input=2131886375;

  public static final int tip_vision_first=2131886376;

  public static final int tip_vision_second=2131886377;

  public static final int tip_watch_ad=2131886378;

  public static final int tip_weight=2131886379;

  public static final int title_activity_examination=2131886380;

  public static final int title_activity_graph=2131886381;

  public static final int title_activity_how_to=2131886382;

  public static final int title_activity_settings=2131886383;

  public static final int title_ai_chat=2131886384;

  public static final int title_all=2131886385;

  public static final int title_already_head=2131886386;

  public static final int title_blood_pressure=2131886387;

  public static final int title_bloodpress=2131886388;

  public static final int title_camera=2131886389;

  public static final int title_click_tologin=2131886390;

  public static final int title_email=2131886391;

  public static final int title_exercise_history=2131886392;

  public static final int title_eyetest=2131886393;

  public static final int title_fadeback=2131886395;

  public static final int title_female=2131886396;

  public static final int title_fix_value=2131886397;

  public static final int title_heart_rate=2131886398;

  public static final int title_history=2131886399;

  public static final int title_history_record=2131886400;

  public static final int title_listentest=2131886401;

  public static final int title_male=2131886402;

  public static final int title_o2=2131886403;

  public static final int title_psycholoy=2131886405;

  public static final int title_self_enter=2131886406;

  public static final int title_self_privacy=2131886407;

  public static final int title_set_plan=2131886408;

  public static final int title_step=2131886409;

  public static final int title_testing=2131886410;

  public static final int title_unregister=2131886411;

  public static final int title_use_xieyi=2131886412;

  public static final int title_welcome=2131886414;

  /**
   * tv_distance is a string id (2131886465), not a view id; R$id has no field with this name.
   */
  public static final int tv_distance=2131886465;

  public static final int txt_agree_with=2131886466;

  public static final int txt_cancel=2131886467;

  public static final int txt_contact_custom=2131886468;

  public static final int txt_disagree_with=2131886469;

  /**
   * txt_dp and txt_sp are strings and have no link to the dp_ and sp_14 dimension ids in R$dimen.
   */
  public static final int txt_dp=2131886470;

  public static final int txt_empty=2131886471;

  public static final int txt_give_up=2131886472;

  public static final int txt_history=2131886473;

  public static final int txt_logout=2131886474;

  public static final int txt_ok=2131886475;

  public static final int txt_register_error_input=2131886476;

  public static final int txt_save=2131886477;

  public static final int txt_save_end=2131886478;

  public static final int txt_score_app=2131886479;

  public static final int txt_sp=2131886480;

  public static final int txt_start_test=2131886481;

  public static final int unit_blood_pressure=2131886482;

  public static final int unit_heart_rate=2131886483;

  public static final int unit_step=2131886484;

  public static final int use_free=2131886485;

  public static final int user_info=2131886486;

  public static final int user_xieyi=2131886487;

  public static final int version_number=2131886488;

  /**
   * vip_0 to vip_3 have consecutive ids, 2131886489 to 2131886492. Select them through the fields,
   * not by adding an index to vip_0, because a new name sorting between them would shift the
   * values.
   */
  public static final int vip_0=2131886489;

  public static final int vip_1=2131886490;

  public static final int vip_2=2131886491;

  public static final int vip_3=2131886492;

  public static final int vip_all=2131886493;

  public static final int vip_everyday_already=2131886494;

  public static final int vip_life=2131886495;

  public static final int vip_month=2131886496;

  public static final int vip_tip1=2131886497;

  public static final int vip_tip1_detail=2131886498;

  public static final int vip_tip2=2131886499;

  public static final int vip_tip2_detail=2131886500;

  public static final int vip_tip3=2131886501;

  public static final int vip_tip3_detail=2131886502;

  public static final int vip_year=2131886503;

  /**
   * 视力
   */
  public static final int vision=2131886504;

  /**
   * 视力疑似
   */
  public static final int vision_warkness=2131886505;
}
