/*
 * Classifies the default locale into a numeric language type and derives a Chinese check from it.
 */
package cn.telvobex.feep.core.common.util;

import java.util.Locale;

public class LocaleUtils {
    public static String getCountry2() {
        return Locale.getDefault().getCountry();
    }

    /**
     * Examples: en-US gives 2, zh-CN gives 0, zh-TW gives 1, and any other language such as fr
     * gives 0.
     */
    public static int getLanguageType() {
        String language = getLanguage2();
        String country = getCountry2();
        if (language.equalsIgnoreCase("en")) {
            return 2;
        }
        if (language.equalsIgnoreCase("zh")) {
            if (country.equalsIgnoreCase("cn")) {
                return 0;
            }
            return 1;
        }
        return 0;
    }

    public static String getLanguage2() {
        return Locale.getDefault().getLanguage();
    }

    public static boolean isChinese() {
        // Languages other than English and Chinese also map to 0, so this returns true for them as
        // well.
        return LocaleUtils.getLanguageType() == 0 || LocaleUtils.getLanguageType() == 1;
    }
}
