package com.brasaren.smartwater.nab;

public final class R {
    private R() {}

    public static final class array {
        private array() {}

        public static final int initial_slider_values = 0x83010000;

        public static final int tip_titles = 0x83010001;

        public static final int tip_urls = 0x83010002;
        public static final int tipTitles = 0x83010003;
        public static final int tipsDetails = 0x83010004;
    }

    public static final class color {
        private color() {}

        public static final int gray_3 = 0x83020000;

        public static final int gray_8_or_white = 0x83020001;

        public static final int gray_8_or_white_65 = 0x83020002;

        public static final int green = 0x83020003;

        public static final int red = 0x83020004;
        public static final int safety_orange = 0x83020005;
    }

    public static final class dimen {
        private dimen() {}

        public static final int nab_card_horizontal_margin = 0x83030000;

        public static final int nab_card_horizontal_padding = 0x83030001;

        public static final int nab_card_padding_small = 0x83030002;

        public static final int nab_card_radius = 0x83030003;

        public static final int nab_card_vertical_margin = 0x83030004;

        public static final int nab_card_vertical_padding = 0x83030005;

        public static final int nab_contained_icon_size = 0x83030006;

        public static final int nab_icon_size = 0x83030007;
        public static final int buttons_corner_radius_primary = 0x83030008;
    }

    public static final class drawable {
        private drawable() {}

        public static final int ic_call = 0x83040000;

        public static final int ic_checked = 0x83040001;

        public static final int ic_checkmark = 0x83040002;

        public static final int ic_email = 0x83040003;

        public static final int ic_guage = 0x83040004;

        public static final int ic_notifications = 0x83040005;

        public static final int ic_pump = 0x83040006;

        public static final int ic_test_circle = 0x83040007;

        public static final int ic_textsms = 0x83040008;

        public static final int ic_water_in_new = 0x83040009;

        public static final int ic_water_level_0 = 0x8304000a;

        public static final int ic_water_level_1 = 0x8304000b;

        public static final int ic_water_level_10 = 0x8304000c;

        public static final int ic_water_level_2 = 0x8304000d;

        public static final int ic_water_level_3 = 0x8304000e;

        public static final int ic_water_level_4 = 0x8304000f;

        public static final int ic_water_level_5 = 0x83040010;

        public static final int ic_water_level_6 = 0x83040011;

        public static final int ic_water_level_7 = 0x83040012;

        public static final int ic_water_level_8 = 0x83040013;

        public static final int ic_water_level_9 = 0x83040014;

        public static final int ic_water_out_new = 0x83040015;
        public static final int ic_water_level_1_64 = 0x83040016;
        public static final int ic_water_level_2_64 = 0x83040017;
        public static final int ic_water_level_3_64 = 0x83040018;
        public static final int ic_water_level_4_64 = 0x83040019;
        public static final int ic_water_level_5_64 = 0x8304001a;
        public static final int ic_water_level_6_64 = 0x8304001b;
        public static final int ic_water_level_7_64 = 0x8304001c;
        public static final int ic_water_level_8_64 = 0x8304001d;
        public static final int ic_water_level_9_64 = 0x8304001e;
        public static final int ic_water_level_full = 0x8304001f;
        public static final int ic_water_level_offline_64 = 0x83040020;
    }

    public static final class id {
        private id() {}

        public static final int action_nabFragment_to_backupPumpDetailsFragment = 0x83050000;

        public static final int action_nabFragment_to_backupPumpTestDetailsFragment = 0x83050001;

        public static final int action_nabFragment_to_deviceNotificationFragment = 0x83050002;

        public static final int action_nabFragment_to_editDeviceFragment = 0x83050003;

        public static final int action_nabFragment_to_nab_lyh_navigation = 0x83050004;

        public static final int action_nabFragment_to_primaryPumpDetailsFragment = 0x83050005;

        public static final int action_nabFragment_to_pumpCapacityDetailsFragment = 0x83050006;

        public static final int action_nabFragment_to_pumpInfoFragment = 0x83050007;

        public static final int action_nabFragment_to_reconnectDeviceFragment = 0x83050008;

        public static final int action_nabFragment_to_waterLevelDetailsFragment = 0x83050009;

        public static final int backupPumpDetailsFragment = 0x8305000a;

        public static final int backupPumpTestDetailsFragment = 0x8305000b;

        public static final int backup_pump_card = 0x8305000c;

        public static final int backup_pump_status = 0x8305000d;

        public static final int backup_pump_status_description = 0x8305000e;

        public static final int backup_pump_test_next_schedule = 0x8305000f;

        public static final int backup_pump_test_passed_failed_status = 0x83050010;

        public static final int backup_pump_test_status = 0x83050011;

        public static final int backup_pump_test_title = 0x83050012;

        public static final int backup_pump_title = 0x83050013;

        public static final int barrier = 0x83050014;

        public static final int btn_apply = 0x83050015;

        public static final int btn_delete = 0x83050016;

        public static final int btn_network = 0x83050017;

        public static final int btn_reset_backup_pump = 0x83050018;

        public static final int btn_reset_primary_pump = 0x83050019;

        public static final int capacity_storm_list = 0x8305001a;

        public static final int card = 0x8305001b;

        public static final int card_backup_pump_installed = 0x8305001c;

        public static final int card_crock_diameter = 0x8305001d;

        public static final int card_equipment_change = 0x8305001e;

        public static final int card_instructions = 0x8305001f;

        public static final int card_learn_your_home = 0x83050020;

        public static final int card_notifications = 0x83050021;

        public static final int card_power_outage = 0x83050022;

        public static final int card_refill_reminder = 0x83050023;

        public static final int card_requires_water = 0x83050024;

        public static final int card_support = 0x83050025;

        public static final int card_test_frequency = 0x83050026;

        public static final int checkbox_backup_pump_installed = 0x83050027;

        public static final int checkbox_requires_water = 0x83050028;

        public static final int chip_learn_more = 0x83050029;

        public static final int chip_power_outage = 0x8305002a;

        public static final int chip_refill_reminder = 0x8305002b;

        public static final int chip_test_frequency = 0x8305002c;

        public static final int chip_view_more = 0x8305002d;

        public static final int divider = 0x8305002e;

        public static final int editDeviceFragment = 0x8305002f;

        public static final int editPhoneNumberFragment = 0x83050030;

        public static final int equipmentChangeFragment = 0x83050031;

        public static final int equipment_change_arrow = 0x83050032;

        public static final int equipment_change_title = 0x83050033;

        public static final int flood_risk_card = 0x83050034;

        public static final int flood_risk_status = 0x83050035;

        public static final int flood_risk_status_description = 0x83050036;

        public static final int flood_risk_title = 0x83050037;

        public static final int fragment_backup_pump = 0x83050038;

        public static final int fragment_backup_pump_test = 0x83050039;

        public static final int fragment_primary_pump = 0x8305003a;

        public static final int fragment_pump_capacity = 0x8305003b;

        public static final int fragment_pump_cycle = 0x8305003c;

        public static final int fragment_pump_weather = 0x8305003d;

        public static final int fragment_session_data = 0x8305003e;

        public static final int fragment_usage = 0x8305003f;

        public static final int fragment_water_level = 0x83050040;

        public static final int gauge_image = 0x83050041;

        public static final int group_pump_cycle_data = 0x83050042;

        public static final int ic_water_in = 0x83050043;

        public static final int ic_water_out = 0x83050044;

        public static final int image_offline = 0x83050045;

        public static final int input_crock_diameter = 0x83050046;

        public static final int input_install_date = 0x83050047;

        public static final int input_layout_crock_diameter = 0x83050048;

        public static final int input_layout_install_date = 0x83050049;

        public static final int input_layout_manufacturer = 0x8305004a;

        public static final int input_layout_model = 0x8305004b;

        public static final int input_layout_nickname = 0x8305004c;

        public static final int input_manufacturer = 0x8305004d;

        public static final int input_model = 0x8305004e;

        public static final int input_nickname = 0x8305004f;

        public static final int iv_arrow = 0x83050050;

        public static final int iv_chevron = 0x83050051;

        public static final int iv_chevron_2 = 0x83050052;

        public static final int iv_icon = 0x83050053;

        public static final int iv_wifi = 0x83050054;

        public static final int last_pump_cycle_title = 0x83050055;

        public static final int last_pump_run_estimate = 0x83050056;

        public static final int layout_backup_pump = 0x83050057;

        public static final int layout_backup_pump_test = 0x83050058;

        public static final int layout_card_backup_pump_information = 0x83050059;

        public static final int layout_card_pump_information = 0x8305005a;

        public static final int layout_device_settings_configuration = 0x8305005b;

        public static final int layout_device_settings_device_info = 0x8305005c;

        public static final int layout_device_settings_maintenance = 0x8305005d;

        public static final int layout_device_settings_network = 0x8305005e;

        public static final int layout_device_settings_settings = 0x8305005f;

        public static final int layout_primary_pump = 0x83050060;

        public static final int layout_pump_capacity = 0x83050061;

        public static final int layout_pump_cycle = 0x83050062;

        public static final int layout_water_level = 0x83050063;

        public static final int linearLayout = 0x83050064;

        public static final int nabFragment = 0x83050065;

        public static final int next_pump_run_estimate = 0x83050066;

        public static final int not_available_text = 0x83050067;

        public static final int option_1 = 0x83050068;

        public static final int option_2 = 0x83050069;

        public static final int option_3 = 0x8305006a;

        public static final int option_4 = 0x8305006b;

        public static final int option_5 = 0x8305006c;

        public static final int pager = 0x8305006d;

        public static final int passed_failed_group = 0x8305006e;

        public static final int primaryPumpDetailsFragment = 0x8305006f;

        public static final int primary_pump_card = 0x83050070;

        public static final int primary_pump_continuous_text = 0x83050071;

        public static final int primary_pump_status = 0x83050072;

        public static final int primary_pump_status_description = 0x83050073;

        public static final int primary_pump_title = 0x83050074;

        public static final int progress = 0x83050075;

        public static final int pumpCapacityDetailsFragment = 0x83050076;

        public static final int pumpInfoFragment = 0x83050077;

        public static final int pump_capacity_details_status = 0x83050078;

        public static final int pump_capacity_status = 0x83050079;

        public static final int pump_capacity_title = 0x8305007a;

        public static final int pump_continuous_checkbox = 0x8305007b;

        public static final int pump_cycle_title_guideline = 0x8305007c;

        public static final int pump_data_group = 0x8305007d;

        public static final int pump_image = 0x8305007e;

        public static final int recent_storms_title = 0x8305007f;

        public static final int reconnectDeviceFragment = 0x83050080;

        public static final int reset_btn = 0x83050081;

        public static final int reset_primary_pump_text = 0x83050082;

        public static final int reset_pump_card = 0x83050083;

        public static final int reset_pump_status_description = 0x83050084;

        public static final int reset_pump_title = 0x83050085;

        public static final int rv_session_data = 0x83050086;

        public static final int rv_tips = 0x83050087;

        public static final int sessionDataBottomModal = 0x83050088;

        public static final int slider_crock_diameter = 0x83050089;

        public static final int status_image = 0x8305008a;

        public static final int storm_item_date = 0x8305008b;

        public static final int storm_item_percentage = 0x8305008c;

        public static final int support_arrow = 0x8305008d;

        public static final int support_title = 0x8305008e;

        public static final int sv_container = 0x8305008f;

        public static final int tab_layout = 0x83050090;

        public static final int test_image = 0x83050091;

        public static final int textView3 = 0x83050092;

        public static final int tv_backup_pump_installed_label = 0x83050093;

        public static final int tv_crock_diameter_description = 0x83050094;

        public static final int tv_crock_diameter_label = 0x83050095;

        public static final int tv_crock_diameter_max = 0x83050096;

        public static final int tv_crock_diameter_min = 0x83050097;

        public static final int tv_empty_time = 0x83050098;

        public static final int tv_empty_volume = 0x83050099;

        public static final int tv_error_message = 0x8305009a;

        public static final int tv_fill_time = 0x8305009b;

        public static final int tv_fill_volume = 0x8305009c;

        public static final int tv_firmware_version = 0x8305009d;

        public static final int tv_header = 0x8305009e;

        public static final int tv_name = 0x8305009f;

        public static final int tv_notifications_label = 0x830500a0;

        public static final int tv_notifications_subtitle = 0x830500a1;

        public static final int tv_power_outage_description = 0x830500a2;

        public static final int tv_power_outage_label = 0x830500a3;

        public static final int tv_pump_information_label = 0x830500a4;

        public static final int tv_pump_installation_date = 0x830500a5;

        public static final int tv_pump_installation_date_label = 0x830500a6;

        public static final int tv_pump_manufacturer = 0x830500a7;

        public static final int tv_pump_manufacturer_label = 0x830500a8;

        public static final int tv_pump_model = 0x830500a9;

        public static final int tv_pump_model_label = 0x830500aa;

        public static final int tv_refill_reminder_label = 0x830500ab;

        public static final int tv_requires_water_label = 0x830500ac;

        public static final int tv_serial_number = 0x830500ad;

        public static final int tv_ssid = 0x830500ae;

        public static final int tv_strength = 0x830500af;

        public static final int tv_strength_label = 0x830500b0;

        public static final int tv_test_frequency_description = 0x830500b1;

        public static final int tv_test_frequency_label = 0x830500b2;

        public static final int tv_timestamp = 0x830500b3;

        public static final int tv_water_fill_reminder_description = 0x830500b4;

        public static final int view_installation_arrow = 0x830500b5;

        public static final int view_installation_title = 0x830500b6;

        public static final int view_learn_your_home_title = 0x830500b7;

        public static final int view_lyh_arrow = 0x830500b8;

        public static final int waterLevelDetailsFragment = 0x830500b9;

        public static final int water_drop_image = 0x830500ba;

        public static final int water_in_image = 0x830500bb;

        public static final int water_in_layout = 0x830500bc;

        public static final int water_in_value = 0x830500bd;

        public static final int water_in_value_unit = 0x830500be;

        public static final int water_level_status = 0x830500bf;

        public static final int water_level_title = 0x830500c0;

        public static final int water_out_image = 0x830500c1;

        public static final int water_out_layout = 0x830500c2;

        public static final int water_out_value = 0x830500c3;

        public static final int water_out_value_unit = 0x830500c4;

        public static final int waveView = 0x830500c5;
        public static final int action_session_data_to_session_history = 0x830500c6;
        public static final int backup_pump_fragment = 0x830500c7;
        public static final int backup_pump_test_fragment = 0x830500c8;
        public static final int chipViewMore = 0x830500c9;
        public static final int dashboard_sessions = 0x830500ca;
        public static final int icWaterIn = 0x830500cb;
        public static final int icWaterOut = 0x830500cc;
        public static final int ivChevron2 = 0x830500cd;
        public static final int nab_equipment_change = 0x830500ce;
        public static final int nab_nav_graph = 0x830500cf;
        public static final int resetBtn = 0x830500d0;
        public static final int rvSessionData = 0x830500d1;
        public static final int rvTips = 0x830500d2;
        public static final int tvEmptyTime = 0x830500d3;
        public static final int tvEmptyVolume = 0x830500d4;
        public static final int tvFillTime = 0x830500d5;
        public static final int tvFillVolume = 0x830500d6;
        public static final int tvPumpInformationLabel = 0x830500d7;
        public static final int tvPumpInstallationDate = 0x830500d8;
        public static final int tvPumpInstallationDateLabel = 0x830500d9;
        public static final int tvPumpManufacturer = 0x830500da;
        public static final int tvPumpManufacturerLabel = 0x830500db;
        public static final int tvPumpModel = 0x830500dc;
        public static final int tvPumpModelLabel = 0x830500dd;
        public static final int tvTimestamp = 0x830500de;
        public static final int usage_chart = 0x830500df;
        public static final int waterInLayout = 0x830500e0;
        public static final int waterOutLayout = 0x830500e1;
    }

    public static final class layout {
        private layout() {}

        public static final int fragment_backup_pump = 0x83060000;

        public static final int fragment_backup_pump_details = 0x83060001;

        public static final int fragment_backup_pump_test = 0x83060002;

        public static final int fragment_backup_pump_test_details = 0x83060003;

        public static final int fragment_blank_nab = 0x83060004;

        public static final int fragment_device_settings_nab = 0x83060005;

        public static final int fragment_edit_device_nab = 0x83060006;

        public static final int fragment_equipment_change = 0x83060007;

        public static final int fragment_history_nab = 0x83060008;

        public static final int fragment_overview_nab = 0x83060009;

        public static final int fragment_primary_pump = 0x8306000a;

        public static final int fragment_primary_pump_details = 0x8306000b;

        public static final int fragment_pump_capacity = 0x8306000c;

        public static final int fragment_pump_capacity_details = 0x8306000d;

        public static final int fragment_pump_cycle = 0x8306000e;

        public static final int fragment_pump_info = 0x8306000f;

        public static final int fragment_session_data_nab = 0x83060010;

        public static final int fragment_tips_nab = 0x83060011;

        public static final int fragment_water_level = 0x83060012;

        public static final int fragment_water_level_details = 0x83060013;

        public static final int layout_card_pump_information = 0x83060014;

        public static final int layout_device_settings_configuration = 0x83060015;

        public static final int layout_device_settings_device_info = 0x83060016;

        public static final int layout_device_settings_maintenance_nab = 0x83060017;

        public static final int layout_device_settings_network_nab = 0x83060018;

        public static final int layout_device_settings_notifications = 0x83060019;

        public static final int layout_device_settings_settings = 0x8306001a;

        public static final int layout_list_item_capacity_storm = 0x8306001b;

        public static final int list_item_session_nab = 0x8306001c;

        public static final int nab_fragment = 0x8306001d;

        public static final int session_data_bottom_modal_nab = 0x8306001e;
    }

    public static final class menu {
        private menu() {}

        public static final int device_settings_power_outage_options_menu = 0x83070000;
    }

    public static final class navigation {
        private navigation() {}

        public static final int nab_navigation = 0x83080000;
    }

    public static final class string {
        private string() {}

        public static final int above_normal = 0x83090000;

        public static final int annually = 0x83090001;

        public static final int at_its_low = 0x83090002;

        public static final int backup_battery_water_check_text = 0x83090003;

        public static final int backup_pump = 0x83090004;

        public static final int backup_pump_information = 0x83090005;

        public static final int backup_pump_installed = 0x83090006;

        public static final int backup_pump_status_failed = 0x83090007;

        public static final int backup_pump_status_failed_description = 0x83090008;

        public static final int backup_pump_status_lagging = 0x83090009;

        public static final int backup_pump_status_lagging_description = 0x8309000a;

        public static final int backup_pump_status_operational = 0x8309000b;

        public static final int backup_pump_status_operational_description = 0x8309000c;

        public static final int backup_pump_status_overwhelmed = 0x8309000d;

        public static final int backup_pump_status_overwhelmed_description = 0x8309000e;

        public static final int backup_pump_status_unknown = 0x8309000f;

        public static final int backup_pump_status_unknown_description = 0x83090010;

        public static final int backup_pump_test = 0x83090011;

        public static final int backup_pump_test_frequency = 0x83090012;

        public static final int backup_pump_test_frequency_description = 0x83090013;

        public static final int backup_pump_test_go_to_device_settings = 0x83090014;

        public static final int backup_pump_test_status_failed = 0x83090015;

        public static final int backup_pump_test_status_failed_description = 0x83090016;

        public static final int backup_pump_test_status_passed = 0x83090017;

        public static final int backup_pump_test_status_passed_description = 0x83090018;

        public static final int backup_pump_test_status_unrun_description = 0x83090019;

        public static final int backup_pump_test_status_upcoming_begun = 0x8309001a;

        public static final int backup_pump_test_status_upcoming_begun_description = 0x8309001b;

        public static final int backup_pump_test_status_upcoming_disabled = 0x8309001c;

        public static final int backup_pump_test_status_upcoming_disabled_description = 0x8309001d;

        public static final int backup_pump_test_status_upcoming_scheduled = 0x8309001e;

        public static final int backup_pump_test_status_upcoming_scheduled_description = 0x8309001f;

        public static final int battery_water_level_check_reminder = 0x83090020;

        public static final int battery_water_level_reminder_description = 0x83090021;

        public static final int celsius = 0x83090022;

        public static final int centimeter_abbr = 0x83090023;

        public static final int clear_all = 0x83090024;

        public static final int critical_alerts = 0x83090025;

        public static final int critically_high = 0x83090026;

        public static final int crock_diameter = 0x83090027;

        public static final int crock_diameter_description = 0x83090028;

        public static final int device_name = 0x83090029;

        public static final int disabled = 0x8309002a;

        public static final int edit_all = 0x8309002b;

        public static final int email = 0x8309002c;

        public static final int equipment_bottom_sheet_text_backup_pump = 0x8309002d;

        public static final int equipment_bottom_sheet_text_primary_pump = 0x8309002e;

        public static final int equipment_bottomsheet_text = 0x8309002f;

        public static final int equipment_change = 0x83090030;

        public static final int equipment_change_text = 0x83090031;

        public static final int equipment_reset_btn_text = 0x83090032;

        public static final int fahrenheit = 0x83090033;

        public static final int failed = 0x83090034;

        public static final int firmware_default = 0x83090035;

        public static final int five_min = 0x83090036;

        public static final int flood_risk = 0x83090037;

        public static final int flood_risk_status_caution_description = 0x83090038;

        public static final int flood_risk_status_high_description = 0x83090039;

        public static final int flood_risk_status_moderate_description = 0x8309003a;

        public static final int flood_risk_status_normal_description = 0x8309003b;

        public static final int flood_risk_status_text_caution = 0x8309003c;

        public static final int flood_risk_status_text_high = 0x8309003d;

        public static final int flood_risk_status_text_moderate = 0x8309003e;

        public static final int flood_risk_status_text_normal = 0x8309003f;

        public static final int flood_risk_status_text_offline = 0x83090040;

        public static final int flood_risk_status_text_unknown = 0x83090041;

        public static final int flood_risk_status_unknown_description = 0x83090042;

        public static final int gpm = 0x83090043;

        public static final int hello_blank_fragment = 0x83090044;

        public static final int hightest_capacity_days = 0x83090045;

        public static final int humidity = 0x83090046;

        public static final int in_x_hr = 0x83090047;

        public static final int in_x_min = 0x83090048;

        public static final int in_x_sec = 0x83090049;

        public static final int inch_abbr = 0x8309004a;

        public static final int information_alerts = 0x8309004b;

        public static final int initial_cycle = 0x8309004c;

        public static final int install_date = 0x8309004d;

        public static final int installation_date_colon = 0x8309004e;

        public static final int lagging = 0x8309004f;

        public static final int last_cycle_just_ran = 0x83090050;

        public static final int last_cycle_ran_days_ago = 0x83090051;

        public static final int last_cycle_ran_hours_ago = 0x83090052;

        public static final int last_cycle_ran_minutes_ago = 0x83090053;

        public static final int last_cycle_ran_months_ago = 0x83090054;

        public static final int last_cycle_ran_seconds_ago = 0x83090055;

        public static final int last_cycle_ran_weeks_ago = 0x83090056;

        public static final int last_cycle_ran_years_ago = 0x83090057;

        public static final int last_pump_cycle = 0x83090058;

        public static final int last_pump_run_estimate_text = 0x83090059;

        public static final int last_pump_run_estimate_text_not_available = 0x8309005a;

        public static final int learn_more = 0x8309005b;

        public static final int low_batteries = 0x8309005c;

        public static final int lpm = 0x8309005e;

        public static final int manufacturer = 0x8309005f;

        public static final int manufacturer_colon = 0x83090060;

        public static final int model_number = 0x83090061;

        public static final int model_number_colon = 0x83090062;

        public static final int monthly = 0x83090063;

        public static final int never = 0x83090066;

        public static final int next_pump_run_estimate_text = 0x83090067;

        public static final int next_pump_run_estimate_text_not_available = 0x83090068;

        public static final int ninety_sec = 0x83090069;

        public static final int no_sump_pump_data = 0x8309006a;

        public static final int none_selected = 0x8309006b;

        public static final int normal = 0x8309006c;

        public static final int not_yet_available = 0x8309006d;

        public static final int notification_type = 0x8309006e;

        public static final int operational = 0x8309006f;

        public static final int overwhelmed = 0x83090070;

        public static final int phone = 0x83090071;

        public static final int phone_call = 0x83090072;

        public static final int primary_pump = 0x83090073;

        public static final int primary_pump_information = 0x83090074;

        public static final int primary_pump_run_continuously_text = 0x83090075;

        public static final int primary_pump_status_disabled = 0x83090076;

        public static final int primary_pump_status_disabled_description = 0x83090077;

        public static final int primary_pump_status_failed = 0x83090078;

        public static final int primary_pump_status_failed_description = 0x83090079;

        public static final int primary_pump_status_lagging = 0x8309007a;

        public static final int primary_pump_status_lagging_description = 0x8309007b;

        public static final int primary_pump_status_operational = 0x8309007c;

        public static final int primary_pump_status_operational_description = 0x8309007d;

        public static final int primary_pump_status_overwhelmed = 0x8309007e;

        public static final int primary_pump_status_overwhelmed_description = 0x8309007f;

        public static final int primary_pump_status_stuck = 0x83090080;

        public static final int primary_pump_status_stuck_description = 0x83090081;

        public static final int primary_pump_status_unknown = 0x83090082;

        public static final int primary_pump_status_unknown_description = 0x83090083;

        public static final int pump_capacity = 0x83090084;

        public static final int pump_capacity_details_status_over_sized = 0x83090085;

        public static final int pump_capacity_details_status_sufficient = 0x83090086;

        public static final int pump_capacity_details_status_undersize_capacity = 0x83090087;

        public static final int pump_capacity_details_status_undersize_runtime = 0x83090088;

        public static final int pump_capacity_details_status_undersize_runtime_checked = 0x83090089;

        public static final int pump_capacity_details_status_when_no_data = 0x8309008a;

        public static final int pump_capacity_primary_pump_reset_text = 0x8309008b;

        public static final int pump_capacity_status_not_sized_correctly = 0x8309008c;

        public static final int pump_capacity_status_well_sized = 0x8309008d;

        public static final int pump_may_run_depending_on_weather = 0x8309008e;

        public static final int pump_sufficient = 0x8309008f;

        public static final int pump_undersized = 0x83090090;

        public static final int push = 0x83090091;

        public static final int push_notification = 0x83090092;

        public static final int quarterly = 0x83090093;

        public static final int recent_history = 0x83090094;

        public static final int reconnect_your_device = 0x83090095;

        public static final int reset_backup_pump_status = 0x83090097;

        public static final int reset_primary_pump_status = 0x83090098;

        public static final int reset_pump_status = 0x83090099;

        public static final int reset_pump_status_description = 0x8309009a;

        public static final int select_all = 0x8309009b;

        public static final int semi_annually = 0x8309009c;

        public static final int settings_device_firmware = 0x8309009d;

        public static final int settings_device_serial_number = 0x8309009e;

        public static final int settings_network_disconnected = 0x8309009f;

        public static final int settings_network_header = 0x830900a0;

        public static final int settings_network_strength_good = 0x830900a1;

        public static final int settings_network_strength_label = 0x830900a2;

        public static final int settings_network_strength_medium = 0x830900a3;

        public static final int settings_network_strength_strong = 0x830900a4;

        public static final int settings_network_strength_weak = 0x830900a5;

        public static final int settings_network_unknown = 0x830900a6;

        public static final int soon = 0x830900a7;

        public static final int stuck = 0x830900a8;

        public static final int sump_configuration = 0x830900a9;

        public static final int tab_history = 0x830900aa;

        public static final int tab_overview = 0x830900ab;

        public static final int tab_settings = 0x830900ac;

        public static final int tab_tips = 0x830900ad;

        public static final int temperature = 0x830900ae;

        public static final int text = 0x830900af;

        public static final int text_message = 0x830900b0;

        public static final int three_min = 0x830900b1;

        public static final int time_days_short = 0x830900b2;

        public static final int time_hours_short = 0x830900b3;

        public static final int time_minutes_short = 0x830900b4;

        public static final int time_seconds_short = 0x830900b5;

        public static final int unknown = 0x830900b6;

        public static final int view_all = 0x830900b7;

        public static final int waiting_for_more_data = 0x830900b8;

        public static final int warning_alerts = 0x830900b9;

        public static final int water_in = 0x830900ba;

        public static final int water_level = 0x830900bb;

        public static final int water_level_status_text_receding = 0x830900bc;

        public static final int water_level_status_text_rising = 0x830900bd;

        public static final int water_level_status_text_stable = 0x830900be;

        public static final int water_out = 0x830900bf;

        public static final int wi_fi_power_outage_response_time = 0x830900c1;

        public static final int wifi_power_outage_description = 0x830900c3;

        public static final int within_an_hour = 0x830900c4;
        public static final int almost = 0x830900c5;
        public static final int backupPumpFailedDescription = 0x830900c6;
        public static final int backupPumpLaggingDescription = 0x830900c7;
        public static final int backupPumpOperationalDescription = 0x830900c8;
        public static final int backupPumpOverwhelmedDescription = 0x830900c9;
        public static final int backupPumpResetDescription = 0x830900ca;
        public static final int backupPumpUnknownDescription = 0x830900cb;
        public static final int backup_pump_label = 0x830900cc;
        public static final int backup_pump_test_disabled = 0x830900cd;
        public static final int currently_in_test = 0x830900ce;
        public static final int device_serial_number_placeholder = 0x830900cf;
        public static final int device_settings = 0x830900d0;
        public static final int dfm_equipment_reset_message = 0x830900d1;
        public static final int dfm_reset_stats_success = 0x830900d2;
        public static final int fair = 0x830900d3;
        public static final int firmware_version_unknown = 0x830900d4;
        public static final int flood_warning = 0x830900d5;
        public static final int gallonsUnitLabelFull = 0x830900d6;
        public static final int good = 0x830900d7;
        public static final int history = 0x830900d8;
        public static final int hourOvALsoPref = 0x830900d9;
        public static final int hoursPref = 0x830900da;
        public static final int last_failed_test = 0x830900db;
        public static final int last_test = 0x830900dc;
        public static final int lbl_failed = 0x830900dd;
        public static final int lbl_lagging = 0x830900de;
        public static final int lbl_operational = 0x830900df;
        public static final int lbl_overwhelmed = 0x830900e0;
        public static final int lbl_pump_disabled = 0x830900e1;
        public static final int lbl_stuck = 0x830900e2;
        public static final int lessThanAMinutePref = 0x830900e3;
        public static final int litersUnitLabelFull = 0x830900e4;
        public static final int main_pump_label = 0x830900e5;
        public static final int minuteOvALsoPref = 0x830900e6;
        public static final int minutesPref = 0x830900e7;
        public static final int moen_current_risk_caution = 0x830900e8;
        public static final int moen_current_risk_high = 0x830900e9;
        public static final int moen_current_risk_moderate = 0x830900ea;
        public static final int moen_current_risk_normal = 0x830900eb;
        public static final int moen_current_risk_unknown = 0x830900ec;
        public static final int moen_level_1 = 0x830900ed;
        public static final int moen_level_2345 = 0x830900ee;
        public static final int moen_level_678 = 0x830900ef;
        public static final int moen_level_910 = 0x830900f0;
        public static final int moen_level_unknown = 0x830900f1;
        public static final int nab_firmware_version_label = 0x830900f2;
        public static final int next_test = 0x830900f3;
        public static final int no_data = 0x830900f4;
        public static final int no_pump_capacity_data = 0x830900f5;
        public static final int not_enough = 0x830900f6;
        public static final int not_updating = 0x830900f7;
        public static final int offline = 0x830900f8;
        public static final int overview = 0x830900f9;
        public static final int overview_card_nab_pump_loading = 0x830900fa;
        public static final int overview_card_nab_pump_overcapacity = 0x830900fb;
        public static final int overview_card_nab_pump_status_unavailable = 0x830900fc;
        public static final int overview_card_nab_running_continuously = 0x830900fd;
        public static final int overview_card_nab_running_for_minutes = 0x830900fe;
        public static final int overview_card_nab_running_normal = 0x830900ff;
        public static final int overview_card_nab_undersized_overcapacity = 0x83090100;
        public static final int primary_disabled = 0x83090101;
        public static final int primary_failed = 0x83090102;
        public static final int primary_lagging = 0x83090103;
        public static final int primary_operational = 0x83090104;
        public static final int primary_overwhelmed = 0x83090105;
        public static final int primary_reset_active = 0x83090106;
        public static final int primary_stuck = 0x83090107;
        public static final int primary_unknown = 0x83090108;
        public static final int pumpRunEstimate = 0x83090109;
        public static final int pumpRunTimeDays = 0x8309010a;
        public static final int pumpRunTimeHours = 0x8309010b;
        public static final int pumpRunTimeMinutes = 0x8309010c;
        public static final int pumpRunTimeMonths = 0x8309010d;
        public static final int pumpRunTimeSeconds = 0x8309010e;
        public static final int pumpRunTimeWeeks = 0x8309010f;
        public static final int pumpRunTimeYears = 0x83090110;
        public static final int pumpWasRun = 0x83090111;
        public static final int pump_capacity_good = 0x83090112;
        public static final int pump_capacity_low = 0x83090113;
        public static final int pump_status_not_available = 0x83090114;
        public static final int receding = 0x83090115;
        public static final int rising = 0x83090116;
        public static final int secondsPref = 0x83090117;
        public static final int stable = 0x83090118;
        public static final int sufficient = 0x83090119;
        public static final int tips = 0x8309011a;
        public static final int tv_dashes = 0x8309011b;
        public static final int warning = 0x8309011c;
        public static final int watch = 0x8309011d;
        public static final int weak = 0x8309011e;
    }
}
