package com.brasaren.smartwater.hyd;

public final class R {
  private R() {
  }

  public static final class dimen {
    private dimen() {
    }

    // aapt resource value: 0x84010000
    public static final int horizontal_padding_slider_input = 0x84010000;

    // aapt resource value: 0x84010001
    public static final int vertical_padding_slider_input = 0x84010001;

    // aapt resource value: 0x84010002
    public static final int item_padding = 0x84010002;

    // aapt resource value: 0x84010003
    public static final int item_padding_vertical = 0x84010003;
  }

  public static final class drawable {
    private drawable() {
    }

    // aapt resource value: 0x84020000
    public static final int device_offline_view_background = 0x84020000;

    // aapt resource value: 0x84020001
    public static final int ic_audit = 0x84020001;

    // aapt resource value: 0x84020002
    public static final int ic_audit_new = 0x84020002;

    // aapt resource value: 0x84020003
    public static final int ic_autonomous = 0x84020003;

    // aapt resource value: 0x84020004
    public static final int ic_calendar = 0x84020004;

    // aapt resource value: 0x84020005
    public static final int ic_camera = 0x84020005;

    // aapt resource value: 0x84020006
    public static final int ic_check_sensor = 0x84020006;

    // aapt resource value: 0x84020007
    public static final int ic_checkmark_blue = 0x84020007;

    // aapt resource value: 0x84020008
    public static final int ic_clock = 0x84020008;

    // aapt resource value: 0x84020009
    public static final int ic_disabled = 0x84020009;

    // aapt resource value: 0x8402000a
    public static final int ic_down_arrow = 0x8402000a;

    // aapt resource value: 0x8402000b
    public static final int ic_fault_detection = 0x8402000b;

    // aapt resource value: 0x8402000c
    public static final int ic_flow_drop = 0x8402000c;

    // aapt resource value: 0x8402000d
    public static final int ic_frequency_days_background = 0x8402000d;

    // aapt resource value: 0x8402000e
    public static final int ic_frequency_days_selected = 0x8402000e;

    // aapt resource value: 0x8402000f
    public static final int ic_frequency_days_unselected = 0x8402000f;

    // aapt resource value: 0x84020010
    public static final int ic_head_type = 0x84020010;

    // aapt resource value: 0x84020011
    public static final int ic_history = 0x84020011;

    // aapt resource value: 0x84020012
    public static final int ic_image = 0x84020012;

    // aapt resource value: 0x84020013
    public static final int ic_image_2 = 0x84020013;

    // aapt resource value: 0x84020014
    public static final int ic_master_valve = 0x84020014;

    // aapt resource value: 0x84020015
    public static final int ic_navigation_down_bar = 0x84020015;

    // aapt resource value: 0x84020016
    public static final int ic_override_restrict = 0x84020016;

    // aapt resource value: 0x84020017
    public static final int ic_plus_circle = 0x84020017;

    // aapt resource value: 0x84020018
    public static final int ic_refresh = 0x84020018;

    // aapt resource value: 0x84020019
    public static final int ic_rounded_check = 0x84020019;

    // aapt resource value: 0x8402001a
    public static final int ic_schedule = 0x8402001a;

    // aapt resource value: 0x8402001b
    public static final int ic_selector_background = 0x8402001b;

    // aapt resource value: 0x8402001c
    public static final int ic_selector_gray_rounded = 0x8402001c;

    // aapt resource value: 0x8402001d
    public static final int ic_selector_selected = 0x8402001d;

    // aapt resource value: 0x8402001e
    public static final int ic_selector_unselected = 0x8402001e;

    // aapt resource value: 0x8402001f
    public static final int ic_sensor_v2 = 0x8402001f;

    // aapt resource value: 0x84020020
    public static final int ic_sensor_v2_circle = 0x84020020;

    // aapt resource value: 0x84020021
    public static final int ic_slope = 0x84020021;

    // aapt resource value: 0x84020022
    public static final int ic_smart_soil_sensor = 0x84020022;

    // aapt resource value: 0x84020023
    public static final int ic_soil_type = 0x84020023;

    // aapt resource value: 0x84020024
    public static final int ic_sprinkler_sensor = 0x84020024;

    // aapt resource value: 0x84020025
    public static final int ic_survery = 0x84020025;

    // aapt resource value: 0x84020026
    public static final int ic_temperature = 0x84020026;

    // aapt resource value: 0x84020027
    public static final int ic_trailing_icon = 0x84020027;

    // aapt resource value: 0x84020028
    public static final int ic_up_arrow = 0x84020028;

    // aapt resource value: 0x84020029
    public static final int ic_update = 0x84020029;

    // aapt resource value: 0x8402002a
    public static final int ic_visit_station = 0x8402002a;

    // aapt resource value: 0x8402002b
    public static final int ic_water_drops = 0x8402002b;

    // aapt resource value: 0x8402002c
    public static final int ic_water_restrict_schedule = 0x8402002c;

    // aapt resource value: 0x8402002d
    public static final int ic_water_restrict_settings = 0x8402002d;

    // aapt resource value: 0x8402002e
    public static final int ic_watering_restriction = 0x8402002e;

    // aapt resource value: 0x8402002f
    public static final int ic_weather = 0x8402002f;

    // aapt resource value: 0x84020030
    public static final int ic_weather_sunny = 0x84020030;

    // aapt resource value: 0x84020031
    public static final int ic_weather_wind = 0x84020031;

    // aapt resource value: 0x84020032
    public static final int ic_wired_accessories = 0x84020032;

    // aapt resource value: 0x84020033
    public static final int ic_wr_time_range = 0x84020033;

    // aapt resource value: 0x84020034
    public static final int ic_zone_pic_placeholder = 0x84020034;

    // aapt resource value: 0x84020035
    public static final int ic_zone_test = 0x84020035;

    // aapt resource value: 0x84020036
    public static final int ic_zone_test_loading = 0x84020036;

    // aapt resource value: 0x84020037
    public static final int ic_zone_watering_success = 0x84020037;

    // aapt resource value: 0x84020038
    public static final int large_player_action_background = 0x84020038;

    // aapt resource value: 0x84020039
    public static final int materical_card_view_disable = 0x84020039;

    // aapt resource value: 0x8402003a
    public static final int ic_arrow_down_small = 0x8402003a;

    // aapt resource value: 0x8402003b
    public static final int ic_arrow_up_sliding_up_panel = 0x8402003b;

    // aapt resource value: 0x8402003c
    public static final int ic_diagnostics = 0x8402003c;

    // aapt resource value: 0x8402003d
    public static final int ic_flow_meter = 0x8402003d;

    // aapt resource value: 0x8402003e
    public static final int ic_master_rain_sensor = 0x8402003e;

    // aapt resource value: 0x8402003f
    public static final int ic_seasonal_adjustments = 0x8402003f;

    // aapt resource value: 0x84020041
    public static final int ic_setup_icon_conection_success_blue = 0x84020041;

    // aapt resource value: 0x84020042
    public static final int ic_setup_icon_cycles_blue = 0x84020042;

    // aapt resource value: 0x84020043
    public static final int ic_setup_icon_precipitation_blue = 0x84020043;

    // aapt resource value: 0x84020044
    public static final int ic_setup_icon_soilsensor_blue = 0x84020044;

    // aapt resource value: 0x84020045
    public static final int ic_setup_icon_solar_blue = 0x84020045;

    // aapt resource value: 0x84020046
    public static final int ic_soil_moisture_sensor = 0x84020046;

    // aapt resource value: 0x84020047
    public static final int ic_water = 0x84020047;

    // aapt resource value: 0x84020048
    public static final int ic_water_campaign = 0x84020048;

    // aapt resource value: 0x84020049
    public static final int ic_water_restrict = 0x84020049;

    // aapt resource value: 0x8402004a
    public static final int ic_zone_not_running = 0x8402004a;

    // aapt resource value: 0x8402004b
    public static final int ic_zone_running = 0x8402004b;

    // aapt resource value: 0x8402004c
    public static final int ic_pause = 0x8402004c;
  }

  public static final class id {
    private id() {
    }

    // aapt resource value: 0x84030000
    public static final int action_ManualRunZonesFragment_to_zoneFragment = 0x84030000;

    // aapt resource value: 0x84030001
    public static final int action_addWateringRestriction_to_frequencyBottomSheetDialogFragment = 0x84030001;

    // aapt resource value: 0x84030002
    public static final int action_allHistorySessionDataFragment_to_wateringHistoryItemDetailsFragment = 0x84030002;

    // aapt resource value: 0x84030003
    public static final int action_chooseSoilSensorFragment_to_customizeSensorNameFragment = 0x84030003;

    // aapt resource value: 0x84030004
    public static final int action_createSmartScheduleFragment_to_hydFragment = 0x84030004;

    // aapt resource value: 0x84030005
    public static final int action_customizeSensorNameFragment_to_sensorPairingFragment = 0x84030005;

    // aapt resource value: 0x84030006
    public static final int action_hydFragment_to_AddWaterRestrictFragment = 0x84030006;

    // aapt resource value: 0x84030007
    public static final int action_hydFragment_to_WaterRestrictListFragment = 0x84030007;

    // aapt resource value: 0x84030008
    public static final int action_hydFragment_to_allHistorySessionDataFragment = 0x84030008;

    // aapt resource value: 0x84030009
    public static final int action_hydFragment_to_customizeSensorNameFragment = 0x84030009;

    // aapt resource value: 0x8403000a
    public static final int action_hydFragment_to_deviceSubSettingFragment = 0x8403000a;

    // aapt resource value: 0x8403000b
    public static final int action_hydFragment_to_editDeviceFragment = 0x8403000b;

    // aapt resource value: 0x8403000c
    public static final int action_hydFragment_to_locationFragment = 0x8403000c;

    // aapt resource value: 0x8403000d
    public static final int action_hydFragment_to_manualRunOverview = 0x8403000d;

    // aapt resource value: 0x8403000e
    public static final int action_hydFragment_to_manualRunZoneStatus = 0x8403000e;

    // aapt resource value: 0x8403000f
    public static final int action_hydFragment_to_notificationFragment = 0x8403000f;

    // aapt resource value: 0x84030010
    public static final int action_hydFragment_to_pauseManualRun = 0x84030010;

    // aapt resource value: 0x84030011
    public static final int action_hydFragment_to_precipitationHistoryFragment = 0x84030011;

    // aapt resource value: 0x84030012
    public static final int action_hydFragment_to_reconnectDeviceFragment = 0x84030012;

    // aapt resource value: 0x84030013
    public static final int action_hydFragment_to_scheduleFragment = 0x84030013;

    // aapt resource value: 0x84030014
    public static final int action_hydFragment_to_selectZonesFragment = 0x84030014;

    // aapt resource value: 0x84030015
    public static final int action_hydFragment_to_sensorDetailsFragment = 0x84030015;

    // aapt resource value: 0x84030016
    public static final int action_hydFragment_to_wateringHistoryItemDetailsFragment = 0x84030016;

    // aapt resource value: 0x84030017
    public static final int action_hydFragment_to_weatherFragment = 0x84030017;

    // aapt resource value: 0x84030018
    public static final int action_hydFragment_to_weatherStationFragment = 0x84030018;

    // aapt resource value: 0x84030019
    public static final int action_hydFragment_to_zoneConfigurationFragment = 0x84030019;

    // aapt resource value: 0x8403001a
    public static final int action_hydFragment_to_zoneDiagnosticsFragment = 0x8403001a;

    // aapt resource value: 0x8403001b
    public static final int action_hydFragment_to_zoneFragment = 0x8403001b;

    // aapt resource value: 0x8403001c
    public static final int action_hydFragment_to_zoneSetupFragment = 0x8403001c;

    // aapt resource value: 0x8403001d
    public static final int action_manualRunOrderDuration_to_bottomSheetFragment = 0x8403001d;

    // aapt resource value: 0x8403001e
    public static final int action_manualRunOrderDuration_to_overViewFragment = 0x8403001e;

    // aapt resource value: 0x8403001f
    public static final int action_manualRunOverview_to_order_and_duration = 0x8403001f;

    // aapt resource value: 0x84030020
    public static final int action_manualRunZoneStatus_to_pauseManualRun = 0x84030020;

    // aapt resource value: 0x84030021
    public static final int action_orderDurationFragment_to_createSmartScheduleFragment = 0x84030021;

    // aapt resource value: 0x84030022
    public static final int action_orderDurationFragment_to_durationBottomSheetDialogFragment = 0x84030022;

    // aapt resource value: 0x84030023
    public static final int action_overviewFragment_to_WateringListFragment = 0x84030023;

    // aapt resource value: 0x84030024
    public static final int action_scheduleDetFrag_to_waterRestrictOverrideBottomSheet = 0x84030024;

    // aapt resource value: 0x84030025
    public static final int action_scheduleDetailsFragment_to_frequencyBottomSheetDialogFragment = 0x84030025;

    // aapt resource value: 0x84030026
    public static final int action_scheduleDetailsFragment_to_orderDurationFragment = 0x84030026;

    // aapt resource value: 0x84030027
    public static final int action_scheduleDetailsFragment_to_runBottomSheetDialogFragment = 0x84030027;

    // aapt resource value: 0x84030028
    public static final int action_scheduleDetailsFragment_to_timeBottomSheetDialogFragment = 0x84030028;

    // aapt resource value: 0x84030029
    public static final int action_scheduleFragment_to_orderDurationFragment = 0x84030029;

    // aapt resource value: 0x8403002a
    public static final int action_scheduleFragment_to_scheduleDetailsFragment = 0x8403002a;

    // aapt resource value: 0x8403002b
    public static final int action_scheduleFragment_to_selectZonesFragment = 0x8403002b;

    // aapt resource value: 0x8403002c
    public static final int action_scheduleFragment_to_waterListFragment = 0x8403002c;

    // aapt resource value: 0x8403002d
    public static final int action_selectZonesFragment_to_scheduleDetailsFragment = 0x8403002d;

    // aapt resource value: 0x8403002e
    public static final int action_sensorDetailsFragment_to_customizeSensorNameFragment = 0x8403002e;

    // aapt resource value: 0x8403002f
    public static final int action_sensorPairingFragment_to_sensorNotPairingBottomSheetDialogFragment = 0x8403002f;

    // aapt resource value: 0x84030030
    public static final int action_sensorPairingFragment_to_sensorPairingSuccessFragment = 0x84030030;

    // aapt resource value: 0x84030031
    public static final int action_soilSensorThresholdsFragment_to_chooseSoilSensorFragment = 0x84030031;

    // aapt resource value: 0x84030032
    public static final int action_wateringRestriction_to_DateBottomSheetDialogFragment = 0x84030032;

    // aapt resource value: 0x84030033
    public static final int action_wateringRestriction_to_timeBottomSheetDialogFragment = 0x84030033;

    // aapt resource value: 0x84030034
    public static final int action_weatherFragment_to_seasonalFragment = 0x84030034;

    // aapt resource value: 0x84030035
    public static final int action_weatherFragment_to_weatherStationFragment = 0x84030035;

    // aapt resource value: 0x84030036
    public static final int action_weatherStationFragment_to_bottomSheetStationOptions = 0x84030036;

    // aapt resource value: 0x84030037
    public static final int action_zoneConfigurationFragment_to_deviceSubSettingFragment = 0x84030037;

    // aapt resource value: 0x84030038
    public static final int action_zoneConfigurationFragment_to_zoneDetectionTroubleshootBottomSheetDialogFragment = 0x84030038;

    // aapt resource value: 0x84030039
    public static final int action_zoneConfigurationFragment_to_zoneFragment = 0x84030039;

    // aapt resource value: 0x8403003a
    public static final int action_zoneConfigurationFragment_to_zoneManuallyAddFragment = 0x8403003a;

    // aapt resource value: 0x8403003b
    public static final int action_zoneDetectionTroubleshootBottomSheetDialogFragment_to_zoneConfigurationFragment = 0x8403003b;

    // aapt resource value: 0x8403003c
    public static final int action_zoneDetectionTroubleshootBottomSheetDialogFragment_to_zoneManuallyAddFragment = 0x8403003c;

    // aapt resource value: 0x8403003d
    public static final int action_zoneDiagnosticsFragment_to_zoneDiagnosticsResultFragment = 0x8403003d;

    // aapt resource value: 0x8403003e
    public static final int action_zoneDiagnosticsResultFragment_to_hydFragment = 0x8403003e;

    // aapt resource value: 0x8403003f
    public static final int action_zoneDiagnosticsResultFragment_to_zoneFragment = 0x8403003f;

    // aapt resource value: 0x84030040
    public static final int action_zoneFragment_to_bottomSheetManualRunDurationFragment = 0x84030040;

    // aapt resource value: 0x84030041
    public static final int action_zoneFragment_to_chooseSoilSensorFragment = 0x84030041;

    // aapt resource value: 0x84030042
    public static final int action_zoneFragment_to_editPhotoBottomSheetDialogFragment = 0x84030042;

    // aapt resource value: 0x84030043
    public static final int action_zoneFragment_to_soilSensorThresholdsFragment = 0x84030043;

    // aapt resource value: 0x84030044
    public static final int action_zoneFragment_to_waterListFragment = 0x84030044;

    // aapt resource value: 0x84030045
    public static final int action_zoneFragment_to_zoneDetailsFragment = 0x84030045;

    // aapt resource value: 0x84030046
    public static final int action_zoneFragment_to_zoneTestFragment = 0x84030046;

    // aapt resource value: 0x84030047
    public static final int action_zoneManuallyAddFragment_to_zoneConfigurationFragment = 0x84030047;

    // aapt resource value: 0x84030048
    public static final int action_zoneSetupFragment_to_zoneConfigurationFragment = 0x84030048;

    // aapt resource value: 0x84030049
    public static final int action_zoneTestFragment_to_zoneFragment = 0x84030049;

    // aapt resource value: 0x8403004a
    public static final int action_zone_details_fragment_to_zone_sub_details_fragment = 0x8403004a;

    // aapt resource value: 0x8403004b
    public static final int addOrUpdateWaterRestrictFragment = 0x8403004b;

    // aapt resource value: 0x8403004c
    public static final int advanced_details = 0x8403004c;

    // aapt resource value: 0x8403004d
    public static final int advanced_item1 = 0x8403004d;

    // aapt resource value: 0x8403004e
    public static final int advanced_item2 = 0x8403004e;

    // aapt resource value: 0x8403004f
    public static final int advanced_item3 = 0x8403004f;

    // aapt resource value: 0x84030050
    public static final int advanced_item4 = 0x84030050;

    // aapt resource value: 0x84030051
    public static final int advanced_item5 = 0x84030051;

    // aapt resource value: 0x84030052
    public static final int advanced_title = 0x84030052;

    // aapt resource value: 0x84030053
    public static final int allHistorySessionDataFragment = 0x84030053;

    // aapt resource value: 0x84030054
    public static final int assigned_zones_card = 0x84030054;

    // aapt resource value: 0x84030055
    public static final int barrier = 0x84030055;

    // aapt resource value: 0x84030056
    public static final int barrier2 = 0x84030056;

    // aapt resource value: 0x84030057
    public static final int barrier_buttons = 0x84030057;

    // aapt resource value: 0x84030058
    public static final int barrier_item_status = 0x84030058;

    // aapt resource value: 0x84030059
    public static final int barrier_name = 0x84030059;

    // aapt resource value: 0x8403005a
    public static final int battery_connectivity_card = 0x8403005a;

    // aapt resource value: 0x8403005b
    public static final int bottomSheetManualRunDurationFragment = 0x8403005b;

    // aapt resource value: 0x8403005c
    public static final int btn_add_new_schedule = 0x8403005c;

    // aapt resource value: 0x8403005d
    public static final int btn_add_new_schedule_empty = 0x8403005d;

    // aapt resource value: 0x8403005e
    public static final int btn_add_restrict_empty = 0x8403005e;

    // aapt resource value: 0x8403005f
    public static final int btn_add_restriction = 0x8403005f;

    // aapt resource value: 0x84030060
    public static final int btn_add_sensor = 0x84030060;

    // aapt resource value: 0x84030061
    public static final int btn_add_sensor_empty = 0x84030061;

    // aapt resource value: 0x84030062
    public static final int btn_apply = 0x84030062;

    // aapt resource value: 0x84030063
    public static final int btn_close = 0x84030063;

    // aapt resource value: 0x84030064
    public static final int btn_continue = 0x84030064;

    // aapt resource value: 0x84030065
    public static final int btn_create_schedule = 0x84030065;

    // aapt resource value: 0x84030066
    public static final int btn_delete = 0x84030066;

    // aapt resource value: 0x84030067
    public static final int btn_done = 0x84030067;

    // aapt resource value: 0x84030068
    public static final int btn_duration = 0x84030068;

    // aapt resource value: 0x84030069
    public static final int btn_finish = 0x84030069;

    // aapt resource value: 0x8403006a
    public static final int btn_got_it = 0x8403006a;

    // aapt resource value: 0x8403006b
    public static final int btn_manual_run = 0x8403006b;

    // aapt resource value: 0x8403006c
    public static final int btn_manual_run_schedule = 0x8403006c;

    // aapt resource value: 0x8403006d
    public static final int btn_network = 0x8403006d;

    // aapt resource value: 0x8403006e
    public static final int btn_pause_run = 0x8403006e;

    // aapt resource value: 0x8403006f
    public static final int btn_remove_restriction = 0x8403006f;

    // aapt resource value: 0x84030070
    public static final int btn_remove_schedule = 0x84030070;

    // aapt resource value: 0x84030071
    public static final int btn_run_zone = 0x84030071;

    // aapt resource value: 0x84030072
    public static final int btn_save = 0x84030072;

    // aapt resource value: 0x84030073
    public static final int btn_select_all = 0x84030073;

    // aapt resource value: 0x84030074
    public static final int bullet_description = 0x84030074;

    // aapt resource value: 0x84030075
    public static final int bullet_first = 0x84030075;

    // aapt resource value: 0x84030076
    public static final int bullet_first_text = 0x84030076;

    // aapt resource value: 0x84030077
    public static final int button_close = 0x84030077;

    // aapt resource value: 0x84030078
    public static final int button_continue = 0x84030078;

    // aapt resource value: 0x84030079
    public static final int button_finish_diagnostics = 0x84030079;

    // aapt resource value: 0x8403007a
    public static final int button_finish_setup = 0x8403007a;

    // aapt resource value: 0x8403007b
    public static final int button_manual_run = 0x8403007b;

    // aapt resource value: 0x8403007c
    public static final int button_manually_add_zones = 0x8403007c;

    // aapt resource value: 0x8403007d
    public static final int button_ok = 0x8403007d;

    // aapt resource value: 0x8403007e
    public static final int button_remove_sensor = 0x8403007e;

    // aapt resource value: 0x8403007f
    public static final int button_remove_zone = 0x8403007f;

    // aapt resource value: 0x84030080
    public static final int button_run_diagnostics = 0x84030080;

    // aapt resource value: 0x84030081
    public static final int button_run_zone_audit = 0x84030081;

    // aapt resource value: 0x84030082
    public static final int button_run_zone_detection_again = 0x84030082;

    // aapt resource value: 0x84030083
    public static final int button_save = 0x84030083;

    // aapt resource value: 0x84030084
    public static final int button_save_changes = 0x84030084;

    // aapt resource value: 0x84030085
    public static final int button_test_zone = 0x84030085;

    // aapt resource value: 0x84030086
    public static final int card = 0x84030086;

    // aapt resource value: 0x84030087
    public static final int card_checked = 0x84030087;

    // aapt resource value: 0x84030088
    public static final int card_instructions = 0x84030088;

    // aapt resource value: 0x84030089
    public static final int card_instructions_divider = 0x84030089;

    // aapt resource value: 0x8403008a
    public static final int card_last_run = 0x8403008a;

    // aapt resource value: 0x8403008b
    public static final int card_layout_mini_player = 0x8403008b;

    // aapt resource value: 0x8403008c
    public static final int card_learn_home = 0x8403008c;

    // aapt resource value: 0x8403008d
    public static final int card_learn_home_divider = 0x8403008d;

    // aapt resource value: 0x8403008e
    public static final int card_next_run = 0x8403008e;

    // aapt resource value: 0x8403008f
    public static final int card_player = 0x8403008f;

    // aapt resource value: 0x84030090
    public static final int card_schedule_status = 0x84030090;

    // aapt resource value: 0x84030091
    public static final int card_sensor_thresholds = 0x84030091;

    // aapt resource value: 0x84030092
    public static final int card_skipped = 0x84030092;

    // aapt resource value: 0x84030093
    public static final int card_support = 0x84030093;

    // aapt resource value: 0x84030094
    public static final int card_water_data = 0x84030094;

    // aapt resource value: 0x84030095
    public static final int card_weather = 0x84030095;

    // aapt resource value: 0x84030096
    public static final int cb_zone = 0x84030096;

    // aapt resource value: 0x84030097
    public static final int chart_overview = 0x84030097;

    // aapt resource value: 0x84030098
    public static final int chip_choice_day = 0x84030098;

    // aapt resource value: 0x84030099
    public static final int chip_choice_month = 0x84030099;

    // aapt resource value: 0x8403009a
    public static final int chip_choice_week = 0x8403009a;

    // aapt resource value: 0x8403009b
    public static final int chip_choice_year = 0x8403009b;

    // aapt resource value: 0x8403009c
    public static final int chip_group_sensor = 0x8403009c;

    // aapt resource value: 0x8403009d
    public static final int chip_group_smart_options = 0x8403009d;

    // aapt resource value: 0x8403009e
    public static final int chip_group_time_frame = 0x8403009e;

    // aapt resource value: 0x8403009f
    public static final int chip_normally_closed = 0x8403009f;

    // aapt resource value: 0x840300a0
    public static final int chip_normally_open = 0x840300a0;

    // aapt resource value: 0x840300a1
    public static final int chip_soil_sensor_based = 0x840300a1;

    // aapt resource value: 0x840300a2
    public static final int chip_unit = 0x840300a2;

    // aapt resource value: 0x840300a3
    public static final int chip_view_all = 0x840300a3;

    // aapt resource value: 0x840300a4
    public static final int chip_weather_based = 0x840300a4;

    // aapt resource value: 0x840300a5
    public static final int chooseSoilSensorFragment = 0x840300a5;

    // aapt resource value: 0x840300a6
    public static final int cl_gallons_per_pulse_input = 0x840300a6;

    // aapt resource value: 0x840300a7
    public static final int cl_kfactor_input = 0x840300a7;

    // aapt resource value: 0x840300a8
    public static final int cl_liters_per_pulse_input = 0x840300a8;

    // aapt resource value: 0x840300a9
    public static final int cl_milliliters_per_pulse_input = 0x840300a9;

    // aapt resource value: 0x840300aa
    public static final int cl_unit_parameters = 0x840300aa;

    // aapt resource value: 0x840300ab
    public static final int cl_unit_selection = 0x840300ab;

    // aapt resource value: 0x840300ac
    public static final int color_box_view = 0x840300ac;

    // aapt resource value: 0x840300ad
    public static final int connect_sensor_card = 0x840300ad;

    // aapt resource value: 0x840300ae
    public static final int connected_station_card = 0x840300ae;

    // aapt resource value: 0x840300af
    public static final int connected_station_title = 0x840300af;

    // aapt resource value: 0x840300b0
    public static final int constraint_layout = 0x840300b0;

    // aapt resource value: 0x840300b1
    public static final int createSmartScheduleFragment = 0x840300b1;

    // aapt resource value: 0x840300b2
    public static final int custom_time_picker = 0x840300b2;

    // aapt resource value: 0x840300b3
    public static final int customizeSensorNameFragment = 0x840300b3;

    // aapt resource value: 0x840300b4
    public static final int cv_pairing_lottie = 0x840300b4;

    // aapt resource value: 0x840300b5
    public static final int cycle_soak_card = 0x840300b5;

    // aapt resource value: 0x840300b6
    public static final int date_picker = 0x840300b6;

    // aapt resource value: 0x840300b7
    public static final int date_range_card = 0x840300b7;

    // aapt resource value: 0x840300b8
    public static final int date_range_item = 0x840300b8;

    // aapt resource value: 0x840300b9
    public static final int deviceSubSettingFragment = 0x840300b9;

    // aapt resource value: 0x840300ba
    public static final int device_nickname_card = 0x840300ba;

    // aapt resource value: 0x840300bb
    public static final int device_offline = 0x840300bb;

    // aapt resource value: 0x840300bc
    public static final int disable_title = 0x840300bc;

    // aapt resource value: 0x840300bd
    public static final int divider = 0x840300bd;

    // aapt resource value: 0x840300be
    public static final int durationBottomSheetDialogFragment = 0x840300be;

    // aapt resource value: 0x840300bf
    public static final int editDeviceFragment = 0x840300bf;

    // aapt resource value: 0x840300c0
    public static final int editPhotoBottomSheetDialogFragment = 0x840300c0;

    // aapt resource value: 0x840300c1
    public static final int enable_schedule_card = 0x840300c1;

    // aapt resource value: 0x840300c2
    public static final int finish_loading_progress = 0x840300c2;

    // aapt resource value: 0x840300c3
    public static final int fixed_data = 0x840300c3;

    // aapt resource value: 0x840300c4
    public static final int flow_meter_switch_item = 0x840300c4;

    // aapt resource value: 0x840300c5
    public static final int fragment_device_details = 0x840300c5;

    // aapt resource value: 0x840300c6
    public static final int fragment_irrigation_water_usage = 0x840300c6;

    // aapt resource value: 0x840300c7
    public static final int fragment_sensor_history = 0x840300c7;

    // aapt resource value: 0x840300c8
    public static final int fragment_weather_overview = 0x840300c8;

    // aapt resource value: 0x840300c9
    public static final int frequencyBottomSheetDialogFragment = 0x840300c9;

    // aapt resource value: 0x840300ca
    public static final int friday = 0x840300ca;

    // aapt resource value: 0x840300cb
    public static final int group_data = 0x840300cb;

    // aapt resource value: 0x840300cc
    public static final int guideline = 0x840300cc;

    // aapt resource value: 0x840300cd
    public static final int helpBottomSheet = 0x840300cd;

    // aapt resource value: 0x840300ce
    public static final int horizontal_progress_bar = 0x840300ce;

    // aapt resource value: 0x840300cf
    public static final int hydFragment = 0x840300cf;

    // aapt resource value: 0x840300d0
    public static final int hydraLocationSettings = 0x840300d0;

    // aapt resource value: 0x840300d1
    public static final int ic_check_mark = 0x840300d1;

    // aapt resource value: 0x840300d2
    public static final int ic_trailing_icon = 0x840300d2;

    // aapt resource value: 0x840300d3
    public static final int input_end_range = 0x840300d3;

    // aapt resource value: 0x840300d4
    public static final int input_factor = 0x840300d4;

    // aapt resource value: 0x840300d5
    public static final int input_frequency = 0x840300d5;

    // aapt resource value: 0x840300d6
    public static final int input_gallons_per_pulse = 0x840300d6;

    // aapt resource value: 0x840300d7
    public static final int input_layout_end_range = 0x840300d7;

    // aapt resource value: 0x840300d8
    public static final int input_layout_frequency = 0x840300d8;

    // aapt resource value: 0x840300d9
    public static final int input_layout_gallons_per_pulse = 0x840300d9;

    // aapt resource value: 0x840300da
    public static final int input_layout_kfactor = 0x840300da;

    // aapt resource value: 0x840300db
    public static final int input_layout_liters_per_pulse = 0x840300db;

    // aapt resource value: 0x840300dc
    public static final int input_layout_milliliters_per_pulse = 0x840300dc;

    // aapt resource value: 0x840300dd
    public static final int input_layout_nickname = 0x840300dd;

    // aapt resource value: 0x840300de
    public static final int input_layout_offset = 0x840300de;

    // aapt resource value: 0x840300df
    public static final int input_layout_run = 0x840300df;

    // aapt resource value: 0x840300e0
    public static final int input_layout_schedule_name = 0x840300e0;

    // aapt resource value: 0x840300e1
    public static final int input_layout_start_range = 0x840300e1;

    // aapt resource value: 0x840300e2
    public static final int input_layout_time = 0x840300e2;

    // aapt resource value: 0x840300e3
    public static final int input_liters_per_pulse = 0x840300e3;

    // aapt resource value: 0x840300e4
    public static final int input_milliliters_per_pulse = 0x840300e4;

    // aapt resource value: 0x840300e5
    public static final int input_nickname = 0x840300e5;

    // aapt resource value: 0x840300e6
    public static final int input_offset = 0x840300e6;

    // aapt resource value: 0x840300e7
    public static final int input_run = 0x840300e7;

    // aapt resource value: 0x840300e8
    public static final int input_schedule_name = 0x840300e8;

    // aapt resource value: 0x840300e9
    public static final int input_start_range = 0x840300e9;

    // aapt resource value: 0x840300ea
    public static final int input_text = 0x840300ea;

    // aapt resource value: 0x840300eb
    public static final int input_time = 0x840300eb;

    // aapt resource value: 0x840300ec
    public static final int item1 = 0x840300ec;

    // aapt resource value: 0x840300ed
    public static final int item2 = 0x840300ed;

    // aapt resource value: 0x840300ee
    public static final int item3 = 0x840300ee;

    // aapt resource value: 0x840300ef
    public static final int item4 = 0x840300ef;

    // aapt resource value: 0x840300f0
    public static final int item5 = 0x840300f0;

    // aapt resource value: 0x840300f1
    public static final int item6 = 0x840300f1;

    // aapt resource value: 0x840300f2
    public static final int item7 = 0x840300f2;

    // aapt resource value: 0x840300f3
    public static final int item8 = 0x840300f3;

    // aapt resource value: 0x840300f4
    public static final int item_name = 0x840300f4;

    // aapt resource value: 0x840300f5
    public static final int iv_audit = 0x840300f5;

    // aapt resource value: 0x840300f6
    public static final int iv_battery = 0x840300f6;

    // aapt resource value: 0x840300f7
    public static final int iv_battery_icon = 0x840300f7;

    // aapt resource value: 0x840300f8
    public static final int iv_calendar = 0x840300f8;

    // aapt resource value: 0x840300f9
    public static final int iv_check = 0x840300f9;

    // aapt resource value: 0x840300fa
    public static final int iv_chevron = 0x840300fa;

    // aapt resource value: 0x840300fb
    public static final int iv_close = 0x840300fb;

    // aapt resource value: 0x840300fc
    public static final int iv_continue = 0x840300fc;

    // aapt resource value: 0x840300fd
    public static final int iv_dragger = 0x840300fd;

    // aapt resource value: 0x840300fe
    public static final int iv_event_icon = 0x840300fe;

    // aapt resource value: 0x840300ff
    public static final int iv_icon = 0x840300ff;

    // aapt resource value: 0x84030100
    public static final int iv_icon1 = 0x84030100;

    // aapt resource value: 0x84030101
    public static final int iv_info_icon = 0x84030101;

    // aapt resource value: 0x84030102
    public static final int iv_lora = 0x84030102;

    // aapt resource value: 0x84030103
    public static final int iv_lora_icon = 0x84030103;

    // aapt resource value: 0x84030104
    public static final int iv_lottie = 0x84030104;

    // aapt resource value: 0x84030105
    public static final int iv_lottie_weather = 0x84030105;

    // aapt resource value: 0x84030106
    public static final int iv_pause = 0x84030106;

    // aapt resource value: 0x84030107
    public static final int iv_precipitation = 0x84030107;

    // aapt resource value: 0x84030108
    public static final int iv_remove_photo = 0x84030108;

    // aapt resource value: 0x84030109
    public static final int iv_select_from_library = 0x84030109;

    // aapt resource value: 0x8403010a
    public static final int iv_sensor = 0x8403010a;

    // aapt resource value: 0x8403010b
    public static final int iv_skip = 0x8403010b;

    // aapt resource value: 0x8403010c
    public static final int iv_status = 0x8403010c;

    // aapt resource value: 0x8403010d
    public static final int iv_stop = 0x8403010d;

    // aapt resource value: 0x8403010e
    public static final int iv_take_photo = 0x8403010e;

    // aapt resource value: 0x8403010f
    public static final int iv_watering_status = 0x8403010f;

    // aapt resource value: 0x84030110
    public static final int iv_wifi = 0x84030110;

    // aapt resource value: 0x84030111
    public static final int last_update_status_card = 0x84030111;

    // aapt resource value: 0x84030112
    public static final int layout = 0x84030112;

    // aapt resource value: 0x84030113
    public static final int layout_action = 0x84030113;

    // aapt resource value: 0x84030114
    public static final int layout_advanced_details = 0x84030114;

    // aapt resource value: 0x84030115
    public static final int layout_assigned_zones_item = 0x84030115;

    // aapt resource value: 0x84030116
    public static final int layout_battery_connectivity_item = 0x84030116;

    // aapt resource value: 0x84030117
    public static final int layout_click = 0x84030117;

    // aapt resource value: 0x84030118
    public static final int layout_connect_sensor = 0x84030118;

    // aapt resource value: 0x84030119
    public static final int layout_cycle_soak = 0x84030119;

    // aapt resource value: 0x8403011a
    public static final int layout_device_nickname_item = 0x8403011a;

    // aapt resource value: 0x8403011b
    public static final int layout_device_offline = 0x8403011b;

    // aapt resource value: 0x8403011c
    public static final int layout_device_settings_device_info = 0x8403011c;

    // aapt resource value: 0x8403011d
    public static final int layout_device_settings_maintenance = 0x8403011d;

    // aapt resource value: 0x8403011e
    public static final int layout_device_settings_network = 0x8403011e;

    // aapt resource value: 0x8403011f
    public static final int layout_device_settings_settings = 0x8403011f;

    // aapt resource value: 0x84030120
    public static final int layout_enable_schedule_item = 0x84030120;

    // aapt resource value: 0x84030121
    public static final int layout_five_inch_moisture = 0x84030121;

    // aapt resource value: 0x84030122
    public static final int layout_history_item_1_inch = 0x84030122;

    // aapt resource value: 0x84030123
    public static final int layout_history_item_3_inch = 0x84030123;

    // aapt resource value: 0x84030124
    public static final int layout_history_item_5_inch = 0x84030124;

    // aapt resource value: 0x84030125
    public static final int layout_history_item_temperature = 0x84030125;

    // aapt resource value: 0x84030126
    public static final int layout_last_update_status_item = 0x84030126;

    // aapt resource value: 0x84030127
    public static final int layout_live_control_vak = 0x84030127;

    // aapt resource value: 0x84030128
    public static final int layout_manually_added_banner = 0x84030128;

    // aapt resource value: 0x84030129
    public static final int layout_mini_player = 0x84030129;

    // aapt resource value: 0x8403012a
    public static final int layout_one_inch_moisture = 0x8403012a;

    // aapt resource value: 0x8403012b
    public static final int layout_order_duration_item = 0x8403012b;

    // aapt resource value: 0x8403012c
    public static final int layout_remove_photo = 0x8403012c;

    // aapt resource value: 0x8403012d
    public static final int layout_schedule_details_item = 0x8403012d;

    // aapt resource value: 0x8403012e
    public static final int layout_seasonal_adjustments = 0x8403012e;

    // aapt resource value: 0x8403012f
    public static final int layout_select_from_library = 0x8403012f;

    // aapt resource value: 0x84030130
    public static final int layout_select_zone_item = 0x84030130;

    // aapt resource value: 0x84030131
    public static final int layout_sensor_item = 0x84030131;

    // aapt resource value: 0x84030132
    public static final int layout_sensor_thresholds = 0x84030132;

    // aapt resource value: 0x84030133
    public static final int layout_slider_single_input = 0x84030133;

    // aapt resource value: 0x84030134
    public static final int layout_smart_watering = 0x84030134;

    // aapt resource value: 0x84030135
    public static final int layout_soil_sensor = 0x84030135;

    // aapt resource value: 0x84030136
    public static final int layout_soil_sensor_based_skips = 0x84030136;

    // aapt resource value: 0x84030137
    public static final int layout_take_photo = 0x84030137;

    // aapt resource value: 0x84030138
    public static final int layout_temp = 0x84030138;

    // aapt resource value: 0x84030139
    public static final int layout_three_inch_moisture = 0x84030139;

    // aapt resource value: 0x8403013a
    public static final int layout_warning_banner = 0x8403013a;

    // aapt resource value: 0x8403013b
    public static final int layout_water_data_card = 0x8403013b;

    // aapt resource value: 0x8403013c
    public static final int layout_water_restriction = 0x8403013c;

    // aapt resource value: 0x8403013d
    public static final int layout_water_restriction_item = 0x8403013d;

    // aapt resource value: 0x8403013e
    public static final int layout_watering_override_item = 0x8403013e;

    // aapt resource value: 0x8403013f
    public static final int layout_weather_based_skips = 0x8403013f;

    // aapt resource value: 0x84030140
    public static final int layout_weather_card = 0x84030140;

    // aapt resource value: 0x84030141
    public static final int layout_zone_configuration_item = 0x84030141;

    // aapt resource value: 0x84030142
    public static final int layout_zone_details_item = 0x84030142;

    // aapt resource value: 0x84030143
    public static final int layout_zone_device_item = 0x84030143;

    // aapt resource value: 0x84030144
    public static final int layout_zone_diagnostic_divider = 0x84030144;

    // aapt resource value: 0x84030145
    public static final int layout_zone_diagnostic_item = 0x84030145;

    // aapt resource value: 0x84030146
    public static final int layout_zone_exposure_item = 0x84030146;

    // aapt resource value: 0x84030147
    public static final int layout_zone_fault_detection_item = 0x84030147;

    // aapt resource value: 0x84030148
    public static final int layout_zone_head_type_item = 0x84030148;

    // aapt resource value: 0x84030149
    public static final int layout_zone_item = 0x84030149;

    // aapt resource value: 0x8403014a
    public static final int layout_zone_location_item = 0x8403014a;

    // aapt resource value: 0x8403014b
    public static final int layout_zone_name_item = 0x8403014b;

    // aapt resource value: 0x8403014c
    public static final int layout_zone_notifications_item = 0x8403014c;

    // aapt resource value: 0x8403014d
    public static final int layout_zone_slope_item = 0x8403014d;

    // aapt resource value: 0x8403014e
    public static final int layout_zone_soil_type_item = 0x8403014e;

    // aapt resource value: 0x8403014f
    public static final int layout_zone_status_item = 0x8403014f;

    // aapt resource value: 0x84030150
    public static final int layout_zone_type_item = 0x84030150;

    // aapt resource value: 0x84030151
    public static final int layout_zone_weather_item = 0x84030151;

    // aapt resource value: 0x84030152
    public static final int layout_zone_wired_accessories_item = 0x84030152;

    // aapt resource value: 0x84030153
    public static final int learn_more = 0x84030153;

    // aapt resource value: 0x84030154
    public static final int linearLayout = 0x84030154;

    // aapt resource value: 0x84030155
    public static final int linear_layout_zones = 0x84030155;

    // aapt resource value: 0x84030156
    public static final int linear_root = 0x84030156;

    // aapt resource value: 0x84030157
    public static final int linear_wired_layout = 0x84030157;

    // aapt resource value: 0x84030158
    public static final int ll_actions = 0x84030158;

    // aapt resource value: 0x84030159
    public static final int ll_activated_zone_list = 0x84030159;

    // aapt resource value: 0x8403015a
    public static final int ll_banner = 0x8403015a;

    // aapt resource value: 0x8403015b
    public static final int ll_container = 0x8403015b;

    // aapt resource value: 0x8403015c
    public static final int ll_diagnostics_zone_list = 0x8403015c;

    // aapt resource value: 0x8403015d
    public static final int ll_empty_schedules = 0x8403015d;

    // aapt resource value: 0x8403015e
    public static final int ll_empty_sensors = 0x8403015e;

    // aapt resource value: 0x8403015f
    public static final int ll_empty_water_restriction = 0x8403015f;

    // aapt resource value: 0x84030160
    public static final int ll_flow_meter = 0x84030160;

    // aapt resource value: 0x84030161
    public static final int ll_rain_sensor = 0x84030161;

    // aapt resource value: 0x84030162
    public static final int ll_smart = 0x84030162;

    // aapt resource value: 0x84030163
    public static final int ll_title_subtitle = 0x84030163;

    // aapt resource value: 0x84030164
    public static final int loading_progress = 0x84030164;

    // aapt resource value: 0x84030165
    public static final int loading_progress_bar = 0x84030165;

    // aapt resource value: 0x84030166
    public static final int low_min_pause = 0x84030166;

    // aapt resource value: 0x84030167
    public static final int manualRunOrderDuration = 0x84030167;

    // aapt resource value: 0x84030168
    public static final int manualRunOverview = 0x84030168;

    // aapt resource value: 0x84030169
    public static final int manualRunZoneStatus = 0x84030169;

    // aapt resource value: 0x8403016a
    public static final int manual_run_pager = 0x8403016a;

    // aapt resource value: 0x8403016b
    public static final int manual_run_progress_bar = 0x8403016b;

    // aapt resource value: 0x8403016c
    public static final int manual_run_zone_list = 0x8403016c;

    // aapt resource value: 0x8403016d
    public static final int manually_added_banner_card = 0x8403016d;

    // aapt resource value: 0x8403016e
    public static final int master_flow_meter_item = 0x8403016e;

    // aapt resource value: 0x8403016f
    public static final int master_rain_sensor_item = 0x8403016f;

    // aapt resource value: 0x84030170
    public static final int master_valve_item = 0x84030170;

    // aapt resource value: 0x84030171
    public static final int max_min_pause = 0x84030171;

    // aapt resource value: 0x84030172
    public static final int max_threshold = 0x84030172;

    // aapt resource value: 0x84030173
    public static final int mcv_container = 0x84030173;

    // aapt resource value: 0x84030174
    public static final int menu_help = 0x84030174;

    // aapt resource value: 0x84030175
    public static final int mid_min_pause = 0x84030175;

    // aapt resource value: 0x84030176
    public static final int min_threshold = 0x84030176;

    // aapt resource value: 0x84030177
    public static final int monday = 0x84030177;

    // aapt resource value: 0x84030178
    public static final int national_channel_layout = 0x84030178;

    // aapt resource value: 0x84030179
    public static final int national_checked = 0x84030179;

    // aapt resource value: 0x8403017a
    public static final int national_tv = 0x8403017a;

    // aapt resource value: 0x8403017b
    public static final int orderDurationDialogFragment = 0x8403017b;

    // aapt resource value: 0x8403017c
    public static final int orderDurationFragment = 0x8403017c;

    // aapt resource value: 0x8403017d
    public static final int order_duration_card = 0x8403017d;

    // aapt resource value: 0x8403017e
    public static final int override_list = 0x8403017e;

    // aapt resource value: 0x8403017f
    public static final int overviewFragment = 0x8403017f;

    // aapt resource value: 0x84030180
    public static final int pager = 0x84030180;

    // aapt resource value: 0x84030181
    public static final int pauseManualRun = 0x84030181;

    // aapt resource value: 0x84030182
    public static final int play_test_zone = 0x84030182;

    // aapt resource value: 0x84030183
    public static final int precipitationHistoryFragment = 0x84030183;

    // aapt resource value: 0x84030184
    public static final int progress = 0x84030184;

    // aapt resource value: 0x84030185
    public static final int progressBar = 0x84030185;

    // aapt resource value: 0x84030186
    public static final int progress_bar = 0x84030186;

    // aapt resource value: 0x84030187
    public static final int progress_bar_center = 0x84030187;

    // aapt resource value: 0x84030188
    public static final int radio_group = 0x84030188;

    // aapt resource value: 0x84030189
    public static final int rain_sensor_item = 0x84030189;

    // aapt resource value: 0x8403018a
    public static final int rb_custome_time = 0x8403018a;

    // aapt resource value: 0x8403018b
    public static final int rb_daily = 0x8403018b;

    // aapt resource value: 0x8403018c
    public static final int rb_dawn = 0x8403018c;

    // aapt resource value: 0x8403018d
    public static final int rb_dusk = 0x8403018d;

    // aapt resource value: 0x8403018e
    public static final int rb_end_before = 0x8403018e;

    // aapt resource value: 0x8403018f
    public static final int rb_even = 0x8403018f;

    // aapt resource value: 0x84030190
    public static final int rb_fixed = 0x84030190;

    // aapt resource value: 0x84030191
    public static final int rb_odd = 0x84030191;

    // aapt resource value: 0x84030192
    public static final int rb_smart = 0x84030192;

    // aapt resource value: 0x84030193
    public static final int rb_specific = 0x84030193;

    // aapt resource value: 0x84030194
    public static final int rb_start_at = 0x84030194;

    // aapt resource value: 0x84030195
    public static final int reconnectDeviceFragment = 0x84030195;

    // aapt resource value: 0x84030196
    public static final int reset_all = 0x84030196;

    // aapt resource value: 0x84030197
    public static final int rg_container = 0x84030197;

    // aapt resource value: 0x84030198
    public static final int runBottomSheetDialogFragment = 0x84030198;

    // aapt resource value: 0x84030199
    public static final int run_status_timer_view = 0x84030199;

    // aapt resource value: 0x8403019a
    public static final int rv_session_data = 0x8403019a;

    // aapt resource value: 0x8403019b
    public static final int saturday = 0x8403019b;

    // aapt resource value: 0x8403019c
    public static final int save_progress_bar = 0x8403019c;

    // aapt resource value: 0x8403019d
    public static final int scheduleDetailsFragment = 0x8403019d;

    // aapt resource value: 0x8403019e
    public static final int scheduleFragment = 0x8403019e;

    // aapt resource value: 0x8403019f
    public static final int schedule_card = 0x8403019f;

    // aapt resource value: 0x840301a0
    public static final int schedule_details_card = 0x840301a0;

    // aapt resource value: 0x840301a1
    public static final int schedule_list = 0x840301a1;

    // aapt resource value: 0x840301a2
    public static final int schedule_list_item = 0x840301a2;

    // aapt resource value: 0x840301a3
    public static final int schedules = 0x840301a3;

    // aapt resource value: 0x840301a4
    public static final int schedules_enabled_item = 0x840301a4;

    // aapt resource value: 0x840301a5
    public static final int scrollView = 0x840301a5;

    // aapt resource value: 0x840301a6
    public static final int scrollview = 0x840301a6;

    // aapt resource value: 0x840301a7
    public static final int seasonalAdjustmentFragment = 0x840301a7;

    // aapt resource value: 0x840301a8
    public static final int seasonal_adjustments = 0x840301a8;

    // aapt resource value: 0x840301a9
    public static final int seasonal_adjustments_card = 0x840301a9;

    // aapt resource value: 0x840301aa
    public static final int seasonal_card_view = 0x840301aa;

    // aapt resource value: 0x840301ab
    public static final int selectZonesFragment = 0x840301ab;

    // aapt resource value: 0x840301ac
    public static final int select_zone_card = 0x840301ac;

    // aapt resource value: 0x840301ad
    public static final int sensorDetailsFragment = 0x840301ad;

    // aapt resource value: 0x840301ae
    public static final int sensorNotPairingBottomSheetDialogFragment = 0x840301ae;

    // aapt resource value: 0x840301af
    public static final int sensorPairingFragment = 0x840301af;

    // aapt resource value: 0x840301b0
    public static final int sensorPairingSuccessFragment = 0x840301b0;

    // aapt resource value: 0x840301b1
    public static final int sensors_list = 0x840301b1;

    // aapt resource value: 0x840301b2
    public static final int session_data = 0x840301b2;

    // aapt resource value: 0x840301b3
    public static final int slider = 0x840301b3;

    // aapt resource value: 0x840301b4
    public static final int slider_april = 0x840301b4;

    // aapt resource value: 0x840301b5
    public static final int slider_august = 0x840301b5;

    // aapt resource value: 0x840301b6
    public static final int slider_december = 0x840301b6;

    // aapt resource value: 0x840301b7
    public static final int slider_february = 0x840301b7;

    // aapt resource value: 0x840301b8
    public static final int slider_five_moisture = 0x840301b8;

    // aapt resource value: 0x840301b9
    public static final int slider_january = 0x840301b9;

    // aapt resource value: 0x840301ba
    public static final int slider_july = 0x840301ba;

    // aapt resource value: 0x840301bb
    public static final int slider_june = 0x840301bb;

    // aapt resource value: 0x840301bc
    public static final int slider_layout = 0x840301bc;

    // aapt resource value: 0x840301bd
    public static final int slider_march = 0x840301bd;

    // aapt resource value: 0x840301be
    public static final int slider_may = 0x840301be;

    // aapt resource value: 0x840301bf
    public static final int slider_november = 0x840301bf;

    // aapt resource value: 0x840301c0
    public static final int slider_october = 0x840301c0;

    // aapt resource value: 0x840301c1
    public static final int slider_one_moisture = 0x840301c1;

    // aapt resource value: 0x840301c2
    public static final int slider_rain_chance = 0x840301c2;

    // aapt resource value: 0x840301c3
    public static final int slider_rainfall_four_days = 0x840301c3;

    // aapt resource value: 0x840301c4
    public static final int slider_rainfall_seven_days = 0x840301c4;

    // aapt resource value: 0x840301c5
    public static final int slider_rainfall_today = 0x840301c5;

    // aapt resource value: 0x840301c6
    public static final int slider_rainfall_two_days = 0x840301c6;

    // aapt resource value: 0x840301c7
    public static final int slider_september = 0x840301c7;

    // aapt resource value: 0x840301c8
    public static final int slider_temperature = 0x840301c8;

    // aapt resource value: 0x840301c9
    public static final int slider_three_moisture = 0x840301c9;

    // aapt resource value: 0x840301ca
    public static final int slider_value = 0x840301ca;

    // aapt resource value: 0x840301cb
    public static final int slider_wind_speed = 0x840301cb;

    // aapt resource value: 0x840301cc
    public static final int smart_watering_card = 0x840301cc;

    // aapt resource value: 0x840301cd
    public static final int soilSensorThresholdsFragment = 0x840301cd;

    // aapt resource value: 0x840301ce
    public static final int soil_sensor_based_skip_card = 0x840301ce;

    // aapt resource value: 0x840301cf
    public static final int soil_sensor_card = 0x840301cf;

    // aapt resource value: 0x840301d0
    public static final int specific_days_options = 0x840301d0;

    // aapt resource value: 0x840301d1
    public static final int stationOptionsBottomSheet = 0x840301d1;

    // aapt resource value: 0x840301d2
    public static final int station_card_container = 0x840301d2;

    // aapt resource value: 0x840301d3
    public static final int station_list = 0x840301d3;

    // aapt resource value: 0x840301d4
    public static final int sunday = 0x840301d4;

    // aapt resource value: 0x840301d5
    public static final int switch_gallons_saved = 0x840301d5;

    // aapt resource value: 0x840301d6
    public static final int switch_status = 0x840301d6;

    // aapt resource value: 0x840301d7
    public static final int tab_layout = 0x840301d7;

    // aapt resource value: 0x840301d8
    public static final int textView3 = 0x840301d8;

    // aapt resource value: 0x840301d9
    public static final int text_input_layout = 0x840301d9;

    // aapt resource value: 0x840301da
    public static final int thursday = 0x840301da;

    // aapt resource value: 0x840301db
    public static final int timeBottomSheetDialogFragment = 0x840301db;

    // aapt resource value: 0x840301dc
    public static final int time_range_card = 0x840301dc;

    // aapt resource value: 0x840301dd
    public static final int time_range_item = 0x840301dd;

    // aapt resource value: 0x840301de
    public static final int title_layout = 0x840301de;

    // aapt resource value: 0x840301df
    public static final int tuesday = 0x840301df;

    // aapt resource value: 0x840301e0
    public static final int tv_audit_result_text = 0x840301e0;

    // aapt resource value: 0x840301e1
    public static final int tv_audit_text = 0x840301e1;

    // aapt resource value: 0x840301e2
    public static final int tv_average_value = 0x840301e2;

    // aapt resource value: 0x840301e3
    public static final int tv_battery_percentage = 0x840301e3;

    // aapt resource value: 0x840301e4
    public static final int tv_configure_device_text = 0x840301e4;

    // aapt resource value: 0x840301e5
    public static final int tv_configure_zones_status_text = 0x840301e5;

    // aapt resource value: 0x840301e6
    public static final int tv_connect_to_station = 0x840301e6;

    // aapt resource value: 0x840301e7
    public static final int tv_content = 0x840301e7;

    // aapt resource value: 0x840301e8
    public static final int tv_create_smart_schedule = 0x840301e8;

    // aapt resource value: 0x840301e9
    public static final int tv_date = 0x840301e9;

    // aapt resource value: 0x840301ea
    public static final int tv_disabled_faulty_zones = 0x840301ea;

    // aapt resource value: 0x840301eb
    public static final int tv_dont_see_link = 0x840301eb;

    // aapt resource value: 0x840301ec
    public static final int tv_error_message = 0x840301ec;

    // aapt resource value: 0x840301ed
    public static final int tv_event_name = 0x840301ed;

    // aapt resource value: 0x840301ee
    public static final int tv_event_skipped_reason = 0x840301ee;

    // aapt resource value: 0x840301ef
    public static final int tv_event_time = 0x840301ef;

    // aapt resource value: 0x840301f0
    public static final int tv_firmware_version = 0x840301f0;

    // aapt resource value: 0x840301f1
    public static final int tv_gallons_saved = 0x840301f1;

    // aapt resource value: 0x840301f2
    public static final int tv_header = 0x840301f2;

    // aapt resource value: 0x840301f3
    public static final int tv_history_title = 0x840301f3;

    // aapt resource value: 0x840301f4
    public static final int tv_label = 0x840301f4;

    // aapt resource value: 0x840301f5
    public static final int tv_learn_more_text = 0x840301f5;

    // aapt resource value: 0x840301f6
    public static final int tv_manually_add_zones_status_text = 0x840301f6;

    // aapt resource value: 0x840301f7
    public static final int tv_max_restriction = 0x840301f7;

    // aapt resource value: 0x840301f8
    public static final int tv_max_value = 0x840301f8;

    // aapt resource value: 0x840301f9
    public static final int tv_min_value = 0x840301f9;

    // aapt resource value: 0x840301fa
    public static final int tv_minutes = 0x840301fa;

    // aapt resource value: 0x840301fb
    public static final int tv_moisture_level = 0x840301fb;

    // aapt resource value: 0x840301fc
    public static final int tv_moisture_level_description = 0x840301fc;

    // aapt resource value: 0x840301fd
    public static final int tv_name = 0x840301fd;

    // aapt resource value: 0x840301fe
    public static final int tv_need_more_help_label = 0x840301fe;

    // aapt resource value: 0x840301ff
    public static final int tv_no_schedules_text = 0x840301ff;

    // aapt resource value: 0x84030200
    public static final int tv_no_sensors_text = 0x84030200;

    // aapt resource value: 0x84030201
    public static final int tv_no_water_restriction = 0x84030201;

    // aapt resource value: 0x84030202
    public static final int tv_notes = 0x84030202;

    // aapt resource value: 0x84030203
    public static final int tv_paired_sensor_text = 0x84030203;

    // aapt resource value: 0x84030204
    public static final int tv_precipitation_data = 0x84030204;

    // aapt resource value: 0x84030205
    public static final int tv_precipitation_history = 0x84030205;

    // aapt resource value: 0x84030206
    public static final int tv_precipitation_history_data = 0x84030206;

    // aapt resource value: 0x84030207
    public static final int tv_rain_data = 0x84030207;

    // aapt resource value: 0x84030208
    public static final int tv_reason = 0x84030208;

    // aapt resource value: 0x84030209
    public static final int tv_remove_photo = 0x84030209;

    // aapt resource value: 0x8403020a
    public static final int tv_run_status = 0x8403020a;

    // aapt resource value: 0x8403020b
    public static final int tv_schedule_date = 0x8403020b;

    // aapt resource value: 0x8403020c
    public static final int tv_schedule_name = 0x8403020c;

    // aapt resource value: 0x8403020d
    public static final int tv_schedule_precipitation = 0x8403020d;

    // aapt resource value: 0x8403020e
    public static final int tv_schedule_run = 0x8403020e;

    // aapt resource value: 0x8403020f
    public static final int tv_schedule_status = 0x8403020f;

    // aapt resource value: 0x84030210
    public static final int tv_select_from_library = 0x84030210;

    // aapt resource value: 0x84030211
    public static final int tv_sensor_depth = 0x84030211;

    // aapt resource value: 0x84030212
    public static final int tv_sensor_limit_text = 0x84030212;

    // aapt resource value: 0x84030213
    public static final int tv_sensor_name = 0x84030213;

    // aapt resource value: 0x84030214
    public static final int tv_sensor_paired_next_steps_text = 0x84030214;

    // aapt resource value: 0x84030215
    public static final int tv_sensor_paired_text = 0x84030215;

    // aapt resource value: 0x84030216
    public static final int tv_sensor_status = 0x84030216;

    // aapt resource value: 0x84030217
    public static final int tv_sensor_warranty_text = 0x84030217;

    // aapt resource value: 0x84030218
    public static final int tv_separator = 0x84030218;

    // aapt resource value: 0x84030219
    public static final int tv_serial_number = 0x84030219;

    // aapt resource value: 0x8403021a
    public static final int tv_set_all = 0x8403021a;

    // aapt resource value: 0x8403021b
    public static final int tv_signal_strength = 0x8403021b;

    // aapt resource value: 0x8403021c
    public static final int tv_skipped_reason = 0x8403021c;

    // aapt resource value: 0x8403021d
    public static final int tv_slider = 0x8403021d;

    // aapt resource value: 0x8403021e
    public static final int tv_smart_duration_text = 0x8403021e;

    // aapt resource value: 0x8403021f
    public static final int tv_soil_sensor_thresholds = 0x8403021f;

    // aapt resource value: 0x84030220
    public static final int tv_solution_guide = 0x84030220;

    // aapt resource value: 0x84030221
    public static final int tv_ssid = 0x84030221;

    // aapt resource value: 0x84030222
    public static final int tv_station_location = 0x84030222;

    // aapt resource value: 0x84030223
    public static final int tv_station_title = 0x84030223;

    // aapt resource value: 0x84030224
    public static final int tv_status = 0x84030224;

    // aapt resource value: 0x84030225
    public static final int tv_strength = 0x84030225;

    // aapt resource value: 0x84030226
    public static final int tv_strength_label = 0x84030226;

    // aapt resource value: 0x84030227
    public static final int tv_sub_title = 0x84030227;

    // aapt resource value: 0x84030228
    public static final int tv_success = 0x84030228;

    // aapt resource value: 0x84030229
    public static final int tv_take_photo = 0x84030229;

    // aapt resource value: 0x8403022a
    public static final int tv_temp_avg = 0x8403022a;

    // aapt resource value: 0x8403022b
    public static final int tv_temp_level = 0x8403022b;

    // aapt resource value: 0x8403022c
    public static final int tv_temp_level_description = 0x8403022c;

    // aapt resource value: 0x8403022d
    public static final int tv_time = 0x8403022d;

    // aapt resource value: 0x8403022e
    public static final int tv_title = 0x8403022e;

    // aapt resource value: 0x8403022f
    public static final int tv_title1 = 0x8403022f;

    // aapt resource value: 0x84030230
    public static final int tv_total = 0x84030230;

    // aapt resource value: 0x84030231
    public static final int tv_type_temp_high_low = 0x84030231;

    // aapt resource value: 0x84030232
    public static final int tv_unit_average = 0x84030232;

    // aapt resource value: 0x84030233
    public static final int tv_unit_parameter_description = 0x84030233;

    // aapt resource value: 0x84030234
    public static final int tv_unit_parameter_title = 0x84030234;

    // aapt resource value: 0x84030235
    public static final int tv_value = 0x84030235;

    // aapt resource value: 0x84030236
    public static final int tv_view_warranty = 0x84030236;

    // aapt resource value: 0x84030237
    public static final int tv_visit_website = 0x84030237;

    // aapt resource value: 0x84030238
    public static final int tv_warning_status_text = 0x84030238;

    // aapt resource value: 0x84030239
    public static final int tv_watering_amount = 0x84030239;

    // aapt resource value: 0x8403023a
    public static final int tv_watering_time = 0x8403023a;

    // aapt resource value: 0x8403023b
    public static final int tv_watering_time_status = 0x8403023b;

    // aapt resource value: 0x8403023c
    public static final int tv_wind = 0x8403023c;

    // aapt resource value: 0x8403023d
    public static final int tv_wind_data = 0x8403023d;

    // aapt resource value: 0x8403023e
    public static final int tv_zone_item_run_status_time = 0x8403023e;

    // aapt resource value: 0x8403023f
    public static final int tv_zone_name = 0x8403023f;

    // aapt resource value: 0x84030240
    public static final int tv_zone_timer = 0x84030240;

    // aapt resource value: 0x84030241
    public static final int tv_zones = 0x84030241;

    // aapt resource value: 0x84030242
    public static final int value1 = 0x84030242;

    // aapt resource value: 0x84030243
    public static final int value2 = 0x84030243;

    // aapt resource value: 0x84030244
    public static final int warning_banner_card = 0x84030244;

    // aapt resource value: 0x84030245
    public static final int waterRestrictListFragment = 0x84030245;

    // aapt resource value: 0x84030246
    public static final int waterRestrictOverrideListBottomSheet = 0x84030246;

    // aapt resource value: 0x84030247
    public static final int water_restrict_list = 0x84030247;

    // aapt resource value: 0x84030248
    public static final int water_restriction = 0x84030248;

    // aapt resource value: 0x84030249
    public static final int wateringHistoryItemDetailsFragment = 0x84030249;

    // aapt resource value: 0x8403024a
    public static final int wateringRestrictDateBottomSheetDialogFragment = 0x8403024a;

    // aapt resource value: 0x8403024b
    public static final int wateringRestrictFrequencyBottomSheetDialogFragment = 0x8403024b;

    // aapt resource value: 0x8403024c
    public static final int wateringRestrictTimeBottomSheetDialogFragment = 0x8403024c;

    // aapt resource value: 0x8403024d
    public static final int watering_layout = 0x8403024d;

    // aapt resource value: 0x8403024e
    public static final int watering_restrict_title = 0x8403024e;

    // aapt resource value: 0x8403024f
    public static final int watering_zone_events_list = 0x8403024f;

    // aapt resource value: 0x84030250
    public static final int watering_zone_list = 0x84030250;

    // aapt resource value: 0x84030251
    public static final int weatherFragment = 0x84030251;

    // aapt resource value: 0x84030252
    public static final int weatherStationFragment = 0x84030252;

    // aapt resource value: 0x84030253
    public static final int weather_adjustments = 0x84030253;

    // aapt resource value: 0x84030254
    public static final int weather_based_skips_card = 0x84030254;

    // aapt resource value: 0x84030255
    public static final int weather_card_view = 0x84030255;

    // aapt resource value: 0x84030256
    public static final int wednesday = 0x84030256;

    // aapt resource value: 0x84030257
    public static final int wired_sensor_layout = 0x84030257;

    // aapt resource value: 0x84030258
    public static final int zoneConfigurationFragment = 0x84030258;

    // aapt resource value: 0x84030259
    public static final int zoneDetailsFragment = 0x84030259;

    // aapt resource value: 0x8403025a
    public static final int zoneDetectionTroubleshootBottomSheetDialogFragment = 0x8403025a;

    // aapt resource value: 0x8403025b
    public static final int zoneDiagnosticsFragment = 0x8403025b;

    // aapt resource value: 0x8403025c
    public static final int zoneDiagnosticsResultFragment = 0x8403025c;

    // aapt resource value: 0x8403025d
    public static final int zoneFragment = 0x8403025d;

    // aapt resource value: 0x8403025e
    public static final int zoneManuallyAddFragment = 0x8403025e;

    // aapt resource value: 0x8403025f
    public static final int zoneSetupFragment = 0x8403025f;

    // aapt resource value: 0x84030260
    public static final int zoneSubDetailsFragment = 0x84030260;

    // aapt resource value: 0x84030261
    public static final int zoneTestFragment = 0x84030261;

    // aapt resource value: 0x84030262
    public static final int zone_content = 0x84030262;

    // aapt resource value: 0x84030263
    public static final int zone_details_card = 0x84030263;

    // aapt resource value: 0x84030264
    public static final int zone_exposure_card = 0x84030264;

    // aapt resource value: 0x84030265
    public static final int zone_fault_detection_card = 0x84030265;

    // aapt resource value: 0x84030266
    public static final int zone_flow_card = 0x84030266;

    // aapt resource value: 0x84030267
    public static final int zone_head_type_card = 0x84030267;

    // aapt resource value: 0x84030268
    public static final int zone_item_client_id_chip = 0x84030268;

    // aapt resource value: 0x84030269
    public static final int zone_item_disabled_status_icon = 0x84030269;

    // aapt resource value: 0x8403026a
    public static final int zone_item_fault_status_icon = 0x8403026a;

    // aapt resource value: 0x8403026b
    public static final int zone_item_name = 0x8403026b;

    // aapt resource value: 0x8403026c
    public static final int zone_item_new_chip = 0x8403026c;

    // aapt resource value: 0x8403026d
    public static final int zone_item_pic = 0x8403026d;

    // aapt resource value: 0x8403026e
    public static final int zone_item_sensor_icon = 0x8403026e;

    // aapt resource value: 0x8403026f
    public static final int zone_item_type = 0x8403026f;

    // aapt resource value: 0x84030270
    public static final int zone_list = 0x84030270;

    // aapt resource value: 0x84030271
    public static final int zone_list_disabled = 0x84030271;

    // aapt resource value: 0x84030272
    public static final int zone_master_card = 0x84030272;

    // aapt resource value: 0x84030273
    public static final int zone_name_card = 0x84030273;

    // aapt resource value: 0x84030274
    public static final int zone_nickname = 0x84030274;

    // aapt resource value: 0x84030275
    public static final int zone_pic = 0x84030275;

    // aapt resource value: 0x84030276
    public static final int zone_pic_card = 0x84030276;

    // aapt resource value: 0x84030277
    public static final int zone_rain_sensor_item = 0x84030277;

    // aapt resource value: 0x84030278
    public static final int zone_slope_card = 0x84030278;

    // aapt resource value: 0x84030279
    public static final int zone_soil_type_card = 0x84030279;

    // aapt resource value: 0x8403027a
    public static final int zone_status_card = 0x8403027a;

    // aapt resource value: 0x8403027b
    public static final int zone_test_fragment_to_help_bottomsheet = 0x8403027b;

    // aapt resource value: 0x8403027c
    public static final int zone_title = 0x8403027c;

    // aapt resource value: 0x8403027d
    public static final int zone_type_card = 0x8403027d;

    // aapt resource value: 0x8403027e
    public static final int zone_wired_accessories_card = 0x8403027e;

    // aapt resource value: 0x8403027f
    public static final int zone_wired_card = 0x8403027f;

    // aapt resource value: 0x84030280
    public static final int zones = 0x84030280;

    // aapt resource value: 0x84030281
    public static final int action_PopBackStack = 0x84030281;

    // aapt resource value: 0x84030282
    public static final int action_close = 0x84030282;

    // aapt resource value: 0x84030283
    public static final int advancedItem1 = 0x84030283;

    // aapt resource value: 0x84030284
    public static final int advancedItem2 = 0x84030284;

    // aapt resource value: 0x84030285
    public static final int advancedItem3 = 0x84030285;

    // aapt resource value: 0x84030286
    public static final int advancedItem4 = 0x84030286;

    // aapt resource value: 0x84030287
    public static final int advancedItem5 = 0x84030287;

    // aapt resource value: 0x84030288
    public static final int btnContinue = 0x84030288;

    // aapt resource value: 0x84030289
    public static final int btnDuration = 0x84030289;

    // aapt resource value: 0x8403028a
    public static final int btnManualRun = 0x8403028a;

    // aapt resource value: 0x8403028b
    public static final int btnPauseRun = 0x8403028b;

    // aapt resource value: 0x8403028c
    public static final int btnRunZone = 0x8403028c;

    // aapt resource value: 0x8403028d
    public static final int btnSave = 0x8403028d;

    // aapt resource value: 0x8403028e
    public static final int btnSelectAll = 0x8403028e;

    // aapt resource value: 0x8403028f
    public static final int buttonClose = 0x8403028f;

    // aapt resource value: 0x84030290
    public static final int buttonFinishDiagnostics = 0x84030290;

    // aapt resource value: 0x84030291
    public static final int buttonFinishSetup = 0x84030291;

    // aapt resource value: 0x84030292
    public static final int buttonOk = 0x84030292;

    // aapt resource value: 0x84030293
    public static final int buttonRunDiagnostics = 0x84030293;

    // aapt resource value: 0x84030294
    public static final int buttonRunZoneAudit = 0x84030294;

    // aapt resource value: 0x84030295
    public static final int buttonSave = 0x84030295;

    // aapt resource value: 0x84030296
    public static final int cardLayoutMiniPlayer = 0x84030296;

    // aapt resource value: 0x84030297
    public static final int cardPlayer = 0x84030297;

    // aapt resource value: 0x84030298
    public static final int cardScheduleStatus = 0x84030298;

    // aapt resource value: 0x84030299
    public static final int cardSensorThresholds = 0x84030299;

    // aapt resource value: 0x8403029a
    public static final int chartOverview = 0x8403029a;

    // aapt resource value: 0x8403029b
    public static final int chipChoiceDay = 0x8403029b;

    // aapt resource value: 0x8403029c
    public static final int chipChoiceMonth = 0x8403029c;

    // aapt resource value: 0x8403029d
    public static final int chipChoiceWeek = 0x8403029d;

    // aapt resource value: 0x8403029e
    public static final int chipChoiceYear = 0x8403029e;

    // aapt resource value: 0x8403029f
    public static final int chipGroupSensor = 0x8403029f;

    // aapt resource value: 0x840302a0
    public static final int chipGroupSmartOptions = 0x840302a0;

    // aapt resource value: 0x840302a1
    public static final int chipGroupTimeFrame = 0x840302a1;

    // aapt resource value: 0x840302a2
    public static final int chipNormallyClosed = 0x840302a2;

    // aapt resource value: 0x840302a3
    public static final int chipNormallyOpen = 0x840302a3;

    // aapt resource value: 0x840302a4
    public static final int chipSoilSensorBased = 0x840302a4;

    // aapt resource value: 0x840302a5
    public static final int chipWeatherBased = 0x840302a5;

    // aapt resource value: 0x840302a6
    public static final int colorBoxView = 0x840302a6;

    // aapt resource value: 0x840302a7
    public static final int connectSensorCard = 0x840302a7;

    // aapt resource value: 0x840302a8
    public static final int constraintLayout = 0x840302a8;

    // aapt resource value: 0x840302a9
    public static final int datePicker = 0x840302a9;

    // aapt resource value: 0x840302aa
    public static final int dateRangeCard = 0x840302aa;

    // aapt resource value: 0x840302ab
    public static final int dateRangeItem = 0x840302ab;

    // aapt resource value: 0x840302ac
    public static final int disableTitle = 0x840302ac;

    // aapt resource value: 0x840302ad
    public static final int finishLoadingProgress = 0x840302ad;

    // aapt resource value: 0x840302ae
    public static final int fixedData = 0x840302ae;

    // aapt resource value: 0x840302af
    public static final int groupData = 0x840302af;

    // aapt resource value: 0x840302b0
    public static final int homeFragment = 0x840302b0;

    // aapt resource value: 0x840302b1
    public static final int horizontalProgressBar = 0x840302b1;

    // aapt resource value: 0x840302b2
    public static final int hydGraph = 0x840302b2;

    // aapt resource value: 0x840302b3
    public static final int inputEndRange = 0x840302b3;

    // aapt resource value: 0x840302b4
    public static final int inputLayoutEndRange = 0x840302b4;

    // aapt resource value: 0x840302b5
    public static final int inputLayoutNickname = 0x840302b5;

    // aapt resource value: 0x840302b6
    public static final int inputLayoutStartRange = 0x840302b6;

    // aapt resource value: 0x840302b7
    public static final int inputStartRange = 0x840302b7;

    // aapt resource value: 0x840302b8
    public static final int inputText = 0x840302b8;

    // aapt resource value: 0x840302b9
    public static final int item_1 = 0x840302b9;

    // aapt resource value: 0x840302ba
    public static final int item_2 = 0x840302ba;

    // aapt resource value: 0x840302bb
    public static final int item_3 = 0x840302bb;

    // aapt resource value: 0x840302bc
    public static final int item_4 = 0x840302bc;

    // aapt resource value: 0x840302bd
    public static final int item_5 = 0x840302bd;

    // aapt resource value: 0x840302be
    public static final int ivAudit = 0x840302be;

    // aapt resource value: 0x840302bf
    public static final int ivBatteryIcon = 0x840302bf;

    // aapt resource value: 0x840302c0
    public static final int ivChevron = 0x840302c0;

    // aapt resource value: 0x840302c1
    public static final int ivClose = 0x840302c1;

    // aapt resource value: 0x840302c2
    public static final int ivContinue = 0x840302c2;

    // aapt resource value: 0x840302c3
    public static final int ivDragger = 0x840302c3;

    // aapt resource value: 0x840302c4
    public static final int ivIcon = 0x840302c4;

    // aapt resource value: 0x840302c5
    public static final int ivIcon1 = 0x840302c5;

    // aapt resource value: 0x840302c6
    public static final int ivInfoIcon = 0x840302c6;

    // aapt resource value: 0x840302c7
    public static final int ivLoraIcon = 0x840302c7;

    // aapt resource value: 0x840302c8
    public static final int ivPause = 0x840302c8;

    // aapt resource value: 0x840302c9
    public static final int ivRemovePhoto = 0x840302c9;

    // aapt resource value: 0x840302ca
    public static final int ivSelectFromLibrary = 0x840302ca;

    // aapt resource value: 0x840302cb
    public static final int ivSkip = 0x840302cb;

    // aapt resource value: 0x840302cc
    public static final int ivStatus = 0x840302cc;

    // aapt resource value: 0x840302cd
    public static final int ivStop = 0x840302cd;

    // aapt resource value: 0x840302ce
    public static final int ivTakePhoto = 0x840302ce;

    // aapt resource value: 0x840302cf
    public static final int layoutAction = 0x840302cf;

    // aapt resource value: 0x840302d0
    public static final int layoutClick = 0x840302d0;

    // aapt resource value: 0x840302d1
    public static final int layoutConnectSensor = 0x840302d1;

    // aapt resource value: 0x840302d2
    public static final int layoutDeviceOffline = 0x840302d2;

    // aapt resource value: 0x840302d3
    public static final int layoutManuallyAddedBanner = 0x840302d3;

    // aapt resource value: 0x840302d4
    public static final int layoutMiniPlayer = 0x840302d4;

    // aapt resource value: 0x840302d5
    public static final int layoutRemovePhoto = 0x840302d5;

    // aapt resource value: 0x840302d6
    public static final int layoutSelectFromLibrary = 0x840302d6;

    // aapt resource value: 0x840302d7
    public static final int layoutSensorThresholds = 0x840302d7;

    // aapt resource value: 0x840302d8
    public static final int layoutTakePhoto = 0x840302d8;

    // aapt resource value: 0x840302d9
    public static final int layoutWarningBanner = 0x840302d9;

    // aapt resource value: 0x840302da
    public static final int layoutZoneDetailsItem = 0x840302da;

    // aapt resource value: 0x840302db
    public static final int layoutZoneStatusItem = 0x840302db;

    // aapt resource value: 0x840302dc
    public static final int learnMore = 0x840302dc;

    // aapt resource value: 0x840302dd
    public static final int linearLayoutZones = 0x840302dd;

    // aapt resource value: 0x840302de
    public static final int linearWiredLayout = 0x840302de;

    // aapt resource value: 0x840302df
    public static final int llActions = 0x840302df;

    // aapt resource value: 0x840302e0
    public static final int llActivatedZoneList = 0x840302e0;

    // aapt resource value: 0x840302e1
    public static final int llBanner = 0x840302e1;

    // aapt resource value: 0x840302e2
    public static final int llDiagnosticsZoneList = 0x840302e2;

    // aapt resource value: 0x840302e3
    public static final int llSmart = 0x840302e3;

    // aapt resource value: 0x840302e4
    public static final int llTitleSubtitle = 0x840302e4;

    // aapt resource value: 0x840302e5
    public static final int loadingProgress = 0x840302e5;

    // aapt resource value: 0x840302e6
    public static final int lowMinPause = 0x840302e6;

    // aapt resource value: 0x840302e7
    public static final int manualRunZoneList = 0x840302e7;

    // aapt resource value: 0x840302e8
    public static final int masterFlowMeterItem = 0x840302e8;

    // aapt resource value: 0x840302e9
    public static final int masterRainSensorItem = 0x840302e9;

    // aapt resource value: 0x840302ea
    public static final int masterValveItem = 0x840302ea;

    // aapt resource value: 0x840302eb
    public static final int maxMinPause = 0x840302eb;

    // aapt resource value: 0x840302ec
    public static final int mcvContainer = 0x840302ec;

    // aapt resource value: 0x840302ed
    public static final int midMinPause = 0x840302ed;

    // aapt resource value: 0x840302ee
    public static final int nav_sunsave_tutorial = 0x840302ee;

    // aapt resource value: 0x840302ef
    public static final int navigation_url_water_restricted = 0x840302ef;

    // aapt resource value: 0x840302f0
    public static final int playTestZone = 0x840302f0;

    // aapt resource value: 0x840302f1
    public static final int progressBarCenter = 0x840302f1;

    // aapt resource value: 0x840302f2
    public static final int radioGroup = 0x840302f2;

    // aapt resource value: 0x840302f3
    public static final int rainSensorItem = 0x840302f3;

    // aapt resource value: 0x840302f4
    public static final int rbDaily = 0x840302f4;

    // aapt resource value: 0x840302f5
    public static final int rbEndBefore = 0x840302f5;

    // aapt resource value: 0x840302f6
    public static final int rbEven = 0x840302f6;

    // aapt resource value: 0x840302f7
    public static final int rbFixed = 0x840302f7;

    // aapt resource value: 0x840302f8
    public static final int rbOdd = 0x840302f8;

    // aapt resource value: 0x840302f9
    public static final int rbSmart = 0x840302f9;

    // aapt resource value: 0x840302fa
    public static final int rbSpecific = 0x840302fa;

    // aapt resource value: 0x840302fb
    public static final int rbStartAt = 0x840302fb;

    // aapt resource value: 0x840302fc
    public static final int rgContainer = 0x840302fc;

    // aapt resource value: 0x840302fd
    public static final int runStatusTimerView = 0x840302fd;

    // aapt resource value: 0x840302fe
    public static final int saveProgressBar = 0x840302fe;

    // aapt resource value: 0x840302ff
    public static final int scheduleListItem = 0x840302ff;

    // aapt resource value: 0x84030300
    public static final int scroll_view = 0x84030300;

    // aapt resource value: 0x84030301
    public static final int sliderLayout = 0x84030301;

    // aapt resource value: 0x84030302
    public static final int specificDaysOptions = 0x84030302;

    // aapt resource value: 0x84030303
    public static final int switchGallonsSaved = 0x84030303;

    // aapt resource value: 0x84030304
    public static final int switchStatus = 0x84030304;

    // aapt resource value: 0x84030305
    public static final int textInputLayout = 0x84030305;

    // aapt resource value: 0x84030306
    public static final int timeRangeCard = 0x84030306;

    // aapt resource value: 0x84030307
    public static final int timeRangeItem = 0x84030307;

    // aapt resource value: 0x84030308
    public static final int titleLayout = 0x84030308;

    // aapt resource value: 0x84030309
    public static final int tvAuditResultText = 0x84030309;

    // aapt resource value: 0x8403030a
    public static final int tvAuditText = 0x8403030a;

    // aapt resource value: 0x8403030b
    public static final int tvAverageValue = 0x8403030b;

    // aapt resource value: 0x8403030c
    public static final int tvBatteryPercentage = 0x8403030c;

    // aapt resource value: 0x8403030d
    public static final int tvConfigureDeviceText = 0x8403030d;

    // aapt resource value: 0x8403030e
    public static final int tvDate = 0x8403030e;

    // aapt resource value: 0x8403030f
    public static final int tvDisabledFaultyZones = 0x8403030f;

    // aapt resource value: 0x84030310
    public static final int tvDontSeeLink = 0x84030310;

    // aapt resource value: 0x84030311
    public static final int tvGallonsSaved = 0x84030311;

    // aapt resource value: 0x84030312
    public static final int tvLearnMoreText = 0x84030312;

    // aapt resource value: 0x84030313
    public static final int tvManuallyAddZonesStatusText = 0x84030313;

    // aapt resource value: 0x84030314
    public static final int tvMaxValue = 0x84030314;

    // aapt resource value: 0x84030315
    public static final int tvMinValue = 0x84030315;

    // aapt resource value: 0x84030316
    public static final int tvMinutes = 0x84030316;

    // aapt resource value: 0x84030317
    public static final int tvName = 0x84030317;

    // aapt resource value: 0x84030318
    public static final int tvRemovePhoto = 0x84030318;

    // aapt resource value: 0x84030319
    public static final int tvRunStatus = 0x84030319;

    // aapt resource value: 0x8403031a
    public static final int tvSelectFromLibrary = 0x8403031a;

    // aapt resource value: 0x8403031b
    public static final int tvSensorDepth = 0x8403031b;

    // aapt resource value: 0x8403031c
    public static final int tvSetAll = 0x8403031c;

    // aapt resource value: 0x8403031d
    public static final int tvSignalStrength = 0x8403031d;

    // aapt resource value: 0x8403031e
    public static final int tvStationLocation = 0x8403031e;

    // aapt resource value: 0x8403031f
    public static final int tvStationTitle = 0x8403031f;

    // aapt resource value: 0x84030320
    public static final int tvSubTitle = 0x84030320;

    // aapt resource value: 0x84030321
    public static final int tvTakePhoto = 0x84030321;

    // aapt resource value: 0x84030322
    public static final int tvTitle = 0x84030322;

    // aapt resource value: 0x84030323
    public static final int tvTitle1 = 0x84030323;

    // aapt resource value: 0x84030324
    public static final int tvTotal = 0x84030324;

    // aapt resource value: 0x84030325
    public static final int tvUnitAverage = 0x84030325;

    // aapt resource value: 0x84030326
    public static final int tvValue = 0x84030326;

    // aapt resource value: 0x84030327
    public static final int tvZoneItemRunStatusTime = 0x84030327;

    // aapt resource value: 0x84030328
    public static final int tvZoneName = 0x84030328;

    // aapt resource value: 0x84030329
    public static final int tvZoneTimer = 0x84030329;

    // aapt resource value: 0x8403032a
    public static final int waterways = 0x8403032a;

    // aapt resource value: 0x8403032b
    public static final int zoneContent = 0x8403032b;

    // aapt resource value: 0x8403032c
    public static final int zoneDetailsCard = 0x8403032c;

    // aapt resource value: 0x8403032d
    public static final int zoneFlowCard = 0x8403032d;

    // aapt resource value: 0x8403032e
    public static final int zoneItemClientIdChip = 0x8403032e;

    // aapt resource value: 0x8403032f
    public static final int zoneItemDisabledStatusIcon = 0x8403032f;

    // aapt resource value: 0x84030330
    public static final int zoneItemFaultStatusIcon = 0x84030330;

    // aapt resource value: 0x84030331
    public static final int zoneItemName = 0x84030331;

    // aapt resource value: 0x84030332
    public static final int zoneItemPic = 0x84030332;

    // aapt resource value: 0x84030333
    public static final int zoneItemSensorIcon = 0x84030333;

    // aapt resource value: 0x84030334
    public static final int zoneList = 0x84030334;

    // aapt resource value: 0x84030335
    public static final int zoneListDisabled = 0x84030335;

    // aapt resource value: 0x84030336
    public static final int zoneMasterCard = 0x84030336;

    // aapt resource value: 0x84030337
    public static final int zoneNickname = 0x84030337;

    // aapt resource value: 0x84030338
    public static final int zonePic = 0x84030338;

    // aapt resource value: 0x84030339
    public static final int zonePicCard = 0x84030339;

    // aapt resource value: 0x8403033a
    public static final int zoneStatusCard = 0x8403033a;

    // aapt resource value: 0x8403033b
    public static final int zoneTitle = 0x8403033b;

    // aapt resource value: 0x8403033c
    public static final int zoneWiredCard = 0x8403033c;

    // aapt resource value: 0x8403033d
    public static final int hyd_lyh_graph = 0x8403033d;

    // aapt resource value: 0x8403033e
    public static final int lyhZoneFragment = 0x8403033e;

    // aapt resource value: 0x8403033f
    public static final int locationFragment = 0x8403033f;

    // aapt resource value: 0x84030340
    public static final int notificationFragment = 0x84030340;

    // aapt resource value: 0x84030341
    public static final int irrigationWaterUsageFragment = 0x84030341;

    // aapt resource value: 0x84030342
    public static final int recentHistorySessionDataFragment = 0x84030342;
  }

  public static final class layout {
    private layout() {
    }

    // aapt resource value: 0x84040000
    public static final int bottom_sheet_date_select = 0x84040000;

    // aapt resource value: 0x84040001
    public static final int bottom_sheet_duration = 0x84040001;

    // aapt resource value: 0x84040002
    public static final int bottom_sheet_edit_photo = 0x84040002;

    // aapt resource value: 0x84040003
    public static final int bottom_sheet_frequency = 0x84040003;

    // aapt resource value: 0x84040004
    public static final int bottom_sheet_manual_run_duration = 0x84040004;

    // aapt resource value: 0x84040005
    public static final int bottom_sheet_order_duration = 0x84040005;

    // aapt resource value: 0x84040006
    public static final int bottom_sheet_pause_duration_popup = 0x84040006;

    // aapt resource value: 0x84040007
    public static final int bottom_sheet_run = 0x84040007;

    // aapt resource value: 0x84040008
    public static final int bottom_sheet_sensor_not_pairing = 0x84040008;

    // aapt resource value: 0x84040009
    public static final int bottom_sheet_time = 0x84040009;

    // aapt resource value: 0x8404000a
    public static final int bottom_sheet_water_restrict_frequency = 0x8404000a;

    // aapt resource value: 0x8404000b
    public static final int bottom_sheet_water_restrict_override = 0x8404000b;

    // aapt resource value: 0x8404000c
    public static final int bottom_sheet_water_restrict_time = 0x8404000c;

    // aapt resource value: 0x8404000d
    public static final int bottom_sheet_weather_station_options = 0x8404000d;

    // aapt resource value: 0x8404000e
    public static final int bottom_sheet_zone_detection_troubleshoot = 0x8404000e;

    // aapt resource value: 0x8404000f
    public static final int bullet_item_description = 0x8404000f;

    // aapt resource value: 0x84040010
    public static final int chart_marker_irrig_item = 0x84040010;

    // aapt resource value: 0x84040011
    public static final int choose_soil_sensor_list_item = 0x84040011;

    // aapt resource value: 0x84040012
    public static final int device_sub_setting_fragment = 0x84040012;

    // aapt resource value: 0x84040013
    public static final int fragment_add_update_watering_restriction = 0x84040013;

    // aapt resource value: 0x84040014
    public static final int fragment_all_history_session_data = 0x84040014;

    // aapt resource value: 0x84040015
    public static final int fragment_choose_soil_sensor = 0x84040015;

    // aapt resource value: 0x84040016
    public static final int fragment_create_smart_schedule = 0x84040016;

    // aapt resource value: 0x84040017
    public static final int fragment_customize_sensor_name = 0x84040017;

    // aapt resource value: 0x84040018
    public static final int fragment_device_details_overview = 0x84040018;

    // aapt resource value: 0x84040019
    public static final int fragment_device_settings_hyd = 0x84040019;

    // aapt resource value: 0x8404001a
    public static final int fragment_edit_device_hyd = 0x8404001a;

    // aapt resource value: 0x8404001b
    public static final int fragment_home_usage = 0x8404001b;

    // aapt resource value: 0x8404001c
    public static final int fragment_hyd = 0x8404001c;

    // aapt resource value: 0x8404001d
    public static final int fragment_irrigation_water_usage_container = 0x8404001d;

    // aapt resource value: 0x8404001e
    public static final int fragment_lyh_zone = 0x8404001e;

    // aapt resource value: 0x8404001f
    public static final int fragment_order_duration = 0x8404001f;

    // aapt resource value: 0x84040020
    public static final int fragment_overview_hyd = 0x84040020;

    // aapt resource value: 0x84040021
    public static final int fragment_precipitation_history = 0x84040021;

    // aapt resource value: 0x84040022
    public static final int fragment_recent_history_session_data = 0x84040022;

    // aapt resource value: 0x84040023
    public static final int fragment_schedule = 0x84040023;

    // aapt resource value: 0x84040024
    public static final int fragment_schedule_details = 0x84040024;

    // aapt resource value: 0x84040025
    public static final int fragment_schedule_list = 0x84040025;

    // aapt resource value: 0x84040026
    public static final int fragment_select_zones = 0x84040026;

    // aapt resource value: 0x84040027
    public static final int fragment_sensor_details = 0x84040027;

    // aapt resource value: 0x84040028
    public static final int fragment_sensor_history = 0x84040028;

    // aapt resource value: 0x84040029
    public static final int fragment_sensor_list = 0x84040029;

    // aapt resource value: 0x8404002a
    public static final int fragment_sensor_pairing = 0x8404002a;

    // aapt resource value: 0x8404002b
    public static final int fragment_sensor_pairing_success = 0x8404002b;

    // aapt resource value: 0x8404002c
    public static final int fragment_soil_sensor_thresholds = 0x8404002c;

    // aapt resource value: 0x8404002d
    public static final int fragment_water_restrict_list = 0x8404002d;

    // aapt resource value: 0x8404002e
    public static final int fragment_watering_history_item_details = 0x8404002e;

    // aapt resource value: 0x8404002f
    public static final int fragment_weather_overview = 0x8404002f;

    // aapt resource value: 0x84040030
    public static final int fragment_zone = 0x84040030;

    // aapt resource value: 0x84040031
    public static final int fragment_zone_configure = 0x84040031;

    // aapt resource value: 0x84040032
    public static final int fragment_zone_details = 0x84040032;

    // aapt resource value: 0x84040033
    public static final int fragment_zone_diagnostics = 0x84040033;

    // aapt resource value: 0x84040034
    public static final int fragment_zone_diagnostics_result = 0x84040034;

    // aapt resource value: 0x84040035
    public static final int fragment_zone_list = 0x84040035;

    // aapt resource value: 0x84040036
    public static final int fragment_zone_manually_add = 0x84040036;

    // aapt resource value: 0x84040037
    public static final int fragment_zone_sub_details = 0x84040037;

    // aapt resource value: 0x84040038
    public static final int fragment_zone_sub_details_wired_accessories = 0x84040038;

    // aapt resource value: 0x84040039
    public static final int irrigation_layout_chart_marker = 0x84040039;

    // aapt resource value: 0x8404003a
    public static final int layout_assigned_zone_item = 0x8404003a;

    // aapt resource value: 0x8404003b
    public static final int layout_connected_sensor_threshold_card = 0x8404003b;

    // aapt resource value: 0x8404003c
    public static final int layout_device_details_overview_schedule_card = 0x8404003c;

    // aapt resource value: 0x8404003d
    public static final int layout_device_offline = 0x8404003d;

    // aapt resource value: 0x8404003e
    public static final int layout_device_settings_device_info_hyd = 0x8404003e;

    // aapt resource value: 0x8404003f
    public static final int layout_device_settings_maintenance_hyd = 0x8404003f;

    // aapt resource value: 0x84040040
    public static final int layout_device_settings_network_hyd = 0x84040040;

    // aapt resource value: 0x84040041
    public static final int layout_device_settings_settings_hyd = 0x84040041;

    // aapt resource value: 0x84040042
    public static final int layout_flow_meter = 0x84040042;

    // aapt resource value: 0x84040043
    public static final int layout_info_override_restrict = 0x84040043;

    // aapt resource value: 0x84040044
    public static final int layout_mini_player = 0x84040044;

    // aapt resource value: 0x84040045
    public static final int layout_moen_slider_single_input = 0x84040045;

    // aapt resource value: 0x84040046
    public static final int layout_rain_sensor = 0x84040046;

    // aapt resource value: 0x84040047
    public static final int layout_sensor_battery_connectivity = 0x84040047;

    // aapt resource value: 0x84040048
    public static final int layout_sensor_history_item = 0x84040048;

    // aapt resource value: 0x84040049
    public static final int layout_sensor_list_item_moisture = 0x84040049;

    // aapt resource value: 0x8404004a
    public static final int layout_switch_date_time_info = 0x8404004a;

    // aapt resource value: 0x8404004b
    public static final int layout_watering_history_water_data_card = 0x8404004b;

    // aapt resource value: 0x8404004c
    public static final int layout_watering_history_weather_card = 0x8404004c;

    // aapt resource value: 0x8404004d
    public static final int layout_zone_manually_added_banner = 0x8404004d;

    // aapt resource value: 0x8404004e
    public static final int layout_zone_warning_banner = 0x8404004e;

    // aapt resource value: 0x8404004f
    public static final int list_item_session_hyd = 0x8404004f;

    // aapt resource value: 0x84040050
    public static final int list_item_watering_zone = 0x84040050;

    // aapt resource value: 0x84040051
    public static final int list_item_watering_zone_event = 0x84040051;

    // aapt resource value: 0x84040052
    public static final int manual_run_overview = 0x84040052;

    // aapt resource value: 0x84040053
    public static final int manual_run_schedule_list_item = 0x84040053;

    // aapt resource value: 0x84040054
    public static final int manual_run_zone_list_item = 0x84040054;

    // aapt resource value: 0x84040055
    public static final int manual_run_zone_status = 0x84040055;

    // aapt resource value: 0x84040056
    public static final int manual_run_zones = 0x84040056;

    // aapt resource value: 0x84040057
    public static final int manual_run_zones_order_duration = 0x84040057;

    // aapt resource value: 0x84040058
    public static final int order_duration_list_item = 0x84040058;

    // aapt resource value: 0x84040059
    public static final int schedule_list_item = 0x84040059;

    // aapt resource value: 0x8404005a
    public static final int seasonal_adjustments_fragment = 0x8404005a;

    // aapt resource value: 0x8404005b
    public static final int sensor_list_item = 0x8404005b;

    // aapt resource value: 0x8404005c
    public static final int test_zone_fragment = 0x8404005c;

    // aapt resource value: 0x8404005d
    public static final int water_restrict_list_item = 0x8404005d;

    // aapt resource value: 0x8404005e
    public static final int water_restrict_override_list_item = 0x8404005e;

    // aapt resource value: 0x8404005f
    public static final int weather_fragment = 0x8404005f;

    // aapt resource value: 0x84040060
    public static final int weather_station_card_item = 0x84040060;

    // aapt resource value: 0x84040061
    public static final int weather_station_fragment = 0x84040061;

    // aapt resource value: 0x84040062
    public static final int zone_advanced_sub_detail = 0x84040062;

    // aapt resource value: 0x84040063
    public static final int zone_list_item = 0x84040063;

    // aapt resource value: 0x84040064
    public static final int zone_run_list_item = 0x84040064;

    // aapt resource value: 0x84040065
    public static final int zone_sub_detail_item = 0x84040065;

    // aapt resource value: 0x84040066
    public static final int zone_watering_bottomsheet = 0x84040066;
  }

  public static final class menu {
    private menu() {
    }

    // aapt resource value: 0x84050000
    public static final int option_help = 0x84050000;

    // aapt resource value: 0x84050001
    public static final int menu_close_only = 0x84050001;
  }

  public static final class navigation {
    private navigation() {
    }

    // aapt resource value: 0x84060000
    public static final int hyd_lyh_navigation = 0x84060000;

    // aapt resource value: 0x84060001
    public static final int hyd_navigation = 0x84060001;
  }

  public static final class plurals {
    private plurals() {
    }

    // aapt resource value: 0x84070000
    public static final int order_duration_fixed_zones = 0x84070000;

    // aapt resource value: 0x84070001
    public static final int order_duration_smart_zones = 0x84070001;

    // aapt resource value: 0x84070002
    public static final int zone_diagnostics_result_faulted = 0x84070002;

    // aapt resource value: 0x84070003
    public static final int there_are_fauls = 0x84070003;
  }

  public static final class raw {
    private raw() {
    }

    // aapt resource value: 0x84080000
    public static final int cloudy = 0x84080000;

    // aapt resource value: 0x84080001
    public static final int night = 0x84080001;

    // aapt resource value: 0x84080002
    public static final int rain_cloud_weather = 0x84080002;

    // aapt resource value: 0x84080003
    public static final int rainy_weather = 0x84080003;

    // aapt resource value: 0x84080004
    public static final int sensor_pairing_v1 = 0x84080004;

    // aapt resource value: 0x84080005
    public static final int snowy_weather = 0x84080005;

    // aapt resource value: 0x84080006
    public static final int stormy_weather = 0x84080006;

    // aapt resource value: 0x84080007
    public static final int sun = 0x84080007;

    // aapt resource value: 0x84080008
    public static final int wind = 0x84080008;

    // aapt resource value: 0x84080009
    public static final int clear = 0x84080009;

    // aapt resource value: 0x8408000a
    public static final int dust = 0x8408000a;

    // aapt resource value: 0x8408000b
    public static final int night_clear = 0x8408000b;

    // aapt resource value: 0x8408000c
    public static final int rain_sun = 0x8408000c;

    // aapt resource value: 0x8408000d
    public static final int sensor_pairing_fast = 0x8408000d;

    // aapt resource value: 0x8408000e
    public static final int snow_weather = 0x8408000e;

    // aapt resource value: 0x8408000f
    public static final int storms = 0x8408000f;
  }

  public static final class string {
    private string() {
    }

    // aapt resource value: 0x84090000
    public static final int action_keep_schedule = 0x84090000;

    // aapt resource value: 0x84090001
    public static final int action_remove_schedule = 0x84090001;

    // aapt resource value: 0x84090002
    public static final int action_retry = 0x84090002;

    // aapt resource value: 0x84090003
    public static final int activated_zones = 0x84090003;

    // aapt resource value: 0x84090004
    public static final int adaptive_watering = 0x84090004;

    // aapt resource value: 0x84090005
    public static final int add_new_schedule = 0x84090005;

    // aapt resource value: 0x84090006
    public static final int add_restrict_date_range_desc = 0x84090006;

    // aapt resource value: 0x84090007
    public static final int add_restrict_notes = 0x84090007;

    // aapt resource value: 0x84090008
    public static final int add_restrict_time_range_desc = 0x84090008;

    // aapt resource value: 0x84090009
    public static final int add_restriction = 0x84090009;

    // aapt resource value: 0x8409000a
    public static final int add_restriction_hint = 0x8409000a;

    // aapt resource value: 0x8409000b
    public static final int add_wireless_soil_sensor = 0x8409000b;

    // aapt resource value: 0x8409000c
    public static final int add_zones = 0x8409000c;

    // aapt resource value: 0x8409000d
    public static final int advance_details_schedule_details_description = 0x8409000d;

    // aapt resource value: 0x8409000e
    public static final int advanced_details = 0x8409000e;

    // aapt resource value: 0x8409000f
    public static final int all_zones_duration = 0x8409000f;

    // aapt resource value: 0x84090010
    public static final int amount_gal = 0x84090010;

    // aapt resource value: 0x84090011
    public static final int amount_lit = 0x84090011;

    // aapt resource value: 0x84090012
    public static final int april = 0x84090012;

    // aapt resource value: 0x84090013
    public static final int assigned_zones = 0x84090013;

    // aapt resource value: 0x84090014
    public static final int assigning_zone = 0x84090014;

    // aapt resource value: 0x84090015
    public static final int assigning_zone_msg = 0x84090015;

    // aapt resource value: 0x84090016
    public static final int august = 0x84090016;

    // aapt resource value: 0x84090017
    public static final int available_water_capacity = 0x84090017;

    // aapt resource value: 0x84090018
    public static final int average = 0x84090018;

    // aapt resource value: 0x84090019
    public static final int battery_level_percentage = 0x84090019;

    // aapt resource value: 0x8409001a
    public static final int celsius_average = 0x8409001a;

    // aapt resource value: 0x8409001b
    public static final int chance_of_rain = 0x8409001b;

    // aapt resource value: 0x8409001c
    public static final int choose_soil_sensor = 0x8409001c;

    // aapt resource value: 0x8409001d
    public static final int completed = 0x8409001d;

    // aapt resource value: 0x8409001e
    public static final int configure_device_text = 0x8409001e;

    // aapt resource value: 0x8409001f
    public static final int configure_device_title = 0x8409001f;

    // aapt resource value: 0x84090020
    public static final int configure_zones = 0x84090020;

    // aapt resource value: 0x84090021
    public static final int configure_zones_status = 0x84090021;

    // aapt resource value: 0x84090022
    public static final int connect_to_this_station = 0x84090022;

    // aapt resource value: 0x84090023
    public static final int connected_weather_station = 0x84090023;

    // aapt resource value: 0x84090024
    public static final int continue_using_station = 0x84090024;

    // aapt resource value: 0x84090025
    public static final int continue_without_saving = 0x84090025;

    // aapt resource value: 0x84090026
    public static final int create_schedule = 0x84090026;

    // aapt resource value: 0x84090027
    public static final int creating_smart_schedule = 0x84090027;

    // aapt resource value: 0x84090028
    public static final int creating_smart_schedule_description = 0x84090028;

    // aapt resource value: 0x84090029
    public static final int crop_coefficient = 0x84090029;

    // aapt resource value: 0x8409002a
    public static final int custom_time = 0x8409002a;

    // aapt resource value: 0x8409002b
    public static final int customize_sensor = 0x8409002b;

    // aapt resource value: 0x8409002c
    public static final int cycle_run = 0x8409002c;

    // aapt resource value: 0x8409002d
    public static final int cycle_soak = 0x8409002d;

    // aapt resource value: 0x8409002e
    public static final int cycle_soak_description = 0x8409002e;

    // aapt resource value: 0x8409002f
    public static final int dash = 0x8409002f;

    // aapt resource value: 0x84090030
    public static final int date_range = 0x84090030;

    // aapt resource value: 0x84090031
    public static final int dawn_six = 0x84090031;

    // aapt resource value: 0x84090032
    public static final int dawn_six_am = 0x84090032;

    // aapt resource value: 0x84090033
    public static final int december = 0x84090033;

    // aapt resource value: 0x84090034
    public static final int default_schedule_name = 0x84090034;

    // aapt resource value: 0x84090035
    public static final int default_sensor_name = 0x84090035;

    // aapt resource value: 0x84090036
    public static final int deselect_all = 0x84090036;

    // aapt resource value: 0x84090037
    public static final int device = 0x84090037;

    // aapt resource value: 0x84090038
    public static final int device_name = 0x84090038;

    // aapt resource value: 0x84090039
    public static final int device_offline_msg = 0x84090039;

    // aapt resource value: 0x8409003a
    public static final int device_sub_text = 0x8409003a;

    // aapt resource value: 0x8409003b
    public static final int diagnostic_results = 0x8409003b;

    // aapt resource value: 0x8409003c
    public static final int diagnostic_results_error = 0x8409003c;

    // aapt resource value: 0x8409003d
    public static final int disable_zone_fault_detection_text = 0x8409003d;

    // aapt resource value: 0x8409003e
    public static final int disable_zone_fault_detection_title = 0x8409003e;

    // aapt resource value: 0x8409003f
    public static final int disabled = 0x8409003f;

    // aapt resource value: 0x84090040
    public static final int disabled_faulty_zones = 0x84090040;

    // aapt resource value: 0x84090041
    public static final int disabled_schedules = 0x84090041;

    // aapt resource value: 0x84090042
    public static final int discard_text = 0x84090042;

    // aapt resource value: 0x84090043
    public static final int discard_title = 0x84090043;

    // aapt resource value: 0x84090044
    public static final int dont_see_your_weather_station = 0x84090044;

    // aapt resource value: 0x84090045
    public static final int dripline_length = 0x84090045;

    // aapt resource value: 0x84090046
    public static final int duration = 0x84090046;

    // aapt resource value: 0x84090047
    public static final int dusk_eight = 0x84090047;

    // aapt resource value: 0x84090048
    public static final int dusk_eight_pm = 0x84090048;

    // aapt resource value: 0x84090049
    public static final int edit_photo = 0x84090049;

    // aapt resource value: 0x8409004a
    public static final int edit_restriction = 0x8409004a;

    // aapt resource value: 0x8409004b
    public static final int enable_schedule = 0x8409004b;

    // aapt resource value: 0x8409004c
    public static final int enable_schedule_description = 0x8409004c;

    // aapt resource value: 0x8409004d
    public static final int enable_schedule_failed = 0x8409004d;

    // aapt resource value: 0x8409004e
    public static final int end_date = 0x8409004e;

    // aapt resource value: 0x8409004f
    public static final int end_time = 0x8409004f;

    // aapt resource value: 0x84090050
    public static final int error_deleting_device = 0x84090050;

    // aapt resource value: 0x84090051
    public static final int error_getting_schedule = 0x84090051;

    // aapt resource value: 0x84090052
    public static final int error_stopping_schedule = 0x84090052;

    // aapt resource value: 0x84090053
    public static final int error_updating_zone_details = 0x84090053;

    // aapt resource value: 0x84090054
    public static final int error_updating_zone_name = 0x84090054;

    // aapt resource value: 0x84090055
    public static final int exposure = 0x84090055;

    // aapt resource value: 0x84090056
    public static final int fahrenheit_average = 0x84090056;

    // aapt resource value: 0x84090057
    public static final int failed_adding_zone_manually = 0x84090057;

    // aapt resource value: 0x84090058
    public static final int fault_detected = 0x84090058;

    // aapt resource value: 0x84090059
    public static final int fault_detection = 0x84090059;

    // aapt resource value: 0x8409005a
    public static final int fault_detection_bottomsheet_text = 0x8409005a;

    // aapt resource value: 0x8409005b
    public static final int fault_detection_subtitle = 0x8409005b;

    // aapt resource value: 0x8409005c
    public static final int fault_warning_high_current = 0x8409005c;

    // aapt resource value: 0x8409005d
    public static final int fault_warning_low_current = 0x8409005d;

    // aapt resource value: 0x8409005e
    public static final int february = 0x8409005e;

    // aapt resource value: 0x8409005f
    public static final int finish = 0x8409005f;

    // aapt resource value: 0x84090060
    public static final int finish_setup = 0x84090060;

    // aapt resource value: 0x84090061
    public static final int fixed = 0x84090061;

    // aapt resource value: 0x84090062
    public static final int fixed_duration_text = 0x84090062;

    // aapt resource value: 0x84090063
    public static final int flow_meter = 0x84090063;

    // aapt resource value: 0x84090064
    public static final int flow_meter_details = 0x84090064;

    // aapt resource value: 0x84090065
    public static final int flow_meter_sub_text = 0x84090065;

    // aapt resource value: 0x84090066
    public static final int flow_meter_unit_parameters = 0x84090066;

    // aapt resource value: 0x84090067
    public static final int flow_meter_unit_parameters_description = 0x84090067;

    // aapt resource value: 0x84090068
    public static final int four_days = 0x84090068;

    // aapt resource value: 0x84090069
    public static final int frequency = 0x84090069;

    // aapt resource value: 0x8409006a
    public static final int friday = 0x8409006a;

    // aapt resource value: 0x8409006b
    public static final int friday_first_char = 0x8409006b;

    // aapt resource value: 0x8409006c
    public static final int gallons_per_pulse = 0x8409006c;

    // aapt resource value: 0x8409006d
    public static final int gallons_per_pulse_helper_text = 0x8409006d;

    // aapt resource value: 0x8409006e
    public static final int gallons_saved = 0x8409006e;

    // aapt resource value: 0x8409006f
    public static final int gallons_saved_info = 0x8409006f;

    // aapt resource value: 0x84090070
    public static final int gallons_saved_info_flow_meter = 0x84090070;

    // aapt resource value: 0x84090071
    public static final int get_schedule_list_error = 0x84090071;

    // aapt resource value: 0x84090072
    public static final int get_sensor_list_error = 0x84090072;

    // aapt resource value: 0x84090073
    public static final int go_to_weather_station = 0x84090073;

    // aapt resource value: 0x84090074
    public static final int got_it = 0x84090074;

    // aapt resource value: 0x84090075
    public static final int head_nozzle_flow_rate = 0x84090075;

    // aapt resource value: 0x84090076
    public static final int head_type = 0x84090076;

    // aapt resource value: 0x84090077
    public static final int help_bottomsheet_content = 0x84090077;

    // aapt resource value: 0x84090078
    public static final int help_bottomsheet_title = 0x84090078;

    // aapt resource value: 0x84090079
    public static final int in_date_year = 0x84090079;

    // aapt resource value: 0x8409007a
    public static final int january = 0x8409007a;

    // aapt resource value: 0x8409007b
    public static final int july = 0x8409007b;

    // aapt resource value: 0x8409007c
    public static final int june = 0x8409007c;

    // aapt resource value: 0x8409007d
    public static final int kfactor = 0x8409007d;

    // aapt resource value: 0x8409007e
    public static final int kfactor_helper_text = 0x8409007e;

    // aapt resource value: 0x8409007f
    public static final int last_run = 0x8409007f;

    // aapt resource value: 0x84090080
    public static final int last_run_date_time = 0x84090080;

    // aapt resource value: 0x84090081
    public static final int last_seven_days = 0x84090081;

    // aapt resource value: 0x84090082
    public static final int learn_more = 0x84090082;

    // aapt resource value: 0x84090083
    public static final int link_sensor_to_zone_failed = 0x84090083;

    // aapt resource value: 0x84090084
    public static final int liters_per_pulse = 0x84090084;

    // aapt resource value: 0x84090085
    public static final int liters_per_pulse_helper_text = 0x84090085;

    // aapt resource value: 0x84090086
    public static final int liters_saved = 0x84090086;

    // aapt resource value: 0x84090087
    public static final int liters_saved_info = 0x84090087;

    // aapt resource value: 0x84090088
    public static final int liters_saved_info_flow_meter = 0x84090088;

    // aapt resource value: 0x84090089
    public static final int location = 0x84090089;

    // aapt resource value: 0x8409008a
    public static final int manage_restrictions = 0x8409008a;

    // aapt resource value: 0x8409008b
    public static final int management_allowed_depletion = 0x8409008b;

    // aapt resource value: 0x8409008c
    public static final int manual_pause_fifteen_mins = 0x8409008c;

    // aapt resource value: 0x8409008d
    public static final int manual_pause_sixty_mins = 0x8409008d;

    // aapt resource value: 0x8409008e
    public static final int manual_pause_thirty_mins = 0x8409008e;

    // aapt resource value: 0x8409008f
    public static final int manual_run = 0x8409008f;

    // aapt resource value: 0x84090090
    public static final int manual_run_failed = 0x84090090;

    // aapt resource value: 0x84090091
    public static final int manual_run_schedule = 0x84090091;

    // aapt resource value: 0x84090092
    public static final int manual_run_zone = 0x84090092;

    // aapt resource value: 0x84090093
    public static final int manually_add_zones = 0x84090093;

    // aapt resource value: 0x84090094
    public static final int manually_add_zones_status = 0x84090094;

    // aapt resource value: 0x84090095
    public static final int manually_added_zone_banner_title = 0x84090095;

    // aapt resource value: 0x84090096
    public static final int march = 0x84090096;

    // aapt resource value: 0x84090097
    public static final int master_valve = 0x84090097;

    // aapt resource value: 0x84090098
    public static final int master_valve_sub_text = 0x84090098;

    // aapt resource value: 0x84090099
    public static final int max_restriction_reached = 0x84090099;

    // aapt resource value: 0x8409009a
    public static final int max_threshold = 0x8409009a;

    // aapt resource value: 0x8409009b
    public static final int may = 0x8409009b;

    // aapt resource value: 0x8409009c
    public static final int milliliters_per_pulse = 0x8409009c;

    // aapt resource value: 0x8409009d
    public static final int milliliters_per_pulse_helper_text = 0x8409009d;

    // aapt resource value: 0x8409009e
    public static final int min_threshold = 0x8409009e;

    // aapt resource value: 0x8409009f
    public static final int minutes = 0x8409009f;

    // aapt resource value: 0x840900a0
    public static final int minutes_short_capital = 0x840900a0;

    // aapt resource value: 0x840900a1
    public static final int moisture_levels = 0x840900a1;

    // aapt resource value: 0x840900a2
    public static final int moisture_levels_description = 0x840900a2;

    // aapt resource value: 0x840900a3
    public static final int monday = 0x840900a3;

    // aapt resource value: 0x840900a4
    public static final int monday_first_char = 0x840900a4;

    // aapt resource value: 0x840900a5
    public static final int name_invalid_error_message = 0x840900a5;

    // aapt resource value: 0x840900a6
    public static final int name_unique_error_message = 0x840900a6;

    // aapt resource value: 0x840900a7
    public static final int national_station = 0x840900a7;

    // aapt resource value: 0x840900a8
    public static final int nearby_stations = 0x840900a8;

    // aapt resource value: 0x840900a9
    public static final int need_more_help = 0x840900a9;

    // aapt resource value: 0x840900aa
    public static final int next_run = 0x840900aa;

    // aapt resource value: 0x840900ab
    public static final int next_run_date_time = 0x840900ab;

    // aapt resource value: 0x840900ac
    public static final int no_assigned_zones = 0x840900ac;

    // aapt resource value: 0x840900ad
    public static final int no_continue_edits = 0x840900ad;

    // aapt resource value: 0x840900ae
    public static final int no_continue_fault_detection = 0x840900ae;

    // aapt resource value: 0x840900af
    public static final int no_continue_restriction = 0x840900af;

    // aapt resource value: 0x840900b0
    public static final int no_keep_restriction = 0x840900b0;

    // aapt resource value: 0x840900b1
    public static final int no_keep_sensor = 0x840900b1;

    // aapt resource value: 0x840900b2
    public static final int no_keep_zone = 0x840900b2;

    // aapt resource value: 0x840900b3
    public static final int no_schedules_text = 0x840900b3;

    // aapt resource value: 0x840900b4
    public static final int no_sensors_text = 0x840900b4;

    // aapt resource value: 0x840900b5
    public static final int normally_closed = 0x840900b5;

    // aapt resource value: 0x840900b6
    public static final int normally_open = 0x840900b6;

    // aapt resource value: 0x840900b7
    public static final int not_added_zones = 0x840900b7;

    // aapt resource value: 0x840900b8
    public static final int not_available = 0x840900b8;

    // aapt resource value: 0x840900b9
    public static final int not_enough_message = 0x840900b9;

    // aapt resource value: 0x840900ba
    public static final int notes_date_append_txt = 0x840900ba;

    // aapt resource value: 0x840900bb
    public static final int notes_time_append_txt = 0x840900bb;

    // aapt resource value: 0x840900bc
    public static final int notifications = 0x840900bc;

    // aapt resource value: 0x840900bd
    public static final int notifications_sub_text = 0x840900bd;

    // aapt resource value: 0x840900be
    public static final int november = 0x840900be;

    // aapt resource value: 0x840900bf
    public static final int number_heads = 0x840900bf;

    // aapt resource value: 0x840900c0
    public static final int october = 0x840900c0;

    // aapt resource value: 0x840900c1
    public static final int offset = 0x840900c1;

    // aapt resource value: 0x840900c2
    public static final int offset_helper_text = 0x840900c2;

    // aapt resource value: 0x840900c3
    public static final int on_date = 0x840900c3;

    // aapt resource value: 0x840900c4
    public static final int one_min = 0x840900c4;

    // aapt resource value: 0x840900c5
    public static final int one_twenty_min = 0x840900c5;

    // aapt resource value: 0x840900c6
    public static final int order_and_duration = 0x840900c6;

    // aapt resource value: 0x840900c7
    public static final int override_restriction = 0x840900c7;

    // aapt resource value: 0x840900c8
    public static final int override_restriction_desc = 0x840900c8;

    // aapt resource value: 0x840900c9
    public static final int pair_a_wireless_soil_sensor = 0x840900c9;

    // aapt resource value: 0x840900ca
    public static final int pairing_sensor_instruction = 0x840900ca;

    // aapt resource value: 0x840900cb
    public static final int pairing_your_sensor = 0x840900cb;

    // aapt resource value: 0x840900cc
    public static final int partially_completed = 0x840900cc;

    // aapt resource value: 0x840900cd
    public static final int pause_duration = 0x840900cd;

    // aapt resource value: 0x840900ce
    public static final int pause_run = 0x840900ce;

    // aapt resource value: 0x840900cf
    public static final int precipitation = 0x840900cf;

    // aapt resource value: 0x840900d0
    public static final int precipitation_cm = 0x840900d0;

    // aapt resource value: 0x840900d1
    public static final int precipitation_inch = 0x840900d1;

    // aapt resource value: 0x840900d2
    public static final int pws_station_url = 0x840900d2;

    // aapt resource value: 0x840900d3
    public static final int rain_chance = 0x840900d3;

    // aapt resource value: 0x840900d4
    public static final int rain_chance_sub_title = 0x840900d4;

    // aapt resource value: 0x840900d5
    public static final int rain_sensor = 0x840900d5;

    // aapt resource value: 0x840900d6
    public static final int rain_sensor_and_meter = 0x840900d6;

    // aapt resource value: 0x840900d7
    public static final int rain_sensor_control = 0x840900d7;

    // aapt resource value: 0x840900d8
    public static final int rain_sensor_control_text = 0x840900d8;

    // aapt resource value: 0x840900d9
    public static final int rain_sensor_details = 0x840900d9;

    // aapt resource value: 0x840900da
    public static final int rain_sensor_sub_text = 0x840900da;

    // aapt resource value: 0x840900db
    public static final int rainfall_accumulation = 0x840900db;

    // aapt resource value: 0x840900dc
    public static final int rainfall_accumulation_sub_title = 0x840900dc;

    // aapt resource value: 0x840900dd
    public static final int recent_watering_history = 0x840900dd;

    // aapt resource value: 0x840900de
    public static final int remove_restriction = 0x840900de;

    // aapt resource value: 0x840900df
    public static final int remove_restriction_msg = 0x840900df;

    // aapt resource value: 0x840900e0
    public static final int remove_schedule = 0x840900e0;

    // aapt resource value: 0x840900e1
    public static final int remove_schedule_message = 0x840900e1;

    // aapt resource value: 0x840900e2
    public static final int remove_schedule_title = 0x840900e2;

    // aapt resource value: 0x840900e3
    public static final int remove_sensor = 0x840900e3;

    // aapt resource value: 0x840900e4
    public static final int remove_sensor_description = 0x840900e4;

    // aapt resource value: 0x840900e5
    public static final int remove_sensor_solution_msg = 0x840900e5;

    // aapt resource value: 0x840900e6
    public static final int remove_sensor_solution_title = 0x840900e6;

    // aapt resource value: 0x840900e7
    public static final int remove_sensor_title = 0x840900e7;

    // aapt resource value: 0x840900e8
    public static final int remove_zone = 0x840900e8;

    // aapt resource value: 0x840900e9
    public static final int remove_zone_description = 0x840900e9;

    // aapt resource value: 0x840900ea
    public static final int remove_zone_title = 0x840900ea;

    // aapt resource value: 0x840900eb
    public static final int request_failed_error = 0x840900eb;

    // aapt resource value: 0x840900ec
    public static final int reset_all = 0x840900ec;

    // aapt resource value: 0x840900ed
    public static final int restore_default_photo = 0x840900ed;

    // aapt resource value: 0x840900ee
    public static final int restriction_add_succes_msg = 0x840900ee;

    // aapt resource value: 0x840900ef
    public static final int restriction_remove_succes_msg = 0x840900ef;

    // aapt resource value: 0x840900f0
    public static final int restriction_update_succes_msg = 0x840900f0;

    // aapt resource value: 0x840900f1
    public static final int root_depth = 0x840900f1;

    // aapt resource value: 0x840900f2
    public static final int run = 0x840900f2;

    // aapt resource value: 0x840900f3
    public static final int run_diagnostics = 0x840900f3;

    // aapt resource value: 0x840900f4
    public static final int run_diagnostics_again = 0x840900f4;

    // aapt resource value: 0x840900f5
    public static final int run_diagnostics_audit_text = 0x840900f5;

    // aapt resource value: 0x840900f6
    public static final int run_zone = 0x840900f6;

    // aapt resource value: 0x840900f7
    public static final int run_zone_audit = 0x840900f7;

    // aapt resource value: 0x840900f8
    public static final int run_zone_detection_again = 0x840900f8;

    // aapt resource value: 0x840900f9
    public static final int saturday = 0x840900f9;

    // aapt resource value: 0x840900fa
    public static final int saturday_first_char = 0x840900fa;

    // aapt resource value: 0x840900fb
    public static final int save = 0x840900fb;

    // aapt resource value: 0x840900fc
    public static final int save_changes = 0x840900fc;

    // aapt resource value: 0x840900fd
    public static final int save_duration = 0x840900fd;

    // aapt resource value: 0x840900fe
    public static final int save_thresholds = 0x840900fe;

    // aapt resource value: 0x840900ff
    public static final int saved = 0x840900ff;

    // aapt resource value: 0x84090100
    public static final int schedule_created_success = 0x84090100;

    // aapt resource value: 0x84090101
    public static final int schedule_creation_failed = 0x84090101;

    // aapt resource value: 0x84090102
    public static final int schedule_creation_failed_message = 0x84090102;

    // aapt resource value: 0x84090103
    public static final int schedule_details = 0x84090103;

    // aapt resource value: 0x84090104
    public static final int schedule_details_subtitle = 0x84090104;

    // aapt resource value: 0x84090105
    public static final int schedule_disabled_status_manually = 0x84090105;

    // aapt resource value: 0x84090106
    public static final int schedule_name_cannot_be_blank = 0x84090106;

    // aapt resource value: 0x84090107
    public static final int schedule_name_error = 0x84090107;

    // aapt resource value: 0x84090108
    public static final int schedule_name_hint = 0x84090108;

    // aapt resource value: 0x84090109
    public static final int schedule_one = 0x84090109;

    // aapt resource value: 0x8409010a
    public static final int schedule_skipped = 0x8409010a;

    // aapt resource value: 0x8409010b
    public static final int schedule_skipped_reason = 0x8409010b;

    // aapt resource value: 0x8409010c
    public static final int schedule_updated = 0x8409010c;

    // aapt resource value: 0x8409010d
    public static final int schedules_details_runtime = 0x8409010d;

    // aapt resource value: 0x8409010e
    public static final int schedules_disabled = 0x8409010e;

    // aapt resource value: 0x8409010f
    public static final int schedules_disabled_sub_text = 0x8409010f;

    // aapt resource value: 0x84090110
    public static final int schedules_enabled = 0x84090110;

    // aapt resource value: 0x84090111
    public static final int schedules_enabled_sub_text = 0x84090111;

    // aapt resource value: 0x84090112
    public static final int seasonal_adjustments = 0x84090112;

    // aapt resource value: 0x84090113
    public static final int seasonal_adjustments_description = 0x84090113;

    // aapt resource value: 0x84090114
    public static final int seasonal_adjustments_settings_description = 0x84090114;

    // aapt resource value: 0x84090115
    public static final int seasonal_adjustments_text = 0x84090115;

    // aapt resource value: 0x84090116
    public static final int see_solution_guide = 0x84090116;

    // aapt resource value: 0x84090117
    public static final int select_all = 0x84090117;

    // aapt resource value: 0x84090118
    public static final int select_from_library = 0x84090118;

    // aapt resource value: 0x84090119
    public static final int select_watering_restrict_msg = 0x84090119;

    // aapt resource value: 0x8409011a
    public static final int select_zones = 0x8409011a;

    // aapt resource value: 0x8409011b
    public static final int sensor_added = 0x8409011b;

    // aapt resource value: 0x8409011c
    public static final int sensor_default_name = 0x8409011c;

    // aapt resource value: 0x8409011d
    public static final int sensor_details = 0x8409011d;

    // aapt resource value: 0x8409011e
    public static final int sensor_last_update_status = 0x8409011e;

    // aapt resource value: 0x8409011f
    public static final int sensor_limit_reached_text = 0x8409011f;

    // aapt resource value: 0x84090120
    public static final int sensor_moisture_value = 0x84090120;

    // aapt resource value: 0x84090121
    public static final int sensor_name_error = 0x84090121;

    // aapt resource value: 0x84090122
    public static final int sensor_name_update_error = 0x84090122;

    // aapt resource value: 0x84090123
    public static final int sensor_no_reading_available = 0x84090123;

    // aapt resource value: 0x84090124
    public static final int sensor_not_pairing_link_text = 0x84090124;

    // aapt resource value: 0x84090125
    public static final int sensor_not_pairing_message_step_1 = 0x84090125;

    // aapt resource value: 0x84090126
    public static final int sensor_not_pairing_message_step_2 = 0x84090126;

    // aapt resource value: 0x84090127
    public static final int sensor_not_pairing_message_step_3 = 0x84090127;

    // aapt resource value: 0x84090128
    public static final int sensor_not_pairing_previously_paired_sensor_title = 0x84090128;

    // aapt resource value: 0x84090129
    public static final int sensor_not_pairing_title = 0x84090129;

    // aapt resource value: 0x8409012a
    public static final int sensor_paired_successfully = 0x8409012a;

    // aapt resource value: 0x8409012b
    public static final int sensor_paired_successfully_next_step = 0x8409012b;

    // aapt resource value: 0x8409012c
    public static final int sensor_paired_successfully_warranty_text = 0x8409012c;

    // aapt resource value: 0x8409012d
    public static final int sensor_remove_error = 0x8409012d;

    // aapt resource value: 0x8409012e
    public static final int sensor_removed = 0x8409012e;

    // aapt resource value: 0x8409012f
    public static final int sensor_update_status = 0x8409012f;

    // aapt resource value: 0x84090130
    public static final int september = 0x84090130;

    // aapt resource value: 0x84090131
    public static final int set_all = 0x84090131;

    // aapt resource value: 0x84090132
    public static final int seven_day_history = 0x84090132;

    // aapt resource value: 0x84090133
    public static final int seven_days = 0x84090133;

    // aapt resource value: 0x84090134
    public static final int seven_days_precipitation = 0x84090134;

    // aapt resource value: 0x84090135
    public static final int seven_days_precipitation_history = 0x84090135;

    // aapt resource value: 0x84090136
    public static final int signal_stength_value = 0x84090136;

    // aapt resource value: 0x84090137
    public static final int skip_reason_anonymous = 0x84090137;

    // aapt resource value: 0x84090138
    public static final int skip_reason_depth = 0x84090138;

    // aapt resource value: 0x84090139
    public static final int skip_reason_disabled = 0x84090139;

    // aapt resource value: 0x8409013a
    public static final int skip_reason_flow = 0x8409013a;

    // aapt resource value: 0x8409013b
    public static final int skip_reason_low_high = 0x8409013b;

    // aapt resource value: 0x8409013c
    public static final int skip_reason_manual = 0x8409013c;

    // aapt resource value: 0x8409013d
    public static final int skip_reason_rain = 0x8409013d;

    // aapt resource value: 0x8409013e
    public static final int skip_reason_rain_sensor = 0x8409013e;

    // aapt resource value: 0x8409013f
    public static final int skip_reason_soiltemperature = 0x8409013f;

    // aapt resource value: 0x84090140
    public static final int skip_reason_temperature = 0x84090140;

    // aapt resource value: 0x84090141
    public static final int skipped = 0x84090141;

    // aapt resource value: 0x84090142
    public static final int skipped_reason = 0x84090142;

    // aapt resource value: 0x84090143
    public static final int skipped_reason_short = 0x84090143;

    // aapt resource value: 0x84090144
    public static final int slope = 0x84090144;

    // aapt resource value: 0x84090145
    public static final int smart = 0x84090145;

    // aapt resource value: 0x84090146
    public static final int smart_duration_learn_more_text = 0x84090146;

    // aapt resource value: 0x84090147
    public static final int smart_duration_sensor_based_learn_more_text = 0x84090147;

    // aapt resource value: 0x84090148
    public static final int smart_duration_text = 0x84090148;

    // aapt resource value: 0x84090149
    public static final int smart_watering = 0x84090149;

    // aapt resource value: 0x8409014a
    public static final int smart_watering_description = 0x8409014a;

    // aapt resource value: 0x8409014b
    public static final int soak = 0x8409014b;

    // aapt resource value: 0x8409014c
    public static final int soak_delay = 0x8409014c;

    // aapt resource value: 0x8409014d
    public static final int soil_sensor = 0x8409014d;

    // aapt resource value: 0x8409014e
    public static final int soil_sensor_based_skips = 0x8409014e;

    // aapt resource value: 0x8409014f
    public static final int soil_sensor_based_skips_description = 0x8409014f;

    // aapt resource value: 0x84090150
    public static final int soil_sensor_save_thresholds_failed = 0x84090150;

    // aapt resource value: 0x84090151
    public static final int soil_sensor_thresholds = 0x84090151;

    // aapt resource value: 0x84090152
    public static final int soil_type = 0x84090152;

    // aapt resource value: 0x84090153
    public static final int solution_guide = 0x84090153;

    // aapt resource value: 0x84090154
    public static final int specific_days = 0x84090154;

    // aapt resource value: 0x84090155
    public static final int speed_kmph = 0x84090155;

    // aapt resource value: 0x84090156
    public static final int speed_mph = 0x84090156;

    // aapt resource value: 0x84090157
    public static final int start_date = 0x84090157;

    // aapt resource value: 0x84090158
    public static final int start_manual_run = 0x84090158;

    // aapt resource value: 0x84090159
    public static final int start_test = 0x84090159;

    // aapt resource value: 0x8409015a
    public static final int start_time = 0x8409015a;

    // aapt resource value: 0x8409015b
    public static final int station_options = 0x8409015b;

    // aapt resource value: 0x8409015c
    public static final int status_completed = 0x8409015c;

    // aapt resource value: 0x8409015d
    public static final int status_paused = 0x8409015d;

    // aapt resource value: 0x8409015e
    public static final int status_running = 0x8409015e;

    // aapt resource value: 0x8409015f
    public static final int status_skipped = 0x8409015f;

    // aapt resource value: 0x84090160
    public static final int status_soaking = 0x84090160;

    // aapt resource value: 0x84090161
    public static final int status_starting = 0x84090161;

    // aapt resource value: 0x84090162
    public static final int status_terminated = 0x84090162;

    // aapt resource value: 0x84090163
    public static final int stop_adding_sensor = 0x84090163;

    // aapt resource value: 0x84090164
    public static final int stop_adding_sensor_message = 0x84090164;

    // aapt resource value: 0x84090165
    public static final int stop_adding_sensor_no_action = 0x84090165;

    // aapt resource value: 0x84090166
    public static final int stop_adding_sensor_yes_action = 0x84090166;

    // aapt resource value: 0x84090167
    public static final int stop_schedule_action_no = 0x84090167;

    // aapt resource value: 0x84090168
    public static final int stop_schedule_action_yes = 0x84090168;

    // aapt resource value: 0x84090169
    public static final int stop_schedule_description = 0x84090169;

    // aapt resource value: 0x8409016a
    public static final int stop_schedule_title = 0x8409016a;

    // aapt resource value: 0x8409016b
    public static final int stop_test = 0x8409016b;

    // aapt resource value: 0x8409016c
    public static final int success = 0x8409016c;

    // aapt resource value: 0x8409016d
    public static final int sunday = 0x8409016d;

    // aapt resource value: 0x8409016e
    public static final int sunday_first_char = 0x8409016e;

    // aapt resource value: 0x8409016f
    public static final int sunny = 0x8409016f;

    // aapt resource value: 0x84090170
    public static final int system_efficiency = 0x84090170;

    // aapt resource value: 0x84090171
    public static final int tab_overview = 0x84090171;

    // aapt resource value: 0x84090172
    public static final int tab_schedules = 0x84090172;

    // aapt resource value: 0x84090173
    public static final int tab_sensors = 0x84090173;

    // aapt resource value: 0x84090174
    public static final int tab_settings = 0x84090174;

    // aapt resource value: 0x84090175
    public static final int tab_usage = 0x84090175;

    // aapt resource value: 0x84090176
    public static final int tab_zones = 0x84090176;

    // aapt resource value: 0x84090177
    public static final int take_photo = 0x84090177;

    // aapt resource value: 0x84090178
    public static final int temperature = 0x84090178;

    // aapt resource value: 0x84090179
    public static final int temperature_level = 0x84090179;

    // aapt resource value: 0x8409017a
    public static final int temperature_level_description = 0x8409017a;

    // aapt resource value: 0x8409017b
    public static final int temperature_sub_title = 0x8409017b;

    // aapt resource value: 0x8409017c
    public static final int test_zone = 0x8409017c;

    // aapt resource value: 0x8409017f
    public static final int thursday = 0x8409017f;

    // aapt resource value: 0x84090180
    public static final int thursday_first_char = 0x84090180;

    // aapt resource value: 0x84090181
    public static final int time = 0x84090181;

    // aapt resource value: 0x84090182
    public static final int time_precipitation = 0x84090182;

    // aapt resource value: 0x84090183
    public static final int time_range = 0x84090183;

    // aapt resource value: 0x84090184
    public static final int today = 0x84090184;

    // aapt resource value: 0x84090185
    public static final int today_precipitation = 0x84090185;

    // aapt resource value: 0x84090186
    public static final int total_watering = 0x84090186;

    // aapt resource value: 0x84090187
    public static final int total_watering_time = 0x84090187;

    // aapt resource value: 0x84090188
    public static final int troubleshoot = 0x84090188;

    // aapt resource value: 0x84090189
    public static final int tuesday = 0x84090189;

    // aapt resource value: 0x8409018a
    public static final int tuesday_first_char = 0x8409018a;

    // aapt resource value: 0x8409018b
    public static final int two_days = 0x8409018b;

    // aapt resource value: 0x8409018c
    public static final int unit_feet = 0x8409018c;

    // aapt resource value: 0x8409018d
    public static final int unit_gpm = 0x8409018d;

    // aapt resource value: 0x8409018e
    public static final int unit_inch = 0x8409018e;

    // aapt resource value: 0x8409018f
    public static final int unit_kmph = 0x8409018f;

    // aapt resource value: 0x84090190
    public static final int unit_lpm = 0x84090190;

    // aapt resource value: 0x84090191
    public static final int unit_meter = 0x84090191;

    // aapt resource value: 0x84090192
    public static final int unit_milli_meter = 0x84090192;

    // aapt resource value: 0x84090193
    public static final int unit_mph = 0x84090193;

    // aapt resource value: 0x84090194
    public static final int unit_square_feet = 0x84090194;

    // aapt resource value: 0x84090195
    public static final int unit_square_meter = 0x84090195;

    // aapt resource value: 0x84090196
    public static final int unlink_sensor_to_zone_failed = 0x84090196;

    // aapt resource value: 0x84090197
    public static final int update_order_duration_failed = 0x84090197;

    // aapt resource value: 0x84090198
    public static final int update_schedule_details_failed = 0x84090198;

    // aapt resource value: 0x84090199
    public static final int update_schedule_zones_failed = 0x84090199;

    // aapt resource value: 0x8409019a
    public static final int update_zone_name = 0x8409019a;

    // aapt resource value: 0x8409019b
    public static final int usage_graph_legend_actual = 0x8409019b;

    // aapt resource value: 0x8409019c
    public static final int usage_graph_legend_scheduled = 0x8409019c;

    // aapt resource value: 0x8409019d
    public static final int used = 0x8409019d;

    // aapt resource value: 0x8409019e
    public static final int view_all = 0x8409019e;

    // aapt resource value: 0x8409019f
    public static final int view_warranty_link_text = 0x8409019f;

    // aapt resource value: 0x840901a0
    public static final int visit_solution_guide = 0x840901a0;

    // aapt resource value: 0x840901a1
    public static final int visit_station_website = 0x840901a1;

    // aapt resource value: 0x840901a2
    public static final int water_during_restring_time_msg = 0x840901a2;

    // aapt resource value: 0x840901a3
    public static final int water_during_restring_time_title = 0x840901a3;

    // aapt resource value: 0x840901a4
    public static final int water_restrictions_link = 0x840901a4;

    // aapt resource value: 0x840901a5
    public static final int water_saved = 0x840901a5;

    // aapt resource value: 0x840901a6
    public static final int watering_event_start_time_and_duration = 0x840901a6;

    // aapt resource value: 0x840901a7
    public static final int watering_event_start_time_and_duration_and_flow_rate = 0x840901a7;

    // aapt resource value: 0x840901a8
    public static final int watering_history = 0x840901a8;

    // aapt resource value: 0x840901a9
    public static final int watering_restriction = 0x840901a9;

    // aapt resource value: 0x840901aa
    public static final int watering_restriction_hint = 0x840901aa;

    // aapt resource value: 0x840901ab
    public static final int watering_restrictions_text = 0x840901ab;

    // aapt resource value: 0x840901ac
    public static final int weather = 0x840901ac;

    // aapt resource value: 0x840901ad
    public static final int weather_based_skips = 0x840901ad;

    // aapt resource value: 0x840901ae
    public static final int weather_based_skips_description = 0x840901ae;

    // aapt resource value: 0x840901af
    public static final int weather_station = 0x840901af;

    // aapt resource value: 0x840901b0
    public static final int weather_station_heading = 0x840901b0;

    // aapt resource value: 0x840901b1
    public static final int weather_station_unavailable = 0x840901b1;

    // aapt resource value: 0x840901b2
    public static final int weather_station_unavailable_description = 0x840901b2;

    // aapt resource value: 0x840901b3
    public static final int weather_station_unavailable_description_no_station = 0x840901b3;

    // aapt resource value: 0x840901b4
    public static final int weather_sub_text = 0x840901b4;

    // aapt resource value: 0x840901b5
    public static final int weather_temp_high_temp_low = 0x840901b5;

    // aapt resource value: 0x840901b6
    public static final int weather_temp_high_temp_low_default = 0x840901b6;

    // aapt resource value: 0x840901b7
    public static final int weather_thresholds = 0x840901b7;

    // aapt resource value: 0x840901b8
    public static final int weather_type_temp_high_temp_low = 0x840901b8;

    // aapt resource value: 0x840901b9
    public static final int wednesday = 0x840901b9;

    // aapt resource value: 0x840901ba
    public static final int wednesday_first_char = 0x840901ba;

    // aapt resource value: 0x840901bb
    public static final int wind = 0x840901bb;

    // aapt resource value: 0x840901bc
    public static final int wind_speed = 0x840901bc;

    // aapt resource value: 0x840901bd
    public static final int wind_speed_sub_title = 0x840901bd;

    // aapt resource value: 0x840901be
    public static final int wired_accessories = 0x840901be;

    // aapt resource value: 0x840901bf
    public static final int wired_sensors = 0x840901bf;

    // aapt resource value: 0x840901c0
    public static final int wireless_soil_sensor = 0x840901c0;

    // aapt resource value: 0x840901c1
    public static final int x_cm = 0x840901c1;

    // aapt resource value: 0x840901c2
    public static final int x_cm_moisture = 0x840901c2;

    // aapt resource value: 0x840901c3
    public static final int x_feet = 0x840901c3;

    // aapt resource value: 0x840901c4
    public static final int x_gpm = 0x840901c4;

    // aapt resource value: 0x840901c5
    public static final int x_inch = 0x840901c5;

    // aapt resource value: 0x840901c6
    public static final int x_inch_moisture = 0x840901c6;

    // aapt resource value: 0x840901c7
    public static final int x_inches = 0x840901c7;

    // aapt resource value: 0x840901c8
    public static final int x_km = 0x840901c8;

    // aapt resource value: 0x840901c9
    public static final int x_lpm = 0x840901c9;

    // aapt resource value: 0x840901ca
    public static final int x_meter = 0x840901ca;

    // aapt resource value: 0x840901cb
    public static final int x_miles = 0x840901cb;

    // aapt resource value: 0x840901cc
    public static final int x_milli_meter = 0x840901cc;

    // aapt resource value: 0x840901cd
    public static final int x_min = 0x840901cd;

    // aapt resource value: 0x840901ce
    public static final int x_of_y_total = 0x840901ce;

    // aapt resource value: 0x840901cf
    public static final int x_of_y_zones = 0x840901cf;

    // aapt resource value: 0x840901d0
    public static final int x_square_feet = 0x840901d0;

    // aapt resource value: 0x840901d1
    public static final int x_square_meter = 0x840901d1;

    // aapt resource value: 0x840901d2
    public static final int x_to_x = 0x840901d2;

    // aapt resource value: 0x840901d3
    public static final int x_total = 0x840901d3;

    // aapt resource value: 0x840901d4
    public static final int x_zones = 0x840901d4;

    // aapt resource value: 0x840901d5
    public static final int yes_disable_fault_detection = 0x840901d5;

    // aapt resource value: 0x840901d6
    public static final int yes_discard_changes = 0x840901d6;

    // aapt resource value: 0x840901d7
    public static final int yes_override_restriction = 0x840901d7;

    // aapt resource value: 0x840901d8
    public static final int yes_remove_restriction = 0x840901d8;

    // aapt resource value: 0x840901d9
    public static final int yes_remove_sensor = 0x840901d9;

    // aapt resource value: 0x840901da
    public static final int yes_remove_zone = 0x840901da;

    // aapt resource value: 0x840901db
    public static final int zone_1 = 0x840901db;

    // aapt resource value: 0x840901dc
    public static final int zone_area = 0x840901dc;

    // aapt resource value: 0x840901dd
    public static final int zone_buttet_five = 0x840901dd;

    // aapt resource value: 0x840901de
    public static final int zone_buttet_four = 0x840901de;

    // aapt resource value: 0x840901df
    public static final int zone_buttet_one = 0x840901df;

    // aapt resource value: 0x840901e0
    public static final int zone_buttet_three = 0x840901e0;

    // aapt resource value: 0x840901e1
    public static final int zone_buttet_two = 0x840901e1;

    // aapt resource value: 0x840901e2
    public static final int zone_configuration = 0x840901e2;

    // aapt resource value: 0x840901e3
    public static final int zone_details = 0x840901e3;

    // aapt resource value: 0x840901e4
    public static final int zone_details_subtitle = 0x840901e4;

    // aapt resource value: 0x840901e5
    public static final int zone_detection_troubleshooting = 0x840901e5;

    // aapt resource value: 0x840901e6
    public static final int zone_detection_troubleshooting_step_five = 0x840901e6;

    // aapt resource value: 0x840901e7
    public static final int zone_detection_troubleshooting_step_four = 0x840901e7;

    // aapt resource value: 0x840901e8
    public static final int zone_detection_troubleshooting_step_one = 0x840901e8;

    // aapt resource value: 0x840901e9
    public static final int zone_detection_troubleshooting_step_three = 0x840901e9;

    // aapt resource value: 0x840901ea
    public static final int zone_detection_troubleshooting_step_two = 0x840901ea;

    // aapt resource value: 0x840901eb
    public static final int zone_detection_troubleshooting_steps = 0x840901eb;

    // aapt resource value: 0x840901ec
    public static final int zone_diagnostic_results = 0x840901ec;

    // aapt resource value: 0x840901ed
    public static final int zone_diagnostics = 0x840901ed;

    // aapt resource value: 0x840901ee
    public static final int zone_diagnostics_result_no_fault = 0x840901ee;

    // aapt resource value: 0x840901ef
    public static final int zone_name = 0x840901ef;

    // aapt resource value: 0x840901f0
    public static final int zone_name_cannot_be_blank = 0x840901f0;

    // aapt resource value: 0x840901f1
    public static final int zone_name_error = 0x840901f1;

    // aapt resource value: 0x840901f2
    public static final int zone_new_tag = 0x840901f2;

    // aapt resource value: 0x840901f3
    public static final int zone_number = 0x840901f3;

    // aapt resource value: 0x840901f4
    public static final int zone_removed = 0x840901f4;

    // aapt resource value: 0x840901f5
    public static final int zone_setup_aborted_error = 0x840901f5;

    // aapt resource value: 0x840901f6
    public static final int zone_setup_action_error_message = 0x840901f6;

    // aapt resource value: 0x840901f7
    public static final int zone_setup_create_action_error = 0x840901f7;

    // aapt resource value: 0x840901f8
    public static final int zone_setup_error = 0x840901f8;

    // aapt resource value: 0x840901f9
    public static final int zone_setup_getting_action_status_error = 0x840901f9;

    // aapt resource value: 0x840901fa
    public static final int zone_status = 0x840901fa;

    // aapt resource value: 0x840901fb
    public static final int zone_status_completed_time = 0x840901fb;

    // aapt resource value: 0x840901fc
    public static final int zone_status_disabled = 0x840901fc;

    // aapt resource value: 0x840901fd
    public static final int zone_status_enabled = 0x840901fd;

    // aapt resource value: 0x840901fe
    public static final int zone_status_running_time = 0x840901fe;

    // aapt resource value: 0x840901ff
    public static final int zone_status_waiting_time = 0x840901ff;

    // aapt resource value: 0x84090200
    public static final int zone_test_content = 0x84090200;

    // aapt resource value: 0x84090201
    public static final int zone_test_content_running = 0x84090201;

    // aapt resource value: 0x84090202
    public static final int zone_type = 0x84090202;

    // aapt resource value: 0x84090203
    public static final int RUN_PAUSE_BOTTOM_SHEET_HIGH_MIN_BUTTON_TITLE = 0x84090203;

    // aapt resource value: 0x84090204
    public static final int RUN_PAUSE_BOTTOM_SHEET_MID_MIN_BUTTON_TITLE = 0x84090204;

    // aapt resource value: 0x84090205
    public static final int action_run_now = 0x84090205;

    // aapt resource value: 0x84090207
    public static final int add_water_remove_message = 0x84090207;

    // aapt resource value: 0x84090208
    public static final int add_water_success_message = 0x84090208;

    // aapt resource value: 0x84090209
    public static final int add_water_update_message = 0x84090209;

    // aapt resource value: 0x8409020a
    public static final int allowable_deplete = 0x8409020a;

    // aapt resource value: 0x8409020b
    public static final int app_km_away_text = 0x8409020b;

    // aapt resource value: 0x8409020c
    public static final int app_miles_away_text = 0x8409020c;

    // aapt resource value: 0x8409020d
    public static final int app_save_text = 0x8409020d;

    // aapt resource value: 0x8409020f
    public static final int assigned_zones_info = 0x8409020f;

    // aapt resource value: 0x84090210
    public static final int assigned_zones_info_msg = 0x84090210;

    // aapt resource value: 0x84090211
    public static final int assigned_zones_label = 0x84090211;

    // aapt resource value: 0x84090212
    public static final int audit_no_fault_detected = 0x84090212;

    // aapt resource value: 0x84090214
    public static final int between = 0x84090214;

    // aapt resource value: 0x84090215
    public static final int button_save_changes = 0x84090215;

    // aapt resource value: 0x84090217
    public static final int celsius_unit = 0x84090217;

    // aapt resource value: 0x84090218
    public static final int change = 0x84090218;

    // aapt resource value: 0x84090219
    public static final int cm_string = 0x84090219;

    // aapt resource value: 0x8409021a
    public static final int confirm_delete = 0x8409021a;

    // aapt resource value: 0x8409021b
    public static final int connect_sensor = 0x8409021b;

    // aapt resource value: 0x8409021c
    public static final int connect_sensor_sub_title = 0x8409021c;

    // aapt resource value: 0x8409021d
    public static final int cycle_and_soak_schedule_confirmation_desc = 0x8409021d;

    // aapt resource value: 0x8409021e
    public static final int de005t02b019_lb_button_big_ok = 0x8409021e;

    // aapt resource value: 0x84090220
    public static final int delete_schedule = 0x84090220;

    // aapt resource value: 0x84090221
    public static final int delete_schedule_warning = 0x84090221;

    // aapt resource value: 0x84090222
    public static final int details = 0x84090222;

    // aapt resource value: 0x84090223
    public static final int device_settings_device_description = 0x84090223;

    // aapt resource value: 0x84090224
    public static final int device_settings_device_title = 0x84090224;

    // aapt resource value: 0x84090225
    public static final int device_zone_subtitle = 0x84090225;

    // aapt resource value: 0x84090226
    public static final int devices_battery_of = 0x84090226;

    // aapt resource value: 0x84090227
    public static final int dialog_message_stop_schedule = 0x84090227;

    // aapt resource value: 0x84090228
    public static final int dialog_primary_cta_text = 0x84090228;

    // aapt resource value: 0x84090229
    public static final int dialog_secondary_cta_text = 0x84090229;

    // aapt resource value: 0x8409022a
    public static final int dialog_title_stop_schedule = 0x8409022a;

    // aapt resource value: 0x8409022b
    public static final int disable = 0x8409022b;

    // aapt resource value: 0x8409022c
    public static final int discard_changes = 0x8409022c;

    // aapt resource value: 0x8409022d
    public static final int duration_with_digits = 0x8409022d;

    // aapt resource value: 0x8409022e
    public static final int edit_duration = 0x8409022e;

    // aapt resource value: 0x8409022f
    public static final int edit_message = 0x8409022f;

    // aapt resource value: 0x84090230
    public static final int enable_disable_zone_rain = 0x84090230;

    // aapt resource value: 0x84090231
    public static final int enabled = 0x84090231;

    // aapt resource value: 0x84090233
    public static final int error_duplicate_zone_title = 0x84090233;

    // aapt resource value: 0x84090234
    public static final int error_message_sensor_list = 0x84090234;

    // aapt resource value: 0x84090235
    public static final int error_message_update_program = 0x84090235;

    // aapt resource value: 0x84090236
    public static final int error_occurred = 0x84090236;

    // aapt resource value: 0x84090237
    public static final int error_update_new_schedule_order_duration = 0x84090237;

    // aapt resource value: 0x84090238
    public static final int error_update_schedule_status = 0x84090238;

    // aapt resource value: 0x84090239
    public static final int error_updating_zone = 0x84090239;

    // aapt resource value: 0x8409023a
    public static final int error_zone_diagnostics = 0x8409023a;

    // aapt resource value: 0x8409023b
    public static final int fahrenheit_unit = 0x8409023b;

    // aapt resource value: 0x8409023c
    public static final int fail_to_save = 0x8409023c;

    // aapt resource value: 0x8409023d
    public static final int fault_detection_disabled = 0x8409023d;

    // aapt resource value: 0x8409023e
    public static final int fault_detection_message = 0x8409023e;

    // aapt resource value: 0x8409023f
    public static final int fault_detection_resume = 0x8409023f;

    // aapt resource value: 0x84090240
    public static final int fault_detection_text = 0x84090240;

    // aapt resource value: 0x84090242
    public static final int feet = 0x84090242;

    // aapt resource value: 0x84090243
    public static final int finish_setup_upper = 0x84090243;

    // aapt resource value: 0x84090245
    public static final int from = 0x84090245;

    // aapt resource value: 0x84090246
    public static final int from_date = 0x84090246;

    // aapt resource value: 0x84090247
    public static final int from_date_to_date = 0x84090247;

    // aapt resource value: 0x84090249
    public static final int gallon_full = 0x84090249;

    // aapt resource value: 0x8409024a
    public static final int gallons_per_minute = 0x8409024a;

    // aapt resource value: 0x8409024b
    public static final int gallons_per_pulse_upper = 0x8409024b;

    // aapt resource value: 0x8409024c
    public static final int gen_success_existence_sensor = 0x8409024c;

    // aapt resource value: 0x8409024d
    public static final int gen_success_non_existence_sensor = 0x8409024d;

    // aapt resource value: 0x8409024e
    public static final int hyd_details_weather_station_add = 0x8409024e;

    // aapt resource value: 0x8409024f
    public static final int hyd_details_weather_station_continue = 0x8409024f;

    // aapt resource value: 0x84090250
    public static final int hyd_details_weather_station_unavailable_desc = 0x84090250;

    // aapt resource value: 0x84090251
    public static final int hyd_details_weather_station_unavailable_desc_generic = 0x84090251;

    // aapt resource value: 0x84090252
    public static final int hyd_details_weather_station_unavailable_title = 0x84090252;

    // aapt resource value: 0x84090253
    public static final int hyd_error = 0x84090253;

    // aapt resource value: 0x84090254
    public static final int hyd_moisture_sensor_depth_cm = 0x84090254;

    // aapt resource value: 0x84090255
    public static final int hyd_moisture_sensor_depth_inch = 0x84090255;

    // aapt resource value: 0x84090256
    public static final int hyd_moisture_sensor_depth_temp = 0x84090256;

    // aapt resource value: 0x84090257
    public static final int hyd_save = 0x84090257;

    // aapt resource value: 0x84090258
    public static final int hyd_schedule_default_name = 0x84090258;

    // aapt resource value: 0x84090259
    public static final int hyd_schedule_last_run = 0x84090259;

    // aapt resource value: 0x8409025a
    public static final int hyd_schedule_last_run_date = 0x8409025a;

    // aapt resource value: 0x8409025b
    public static final int hyd_schedule_next_run = 0x8409025b;

    // aapt resource value: 0x8409025c
    public static final int hyd_schedule_next_run_date = 0x8409025c;

    // aapt resource value: 0x8409025d
    public static final int hyd_sen_sensor_name = 0x8409025d;

    // aapt resource value: 0x8409025e
    public static final int hyd_start_manual_run = 0x8409025e;

    // aapt resource value: 0x8409025f
    public static final int hyd_view_run_detail_error = 0x8409025f;

    // aapt resource value: 0x84090260
    public static final int hyd_weather_conditions = 0x84090260;

    // aapt resource value: 0x84090261
    public static final int hyd_weather_details_cm = 0x84090261;

    // aapt resource value: 0x84090262
    public static final int hyd_weather_details_in = 0x84090262;

    // aapt resource value: 0x84090263
    public static final int hyd_weather_details_km = 0x84090263;

    // aapt resource value: 0x84090264
    public static final int hyd_weather_details_mph = 0x84090264;

    // aapt resource value: 0x84090265
    public static final int hyd_zones_number = 0x84090265;

    // aapt resource value: 0x84090266
    public static final int inactive = 0x84090266;

    // aapt resource value: 0x84090267
    public static final int inch = 0x84090267;

    // aapt resource value: 0x84090268
    public static final int inch_string = 0x84090268;

    // aapt resource value: 0x84090269
    public static final int invalid_gallons_per_pulse_value = 0x84090269;

    // aapt resource value: 0x8409026a
    public static final int invalid_k_factor_value = 0x8409026a;

    // aapt resource value: 0x8409026b
    public static final int invalid_liters_per_pulse_value = 0x8409026b;

    // aapt resource value: 0x8409026c
    public static final int invalid_milli_liters_per_pulse_value = 0x8409026c;

    // aapt resource value: 0x8409026d
    public static final int invalid_offset_value = 0x8409026d;

    // aapt resource value: 0x8409026e
    public static final int is_extended_by_s = 0x8409026e;

    // aapt resource value: 0x84090270
    public static final int je_string_st_sensor_stop_adding_sensor_message = 0x84090270;

    // aapt resource value: 0x84090271
    public static final int je_string_st_sensor_stop_adding_sensor_primary_button_title = 0x84090271;

    // aapt resource value: 0x84090272
    public static final int je_string_st_sensor_stop_adding_sensor_secondary_button_title = 0x84090272;

    // aapt resource value: 0x84090273
    public static final int je_string_st_sensor_stop_adding_sensor_title = 0x84090273;

    // aapt resource value: 0x84090276
    public static final int k_factor_upper = 0x84090276;

    // aapt resource value: 0x84090277
    public static final int keep = 0x84090277;

    // aapt resource value: 0x84090278
    public static final int keep_old_zone_name = 0x84090278;

    // aapt resource value: 0x84090279
    public static final int km_away_short = 0x84090279;

    // aapt resource value: 0x8409027a
    public static final int kmph_abbr = 0x8409027a;

    // aapt resource value: 0x8409027b
    public static final int kmph_string = 0x8409027b;

    // aapt resource value: 0x8409027c
    public static final int last_lastupdatestatus = 0x8409027c;

    // aapt resource value: 0x8409027d
    public static final int linking_soil_sensor_error = 0x8409027d;

    // aapt resource value: 0x8409027f
    public static final int liter_full = 0x8409027f;

    // aapt resource value: 0x84090280
    public static final int liters_per_pulse_upper = 0x84090280;

    // aapt resource value: 0x84090281
    public static final int litres_per_minute = 0x84090281;

    // aapt resource value: 0x84090282
    public static final int logs_and_history = 0x84090282;

    // aapt resource value: 0x84090283
    public static final int managed_allowed_depletion = 0x84090283;

    // aapt resource value: 0x84090285
    public static final int maximum = 0x84090285;

    // aapt resource value: 0x84090287
    public static final int message_unsave_changes = 0x84090287;

    // aapt resource value: 0x84090288
    public static final int metre = 0x84090288;

    // aapt resource value: 0x84090289
    public static final int mile_away_short = 0x84090289;

    // aapt resource value: 0x8409028a
    public static final int milliliters_per_pulse_upper = 0x8409028a;

    // aapt resource value: 0x8409028b
    public static final int millimetre = 0x8409028b;

    // aapt resource value: 0x8409028c
    public static final int min_duration_text = 0x8409028c;

    // aapt resource value: 0x8409028d
    public static final int minimum = 0x8409028d;

    // aapt resource value: 0x8409028e
    public static final int minute_short = 0x8409028e;

    // aapt resource value: 0x8409028f
    public static final int minutes_format_3 = 0x8409028f;

    // aapt resource value: 0x84090291
    public static final int more_about_seasonal_adjust = 0x84090291;

    // aapt resource value: 0x84090292
    public static final int mph_abbr = 0x84090292;

    // aapt resource value: 0x84090293
    public static final int mph_string = 0x84090293;

    // aapt resource value: 0x84090294
    public static final int name = 0x84090294;

    // aapt resource value: 0x84090295
    public static final int no_schedule = 0x84090295;

    // aapt resource value: 0x84090297
    public static final int not_detecting_zones = 0x84090297;

    // aapt resource value: 0x84090299
    public static final int num_of_feet = 0x84090299;

    // aapt resource value: 0x8409029a
    public static final int num_of_gpm = 0x8409029a;

    // aapt resource value: 0x8409029b
    public static final int num_of_inch = 0x8409029b;

    // aapt resource value: 0x8409029c
    public static final int num_of_lpm = 0x8409029c;

    // aapt resource value: 0x8409029d
    public static final int num_of_meters = 0x8409029d;

    // aapt resource value: 0x8409029e
    public static final int num_of_minutes = 0x8409029e;

    // aapt resource value: 0x8409029f
    public static final int num_of_mm = 0x8409029f;

    // aapt resource value: 0x840902a0
    public static final int num_of_sq_feet = 0x840902a0;

    // aapt resource value: 0x840902a1
    public static final int num_of_sq_meters = 0x840902a1;

    // aapt resource value: 0x840902a2
    public static final int number_of_heads = 0x840902a2;

    // aapt resource value: 0x840902a5
    public static final int okay = 0x840902a5;

    // aapt resource value: 0x840902a6
    public static final int on_text = 0x840902a6;

    // aapt resource value: 0x840902a7
    public static final int only_on_specific_dates = 0x840902a7;

    // aapt resource value: 0x840902a8
    public static final int order_duration = 0x840902a8;

    // aapt resource value: 0x840902a9
    public static final int override = 0x840902a9;

    // aapt resource value: 0x840902aa
    public static final int please_name_zone = 0x840902aa;

    // aapt resource value: 0x840902ab
    public static final int precipitation_scheduled_in = 0x840902ab;

    // aapt resource value: 0x840902ac
    public static final int precipitation_scheduled_mm = 0x840902ac;

    // aapt resource value: 0x840902ad
    public static final int rachio_month_april = 0x840902ad;

    // aapt resource value: 0x840902ae
    public static final int rachio_month_august = 0x840902ae;

    // aapt resource value: 0x840902af
    public static final int rachio_month_december = 0x840902af;

    // aapt resource value: 0x840902b0
    public static final int rachio_month_february = 0x840902b0;

    // aapt resource value: 0x840902b1
    public static final int rachio_month_january = 0x840902b1;

    // aapt resource value: 0x840902b2
    public static final int rachio_month_july = 0x840902b2;

    // aapt resource value: 0x840902b3
    public static final int rachio_month_june = 0x840902b3;

    // aapt resource value: 0x840902b4
    public static final int rachio_month_march = 0x840902b4;

    // aapt resource value: 0x840902b5
    public static final int rachio_month_may = 0x840902b5;

    // aapt resource value: 0x840902b6
    public static final int rachio_month_november = 0x840902b6;

    // aapt resource value: 0x840902b7
    public static final int rachio_month_october = 0x840902b7;

    // aapt resource value: 0x840902b8
    public static final int rachio_month_september = 0x840902b8;

    // aapt resource value: 0x840902b9
    public static final int rain_hold = 0x840902b9;

    // aapt resource value: 0x840902ba
    public static final int rainfall_today = 0x840902ba;

    // aapt resource value: 0x840902bb
    public static final int rainfall_total_2_days = 0x840902bb;

    // aapt resource value: 0x840902bc
    public static final int rainfall_total_4_days = 0x840902bc;

    // aapt resource value: 0x840902bd
    public static final int rainfall_total_7_days = 0x840902bd;

    // aapt resource value: 0x840902be
    public static final int remove = 0x840902be;

    // aapt resource value: 0x840902bf
    public static final int removing_this_restriction_will_mean = 0x840902bf;

    // aapt resource value: 0x840902c0
    public static final int rename = 0x840902c0;

    // aapt resource value: 0x840902c1
    public static final int repeat_on = 0x840902c1;

    // aapt resource value: 0x840902c2
    public static final int restriction_error = 0x840902c2;

    // aapt resource value: 0x840902c3
    public static final int restrictions_title = 0x840902c3;

    // aapt resource value: 0x840902c4
    public static final int resume_editing = 0x840902c4;

    // aapt resource value: 0x840902c5
    public static final int resume_fault_detection = 0x840902c5;

    // aapt resource value: 0x840902c7
    public static final int save_upper = 0x840902c7;

    // aapt resource value: 0x840902c9
    public static final int schedule_created_snackbar = 0x840902c9;

    // aapt resource value: 0x840902ca
    public static final int schedule_details_weather = 0x840902ca;

    // aapt resource value: 0x840902cb
    public static final int schedule_edited = 0x840902cb;

    // aapt resource value: 0x840902cc
    public static final int schedule_save_failed_dialog_body = 0x840902cc;

    // aapt resource value: 0x840902cd
    public static final int schedule_save_failed_dialog_title = 0x840902cd;

    // aapt resource value: 0x840902ce
    public static final int schedule_successfully_updated = 0x840902ce;

    // aapt resource value: 0x840902cf
    public static final int seasonal_adjust_restriction = 0x840902cf;

    // aapt resource value: 0x840902d0
    public static final int seasonal_adjustments_body = 0x840902d0;

    // aapt resource value: 0x840902d1
    public static final int seasonal_limit_detail = 0x840902d1;

    // aapt resource value: 0x840902d2
    public static final int seasonal_restrictions = 0x840902d2;

    // aapt resource value: 0x840902d3
    public static final int select_zone_title = 0x840902d3;

    // aapt resource value: 0x840902d4
    public static final int sensor_details_title = 0x840902d4;

    // aapt resource value: 0x840902d5
    public static final int sensor_details_title_msg = 0x840902d5;

    // aapt resource value: 0x840902d6
    public static final int sensor_details_title_msg_description = 0x840902d6;

    // aapt resource value: 0x840902d7
    public static final int sensor_details_title_msg_solution = 0x840902d7;

    // aapt resource value: 0x840902d8
    public static final int sensor_limit = 0x840902d8;

    // aapt resource value: 0x840902d9
    public static final int sensor_name_already_exists = 0x840902d9;

    // aapt resource value: 0x840902da
    public static final int sensor_paired_message = 0x840902da;

    // aapt resource value: 0x840902dc
    public static final int set_active_sensor_name = 0x840902dc;

    // aapt resource value: 0x840902dd
    public static final int set_duration = 0x840902dd;

    // aapt resource value: 0x840902de
    public static final int settings_network_signal = 0x840902de;

    // aapt resource value: 0x840902df
    public static final int setup_water_system = 0x840902df;

    // aapt resource value: 0x840902e0
    public static final int sidebar_title_energy = 0x840902e0;

    // aapt resource value: 0x840902e1
    public static final int sidebar_title_logs = 0x840902e1;

    // aapt resource value: 0x840902e2
    public static final int sidebar_title_manual = 0x840902e2;

    // aapt resource value: 0x840902e3
    public static final int sidebar_title_power_video = 0x840902e3;

    // aapt resource value: 0x840902e4
    public static final int sidebar_title_schedule = 0x840902e4;

    // aapt resource value: 0x840902e5
    public static final int sidebar_title_settings = 0x840902e5;

    // aapt resource value: 0x840902e6
    public static final int skyScheduleSunChanges = 0x840902e6;

    // aapt resource value: 0x840902e7
    public static final int skySunriseSunsetTimes = 0x840902e7;

    // aapt resource value: 0x840902e8
    public static final int snackbar_generic_error = 0x840902e8;

    // aapt resource value: 0x840902e9
    public static final int soil_moisture_container_quantity = 0x840902e9;

    // aapt resource value: 0x840902ea
    public static final int soil_moisture_container_quantity_metric = 0x840902ea;

    // aapt resource value: 0x840902eb
    public static final int soil_sensor_based_skips_detail = 0x840902eb;

    // aapt resource value: 0x840902ec
    public static final int soil_temperature_container_title = 0x840902ec;

    // aapt resource value: 0x840902ed
    public static final int something_went_wrong = 0x840902ed;

    // aapt resource value: 0x840902ee
    public static final int sprinkler_head_rate = 0x840902ee;

    // aapt resource value: 0x840902ef
    public static final int sprinkler_head_type = 0x840902ef;

    // aapt resource value: 0x840902f0
    public static final int square_feet = 0x840902f0;

    // aapt resource value: 0x840902f1
    public static final int square_metre = 0x840902f1;

    // aapt resource value: 0x840902f2
    public static final int str_unnamed_zone_title = 0x840902f2;

    // aapt resource value: 0x840902f3
    public static final int subtitle_flow_meter = 0x840902f3;

    // aapt resource value: 0x840902f4
    public static final int subtitle_master_rain_sensor = 0x840902f4;

    // aapt resource value: 0x840902f5
    public static final int subtitle_master_valve = 0x840902f5;

    // aapt resource value: 0x840902f6
    public static final int sun_exposure = 0x840902f6;

    // aapt resource value: 0x840902f8
    public static final int text_skip_last_time_reason_current = 0x840902f8;

    // aapt resource value: 0x840902f9
    public static final int text_skip_last_time_reason_disabled = 0x840902f9;

    // aapt resource value: 0x840902fa
    public static final int text_skip_last_time_reason_flow = 0x840902fa;

    // aapt resource value: 0x840902fb
    public static final int text_skip_last_time_reason_manual = 0x840902fb;

    // aapt resource value: 0x840902fc
    public static final int text_skip_last_time_reason_rain = 0x840902fc;

    // aapt resource value: 0x840902fd
    public static final int text_skip_last_time_reason_rain_sensor = 0x840902fd;

    // aapt resource value: 0x840902fe
    public static final int text_skip_last_time_reason_soil_temp = 0x840902fe;

    // aapt resource value: 0x840902ff
    public static final int text_skip_last_time_reason_too_wet = 0x840902ff;

    // aapt resource value: 0x84090300
    public static final int text_zone_name = 0x84090300;

    // aapt resource value: 0x84090301
    public static final int this_device_cannot_manually_override = 0x84090301;

    // aapt resource value: 0x84090302
    public static final int this_nickname_is_used_by_an_existing_zone = 0x84090302;

    // aapt resource value: 0x84090304
    public static final int title_cycle_and_soak = 0x84090304;

    // aapt resource value: 0x84090305
    public static final int title_flow_meter = 0x84090305;

    // aapt resource value: 0x84090306
    public static final int title_master_rain_sensor = 0x84090306;

    // aapt resource value: 0x84090307
    public static final int title_master_valve = 0x84090307;

    // aapt resource value: 0x84090308
    public static final int title_name_is_already_used_please_select_different_name = 0x84090308;

    // aapt resource value: 0x84090309
    public static final int title_name_longer_than_thirty_one_chars = 0x84090309;

    // aapt resource value: 0x8409030a
    public static final int title_name_must_contain_at_least_one_letter_number_or_symbol_s = 0x8409030a;

    // aapt resource value: 0x8409030b
    public static final int title_order_and_duration = 0x8409030b;

    // aapt resource value: 0x8409030c
    public static final int title_please_enter_a_name_for_this_schedule = 0x8409030c;

    // aapt resource value: 0x8409030d
    public static final int title_schedule_is_updated = 0x8409030d;

    // aapt resource value: 0x8409030e
    public static final int title_schedule_number_abbr = 0x8409030e;

    // aapt resource value: 0x8409030f
    public static final int title_something_went_wrong = 0x8409030f;

    // aapt resource value: 0x84090310
    public static final int title_unsave_changes = 0x84090310;

    // aapt resource value: 0x84090311
    public static final int title_zero_zero_hundred_abbr = 0x84090311;

    // aapt resource value: 0x84090312
    public static final int to = 0x84090312;

    // aapt resource value: 0x84090313
    public static final int to_date = 0x84090313;

    // aapt resource value: 0x84090314
    public static final int total_ = 0x84090314;

    // aapt resource value: 0x84090315
    public static final int total_in = 0x84090315;

    // aapt resource value: 0x84090316
    public static final int total_mm = 0x84090316;

    // aapt resource value: 0x84090317
    public static final int try_again_text = 0x84090317;

    // aapt resource value: 0x84090319
    public static final int txt_minute = 0x84090319;

    // aapt resource value: 0x8409031a
    public static final int txt_new_restriction = 0x8409031a;

    // aapt resource value: 0x8409031b
    public static final int txt_run = 0x8409031b;

    // aapt resource value: 0x8409031c
    public static final int txt_update_restriction = 0x8409031c;

    // aapt resource value: 0x8409031d
    public static final int unable_to_load_schedules = 0x8409031d;

    // aapt resource value: 0x8409031e
    public static final int unable_to_stop_schedule = 0x8409031e;

    // aapt resource value: 0x8409031f
    public static final int unavailable = 0x8409031f;

    // aapt resource value: 0x84090320
    public static final int unlinking_soil_sensor_from_zone_failed = 0x84090320;

    // aapt resource value: 0x84090321
    public static final int unselect_all = 0x84090321;

    // aapt resource value: 0x84090322
    public static final int updated_sensorname_failed = 0x84090322;

    // aapt resource value: 0x84090323
    public static final int url_past_rainfall_data = 0x84090323;

    // aapt resource value: 0x84090324
    public static final int usage = 0x84090324;

    // aapt resource value: 0x84090325
    public static final int usage_chart_legend_water_saved = 0x84090325;

    // aapt resource value: 0x84090326
    public static final int usage_chart_legend_water_used = 0x84090326;

    // aapt resource value: 0x84090327
    public static final int view_schedules_failed = 0x84090327;

    // aapt resource value: 0x84090328
    public static final int water_restricted_support_link = 0x84090328;

    // aapt resource value: 0x84090329
    public static final int water_restriction_title = 0x84090329;

    // aapt resource value: 0x8409032a
    public static final int water_saved_gallons = 0x8409032a;

    // aapt resource value: 0x8409032b
    public static final int water_saved_imperial = 0x8409032b;

    // aapt resource value: 0x8409032c
    public static final int water_saved_imperial_reason = 0x8409032c;

    // aapt resource value: 0x8409032d
    public static final int water_saved_metric = 0x8409032d;

    // aapt resource value: 0x8409032e
    public static final int water_saved_metric_reason = 0x8409032e;

    // aapt resource value: 0x8409032f
    public static final int water_schedule_override_title = 0x8409032f;

    // aapt resource value: 0x84090330
    public static final int water_sense = 0x84090330;

    // aapt resource value: 0x84090331
    public static final int water_sense_details = 0x84090331;

    // aapt resource value: 0x84090332
    public static final int water_system = 0x84090332;

    // aapt resource value: 0x84090333
    public static final int watering_at_any_time = 0x84090333;

    // aapt resource value: 0x84090334
    public static final int watering_gallons_saved = 0x84090334;

    // aapt resource value: 0x84090335
    public static final int watering_history_zone_events = 0x84090335;

    // aapt resource value: 0x84090336
    public static final int watering_history_zone_events_with_flow = 0x84090336;

    // aapt resource value: 0x84090337
    public static final int watering_history_zone_session_skipped = 0x84090337;

    // aapt resource value: 0x84090338
    public static final int watering_precipitation_scheduled = 0x84090338;

    // aapt resource value: 0x84090339
    public static final int watering_skipped_subtitle = 0x84090339;

    // aapt resource value: 0x8409033a
    public static final int watering_skipped_subtitle_with_clf = 0x8409033a;

    // aapt resource value: 0x8409033b
    public static final int watering_zone_watering_time_result = 0x8409033b;

    // aapt resource value: 0x8409033c
    public static final int watering_zone_watering_time_result_gal = 0x8409033c;

    // aapt resource value: 0x8409033d
    public static final int waterways_water_schedule_override_text1 = 0x8409033d;

    // aapt resource value: 0x8409033e
    public static final int weather_setting_title = 0x8409033e;

    // aapt resource value: 0x8409033f
    public static final int weather_station_km = 0x8409033f;

    // aapt resource value: 0x84090340
    public static final int weather_station_miles = 0x84090340;

    // aapt resource value: 0x84090341
    public static final int weather_stations = 0x84090341;

    // aapt resource value: 0x84090342
    public static final int weather_type_temp_high_low_lbl = 0x84090342;

    // aapt resource value: 0x84090343
    public static final int weather_type_unknown_lbl = 0x84090343;

    // aapt resource value: 0x84090345
    public static final int wind_speed_scheduled_kmh = 0x84090345;

    // aapt resource value: 0x84090346
    public static final int wind_speed_scheduled_mph = 0x84090346;

    // aapt resource value: 0x84090347
    public static final int x_at_x = 0x84090347;

    // aapt resource value: 0x84090348
    public static final int x_frequency_x = 0x84090348;

    // aapt resource value: 0x84090349
    public static final int year_text = 0x84090349;

    // aapt resource value: 0x8409034a
    public static final int zone_already_running = 0x8409034a;

    // aapt resource value: 0x8409034b
    public static final int zone_config_soil = 0x8409034b;

    // aapt resource value: 0x8409034c
    public static final int zone_configuration_sub_title = 0x8409034c;

    // aapt resource value: 0x8409034d
    public static final int zone_configuration_title = 0x8409034d;

    // aapt resource value: 0x8409034e
    public static final int zone_counter_title = 0x8409034e;

    // aapt resource value: 0x8409034f
    public static final int zone_diagnostic_sub_title = 0x8409034f;

    // aapt resource value: 0x84090350
    public static final int zone_diagnostic_title = 0x84090350;

    // aapt resource value: 0x84090351
    public static final int zone_fault_current_high = 0x84090351;

    // aapt resource value: 0x84090352
    public static final int zone_fault_current_low = 0x84090352;

    // aapt resource value: 0x84090353
    public static final int zone_instruction_text = 0x84090353;

    // aapt resource value: 0x84090354
    public static final int zone_location_title = 0x84090354;

    // aapt resource value: 0x84090355
    public static final int zone_name_int = 0x84090355;

    // aapt resource value: 0x84090356
    public static final int zone_names_may_not_exceed_23_characters = 0x84090356;

    // aapt resource value: 0x84090357
    public static final int zone_override_restricted_water_message = 0x84090357;

    // aapt resource value: 0x84090358
    public static final int zone_override_restricted_water_title = 0x84090358;

    // aapt resource value: 0x84090359
    public static final int zone_remove_message = 0x84090359;

    // aapt resource value: 0x8409035a
    public static final int zone_remove_title = 0x8409035a;

    // aapt resource value: 0x8409035b
    public static final int zone_s = 0x8409035b;

    // aapt resource value: 0x8409035c
    public static final int zone_s_deleted = 0x8409035c;

    // aapt resource value: 0x8409035d
    public static final int zone_schedules_disabled = 0x8409035d;

    // aapt resource value: 0x8409035e
    public static final int zone_schedules_disabled_sub_title = 0x8409035e;

    // aapt resource value: 0x8409035f
    public static final int zone_schedules_enabled = 0x8409035f;

    // aapt resource value: 0x84090360
    public static final int zone_schedules_enabled_sub_title = 0x84090360;

    // aapt resource value: 0x84090361
    public static final int zone_soil_sensor_moisture_cm = 0x84090361;

    // aapt resource value: 0x84090362
    public static final int zone_soil_sensor_moisture_inch = 0x84090362;

    // aapt resource value: 0x84090363
    public static final int zone_stop_test = 0x84090363;

    // aapt resource value: 0x84090364
    public static final int zone_test_button = 0x84090364;

    // aapt resource value: 0x84090365
    public static final int zone_testing_instruction = 0x84090365;

    // aapt resource value: 0x84090366
    public static final int zone_weather_sub_title = 0x84090366;

    // aapt resource value: 0x84090367
    public static final int zone_with_no_name = 0x84090367;

    // aapt resource value: 0x84090368
    public static final int chip_choice_day = 0x84090368;

    // aapt resource value: 0x84090369
    public static final int chip_choice_week = 0x84090369;

    // aapt resource value: 0x8409036a
    public static final int chip_choice_month = 0x8409036a;

    // aapt resource value: 0x8409036b
    public static final int chip_choice_year = 0x8409036b;

    // aapt resource value: 0x8409036c
    public static final int iv_continue = 0x8409036c;

    // aapt resource value: 0x8409036d
    public static final int iv_skip = 0x8409036d;

    // aapt resource value: 0x8409036e
    public static final int iv_stop = 0x8409036e;

    // aapt resource value: 0x8409036f
    public static final int slider_input_hint = 0x8409036f;
  }
}
