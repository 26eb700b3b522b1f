/*
 * Holds method names of framework binder interfaces and classes (IPackageManager,
 * IActivityManager, IWindowSession, ActivityThread, Instrumentation) as plain strings, grouped
 * under comments naming the declaring type.
 */
package com.garsadex.sandbox.common;

public class MethodConstants {
    // IPackageManager
    public static final String METHOD_GETCONTENTPROVIDER = "getContentProvider";
    public static final String METHOD_RESOLVEINTENT = "resolveIntent";
    public static final String METHOD_QUERYINTENTACTIVITIES = "queryIntentActivities";
    // IActivityManager
    public static final String METHOD_ADD = "add";
    /**
     * broadcastIntentWithFeature is a separate method name from broadcastIntent, so exact-name
     * matching must list both to cover either call.
     */
    public static final String METHOD_BROADCASTINTENT = "broadcastIntent";
    public static final String METHOD_BROADCASTINTENTWITHFEATURE = "broadcastIntentWithFeature";
    public static final String METHOD_GETINTENTSENDER = "getIntentSender";
    public static final String METHOD_STARTACTIVITY = "startActivity";
    public static final String METHOD_STARTACTIVITYANDWAIT = "startActivityAndWait";
    /**
     * Each startActivity variant has its own name, so matching the plain name alone would not
     * catch the AndWait, AsUser or WithConfig forms.
     */
    public static final String METHOD_STARTACTIVITYASUSER = "startActivityAsUser";
    public static final String METHOD_STARTACTIVITYWITHCONFIG = "startActivityWithConfig";
    // ActivityManagerNative
    public static final String METHOD_STARTACTIVITYASCALLER = "startActivityAsCaller";
    //IWindowSession
    public static final String METHOD_ADDTODISPLAYASUSER = "addToDisplayAsUser";
    /**
     * Three addToDisplay spellings are listed because each name is an exact string and must be
     * matched separately.
     */
    public static final String METHOD_ADDTODISPLAY = "addToDisplay";
    public static final String METHOD_ADDTODISPLAYFORTRANSLATE = "addToDisplayForTranslate";
    //ActivityThread
    public static final String METHOD_HANDLELAUNCHACTIVITY = "handleLaunchActivity";
    //Instrumentation
    public static final String METHOD_EXECSTARTACTIVITY = "execStartActivity";
    public static final String METHOD_CALLACTIVITYONCREATE = "callActivityOnCreate";
    public static final String METHOD_CALLAPPLICATIONONCREATE = "callApplicationOnCreate";
    public static final String METHOD_NEWACTIVITY = "newActivity";
    /**
     * Unlike the entries above, this value is not written in the camelCase form of a framework
     * method name and sits under no declaring-type comment.
     */
    public static final String METHOD_HOOK_ALL = "hook_all";

}
