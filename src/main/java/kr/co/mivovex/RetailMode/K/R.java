package kr.co.mivovex.RetailMode.K;

public final class R {
    public static final class array {
        public static final int screen_timeout_entries=0x7f050000;
        public static final int screen_timeout_values=0x7f050001;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int color_list_bg_nomal=0x7f080001;
        public static final int color_list_bg_pressed=0x7f080000;
        public static final int list_item_artist_color=0x7f080002;
        public static final int list_item_bg_color=0x7f080003;
        public static final int list_item_title_color=0x7f080004;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
    }
    public static final class drawable {
        public static final int btn_0=0x7f020000;
        public static final int btn_1=0x7f020001;
        public static final int btn_2=0x7f020002;
        public static final int btn_3=0x7f020003;
        public static final int btn_4=0x7f020004;
        public static final int btn_5=0x7f020005;
        public static final int btn_6=0x7f020006;
        public static final int btn_7=0x7f020007;
        public static final int btn_8=0x7f020008;
        public static final int btn_9=0x7f020009;
        public static final int btn_blank=0x7f02000a;
        public static final int btn_bs=0x7f02000b;
        public static final int btn_ok=0x7f02000c;
        public static final int btn_ok_normal=0x7f02000d;
        public static final int btn_ok_press=0x7f02000e;
        public static final int btn_tutorial_text_color=0x7f02000f;
        public static final int btn_tutorial_text_color_rev=0x7f020010;
        public static final int btn_tutorial_text_color_test=0x7f020011;
        public static final int icon_144=0x7f020012;
        public static final int list_item_bg=0x7f020013;
        public static final int retail_mode_bg=0x7f020014;
        public static final int retail_mode_notice_btn_normal=0x7f020015;
        public static final int retail_mode_notice_btn_tap=0x7f020016;
        public static final int retail_mode_passowrd_board=0x7f020017;
        public static final int retail_mode_passowrd_btn_0_normal=0x7f020018;
        public static final int retail_mode_passowrd_btn_0_tap=0x7f020019;
        public static final int retail_mode_passowrd_btn_1_normal=0x7f02001a;
        public static final int retail_mode_passowrd_btn_1_tap=0x7f02001b;
        public static final int retail_mode_passowrd_btn_2_normal=0x7f02001c;
        public static final int retail_mode_passowrd_btn_2_tap=0x7f02001d;
        public static final int retail_mode_passowrd_btn_3_normal=0x7f02001e;
        public static final int retail_mode_passowrd_btn_3_tap=0x7f02001f;
        public static final int retail_mode_passowrd_btn_4_normal=0x7f020020;
        public static final int retail_mode_passowrd_btn_4_tap=0x7f020021;
        public static final int retail_mode_passowrd_btn_5_normal=0x7f020022;
        public static final int retail_mode_passowrd_btn_5_tap=0x7f020023;
        public static final int retail_mode_passowrd_btn_6_normal=0x7f020024;
        public static final int retail_mode_passowrd_btn_6_tap=0x7f020025;
        public static final int retail_mode_passowrd_btn_7_normal=0x7f020026;
        public static final int retail_mode_passowrd_btn_7_tap=0x7f020027;
        public static final int retail_mode_passowrd_btn_8_normal=0x7f020028;
        public static final int retail_mode_passowrd_btn_8_tap=0x7f020029;
        public static final int retail_mode_passowrd_btn_9_normal=0x7f02002a;
        public static final int retail_mode_passowrd_btn_9_tap=0x7f02002b;
        public static final int retail_mode_passowrd_btn_delete_normal=0x7f02002c;
        public static final int retail_mode_passowrd_btn_delete_tap=0x7f02002d;
        public static final int retail_mode_passowrd_key_none=0x7f02002e;
        public static final int retail_mode_passowrd_secret=0x7f02002f;
        public static final int retail_mode_tutorial=0x7f020030;
    }
    public static final class id {
        public static final int btn0=0x7f0a0016;
        public static final int btn1=0x7f0a000c;
        public static final int btn2=0x7f0a000d;
        public static final int btn3=0x7f0a000e;
        public static final int btn4=0x7f0a000f;
        public static final int btn5=0x7f0a0010;
        public static final int btn6=0x7f0a0011;
        public static final int btn7=0x7f0a0012;
        public static final int btn8=0x7f0a0013;
        public static final int btn9=0x7f0a0014;
        public static final int btnBack=0x7f0a0017;
        public static final int btnNone=0x7f0a0015;
        public static final int btnOk=0x7f0a0005;
        public static final int btn_dialog_cancel=0x7f0a0003;
        public static final int btn_dialog_ok=0x7f0a0004;
        public static final int cb_show_password=0x7f0a0001;
        public static final int et_dialog_password=0x7f0a0002;
        public static final int ivDot0=0x7f0a0008;
        public static final int ivDot1=0x7f0a0009;
        public static final int ivDot2=0x7f0a000a;
        public static final int ivDot3=0x7f0a000b;
        public static final int list=0x7f0a0018;
        public static final int tvInfoDetail=0x7f0a0006;
        public static final int tvInfoTitle=0x7f0a0007;
        public static final int tv_dialog_state=0x7f0a0000;
    }
    public static final class layout {
        public static final int dialog=0x7f030000;
        public static final int guide=0x7f030001;
        public static final int passcode=0x7f030002;
        public static final int setting=0x7f030003;
    }
    public static final class raw {
        public static final int intro=0x7f040000;
    }
    public static final class string {
        public static final int app_fullname=0x7f070034;
        public static final int app_name=0x7f070033;
        public static final int brightness=0x7f070039;
        public static final int brightness_manual=0x7f07003a;
        public static final int browser_start_url=0x7f070037;
        public static final int cancel=0x7f070056;
        public static final int change_datetime=0x7f070040;
        public static final int change_passcode=0x7f07003b;
        public static final int delete_custommovie=0x7f07004e;
        public static final int delete_custommovie_msg_fail=0x7f070053;
        public static final int delete_custommovie_msg_ques=0x7f070054;
        public static final int delete_custommovie_msg_success=0x7f070051;
        public static final int end_time=0x7f070044;
        public static final int import_custommovie=0x7f07004d;
        public static final int import_custommovie_msg_fail=0x7f070052;
        public static final int import_custommovie_msg_start=0x7f07004f;
        public static final int import_custommovie_msg_success=0x7f070050;
        public static final int off=0x7f07006c;
        public static final int ok=0x7f070055;
        public static final int on=0x7f07006b;
        public static final int play_time_scheduling=0x7f070041;
        public static final int play_time_scheduling_summary=0x7f070042;
        public static final int screen_timeout=0x7f070035;
        public static final int screen_timeout_summary=0x7f070036;
        public static final int select_locale=0x7f070038;
        public static final int service_enable=0x7f07003e;
        public static final int service_enable_summary=0x7f07003f;
        public static final int sound_enable=0x7f07003c;
        public static final int sound_enable_summary=0x7f07003d;
        public static final int start_time=0x7f070043;
        public static final int str_acc_text01=0x7f070066;
        public static final int str_accessories=0x7f07000b;
        public static final int str_air_command=0x7f070002;
        public static final int str_audio=0x7f07000a;
        public static final int str_content_and_services=0x7f070008;
        public static final int str_direct_pen_input=0x7f070007;
        public static final int str_easy_clip=0x7f070006;
        public static final int str_in_box_accessories=0x7f07000c;
        public static final int str_in_box_accessories1=0x7f07000e;
        public static final int str_in_box_accessories2=0x7f07000f;
        public static final int str_in_box_accessories3=0x7f070010;
        public static final int str_in_box_accessories4=0x7f070011;
        public static final int str_multi_window=0x7f070005;
        public static final int str_option_accessories=0x7f07000d;
        public static final int str_option_accessories1=0x7f070012;
        public static final int str_option_accessories10=0x7f07001b;
        public static final int str_option_accessories2=0x7f070013;
        public static final int str_option_accessories3=0x7f070014;
        public static final int str_option_accessories4=0x7f070015;
        public static final int str_option_accessories5=0x7f070016;
        public static final int str_option_accessories6=0x7f070017;
        public static final int str_option_accessories7=0x7f070018;
        public static final int str_option_accessories8=0x7f070019;
        public static final int str_option_accessories9=0x7f07001a;
        public static final int str_passcode_detail_first=0x7f070046;
        public static final int str_passcode_detail_wrong=0x7f070047;
        public static final int str_passcode_detail_wrong11=0x7f070048;
        public static final int str_passcode_detail_wrong_confirm=0x7f070049;
        public static final int str_passcode_title=0x7f07004a;
        public static final int str_passcode_title_again=0x7f07004c;
        public static final int str_passcode_title_new=0x7f07004b;
        public static final int str_s_note=0x7f070004;
        public static final int str_samsung_apps=0x7f070068;
        public static final int str_samsung_chat_on=0x7f07006a;
        public static final int str_samsung_hub=0x7f070067;
        public static final int str_samsung_watch_on=0x7f070069;
        public static final int str_scrapbook=0x7f070003;
        public static final int str_services_01=0x7f07002b;
        public static final int str_services_01_01=0x7f07002c;
        public static final int str_services_02=0x7f07002d;
        public static final int str_services_02_01=0x7f07002e;
        public static final int str_services_03=0x7f07002f;
        public static final int str_services_03_01=0x7f070030;
        public static final int str_services_04=0x7f070031;
        public static final int str_services_04_01=0x7f070032;
        public static final int str_spec_desc_01=0x7f070057;
        public static final int str_spec_desc_02=0x7f070058;
        public static final int str_spec_desc_03=0x7f070059;
        public static final int str_spec_desc_04=0x7f07005a;
        public static final int str_spec_desc_05=0x7f07005b;
        public static final int str_spec_desc_06=0x7f07005c;
        public static final int str_spec_desc_07=0x7f07005d;
        public static final int str_spec_desc_08=0x7f07005e;
        public static final int str_spec_desc_09=0x7f07005f;
        public static final int str_spec_desc_10=0x7f070060;
        public static final int str_spec_desc_11=0x7f070061;
        public static final int str_spec_desc_12=0x7f070062;
        public static final int str_spec_desc_13=0x7f070063;
        public static final int str_spec_desc_14=0x7f070064;
        public static final int str_spec_desc_15=0x7f070065;
        public static final int str_spec_title_01=0x7f07001c;
        public static final int str_spec_title_02=0x7f07001d;
        public static final int str_spec_title_03=0x7f07001e;
        public static final int str_spec_title_04=0x7f07001f;
        public static final int str_spec_title_05=0x7f070020;
        public static final int str_spec_title_06=0x7f070021;
        public static final int str_spec_title_07=0x7f070022;
        public static final int str_spec_title_08=0x7f070023;
        public static final int str_spec_title_09=0x7f070024;
        public static final int str_spec_title_10=0x7f070025;
        public static final int str_spec_title_11=0x7f070026;
        public static final int str_spec_title_12=0x7f070027;
        public static final int str_spec_title_13=0x7f070028;
        public static final int str_spec_title_14=0x7f070029;
        public static final int str_spec_title_15=0x7f07002a;
        public static final int str_specification=0x7f070009;
        public static final int str_touch_here_to_exp=0x7f070001;
        public static final int str_tutorial=0x7f070045;
        public static final int str_tutorial_tutorial_product=0x7f070000;
    }
    public static final class style {
        public static final int AccBox=0x7f090003;
        public static final int SepcDesc=0x7f090002;
        public static final int SepcLine=0x7f090001;
        public static final int SepcTitle=0x7f090000;
        public static final int ServiceDesc=0x7f090007;
        public static final int ServiceDescSub=0x7f090008;
        public static final int ServiceDescTitle=0x7f090009;
        public static final int ServiceLine=0x7f090006;
        public static final int ServiceTitle=0x7f090005;
        public static final int TutorialBox=0x7f090004;
        public static final int seekStyle=0x7f09000a;
    }
}
