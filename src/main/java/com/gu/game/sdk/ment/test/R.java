package com.gu.game.sdk.ment.test;

public final class R {
	public static final class anim {
		public static final int footer_appear = 0x7f040000;
		public static final int footer_disappear = 0x7f040001;
	}

	public static final class color {
		public static final int common_bg_color = 0x7f050001;
		public static final int transparent = 0x7f050000;
	}

	public static final class dimen {
		public static final int checkmark_area = 0x7f080000;
	}

	public static final class drawable {
		public static final int default_icon_72x72 = 0x7f020000;
		public static final int dl_loading_sel = 0x7f020001;
		public static final int dl_loading_unsel = 0x7f020002;
		public static final int dl_pop_back = 0x7f020003;
		public static final int dl_pop_item_sel = 0x7f020004;
		public static final int dl_pop_item_selector = 0x7f020005;
		public static final int dl_pop_item_unsel = 0x7f020006;
		public static final int dl_pop_line = 0x7f020007;
		public static final int dl_status_instal = 0x7f020008;
		public static final int dl_status_waiting = 0x7f020009;
		public static final int dl_waiting_sel = 0x7f02000a;
		public static final int dl_waiting_unsel = 0x7f02000b;
		public static final int group_item_sel = 0x7f020025;
		public static final int group_item_selector = 0x7f020026;
		public static final int group_item_unsel = 0x7f020027;
		public static final int ic_download_misc_file_type = 0x7f020028;
		public static final int ic_launcher = 0x7f020029;
		public static final int ic_menu_desk_clock = 0x7f02002a;
		public static final int iwt_background = 0x7f02002c;
		public static final int iwt_cancle_sel = 0x7f02002d;
		public static final int iwt_cancle_selector = 0x7f02002e;
		public static final int iwt_cancle_unsel = 0x7f02002f;
		public static final int iwt_ensure_sel = 0x7f020030;
		public static final int iwt_ensure_selector = 0x7f020031;
		public static final int iwt_ensure_unsel = 0x7f020032;
		public static final int splogo = 0x7f020033;
	}

	public static final class id {
		public static final int appIcon = 0x7f0a004a;
		public static final int date_ordered_list = 0x7f0a0007;
		public static final int delete = 0x7f0a0048;
		public static final int description = 0x7f0a004c;
		public static final int dl_item_image = 0x7f0a0008;
		public static final int dl_item_info = 0x7f0a0009;
		public static final int dl_item_load_progress = 0x7f0a000b;
		public static final int dl_item_load_size = 0x7f0a000d;
		public static final int dl_item_name = 0x7f0a000a;
		public static final int dl_item_percent = 0x7f0a000c;
		public static final int dl_item_status = 0x7f0a0011;
		public static final int dl_item_total_size = 0x7f0a000e;
		public static final int dl_item_version = 0x7f0a0010;
		public static final int dl_item_version_lay = 0x7f0a000f;
		public static final int dl_pop_delete = 0x7f0a0002;
		public static final int dl_pop_delete_2 = 0x7f0a0004;
		public static final int dl_pop_delete_3 = 0x7f0a0006;
		public static final int dl_pop_line_one = 0x7f0a0003;
		public static final int dl_pop_line_two = 0x7f0a0005;
		public static final int download_list = 0x7f0a0014;
		public static final int download_menu_sort_by_date = 0x7f0a0051;
		public static final int download_menu_sort_by_size = 0x7f0a0050;
		public static final int group_item_count = 0x7f0a0013;
		public static final int group_item_table = 0x7f0a0012;
		public static final int iwt_cancle = 0x7f0a0044;
		public static final int iwt_content = 0x7f0a0042;
		public static final int iwt_ensure = 0x7f0a0043;
		public static final int iwt_title = 0x7f0a0041;
		public static final int paused_text = 0x7f0a004e;
		public static final int progress_bar = 0x7f0a004d;
		public static final int progress_text = 0x7f0a004b;
		public static final int show_download_list_button = 0x7f0a0047;
		public static final int start_download_button = 0x7f0a0046;
		public static final int title = 0x7f0a0016;
		public static final int ui = 0x7f0a0049;
		public static final int url_input_edittext = 0x7f0a0045;
	}

	public static final class layout {
		public static final int dl_pop_show = 0x7f030001;
		public static final int download_list = 0x7f030002;
		public static final int download_list_child_item = 0x7f030003;
		public static final int download_list_group_item = 0x7f030004;
		public static final int download_list_item = 0x7f030005;
		public static final int download_manager_view = 0x7f030006;
		public static final int iw_tips_view = 0x7f030008;
		public static final int list_group_header = 0x7f030009;
		public static final int list_group_item = 0x7f03000a;
		public static final int logo = 0x7f03000b;
		public static final int main = 0x7f03000c;
		public static final int status_bar_ongoing_event_progress_bar = 0x7f03000d;
	}

	public static final class menu {
		public static final int download_ui_menu = 0x7f090001;
	}

	public static final class string {
		public static final int app_name = 0x7f060036;
		public static final int button_cancel_download = 0x7f060015;
		public static final int button_queue_for_wifi = 0x7f060014;
		public static final int button_start_now = 0x7f060016;
		public static final int cancel_running_download = 0x7f060033;
		public static final int delete_download = 0x7f06002f;
		public static final int deselect_all = 0x7f060035;
		public static final int dialog_cannot_resume = 0x7f06002a;
		public static final int dialog_failed_body = 0x7f060022;
		public static final int dialog_file_already_exists = 0x7f06002b;
		public static final int dialog_file_missing_body = 0x7f060027;
		public static final int dialog_insufficient_space_on_cache = 0x7f060029;
		public static final int dialog_insufficient_space_on_external = 0x7f060028;
		public static final int dialog_media_not_found = 0x7f06002c;
		public static final int dialog_paused_body = 0x7f060024;
		public static final int dialog_queued_body = 0x7f060026;
		public static final int dialog_running_body = 0x7f060023;
		public static final int dialog_title_not_available = 0x7f060021;
		public static final int dialog_title_queued_body = 0x7f060025;
		public static final int download_error = 0x7f060020;
		public static final int download_menu_sort_by_date = 0x7f06001b;
		public static final int download_menu_sort_by_size = 0x7f06001a;
		public static final int download_no_application_title = 0x7f06002d;
		public static final int download_paused = 0x7f06001e;
		public static final int download_queued = 0x7f06001c;
		public static final int download_running = 0x7f06001d;
		public static final int download_success = 0x7f06001f;
		public static final int download_title = 0x7f060017;
		public static final int download_unknown_title = 0x7f06000a;
		public static final int keep_queued_download = 0x7f060032;
		public static final int missing_title = 0x7f060019;
		public static final int no_downloads = 0x7f060018;
		public static final int notification_download_complete = 0x7f06000d;
		public static final int notification_download_failed = 0x7f06000e;
		public static final int notification_filename_extras = 0x7f06000c;
		public static final int notification_filename_separator = 0x7f06000b;
		public static final int notification_need_wifi_for_size = 0x7f06000f;
		public static final int pause_download = 0x7f060030;
		public static final int permdesc_accessAllDownloads = 0x7f060009;
		public static final int permdesc_downloadCacheNonPurgeable = 0x7f060007;
		public static final int permdesc_downloadCompletedIntent = 0x7f060005;
		public static final int permdesc_downloadManager = 0x7f060001;
		public static final int permdesc_downloadManagerAdvanced = 0x7f060003;
		public static final int permlab_accessAllDownloads = 0x7f060008;
		public static final int permlab_downloadCacheNonPurgeable = 0x7f060006;
		public static final int permlab_downloadCompletedIntent = 0x7f060004;
		public static final int permlab_downloadManager = 0x7f060000;
		public static final int permlab_downloadManagerAdvanced = 0x7f060002;
		public static final int remove_download = 0x7f06002e;
		public static final int resume_download = 0x7f060031;
		public static final int retry_download = 0x7f060034;
		public static final int wifi_recommended_body = 0x7f060013;
		public static final int wifi_recommended_title = 0x7f060012;
		public static final int wifi_required_body = 0x7f060011;
		public static final int wifi_required_title = 0x7f060010;
	}

	public static final class style {
		public static final int IWTipsStyle = 0x7f070001;
		public static final int Theme_Translucent = 0x7f070000;
		public static final int Theme_UPPay = 0x7f070002;
	}
}
