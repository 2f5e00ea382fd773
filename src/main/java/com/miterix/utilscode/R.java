package com.miterix.utilscode;

public final class R {
	private R() {
	}

	public static final class attr {
		private attr() {
		}

		public static final int titleBar_background_color = 2130970487;
		public static final int titleBar_bottom_line_color = 2130970488;
		public static final int titleBar_bottom_line_height = 2130970489;
		public static final int titleBar_center_text = 2130970490;
		public static final int titleBar_center_text_color = 2130970491;
		public static final int titleBar_center_text_size = 2130970492;
		public static final int titleBar_left_image = 2130970493;
		public static final int titleBar_left_image_tint = 2130970494;
		public static final int titleBar_left_text = 2130970495;
		public static final int titleBar_left_text_color = 2130970496;
		public static final int titleBar_left_text_size = 2130970497;
		public static final int titleBar_right_image = 2130970498;
		public static final int titleBar_right_image_tint = 2130970499;
		public static final int titleBar_right_text = 2130970500;
		public static final int titleBar_right_text_color = 2130970501;
		public static final int titleBar_right_text_size = 2130970502;
		public static final int titleBar_style = 2130970503;
	}

	public static final class id {
		private id() {
		}

		public static final int bottom_line = 2131362072;
		public static final int fl_center = 2131362758;
		public static final int fl_left = 2131362783;
		public static final int fl_right = 2131362793;
		public static final int iv_left_image = 2131363490;
		public static final int iv_right_image = 2131363591;
		public static final int tv_center_text = 2131365927;
		public static final int tv_left_text = 2131366298;
		public static final int tv_right_text = 2131366588;
		public static final int style_0 = 2131365568;
		public static final int style_1 = 2131365569;
		public static final int style_10 = 2131365570;
		public static final int style_11 = 2131365571;
		public static final int style_12 = 2131365572;
		public static final int style_13 = 2131365573;
		public static final int style_14 = 2131365574;
		public static final int style_15 = 2131365575;
		public static final int style_16 = 2131365576;
		public static final int style_17 = 2131365577;
		public static final int style_2 = 2131365578;
		public static final int style_3 = 2131365579;
		public static final int style_4 = 2131365580;
		public static final int style_5 = 2131365581;
		public static final int style_6 = 2131365582;
		public static final int style_7 = 2131365583;
		public static final int style_8 = 2131365584;
		public static final int style_9 = 2131365585;
	}

	public static final class layout {
		private layout() {
		}

		public static final int layout_base_titlebar = 2131559439;
	}

	public static final class mipmap {
		private mipmap() {
		}

		public static final int wj_ic_back = 2131756711;
	}

	public static final class styleable {
		private styleable() {
		}

		public static final int WJ_TitleBar_titleBar_background_color = 0;
		public static final int WJ_TitleBar_titleBar_bottom_line_color = 1;
		public static final int WJ_TitleBar_titleBar_bottom_line_height = 2;
		public static final int WJ_TitleBar_titleBar_center_text = 3;
		public static final int WJ_TitleBar_titleBar_center_text_color = 4;
		public static final int WJ_TitleBar_titleBar_center_text_size = 5;
		public static final int WJ_TitleBar_titleBar_left_image = 6;
		public static final int WJ_TitleBar_titleBar_left_image_tint = 7;
		public static final int WJ_TitleBar_titleBar_left_text = 8;
		public static final int WJ_TitleBar_titleBar_left_text_color = 9;
		public static final int WJ_TitleBar_titleBar_left_text_size = 10;
		public static final int WJ_TitleBar_titleBar_right_image = 11;
		public static final int WJ_TitleBar_titleBar_right_image_tint = 12;
		public static final int WJ_TitleBar_titleBar_right_text = 13;
		public static final int WJ_TitleBar_titleBar_right_text_color = 14;
		public static final int WJ_TitleBar_titleBar_right_text_size = 15;
		public static final int WJ_TitleBar_titleBar_style = 16;
		public static final int[] WJ_TitleBar = { 2130970487, 2130970488, 2130970489, 2130970490,
																							2130970491, 2130970492, 2130970493, 2130970494, 2130970495,
																							2130970496, 2130970497, 2130970498, 2130970499, 2130970500,
																							2130970501, 2130970502, 2130970503 };
	}
}
