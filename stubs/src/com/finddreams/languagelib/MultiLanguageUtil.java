// stand-in for MultiLanguageUtil (com.finddreams.languagelib, not served), only what this project calls.
package com.finddreams.languagelib;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

/**
 * In-app language: the chosen type (0 simplified Chinese, 1 English; -1 none chosen, follow the
 * system) is kept in SharedPreferences, applied to the app's resources by updateLanguage and to
 * each Activity through attachBaseContext.
 */
public class MultiLanguageUtil {

    private static final String PREFS = "multi_language";
    private static final String KEY_TYPE = "language_type";
    private static final int TYPE_NONE = -1;
    private static final int TYPE_CHINESE = 0;
    private static final int TYPE_ENGLISH = 1;

    private static MultiLanguageUtil instance;

    private final Context context;

    private MultiLanguageUtil(Context context) {
        this.context = context;
    }

    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        instance = new MultiLanguageUtil(app);
        int type = instance.getLanguageType();
        if (type != TYPE_NONE) {
            applyLocale(app.getResources(), localeOf(type));
        }
    }

    public static MultiLanguageUtil getInstance() {
        if (instance == null) {
            throw new IllegalStateException("MultiLanguageUtil.init(context) was not called");
        }
        return instance;
    }

    /** The chosen language type, -1 when none was chosen. */
    public int getLanguageType() {
        return prefs(context).getInt(KEY_TYPE, TYPE_NONE);
    }

    /** The type for a locale: 0 for Chinese, 1 for English, -1 for any other language. */
    public int getLanguageType(Locale locale) {
        String language = locale.getLanguage();
        if ("zh".equals(language)) {
            return TYPE_CHINESE;
        }
        if ("en".equals(language)) {
            return TYPE_ENGLISH;
        }
        return TYPE_NONE;
    }

    /** The system's locale, whatever the app shows. */
    public Locale getSysLocale() {
        Configuration config = Resources.getSystem().getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return config.getLocales().get(0);
        }
        return config.locale;
    }

    /** Keeps the type and applies it to the app's and the given context's resources. */
    public void updateLanguage(int languageType, Context context) {
        prefs(this.context).edit().putInt(KEY_TYPE, languageType).commit();
        Locale locale = localeOf(languageType);
        applyLocale(this.context.getResources(), locale);
        if (context != null) {
            applyLocale(context.getResources(), locale);
        }
    }

    /** A context whose resources are in the chosen language (the given one if none is chosen). */
    public Context attachBaseContext(Context base) {
        int type = prefs(base).getInt(KEY_TYPE, TYPE_NONE);
        if (type == TYPE_NONE) {
            return base;
        }
        Configuration config = new Configuration(base.getResources().getConfiguration());
        setLocale(config, localeOf(type));
        return base.createConfigurationContext(config);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static Locale localeOf(int type) {
        if (type == TYPE_ENGLISH) {
            return Locale.ENGLISH;
        }
        if (type == TYPE_CHINESE) {
            return Locale.SIMPLIFIED_CHINESE;
        }
        return Resources.getSystem().getConfiguration().locale;
    }

    private static void setLocale(Configuration config, Locale locale) {
        config.setLocale(locale);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocales(new LocaleList(locale));
        }
    }

    @SuppressWarnings("deprecation")
    private static void applyLocale(Resources resources, Locale locale) {
        Configuration config = new Configuration(resources.getConfiguration());
        setLocale(config, locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
