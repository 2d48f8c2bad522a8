package com.dravonex.healthy;

/**
 * Layout ids with prefix 0x7f0c; 2131492892 is 0x7f0c001c. These are the values passed to
 * setContentView or LayoutInflater.inflate. Passing an id from another class compiles, since every
 * field is an int, and the type is checked only when the resource loads.
 */
public final class R$layout {
  private R$layout() {}

  public static final int activity_about=2131492892;

  public static final int activity_account_about=2131492894;

  public static final int activity_ad=2131492895;

  public static final int activity_ai_chat=2131492896;

  public static final int activity_ai_ready=2131492897;

  public static final int activity_blood_pressure=2131492898;

  public static final int activity_exam_result=2131492902;

  public static final int activity_examination=2131492903;

  public static final int activity_exercise=2131492904;

  /**
   * Spelled hitory; references must use that exact name.
   */
  public static final int activity_exercise_hitory=2131492905;

  public static final int activity_exercise_result=2131492906;

  public static final int activity_fade_back_new=2131492908;

  public static final int activity_fade_history=2131492909;

  public static final int activity_fix_value=2131492911;

  public static final int activity_genervoice=2131492912;

  public static final int activity_graph=2131492913;

  public static final int activity_history_record=2131492917;

  public static final int activity_history_record_second=2131492918;

  public static final int activity_how_to=2131492919;

  public static final int activity_list_exercise=2131492920;

  public static final int activity_login=2131492921;

  /**
   * activity_main, activity_main_bak and activity_main_origin are three separate layouts with
   * their own ids. Switching which one an activity loads changes which R$id views it can find.
   */
  public static final int activity_main=2131492922;

  public static final int activity_main_bak=2131492923;

  public static final int activity_main_origin=2131492924;

  public static final int activity_measure_press=2131492925;

  public static final int activity_my_blood_pressure=2131492926;

  public static final int activity_my_blood_pressure_v2=2131492927;

  public static final int activity_new_listen=2131492928;

  public static final int activity_ometer=2131492931;

  public static final int activity_pay=2131492932;

  public static final int activity_psychology=2131492934;

  public static final int activity_psychology_stoke=2131492935;

  public static final int activity_pure_tone=2131492936;

  public static final int activity_settings=2131492939;

  public static final int activity_splash=2131492940;

  public static final int activity_step=2131492942;

  public static final int activity_step_history=2131492943;

  public static final int activity_test_proctoring=2131492944;

  public static final int activity_tone_exam=2131492945;

  public static final int activity_user_info=2131492946;

  public static final int activity_vision=2131492947;

  public static final int activity_vision_introduce=2131492948;

  /**
   * activity_vision_introduce_bak and activity_vision_old are likewise layouts separate from
   * activity_vision_introduce and activity_vision.
   */
  public static final int activity_vision_introduce_bak=2131492949;

  public static final int activity_vision_old=2131492950;

  public static final int activity_vision_result=2131492951;

  public static final int activity_vision_weakness=2131492952;

  public static final int activity_web_view=2131492955;

  public static final int common_top_bar=2131492959;

  public static final int content_main=2131492960;

  public static final int exercise_single=2131492979;

  public static final int fragment_exercise_single=2131492980;

  public static final int fragment_first=2131492981;

  public static final int fragment_list_exercise=2131492982;

  public static final int fragment_main=2131492983;

  public static final int fragment_second=2131492984;

  public static final int fragment_sub=2131492985;

  public static final int heart_rate_test=2131492986;

  public static final int item_ai_ready=2131492987;

  public static final int item_box=2131492989;

  public static final int item_chat=2131492990;

  public static final int item_color_blind=2131492991;

  public static final int item_diagnotice=2131492992;

  public static final int item_exercise_group=2131492993;

  public static final int item_exercise_information=2131492994;

  public static final int item_exercise_local=2131492995;

  public static final int item_fade_history=2131492996;

  public static final int item_fade_option=2131492997;

  public static final int item_history=2131492998;

  public static final int item_introduce=2131492999;

  public static final int item_issure=2131493000;

  public static final int item_menu=2131493002;

  /**
   * Spelled opton; this layout is separate from item_pay_option.
   */
  public static final int item_my_vip_opton=2131493003;

  public static final int item_pay_option=2131493004;

  public static final int item_psycholog_question=2131493006;

  public static final int item_psychology=2131493007;

  public static final int item_record=2131493008;

  public static final int item_select_distance=2131493009;

  public static final int item_sub_item=2131493010;

  public static final int item_sub_title=2131493011;

  public static final int layout_ad=2131493013;

  public static final int layout_common_dialog=2131493015;

  public static final int layout_double_tip=2131493016;

  public static final int layout_edit_text=2131493017;

  public static final int layout_exercise_infomation=2131493018;

  public static final int layout_header_clock=2131493019;

  public static final int layout_history_operation=2131493020;

  public static final int layout_image_and_text=2131493021;

  public static final int layout_input_content=2131493022;

  public static final int layout_input_sex=2131493023;

  public static final int layout_interceptor=2131493024;

  public static final int layout_list_diagnotice=2131493025;

  public static final int layout_list_empty2=2131493026;

  public static final int layout_multi_game_introduce=2131493030;

  public static final int layout_multi_item=2131493031;

  public static final int layout_other=2131493032;

  public static final int layout_rate_app=2131493034;

  public static final int layout_result_circle=2131493035;

  public static final int layout_retroaction=2131493036;

  public static final int layout_set_plan=2131493038;

  public static final int layout_sound_enter=2131493039;

  public static final int layout_sound_test=2131493040;

  public static final int layout_three_tip=2131493041;

  public static final int layout_vision_loading=2131493042;

  public static final int layout_wheel_dialog=2131493043;

  public static final int loading_dialog_view=2131493044;

  /**
   * main (2131493045) is a different layout from activity_main (2131492922).
   */
  public static final int main=2131493045;
}
