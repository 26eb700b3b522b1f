/*
 * Fills the fields of Values.strings with English UI text for login, certificate import,
 * two-factor and pattern-lock dialogs, SSO recording, permission requests, license checks, the app
 * chooser, password changes and secure-container notices. Each call of init assigns every field
 * again and builds a fresh permission-description map, so a later call replaces whatever these
 * fields held before. Several strings are format patterns with %s or %d slots that callers fill.
 * The two password error arrays are read by numeric result code.
 */
package com.garsadex.sandbox.common;

import java.util.HashMap;

/**
 * aWork represents all string Resources
 *
 */
public class EnValues {
    /**
     * String Resources
     */
    public static void init() {
        /*
         * 登陆界面的"密码登录","证书登录"两个Tab的文字设置
         */
        Values.strings.SWITCH_NAMEPASS_TEXT = "Account";
        Values.strings.SWITCH_CERT_TEXT = "Certificate";

        /*
         * 登陆界面提示信息设置
         */
        Values.strings.NAME_EDIT_HINT = "Username";
        Values.strings.PASS_EDIT_HINT = "Password";
        Values.strings.CHECK_EDIT_HINT = "Verification";
        Values.strings.LOGIN_BTN_TEXT = "Log In";
        // Label for the button that logs in to start SSO recording, kept separate from the
        // ordinary LOGIN_BTN_TEXT.
        Values.strings.SSO_LOGIN_BTN_TEXT = "Log in in recording mode";
        Values.strings.SAVE_PASS_TEXT = "Remember me";
        Values.strings.AUTO_LOGIN_TEXT = "Auto login";

        // Single progress-dialog title shared by the three progress messages below, which cover
        // login, tunnel setup and logout.
        Values.strings.PROGRESS_TITLE = "Please Wait";
        Values.strings.PROGRESS_LOGINING_TEXT = "Connecting...";
        Values.strings.PROGRESS_CONNECTING_TEXT = "Creating VPN tunnel...";
        Values.strings.PROGRESS_LOGOUT_TEXT = "Disconnecting...";

        Values.strings.CONNECT_FAILURE_TITLE = "Failure";
        Values.strings.CONNECT_FAILURE_TEXT = "Unable to connect to server. Please check network connect or the VPN address. ";

        /*
         * 在"登录应用"登录应用时，弹出的登录失败警告框中提示语
         */
        Values.strings.LOGIN_FAILURE_TITLE = "Login Failure";

        // Detail lines for the login-failure dialog, one for each failure kind: unknown error,
        // network problem and unsupported combination.
        Values.strings.LOGIN_FAILURE_UNKOWN = "Error is unknown. ";
        Values.strings.LOGIN_FAILURE_NETWORK = "Please check network connection. ";
        Values.strings.LOGIN_FAILURE_COMBINE = "This is not supported. ";

        // Generic button labels used across dialogs. Several dialogs below have their own OK, Back
        // and Cancel fields with the same wording, so changing one of these does not change those.
        Values.strings.RETRY_TEXT = "Try Again";
        Values.strings.BACK_TEXT = "Back";
        Values.strings.EXIT_TEXT = "Exit";
        Values.strings.OK_TEXT = "OK";
        Values.strings.CANCEL_TEXT = "Cancel";
        Values.strings.FINISH_TEXT = "Finish";

        /*
         * 政策里面密码修改的提醒
         */
        Values.strings.POLICY_PWD_WARNING = "Password must be changed now!";

        /*
         * LoginSuccess,LoginOutSuccess
         */
        Values.strings.LOGIN_SUCCESS_TEXT = "Login successful! ";
        Values.strings.LOGOUT_SUCESS_TEXT = "Logout successful! ";

        /*
         * 对于warnning类对话框标题提示语,以及用户名密码输入框中文字提示语
         */
        Values.strings.NAME_PASS_EMPTY_WARNING = "Username or password is required.";
        Values.strings.SDCARD_NOT_FOUND_WARNING = "Failed to import certificate, for SD card is not found. ";
        Values.strings.CERT_PATH_EMPTY_WARNING = "Certificate is required. ";

        // Confirmation shown when an imported certificate clashes with one already present, before
        // it is replaced.
        Values.strings.CERT_EXSIT_WAENING = "It already exists. Do you want to replace the existing one? ";

        Values.strings.CERT_PASSWORD_ERROR_TEXT = "Certificate password is invalid. ";
        Values.strings.CERT_PASSEORD_EMPTY_CODE = "Certificate password is required. ";
        Values.strings.CERT_SELECT_TEXT = "Select Certificate";
        Values.strings.CERT_IMPORT_TEXT = "Import";
        Values.strings.CERT_FINISH_TEXT = "Finish";
        Values.strings.CERT_BACK_TEXT = "Back";

        Values.strings.CERT_DLG_TITLE_TEXT = "Password";
        Values.strings.CERT_DLG_BACK_TEXT = "Back";
        Values.strings.CERT_DLG_OK_TEXT = "OK";
        Values.strings.CERT_DLG_CANCEL_TEXT = "Cancel";
        Values.strings.CERT_DLG_EDIT_HINT = "Password";
        Values.strings.CERT_NOT_SELECT_WARNING = "Please select a password.";
        Values.strings.CERT_DLG_TITLE = "Certificate";
        Values.strings.CERT_DLG_TIPS_TEXT = "Password: ";

        Values.strings.RAND_CODE_TITLE_TEXT = "Verification";
        Values.strings.RAND_CODE_OK_TEXT = "OK";
        Values.strings.RAND_CODE_BACK_TEXT = "Back";

        Values.strings.RAND_CODE_SHOW_TIPS = "Type the text you see in picture";
        Values.strings.RAND_CODE_REGET_TIPS = "Change";
        Values.strings.RAND_CODE_EMPTY_WARNING = "Word is required.";

        Values.strings.NAME_PASS_ERROR_WARNING = "Username or password is invalid. ";

        Values.strings.MSG_NOTIFY_SERVER_UPTODATE = "Trial period for the application has expired!";

        // Strings for Two Factor Authentication
        Values.strings.SMS_AUTH_TITLE = "SMS";
        // The %s slot takes where the OTP was sent. String.format with "the registered number"
        // gives "OTP was sent to the registered number. Type: ", which ends in a prompt for the
        // code.
        Values.strings.SMS_AUTH_TIPS_SENT = "OTP was sent to %s. Type: ";
        Values.strings.SMS_AUTH_REGET = "Send Again";
        Values.strings.SMS_AUTH_BACK = "Back";
        Values.strings.SMS_AUTH_OK = "OK";

        Values.strings.AUTH_DLG_INPUT_ERROR_TITLE = "Error";
        Values.strings.AUTH_DLG_INPUT_ERROR_TEXT = "OTP is required. ";

        Values.strings.SMS_AUTH_REGETTING_TEXT = "Sending request...";
        // Same slot as SMS_AUTH_TIPS_SENT but without the input prompt, for the confirmation after
        // a resend succeeds.
        Values.strings.SMS_AUTH_REGET_SUCCESS = "OTP was sent to %s";
        // Resend outcomes, one message for each failure: primary login missing, send error, user
        // locked, IP locked, network error, and an earlier code still valid.
        Values.strings.SMS_AUTH_REGET_AUTH_ERROR = "Primary authentication is not performed yet. Please log in again. ";
        Values.strings.SMS_AUTH_REGET_SEND_ERROR = "Error sending OTP again";
        Values.strings.SMS_AUTH_REGET_USER_LOCKED = "You are trying brute-force login. Account is locked. ";
        Values.strings.SMS_AUTH_REGET_IP_LOCKED = "You are trying brute-force login. IP address is locked. ";
        Values.strings.SMS_AUTH_REGET_NETWORK_ERROR = "Network connection error";
        Values.strings.SMS_AUTH_CODE_STILL_VALID = "The previous OTP is still valid. ";

        Values.strings.CONFIG_ERROR = "This is not suitable for public account. ";

        Values.strings.TOKEN_AUTH_TITLE = "Token";
        Values.strings.TOKEN_AUTH_BACK = "Back";
        Values.strings.TOKEN_AUTH_OK = "OK";
        Values.strings.TOKEN_AUTH_TIPS = "Passcode: ";

        Values.strings.CHALLENGE_AUTH_TITLE = "CHAP";
        Values.strings.CHALLENGE_AUTH_TIPS = "Tips: ";

        Values.strings.NEXT_PASS_AUTH_TITLE = "Credential";
        Values.strings.NEXT_PASS_AUTH_PASS_HINT = "Password";

        Values.strings.PATTERN_LOCK_RECORD_TITLE = "Pattern Password";
        Values.strings.PATTERN_LOCK_RECORD_DRAW = "Draw Pattern";
        Values.strings.PATTERN_LOCK_RECORD_DRAWING = "Leave the screen when you finish drawing";
        Values.strings.PATTERN_LOCK_RECORD_DRAW_ERROR = "At least 4 dots must be connected.";
        Values.strings.PATTERN_LOCK_RECORD_DRAW_DONE = "The pattern is saved. ";
        Values.strings.PATTERN_LOCK_RECORD_ACTION_RESET = "Reset";
        Values.strings.PATTERN_LOCK_RECORD_DRAW_MISMATCH = "It must be the same with the pattern you drawn just now.";
        Values.strings.PATTERN_LOCK_RECORD_DRAW_NEXT = "Draw pattern again";
        // The %s slot takes the remaining attempt count, so 3 gives "Password is incorrect. 3
        // attempts remaining". Because the slot is %s, an Integer or a String both format without
        // error.
        Values.strings.PATTERN_LOCK_AUTH_FAILED = "Password is incorrect. %s attempts remaining";
        Values.strings.PATTERN_LOCK_FORGOT_PWD = "Forget password";
        Values.strings.PATTERN_LOCK_SWITCH_USR = "Logout/Change user";
        Values.strings.PATTERN_LOCK_RECORDED_TIPS = "The pattern password is saved. ";
        Values.strings.PATTERN_LOCK_FORGOT_PWD_TITLE = "Forget password";
        Values.strings.PATTERN_LOCK_FORGOT_PWD_CONTENT =
                "If pattern password is forgotten, re-login is required.";
        // Title and text shown when the stored pattern is cleared and a fresh login is needed to
        // set it again.
        Values.strings.PATTERN_LOCK_PASSWORD_CLEAR_TITLE = "Pattern Password Cleared";
        Values.strings.PATTERN_LOCK_PASSWORD_CLEAR_CONTENT = "Log in again to set pattern password. ";
        Values.strings.RELOGIN_TEXT = "Re-Login";
        Values.strings.PATTERN_LOCK_SESSION_INVALID_TITLE = "Session Times Out";
        Values.strings.PATTERN_LOCK_SESSION_INVALID_CONTENT =
                "Session times out. Please log in again. ";

        // Shown while the request is retried after the session expired.
        Values.strings.TIPS_TRY_REQUEST_AGAIN = "Session has expired. Reconnecting, please wait...";

        Values.strings.NETWORK_DETECTING = "Checking network environment...";

        Values.strings.SSO_RECORD_DIALOG_TITLE = "SSO Recording";
        Values.strings.SSO_RECORD_DIALOG_MESSAGE = "Start sso recording now?";
        Values.strings.ALERT_YES = "Yes";
        Values.strings.ALERT_NO = "No";
        Values.strings.SSO_CONFIG_INIT_FAIL =
                "Fail to initialize SSO config, unable to start recording mode";

        Values.strings.SSO_VERIFY_DIALOG_TITLE = "Verification code is required";
        Values.strings.SSO_VERIFY_DIALOG_OK = "OK";
        Values.strings.SSO_VERIFY_DIALOG_EXIT = "Exit";
        Values.strings.SSO_VERIFY_PROGRESS_TITLE = "SSO";
        Values.strings.SSO_VERIFY_PROGRESS_MESSAGE = "Submiting verification code...";
        // Formatted once while init runs, so the stored text is fixed as "Verification code should
        // contain 4 digits, please enter a valid one!" and leaves callers no slot to fill.
        Values.strings.SSO_VERIFY_CODE_SHORT = String.format(
                "Verification code should contain %d digits, please enter a valid one!",
                4);
        // SSO_CONNECT_FAIL, SSO_FETCH_COMMAND_FAIL and SSO_SERVER_NET_ERROR hold this same wording
        // in three separate fields, so editing one message leaves the other two unchanged.
        Values.strings.SSO_CONNECT_FAIL = "Unable to connect to server!";

        Values.strings.SSO_VERIFY_FAIL = "Verification Failure";
        Values.strings.SSO_RECONN_DIALOG_TITLE = "SSO";
        Values.strings.SSO_RECONN_DIALOG_MESSAGE =
                "Unable to connect to server, do you want to try again?";
        Values.strings.SSO_RECONN_DIALOG_RECONN = "Try Again";
        Values.strings.SSO_RECONN_PROGRESS_TITLE = "SSO";
        Values.strings.SSO_RECONN_PROGRESS_MESSAGE = "Retrying...";

        Values.strings.SSO_FETCH_COMMAND_FAIL = "Unable to connect to server!";

        // Messages for the SSO server's verification results: success, wrong code, not recording,
        // console timeout, unknown error and network error.
        Values.strings.SSO_SERVER_SUCCESS = "Verification Success.";
        Values.strings.SSO_SERVER_CODE_WRONG = "Verification Code Error.";
        Values.strings.SSO_SERVER_NOT_RECORD = "Unable to connect to server, please start recording.";
        Values.strings.SSO_SERVER_CONSOLE_TIMEOUT =
                "Recording timed out! Please restart recording!";
        Values.strings.SSO_SERVER_UNKNOWN_ERROR = "Unknown Error.";
        Values.strings.SSO_SERVER_NET_ERROR = "Unable to connect to server!";

        Values.strings.TEST_SSO_VERIFY_SUBMIT_BUTTON = "Submit";
        Values.strings.TEST_SSO_VERIFY_INPUT_HINT = "Randcode";

        Values.strings.REQUEST_PERMISSION_TITLE = "Require Permission";
        // The %s slot takes the application name. "Mail" gives "Mail need following permissions:",
        // and the permission descriptions are listed after it.
        Values.strings.REQUEST_PERMISSION_NECESSARY_TEXT = "%s need following permissions:";
        Values.strings.REQUEST_PERMISSION_GO_TEXT = "Request";
        Values.strings.REQUEST_PERMISSION_FAILED_TEXT = "Request permissions failed, can not start application，please launch permissions page to grant them";
        Values.strings.REQUEST_PERMISSION_LAUNCH_MANAGER = "Launch";
        Values.strings.REQUEST_PERMISSION_NEED_DEVICE_ID_TEXT =
                "Hardware Id Authentication need following permissions:";

        // A new HashMap is created on each init call, so any entries added to the earlier map are
        // dropped. Keys are full Android permission names and values are the labels shown for
        // them.
        Values.strings.REQUEST_PERMISSION_DESCRIPTIONS = new HashMap<String, String>();
        Values.strings.REQUEST_PERMISSION_DESCRIPTIONS.put(
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "Access External Storage");
        // Only these two permissions have descriptions, so looking up any other permission name in
        // this map returns null.
        Values.strings.REQUEST_PERMISSION_DESCRIPTIONS.put("android.permission.READ_PHONE_STATE",
                "Read Device Identifier");

        //license鉴权定时器返回结果
        Values.strings.AUTHOR_TIMER_CHECK_ERROR =
                "you authorization check failed, you account will be force lagout";
        Values.strings.AUTHOR_TIMER_CHECK_FREIZE =
                "you authorization is freize, you account will be force lagout";
        Values.strings.AUTHOR_TIMER_CHECK_UNKONW =
                "you authorization check result unkonw, you account will be force lagout";
        Values.strings.AUTHOR_TIMER_CHECK_PARAERROR =
                "you authorization check para error, you account will be force lagout";
        Values.strings.AUTHOR_TIMER_CHECK_RANK_ERROR =
                "you connect device need more high authorization rank,  you account will be " +
                        "force lagout";
        Values.strings.AUTHOR_TIMER_CHECK_ILLEGAL =
                "you authorization check reslut is illegal, you account will be force lagout";
        Values.strings.AUTHOR_TIMER_CHECK_NONE =
                "you device is not authorizationed, you account will be force lagout";
        Values.strings.AUTHOR_TIMER_CHECK_RANDOM =
                "you authorization check random error, you account will be force lagout";
        Values.strings.AUTHOR_TIMER_CHECK_FAKE_NET =
                "author check net error，but server can connect, you account will be force lagout";

        /** The crash tip. */
        Values.strings.CRASH_TIPS = "An error occurred, please contact administrator. Exiting...";
        // Chooser titles come in pairs: a plain form and a form whose %s slot takes an app name.
        // For example, "Open with %s" with "Gallery" gives "Open with Gallery".
        Values.strings.WHICH_APPLICATION = "Complete action using";
        Values.strings.WHICH_APPLICATION_NAMED = "Complete action using %s";
        Values.strings.WHICH_VIEW_APPLICATION = "Open with";
        Values.strings.WHICH_VIEW_APPLICATION_NAMED = "Open with %s";
        Values.strings.WHICH_EDIT_APPLICATION = "Edit with";
        Values.strings.WHICH_EDIT_APPLICATION_NAMED = "Edit with %s";
        Values.strings.WHICH_SEND_APPLICATION = "Share with";
        Values.strings.WHICH_SEND_APPLICATION_NAMED = "Share with %s";
        Values.strings.NO_APPLICATIONS = "No apps can perform this action.";

        Values.strings.CHOOSE_ACTIVITY = "Choose an action";

        // Resolver choices: apply the picked app to this action only, or to every later action of
        // the same kind.
        Values.strings.RESOLVER_USE_ONCE = "Just once";
        Values.strings.RESOLVER_USE_ALWAYS = "Always";

        Values.strings.USE_A_DIFFERENT_APP = "Use a different app";
        // Shown when the chosen share target is not allowed to receive content from the secure
        // application.
        Values.strings.DISALLOW_SHARE_TO_THIS_APP = "Disallow share to secure application ";
        Values.strings.CHOOSE_APP_AGAIN = "Choose an application";

        // Title, text and button for the case where the launching app is logged out and the user
        // must open it again to authorize.
        Values.strings.AWORK_LOGGEDOUT_TITLE = "aWork Loggedout";
        Values.strings.AWORK_LOGGEDOUT_TEXT =
                "aWork loggedout, please launch aWork and do authorization";
        Values.strings.LAUNCH_AWORK_TO_AUTH = "Launch aWork";
        Values.strings.LAUNCH_AWORK_FAILED =
                "Cannot launch aWork, please check whether aWork installed correcttly";
        // The %d slot needs an integer minute count. Passing 5 gives "Too many attempts. Try again
        // after 5 minutes."; passing a String instead makes String.format throw
        // IllegalFormatConversionException.
        Values.strings.PATTERN_LOCK_FROZEN_TIPS = "Too many attempts. Try again after %d minutes.";
        // Same %d minute slot as PATTERN_LOCK_FROZEN_TIPS. The adjacent literals are joined into
        // one string, so the quoted phrase sits in the middle of the message.
        Values.strings.PATTERN_LOCK_FROZEN_MSG_TEXT =
                "Account locked due to too many attempts. Click \"Forgot pattern password\" to set " +
                        "it again or try after %d minutes";
        Values.strings.ERROR_TEXT = "Error";
        Values.strings.PERSONAL_AREA_WARNING_TEXT =
                "NOT allow use secure application int personal area.";
        Values.strings.LAUNCH_AWORK_ENTER_WORK_AREA_TEXT = "Enter work area";
        Values.strings.PATTERN_LOCK_VERIFY_PATTERN = "Please enter pattern";
        Values.strings.MODIFY_PWD_TITLE_TXT = "Change Password";
        Values.strings.MODIFY_PWD_NEW_PWD_HINT = "New Password";
        Values.strings.MODIFY_PWD_CONFIRM_PWD_HINT = "Confrim New Password";
        Values.strings.MODIFY_PWD_CONFIRM_BUTTON_TXT = "OK";
        Values.strings.MODIFY_PWD_MODIFYING_TXT = "Modifying Password...";
        Values.strings.MODIFY_PWD_REQ_ERROR = "Modify password request error";
        // Ends with a colon, introducing the list of password options the new password breaks.
        Values.strings.MODIFY_PWD_POLICY_ERR =
                "The password does not comply with the following password security options: ";
        Values.strings.MODIFY_PWD_NOT_MATCH_TIPS = "Two new passwords not match each other";
        // Contains no number and no format slot, so the minimum length itself is not part of this
        // text.
        Values.strings.MODIFY_PWD_MIN_LENGTH = "The length of password cannot be less than";
        Values.strings.MODIFY_PWD_POLICY_NOTICE =
                "The password need comply with the following password security options:";
        // Indexed by the result code in each trailing comment, 0 to 14, so the entries must keep
        // their order. Index 0 is the success text, and an index of 15 or more throws
        // ArrayIndexOutOfBoundsException.
        Values.strings.MODIFY_PWD_SINGLE_ERROR = new String[]{
                "Save changes successfully", // 0
                "Session timed out", // 1
                "You have not passed SMS authentication and cannot modify mobile number", // 2
                "Failed to obtain user information", // 3
                "The current password is invalid. Please enter again", // 4
                "Failed to modify user information, likely because server is busy",// 5
                "You have not passed local password based authentication and cannot modify " +
                        "password",// 6
                "Password is too short", // 7
                "Password must not contain username", // 8
                "Password must contain digit", // 9
                "Password must contain letter", // 10
                "Password must contain special character", // 11
                "New password must be different from the current password", // 12
                "You have no permission to modify password. Please contact the admin", // 13
                "You have no permission to modify user description. Please contact the admin"
                // 14
                };
        // A second code table, indexed 0 to 9, where slots 2 and 5 hold empty text, so those codes
        // give no message. Its numbering differs from MODIFY_PWD_SINGLE_ERROR: code 3 here is the
        // username rule, while code 3 there is failing to obtain user information.
        Values.strings.MODIFY_PWD_MULTI_ERROR = new String[]{
                "Password_length_illegal", // 0
                "Password has expired", // 1
                "", // 2
                "Password must not contain username", // 3
                "Initial password must be changed on first " + "login", // 4
                "", // 5
                "Password must contain digit", // 6
                "Password must contain letter", // 7
                "Password must contain special character", // 8
                "New password must be different " + "from the current password" // 9
                };

        /***************************** Easy Work part  ************************************************/
        Values.strings.SAFE_COMPONENT_MISSING_TIPS =
                "Safe Component not installed yet, this feature is disabled";
        Values.strings.SAFE_MEDIA_MISSING_TIPS =
                "Safe Media kit not installed yet, this feature is disabled";
        Values.strings.SAFE_DOWNLOADS_MISSING_TIPS =
                "Safe Download Manager not installed yet, this feature is disabled";
        Values.strings.LOADING_TEXT = "Loading Configuration...";
        // Shown when device-identifier setup fails; the message points the user at
        // external-storage access.
        Values.strings.DEVICE_ID_INIT_FAILED_TITLE = "Initialization Failed";
        Values.strings.DEVICE_ID_INIT_FAILED_MESSAGE ="Please confirm whether this app can access external storage";
        Values.strings.DEVICE_ID_CONFIRM_PERMISSIONS = "Confirm Permissions";
        Values.strings.SSO_RECORDING_MODE_NOT_SUPPORTED =
                "This application cannot be launched in recording mode currently.";
        Values.strings.EASYWORK_NEED_AWORK_TITLE = "Notice";
        // The %s slot takes the name of the app that must be installed first.
        Values.strings.EASYWORK_AWORK_MISSING_TEXT = "Please install %s first";
        // The embedded \n characters split the text into a heading and two numbered causes when it
        // is shown in a multi-line view.
        Values.strings.EASYWORK_AWORK_MISMATCH_TEXT =
                "Possible Causes and Solution:\n" +
                        "1. It has not been published to App Store. Please contact network " +
                        "administrator.\n" +
                        "2. App signature is different from that in App Store. Please reinstall " +
                        "it from App Store.";


        // Notices for the secure-container boundary: paste blocked from a secure app, an
        // unavailable HTML5 app, and a file copied into the container before it is opened.
        Values.strings.ALERT_CANNOT_PASTE_FROM_SECURE_APP =
                "The contents cannot be pasted because they come from secure app.";
        Values.strings.H5_APP_IS_UNPUBLISHED = "This HTML5 app is not available.";
        Values.strings.NOTIFY_COPY_FILE_TO_SAFE_AREA =
                "For the sake of security, the file has been copied to and opened in secure " +
                        "container.";
    }
}
