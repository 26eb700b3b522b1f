/*
 * Holds the app's shared constants and its one changeable set of UI texts. Nested classes group
 * fixed values: image file names, layout sizes, ARGB colors, time limits, message codes, and HTTP
 * header names and regular expressions. Values.strings is a single shared Strings object. The
 * static initializer creates it and then runs the Chinese setup. The first call to
 * initStringIfNeeded may switch to the English setup, depending on the default locale. Code that
 * reads Values.strings therefore needs initStringIfNeeded called first if the English setup is to
 * take effect.
 */
package com.garsadex.sandbox.common;

import android.graphics.Color;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class Values {
	/** 国际化区域 **/
	public static class Strings {
		public String ERROR_TEXT; // 错误
		public String OK_TEXT; // 确定
		public String RETRY_TEXT; // 重试
		public String CANCEL_TEXT; // 取消
		public String FINISH_TEXT; // 完成
		public String EXIT_TEXT; // 退出
		public String LOADING_TEXT; // 正在加载
		public String BACK_TEXT; // 返回
		public String AUTO_LOGIN_TEXT; // 自动登录
		public String SAVE_PASS_TEXT; // 保存密码
		public String LOGIN_BTN_TEXT; // 登录EC
		public String NO_APPLICATIONS; // 未找到可用应用程序

		//密码认证框标题
		public String NEXT_PASS_AUTH_TITLE;
		//密码提示
		public String NEXT_PASS_AUTH_PASS_HINT;

		public String SDCARD_NOT_FOUND_WARNING; // 未找到SD卡
		public String RELOGIN_TEXT; // 重新登陆
		public String PERSONAL_AREA_WARNING_TEXT; // 不允许把文件拷贝到个人安全区
		public String TIPS_TRY_REQUEST_AGAIN; // 可能由于网络差，请求超时，请重试一下
		public String CONNECT_FAILURE_TITLE; // 连接失败提示框标题
		public String CONNECT_FAILURE_TEXT; // 连接失败提示框信息
		public String LOGIN_FAILURE_TITLE; // 登陆失败提示框标题
		public String LOGIN_FAILURE_COMBINE; // 登陆失败提示框信息
		public String LOGIN_FAILURE_NETWORK; // 登陆失败提示框信息
		public String LOGIN_FAILURE_UNKOWN; // 登陆失败提示框信息

		public String ALERT_NO; // 否
		public String ALERT_YES; // 是
		public String PROGRESS_TITLE; // 提示
		public String PROGRESS_LOGINING_TEXT; // 正在登陆……
		public String PROGRESS_LOGOUT_TEXT; // 退出……
		public String LOGIN_SUCCESS_TEXT;
		public String LOGOUT_SUCESS_TEXT; // 退出成功，已断开安全连接

		public String PROGRESS_CONNECTING_TEXT; // 正在连接虚拟服务器……

		public String AUTHOR_TIMER_CHECK_NONE; // 客户端没有升级的需求
		public String AUTHOR_TIMER_CHECK_RANDOM; // 现场校验错误，用户需重新登录认证
		public String AUTHOR_TIMER_CHECK_RANK_ERROR; // 客户端防篡改检测错误，请卸载客户端后再重新安装登录！{代码}
		public String AUTHOR_TIMER_CHECK_UNKONW; // 两个zpp都出现未知错误
		public String AUTHOR_TIMER_CHECK_FREIZE; // 两个zpp都冻结了
		public String AUTHOR_TIMER_CHECK_ILLEGAL; // 功能未授权或已过授权时间
		public String AUTHOR_TIMER_CHECK_FAKE_NET; // 检测到PC端正在访问网络，请关闭后再试
		public String AUTHOR_TIMER_CHECK_PARAERROR; // 参数错误
		public String AUTHOR_TIMER_CHECK_ERROR; // 未定义错误
		public String AUTHOR_AUTH_CHECK_ERROR; // 认证信息校验失败

		public String CONFIG_ERROR; // 配置文件错误，无法处理请求
		public String PASS_EDIT_HINT; // 密码
		public String NAME_EDIT_HINT; // 用户名

		public String NETWORK_DETECTING; // 网络监测中，请稍候…

		public String MODIFY_PWD_OLD_PWD_HINT;
		public String MODIFY_PWD_NEW_PWD_HINT;
		public String MODIFY_PWD_CONFIRM_PWD_HINT;
		public String MODIFY_PWD_CONFIRM_BUTTON_TXT;
		public String MODIFY_PWD_MODIFYING_TXT;
		public String MODIFY_PWD_TITLE_TXT;
		public String MODIFY_PWD_REQ_ERROR;
		public String MODIFY_PWD_MIN_LENGTH;
		public String MODIFY_PWD_POLICY_NOTICE;
		public String MODIFY_PWD_POLICY_ERR;
		public String MODIFY_PWD_NOT_MATCH_TIPS;
		/**
		 * Both arrays are null until assigned, and their lengths depend on whoever fills them, so
		 * any index a caller uses must stay below that length.
		 */
		public String[] MODIFY_PWD_MULTI_ERROR;
		public String[] MODIFY_PWD_SINGLE_ERROR;
		public String DISALLOW_SHARE_TO_THIS_APP;

		public String AUTH_DLG_INPUT_ERROR_TITLE; // 输入错误提示标题
		public String AUTH_DLG_INPUT_ERROR_TEXT; // 错误输入

		public String CHECK_EDIT_HINT; // 点击展开

		public String POLICY_PWD_WARNING; // 密码修改提示信息

		public String RAND_CODE_SHOW_TIPS; // 校验码显示失败提示信息
		public String RAND_CODE_REGET_TIPS; // 重新获取
		public String RAND_CODE_EMPTY_WARNING; //校验码不能为空

		public String SWITCH_CERT_TEXT; // 证书登录
		public String SWITCH_NAMEPASS_TEXT; // 密码登录

		public String CERT_DLG_TITLE_TEXT; // 导入证书 对话框标题
		public String CERT_DLG_TIPS_TEXT; // 请输入证书密码 提示信息
		public String CERT_DLG_EDIT_HINT; // 输入证书密码 edittext默认值(空)
		public String CERT_DLG_OK_TEXT; // 确定 对话框确定按钮值
		public String CERT_DLG_CANCEL_TEXT; // 取消 对话框取消按钮值

		public String CERT_DLG_TITLE; // 提示
		public String CERT_DLG_BACK_TEXT; // 导入
		public String CERT_NOT_SELECT_WARNING; // 请选择证书

		public String CERT_SELECT_TEXT; // 选择证书
		public String CERT_BACK_TEXT; // 切换证书
		public String CERT_FINISH_TEXT; // 开始登陆

		public String CERT_IMPORT_TEXT; //导入证书
		public String CERT_PATH_EMPTY_WARNING; //证书路径为空，请选择证书

		public String CERT_PASSEORD_EMPTY_CODE; //证书密码不能为空
		public String CERT_PASSWORD_ERROR_TEXT; //证书密码错误
		public String CERT_EXSIT_WAENING; //证书已经存在

		public String NAME_PASS_ERROR_WARNING; //用户名或密码错误
		public String NAME_PASS_EMPTY_WARNING; //用户名或密码不能为空

		public String RAND_CODE_TITLE_TEXT; //校验码
		public String RAND_CODE_BACK_TEXT; //后退
		public String RAND_CODE_OK_TEXT; //确定

		public String SMS_AUTH_TITLE; // 短信认证 短信认证框标题
		public String SMS_AUTH_TIPS_SENT; // 已向您绑定的手机发送短信，请查收。
		public String SMS_AUTH_REGETTING_TEXT; // 正在重新获取短信认证码……
		public String SMS_AUTH_BACK; // 后退
		public String SMS_AUTH_REGET; // 重新获取
		public String SMS_AUTH_OK; // 确定
		public String SMS_AUTH_REGET_SUCCESS; // 重新获取短信认证码请求已提交
		public String SMS_AUTH_REGET_IP_LOCKED; // 短信接口被锁定60s
		public String SMS_AUTH_REGET_USER_LOCKED; // 短信接口当前用户被锁定5分钟
		public String SMS_AUTH_REGET_SEND_ERROR; // 短信发送失败
		public String SMS_AUTH_REGET_AUTH_ERROR; // 重新获取短信认证码请求错误
		public String SMS_AUTH_REGET_NETWORK_ERROR; // 重新获取短信认证码连接失败
		public String SMS_AUTH_CODE_STILL_VALID; // 验证码还在有效期

		public String TOKEN_AUTH_TITLE; // 令牌认证
		public String TOKEN_AUTH_TIPS; // 请输入令牌上显示的动态密码
		public String TOKEN_AUTH_BACK; // 后退
		public String TOKEN_AUTH_OK; // 确定

		public String CHALLENGE_AUTH_TITLE; // 口令认证
		public String CHALLENGE_AUTH_TIPS; // 请输入令牌上显示的认证码

		public String DEVICE_ID_CONFIRM_PERMISSIONS; // 设备ID初始化须先获取电话权限

		public String DEVICE_ID_INIT_FAILED_TITLE;
		public String DEVICE_ID_INIT_FAILED_MESSAGE;

		public String SSO_RECORD_DIALOG_TITLE; // 录制提示 录制提示框标题
		public String SSO_RECORD_DIALOG_MESSAGE; // ● 请确保单点登录涉及的域名及IP 均可通过本设备直接访问
		public String CHOOSE_ACTIVITY; // 选择帐号
		public String SSO_RECORDING_MODE_NOT_SUPPORTED;
		public String SSO_RECONN_DIALOG_RECONN; // 重新阅读
		public String SSO_RECONN_DIALOG_TITLE; // 连接失败
		public String SSO_RECONN_DIALOG_MESSAGE; // 请确认网络是否正常，然后重进此页面。
		public String SSO_RECONN_PROGRESS_TITLE; // 提示
		public String SSO_RECONN_PROGRESS_MESSAGE; // 重新阅读单点登录，请稍候...
		public String SSO_FETCH_COMMAND_FAIL; // 无法获取录制信息，连接虚拟服务器超时

		public String SSO_VERIFY_CODE_SHORT; // 输入错误

		public String SSO_VERIFY_DIALOG_TITLE; // 校验码验证 校验码验证框标题
		public String SSO_VERIFY_DIALOG_OK; // 校验码确定
		public String SSO_VERIFY_DIALOG_EXIT; // 退出sso页面
		public String SSO_VERIFY_PROGRESS_TITLE; // 提示
		public String SSO_VERIFY_PROGRESS_MESSAGE; // 正在校验，请稍候...
		public String TEST_SSO_VERIFY_INPUT_HINT;
		public String TEST_SSO_VERIFY_SUBMIT_BUTTON;

		public String SSO_CONNECT_FAIL; // 连接服务器失败...
		public String SSO_CONFIG_INIT_FAIL; // 启动sso相关客户端失败
		public String SSO_VERIFY_FAIL; // 隔离sso校验不通过
		public String SSO_SERVER_SUCCESS; // 录制成功
		public String SSO_LOGIN_BTN_TEXT; // 登录SSO
		public String SSO_SERVER_NOT_RECORD; // 未录制
		public String SSO_SERVER_CODE_WRONG; // 录制码错误
		public String SSO_SERVER_NET_ERROR; // 网络异常
		public String SSO_SERVER_UNKNOWN_ERROR; // 未知错误
		public String SSO_SERVER_CONSOLE_TIMEOUT; // 连接服务器超时

		public String EASYWORK_NEED_AWORK_TITLE;
		public String EASYWORK_AWORK_MISSING_TEXT;
		public String USE_A_DIFFERENT_APP;
		public String WHICH_APPLICATION;
		public String WHICH_APPLICATION_NAMED;
		public String WHICH_VIEW_APPLICATION;
		public String WHICH_VIEW_APPLICATION_NAMED;
		public String WHICH_EDIT_APPLICATION;
		public String WHICH_EDIT_APPLICATION_NAMED;
		public String WHICH_SEND_APPLICATION;
		public String WHICH_SEND_APPLICATION_NAMED;
		public String AWORK_LOGGEDOUT_TITLE;
		public String AWORK_LOGGEDOUT_TEXT;
		public String RESOLVER_USE_ONCE;
		public String RESOLVER_USE_ALWAYS;
		public String CHOOSE_APP_AGAIN;
		public String REQUEST_PERMISSION_GO_TEXT;
		public String REQUEST_PERMISSION_TITLE;
		public String REQUEST_PERMISSION_FAILED_TEXT;
		public String REQUEST_PERMISSION_NECESSARY_TEXT;
		public String REQUEST_PERMISSION_LAUNCH_MANAGER;
		public String REQUEST_PERMISSION_NEED_DEVICE_ID_TEXT;
		/**
		 * Null until assigned. Once filled, a lookup for a key that is not present returns null
		 * under the Map contract, so callers need their own fallback text.
		 */
		public Map<String, String> REQUEST_PERMISSION_DESCRIPTIONS;

		public String EASYWORK_AWORK_MISMATCH_TEXT;

		public String CRASH_TIPS;

		public String MSG_NOTIFY_SERVER_UPTODATE;
		
		//Pattern-Lock
		public String PATTERN_LOCK_FORGOT_PWD;
		public String PATTERN_LOCK_SWITCH_USR;
		
		public String PATTERN_LOCK_VERIFY_PATTERN;

		public String PATTERN_LOCK_FROZEN_TIPS;
		public String PATTERN_LOCK_AUTH_FAILED;
		public String PATTERN_LOCK_RECORDED_TIPS;
		
		public String PATTERN_LOCK_RECORD_TITLE;
		public String PATTERN_LOCK_RECORD_DRAW;
		public String PATTERN_LOCK_RECORD_DRAW_DONE;
		public String PATTERN_LOCK_RECORD_DRAW_MISMATCH;
		public String PATTERN_LOCK_RECORD_DRAW_ERROR;
		public String PATTERN_LOCK_RECORD_DRAW_NEXT;
		public String PATTERN_LOCK_RECORD_DRAWING;
		public String PATTERN_LOCK_RECORD_ACTION_RESET;
		
		public String PATTERN_LOCK_SWITCH_USR_TITLE;
		public String PATTERN_LOCK_SWITCH_USR_CONTENT;
		
		public String PATTERN_LOCK_FROZEN_MSG_TEXT;
		public String PATTERN_LOCK_FORGOT_PWD_TITLE;
		public String PATTERN_LOCK_FORGOT_PWD_CONTENT;
		
		public String PATTERN_LOCK_SESSION_INVALID_TITLE;
		public String PATTERN_LOCK_SESSION_INVALID_CONTENT;
		
		public String PATTERN_LOCK_PASSWORD_CLEAR_TITLE;
		public String PATTERN_LOCK_PASSWORD_CLEAR_CONTENT;
		
		public String ALERT_CANNOT_PASTE_FROM_SECURE_APP;
		public String SAFE_COMPONENT_MISSING_TIPS;
		public String SAFE_MEDIA_MISSING_TIPS;
		public String SAFE_DOWNLOADS_MISSING_TIPS;
		
		public String LAUNCH_AWORK_ENTER_WORK_AREA_TEXT;
		public String LAUNCH_AWORK_FAILED;
		public String LAUNCH_AWORK_TO_AUTH;
		
		public String H5_APP_IS_UNPUBLISHED;
		
		public String NOT_ALLOW_WRITE_EXTERNAL_SDCARD;
		public String NOTIFY_COPY_FILE_TO_SAFE_AREA;
		
	    /**
	     * This is the only field with a default, so it is non-null even if no language setup
	     * touches it; because it is not final, a setup may still overwrite it.
	     */
	    public String DEFAULT_AWORK_NAME = "aWork";
		
	}

	/**
	 * Each value is a file name that includes its .png extension, not an Android resource id, so
	 * loading code must turn it into a path or stream itself.
	 */
	public static class drawables {
		public static final String PATTERN_LOCK_BG_PHONE = "pattern_lock_bg_phone.png";
		public static final String PATTERN_LOCK_BG_PAD = "pattern_lock_bg_pad.png";
		public static final String PATTERN_LOCK_KEYHOLE = "pattern_lock_keyhole.png";
	}
	
	/**
	 * Plain file names with extension, like those in drawables, not resource ids.
	 */
	public static class picture {
		public static final String PIC_BT_SELECT = "es_tick48.png"; // 选取按钮
		public static final String PIC_BT_BACK = "es_back48.png"; // 后退按钮
		public static final String PIC_BT_REMOVE = "es_delete48.png"; // 删除按钮
		public static final String PIC_BT_ARROW = "es_go32.png"; // 箭头
		public static final String PIC_ITEM_FILE = "es_cert48.png"; // 列表项-文件
		public static final String PIC_ITEM_DIR = "es_folder48.png"; // 列表项-目录
		public static final String PIC_ITEM_UP = "es_upper48.png"; // 上级目录

	}

	/**
	 * No unit is attached to any size here, and ints and floats are mixed, so code that converts
	 * them to pixels has to accept both types.
	 */
	public static class dimens {
		public static final float AUTH_DLG_RADIUS = 8f;
		public static final float AUTH_DLG_BTN_RADIUS = 8f;
		public static final int AUTH_DLG_BTN_HEIGHT = 18;
		public static final float LANDSCAPE_PADDING_LEFT_WEIGHT = 1.0f;
		public static final float LANDSCAPE_PADDING_RIGHT_WEIGHT = 1.0f;
		public static final float LANDSCAPE_PADDING_TOP_WEIGHT = 1.0f;
		public static final float LANDSCAPE_PADDING_BOTTOM = 20f;
		/**
		 * Relative to the left and right weights of 1, this gives a 1:3:1 split, so the input area
		 * is 3/5 of their combined 5.
		 */
		public static final float LANDSCAPE_INPUTAREA_WEIGHT = 3.0f;

		// Portrait Property
		public static final float PORTRAIT_PADDING_LEFT_WEIGHT = 1.0f;
		public static final float PORTRAIT_PADDING_RIGHT_WEIGHT = 1.0f;
		public static final float PORTRAIT_PADDING_TOP_WEIGHT = 16.0f;
		public static final float PORTRAIT_PADDING_BOTTOM = 20f;
		/**
		 * Against left and right weights of 1 this is a 1:20:1 split, so the input area is 20/22,
		 * about 91 percent, of the three combined; the top weight of 16 sits separately from that
		 * row.
		 */
		public static final float PORTRAIT_INPUTAREA_WEIGHT = 20.0f;


		public static final float TITLE_BAR_MARGIN_BOTTOM = 16f;

		public static final int ACCOUNT_LOGIN_VIEW_PADDING = 16;
		public static final float BTN_AUTHVIEW_HEIGHT = 48f;

		public static final float AUTH_DLG_EDIT_HEIGHT = 48f;
		public static final float AUTH_DLG_EDIT_MARGIN_X = 12f;
		public static final float AUTH_DLG_EDIT_MARGIN_Y = 10f;

		public static final int COMMON_DIVIDER_HEIGHT = 1;
		public static final int COMMON_CORNER_RADIUS = 5;

		public static final int PADDING_LINE_HEIGHT = 30;

		public static final int TEXTBTN_PADDING = 10;

		public static final int TEXTVIEW_PADDING_BOTTOM = 6;
		public static final int TEXTVIEW_PADDING_TOP = 6;
		public static final int TEXTVIEW_PADDING_LEFT = 8;
		public static final int TEXTVIEW_PADDING_RIGHT = 8;

		public static final int TEXTVIEW_FONT_SIZE = 18;

		public static final int COMPONENT_MARGIN_TOP = 5;

		public static final int BORDER_SIZE = 2;

		public static final int SWITCH_FONT_SIZE = 12;
		public static final int SWITCH_PADDING_X = 30;
		public static final int SWITCH_PADDING_Y = 5;
		public static final int SWITCH_OUTER_PADDING = 2;
		public static final int SWITCH_MARGIN_TOP = 30;

		public static final int RANDCODE_IMG_HEIGHT = 30;
		public static final int RANDCODE_IMG_WIDTH = 150;
		public static final int RANDCODE_IMG_MARGIN_BOTTOM = 10;
		public static final int RANDCODE_IMG_MARGIN_LEFT = 40;
		public static final int RANDCODE_X_MARGIN = 20;
		public static final int RANDCODE_Y_MARGIN = 30;
		public static final int RANDCODE_GET_MARGIN_TOP = 5;

		public static final int CHECKBOX_MARGIN = 16;

		public static final int LOGIN_VIEW_MARGIN_BOTTOM = 20;

		public static final int LIST_FONT_SIZE = 20;
		public static final int ICON_IMG_SIZE = 48;
		public static final int ARROW_IMG_SIZE = 28;
		public static final int LIST_ITEM_PADDING_X = 6;
		public static final int LIST_ITEM_PADDING_Y = 8;
		public static final int LIST_ICON_PADDING = 8;

		public static final float MODIFY_PWD_TEXTVIEW_TOP_PADDING = 10;
		public static final float MODIFY_PWD_TEXTVIEW_BOTTOM_PADDING = 10;
		public static final float MODIFY_PWD_LABEL_LEFT_PADDING = 8;
		public static final float MODIFY_PWD_LABEL_RIGHT_PADDING = 8;

		// Login Dialog
		public static final float DLG_PORTRAIT_WIDTH = 0.9f;
		public static final float DLG_PORTRAIT_HEIGHT = 0.6f;

		public static final float DLG_LANDSCAPE_WIDTH = 0.6f;
		public static final float DLG_LANDSCAPE_HEIGHT = 0.8f;

		public static final float NEXT_PASS_AUTH_TEXTVIEW_PADDING_TOP = 10;
		public static final float NEXT_PASS_AUTH_TEXTVIEW_PADDING_BOTTOM = 10;
		public static final float NEXT_PASS_AUTH_TIPS_PADDING_LEFT = 8;
		public static final float NEXT_PASS_AUTH_TIPS_PADDING_RIGHT = 8;
		public static final float NEXT_PASS_AUTH_TIPS_PADDING_TOP = 8;
		public static final float NEXT_PASS_AUTH_TIPS_PADDING_BOTTOM = 2;
		
		public static final float NEXT_PASS_AUTH_EDIT_WEIGHT = 3f;
		public static final float NEXT_PASS_AUTH_LABEL_WEIGHT = 1f;
		
		public static final float PAD_INPUT_AREA_WIDTH = 0.4f;

		// pattern-lock
		public static final float PATTERN_LOCK_DOT_SIZE = 12f;
		/**
		 * The activated dot is 28 against 12 for a normal dot, a bit over twice the size.
		 */
		public static final float PATTERN_LOCK_DOT_SIZE_ACTIVATED = 28f;
		public static final float PATTERN_LOCK_LINE_WIDTH = 3f;
		public static final float PATTERN_LOCK_KEYHOLE_SIZE = 64f;
		public static final float PATTERN_LOCK_KEYHOLE_TOP = 32f;
		public static final float PATTERN_LOCK_BUTTON_TEXT_SIZE = 14f;
		public static final float PATTERN_LOCK_TIPS_TEXT_SIZE = 14f;

	}

	/**
	 * Each value is an int in Android ARGB packing. Color.rgb sets alpha to 255, so rgb(0, 122,
	 * 255) is 0xFF007AFF. Because most fields come from a method call, they are not compile-time
	 * constants: they cannot be used as switch case labels, and they are computed when this class
	 * initializes.
	 */
	public static class colors {
		public static final int COMMON_TEXT_COLOR = Color.BLACK;
		public static final int COMMON_BG_COLOR = Color.rgb(239, 239, 239);
		public static final int COMMON_DIVIDER_COLOR = Color.rgb(200, 200, 200);
		public static final int COMMON_CURSOR_COLOR = Color.BLACK;

		public static final int SWITCH_ALL_BG = Color.rgb(0, 122, 255);
		public static final int SWITCH_BTN_NORMAL_BG = Color.WHITE;
		/**
		 * This copies SWITCH_ALL_BG's value during initialization, so changing that one line
		 * changes both colors. Java rejects a simple-name forward reference here, so the source
		 * field must stay declared above.
		 */
		public static final int SWITCH_BTN_NORMAL_FG = SWITCH_ALL_BG;
		public static final int SWITCH_BTN_SELECTED_BG = Color.TRANSPARENT;
		public static final int SWITCH_BTN_SELECTED_FG = Color.WHITE;

		public static final int ROUNDEDIT_BG = Color.WHITE;
		public static final int ROUNDEDIT_HINT = Color.rgb(139, 191, 252);

		public static final int LOGIN_BTN_BG_NORMAL_COLOR = Color.rgb(36, 172,
				112);
		public static final int LOGIN_BTN_BG_PRESSED_COLOR = Color.RED;
		public static final int LOGIN_BTN_BG_FOCUSED_COLOR = Color.BLUE;
		public static final int LOGIN_BTN_TEXT_NORMAL_COLOR = Color.WHITE;

		public static final int NAME_EDIT_BG_COLOR = Color.WHITE;
		public static final int NAME_EDIT_TEXT_COLOR = Color.rgb(139, 191, 252);
		public static final int PASS_EDIT_BG_COLOR = Color.WHITE;
		public static final int PASS_EDIT_TEXT_COLOR = NAME_EDIT_TEXT_COLOR;
		public static final int SAVE_PASS_TEXT_COLOR = Color.rgb(49, 185, 125);
		public static final int AUTO_LOGIN_TEXT_COLOR = SAVE_PASS_TEXT_COLOR;

		public static final int CERTMANAGER_TITLE_BG = Color.rgb(246, 246, 246);

		public static final int BTN_CERTSELECT_BG = Color.WHITE;
		public static final int BTN_CERTSELECT_NORMAL_FG = Color
				.rgb(139, 191, 252);
		public static final int BTN_CERTSELECT_PRESSED_FG = Color.rgb(217, 217,
				217);
		public static final int BTN_CERTSELECT_FOCUSED_FG = Color.GRAY;

		public static final int CERT_LIST_TEXT_COLOR = Color.BLUE;

		public static final int TEXTBTN_NORMAL_FG = Color.rgb(80, 160, 240);
		public static final int TEXTBTN_FOCUSED_FG = Color.rgb(40, 80, 160);
		public static final int TEXTBTN_PRESSED_FG = Color.rgb(20, 40, 80);
		public static final int TEXTBTN_DISABLED_FG = Color.GRAY;

		public static final int FLATBTN_NORMAL_FG = Color.WHITE;
		public static final int FLATBTN_FOCUSED_BG = Color.GRAY;
		public static final int FLATBTN_NORMAL_BG = Color.rgb(36, 172, 112);
		/**
		 * Alpha 204 of 255 is 80 percent opacity, packing to 0xCC145A3C, unlike the fully opaque
		 * normal background.
		 */
		public static final int FLATBTN_PRESSED_BG = Color.argb(204, 20, 90, 60);

		public static final int LIST_ITEM_NORMAL_FG = Color.BLACK;
		public static final int LIST_ITEM_NORMAL_BG = Color.WHITE;
		public static final int LIST_ITEM_PRESSED_BG = Color.rgb(80, 160, 240);

		public static final int PATTERN_LOCK_TIPS_NORMAL = Color.WHITE;		
		public static final int PATTERN_LOCK_TITLEBAR = Color.rgb(26,
				56, 78);
		public static final int PATTERN_LOCK_TEXT_NORMAL = Color.WHITE;
		public static final int PATTERN_LOCK_SUCCESS = Color.rgb(0, 150,
				136);
		/**
		 * Pressed text shares the success color and error tips share the error color, so changing
		 * either base color moves its alias too.
		 */
		public static final int PATTERN_LOCK_TEXT_PRESSED = PATTERN_LOCK_SUCCESS;
		public static final int PATTERN_LOCK_ERROR = Color.rgb(255, 87, 87);
		public static final int PATTERN_LOCK_TIPS_ERROR = PATTERN_LOCK_ERROR;
		public static final int PATTERN_LOCK_REGULAR = Color.WHITE;

		public static final int MODIFY_PWD_EDIT_BG = Color.WHITE;
		public static final int BTN_IMPORTCERT_BORDER = Color.rgb(200, 200,
				200);
		public static final int RMBTN_NORMAL_BG = Color.WHITE;
		public static final int RMBTN_PRESSED_BG = Color.rgb(80, 160, 240);
		public static final int RANDCODE_GET_TEXT_COLOR = Color.rgb(139, 191,
				252);

		/**
		 * These form a chain: AUTH_DLG_TITLE takes TEXTBTN_NORMAL_FG, which is rgb(80, 160, 240)
		 * or 0xFF50A0F0, and AUTH_DLG_BTN_FG then takes AUTH_DLG_TITLE, so all three always share
		 * one color.
		 */
		public static final int AUTH_DLG_TITLE = TEXTBTN_NORMAL_FG;
		public static final int AUTH_DLG_TIPS = Color.BLACK;
		public static final int AUTH_DLG_BTN_FG = AUTH_DLG_TITLE;
		public static final int AUTH_DLG_BTN_NORMAL_BG = COMMON_BG_COLOR;
		public static final int AUTH_DLG_BTN_PRESSED_BG = Color.rgb(220, 220,
				220);
		public static final int AUTH_DLG_BTN_DISABLED_FG = Color.GRAY;
		public static final int AUTH_DLG_LINE = COMMON_DIVIDER_COLOR;

		public static final int NEXT_PASS_AUTH_BG = Color.WHITE;
		public static final int NEXT_PASS_AUTH_TIPS_FG = Color.GRAY;

		public static final int TITLE_BAR_BG = Color.rgb(246, 246, 246);
	}


	/**
	 * Ids are strings rather than ints, so they compare with equals; "1" and "0" must stay
	 * distinct for the two buttons to be told apart.
	 */
	public static class tag {
		public static final String FINISH_BUTTON_ID = "1";
		public static final String BACK_BUTTON_ID = "0";
	}

	public static class constant {
		/**
		 * Up to 5 wrong pattern attempts.
		 */
		public static final int PARTTERN_LOCK_MAX_WRONG_TIMES = 5;
		/**
		 * TimeUnit converts to milliseconds, so this is 60000 ms.
		 */
		public static final long PATTERN_LOCK_SHOW_INTERVAL = TimeUnit.MINUTES.toMillis(1L);
		/**
		 * This is 600000 ms, ten times the show interval.
		 */
		public static final long PATTERN_LOCK_FROZEN_INTERVAL = TimeUnit.MINUTES.toMillis(10L);
		/**
		 * Unlike the two long intervals above, this one is an int in milliseconds, 5000.
		 */
		public static final int RANDCODE_REFRESH_INTERVAL = 5 * 1000; //5s
		
	}

	/**
	 * Two conditions each have a Chinese and an English text (the _CN and _EN pairs), and
	 * POLICY_PWD_FLAG is a URL path fragment rather than message text.
	 */
	public static class flags {
		public static final String RAND_CODE_FORCE_LOGIN_FLAG_CN = "ip地址尝试暴破登录，启用图形校验码";
		public static final String RAND_CODE_FORCE_LOGIN_FLAG_EN = "brute-force";
		public static final String RAND_CODE_OVER_TIME_FLAG_CN = "校验码错误或校验码已过期";
		public static final String RAND_CODE_OVER_TIME_FLAG_EN = "incorrect or has expired";
		public static final String POLICY_PWD_FLAG = "/por/perinfo.csp";
	}

	/**
	 * Codes run from 1 to 6 with no repeats; a new code needs an unused value to keep them
	 * distinct.
	 */
	public static class message {
		public static final int MSG_REQ_IMPORT_CERT = 1;
		public static final int MSG_REQ_RAND_CODE = 2;
		public static final int MSG_PATTERN_AUTH = 3;
		public static final int MSG_PATTERN_RECORD = 4;
		public static final int MSG_SSO_VERIFY = 5;
		public static final int MSG_REQUEST_PERMISSIONS = 6;
	}

	public static class http {
		public static final String HTTP_TYPE_GET = "GET";
		/**
		 * Despite the field name, the value is "POST".
		 */
		public static final String HTTP_TYPE_PORT = "POST";
		public static final String HTTP_HEAD_COOKIE = "Cookie";
		/**
		 * The value is stored in lowercase; HTTP header names are case-insensitive, so matching
		 * depends on how the caller compares it.
		 */
		public static final String HTTP_HEAD_RES_COOKIE = "set-cookie";
		public static final String HTTP_HEAD_USER_AGENT = "User-Agent";

		/**
		 * A fixed mobile browser user-agent string, kept as the default value for the User-Agent
		 * header named above.
		 */
		public static final String USER_AGENT_VALUE_DEFAULT = "Mozilla/5.0 (Linux; U; Google; en-us; Nexus One Build/FRF91) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 Mobile Safari/533.1";

		public static final String PROTO_HTTP_HEAD = "http://";
		public static final String PROTO_HTTPS_HEAD = "https://";

		public static final int HTTP_KEEPALIVE_ERR_SDK = 9;
		public static final int HTTP_CONN_ERR_SDK = 7;
		/**
		 * 30 * 1000 is 30000, which is 30 seconds if read as milliseconds like the 5s interval in
		 * constant.
		 */
		public static final int CONN_SERVICE_TIMEOUT = 30 * 1000;
		public static final int HTTP_READ_LENGTH = 4096;

		/**
		 * In the Java literal, \" is a quote, so the regex is <img src="([^"]+)". Group 1 takes
		 * everything up to the next quote, so <img src="a.png" yields a.png.
		 */
		public static final String MULTILINE_IMG_TAG = "<img src=\"([^\"]+)\"";
		/**
		 * The doubled backslash gives the regex \( to match a literal parenthesis. For example,
		 * win_location("/p") yields /p in group 1, and TAG3 does the same for
		 * requestOnHttp("...").
		 */
		public static final String MULTILINE_INDEX_TAG2 = "win_location\\(\"([^\"]+)\"";
		public static final String MULTILINE_INDEX_TAG3 = "requestOnHttp\\(\"([^\"]+)\"";

		/**
		 * Group 1 is optional whitespace after the equals sign and group 2 is the URL between
		 * single quotes, so <script>setTimeout("window.location='/home' yields /home in group 2.
		 */
		public static final String WEBAGENT_SINGLE_TAG1 = "<script>setTimeout\\(\"window.location=(\\s*)'([^']+)'";
		/**
		 * \d+ matches the refresh delay, and group 2 is the URL, which must be followed directly
		 * by the closing quote and >. For example, <meta http-equiv="refresh" content="0;url=/x">
		 * yields /x.
		 */
		public static final String WEBAGENT_SINGLE_TAG2 = "<meta http-equiv=\"refresh\" content=\"\\d+;url=(\\s*)([^\"]+)\">";
		/**
		 * Groups 1 and 2 are whitespace around the equals sign, so the quoted value is in group 3:
		 * var links = "a/b" yields a/b. The two patterns below have the same shape.
		 */
		public static final String WEBAGENT_SINGLE_TAG3 = "var links(\\s*)=(\\s*)\"([^\"]+)\"";
		public static final String WEBAGENT_IMG_TAG3 = "var imglinks(\\s*)=(\\s*)\"([^\"]+)\"";
		public static final String WEBAGENT_IMGACTIVE_TAG3 = "var test_url(\\s*)=(\\s*)\"([^\"]+)\"";

		public static final String CONNECT_ERR_EMPTY_ADDR = "connect error, empty addr";

		public static final String LOG_TAG_NETWORK = "network";

		/**
		 * These codes are negative and distinct (-1, -2, -3), so they cannot clash with any zero
		 * or positive result.
		 */
		public static final int LINE_ERROR_CODE_URL_EMPTY = -1;
		public static final int LINE_ERROR_CODE_NOT_CONN = -2;
		public static final int LINE_ERROR_CODE_NOT_ADDR = -3;
	}

	/**
	 * Three distinct states of 0, 1 and 2.
	 */
	public static final int RANDCODE_NOT_SHOW = 0x00;
	public static final int RANDCODE_SHOW_FIRST = 0x01;
	public static final int RANDCODE_SHOW_AGAIN = 0x02;

	public static final int CRYPT_VPN_ENABLE = 0;
	public static final int CRYPT_VPN_CLOSE_VPN = 2;

	public static final int CRYPT_FLIE_NONE = 0;
	public static final int CRYPT_FILE_ENABLE = 1;

	public static final int CRYPT_MODE_ALL_FILE = 0;
	public static final int CRYPT_MODE_ONLY_DOCUMENT = 1;

	public static final int USE_FREE_TIME = 30;

	public static final int POLICY_PWD_CHANGE = 4;

	/**
	 * 443 is the standard HTTPS port.
	 */
	public static final int DEFAULT_PORT = 443;

	public static final String EASYAPP_PREFS_NAME = "easyapp_prefs";
	/**
	 * Both directory names start with a dot, which by Unix convention hides them from ordinary
	 * listings.
	 */
	public static final String SSO_DIR = ".easyapp_sso";
	public static final String CERT_PATH = "cert_path";
	public static final String EASYAPP_DIR = ".easyapp_directory";
	/**
	 * The trailing slash lets a file name be appended directly: ORIGINAL_FILES_DIR + "a.txt" forms
	 * a full asset path.
	 */
	public static final String ORIGINAL_FILES_DIR = "assets/com_garsadex_easyapp_original/";

	public static final int SSO_LONG_CLICK_DELAY = 3000;

	public static final int SSO_VERIFY_CODE_LENGTH = 4;

	/**
	 * The Android system UI package; package names compare as exact, case-sensitive strings, like
	 * the others below.
	 */
	public static final String SYSTEM_UI_PACKAGE_NAME = "com.android.systemui";
	public static final String EC_PHONE_PACKAGE_NAME = "com.garsadex.vpn.client.phone";
	public static final String EC_TABLET_PACKAGE_NAME = "com.garsadex.vpn.client.tablet";
	public static final String AWORK_PACKAGE_NAME = "com.garsadex.vpn.client.awork";
	public static final String AWORK_BYOD_PACKAGE_NAME = "com.garsadex.vpn.client.awork.std";

	public static final String SAFE_BROWSER_PACKAGE_NAME = "com.garsadex.chrome";
	public static final String SAFE_MEDIAS_PACKAGE_NAME = "com.garsadex.emm.media";
	public static final String SAFE_DOWNLOADS_PACKAGE_NAME = "com.garsadex.providers.downloads";
	public static final String SECURE_READER_PACKAGE_NAME = "com.garsadex.securereader";

	/**
	 * An intent action string, which Android matches exactly.
	 */
	public static final String ACTION_LOGIN_AWORK = "com.garsadex.vpn.ACTION_LOGIN_AWORK";

	/**
	 * Public and non-final, so assigning a new Strings here would replace the texts for every
	 * reader at once.
	 */
	public static Strings strings;
	/**
	 * One-shot guard: after the first initStringIfNeeded call it stays true, so later locale
	 * changes are never picked up.
	 */
	private static boolean sStringInited;
	private static final int LANG_ZH_CN = 1;
	private static final int LANG_EN_US = 0;
	/**
	 * Java runs static initializers in textual order, so this -1 is assigned before the static
	 * block below sets it to LANG_ZH_CN. If the block moved above this line, the -1 would
	 * overwrite the Chinese marker.
	 */
	private static int sCurrentLanguage = -1;

	static {
		// The object is created before the Chinese setup runs, so any code in that setup that
		// reads Values.strings finds it non-null.
		strings = new Strings();
		init_zhCN();
	}

	/**
	 * Works out the default locale's language once. Traces: with "en", sCurrentLanguage is still
	 * LANG_ZH_CN from the static block, so init_enUS runs. With "zh", the Chinese set is already
	 * active, so nothing happens. With any other language, such as "fr", neither branch matches
	 * and the Chinese texts remain.
	 */
	public static void initStringIfNeeded() {
		if (sStringInited) {
			return;
		}
		// The flag is set before the language work, so if a setup throws, later calls still return
		// early and never retry.
		sStringInited = true;
		// getLanguage gives the bare language code without region, so en_US and en_GB both give
		// "en", and every Chinese locale gives "zh".
		String language = Locale.getDefault().getLanguage();
		// The sCurrentLanguage check skips rerunning a setup that is already active.
		if (language.equalsIgnoreCase("zh") && sCurrentLanguage != LANG_ZH_CN) {
			init_zhCN();
		} else if (language.equalsIgnoreCase("en")
				&& sCurrentLanguage != LANG_EN_US) {
			init_enUS();
		}
	}

	/**
	 * The marker is set before EnValues.init runs, so code running during that call already sees
	 * English as current.
	 */
	private static void init_enUS() {
		sCurrentLanguage = LANG_EN_US;
		EnValues.init();
	}

	/**
	 * Like init_enUS, this sets the marker first and then calls CnValues.init. It is the only path
	 * reached from the static block.
	 */
	private static void init_zhCN() {
		sCurrentLanguage = LANG_ZH_CN;
		CnValues.init();
	}

}
