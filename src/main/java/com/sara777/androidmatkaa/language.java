/*
 * Shows the language picker and offers helpers over the device's locales. onCreate gives each of
 * the eight rows in ROWS a LanguageClickListener carrying its index. getLanguageList collects the
 * display language names of all available locales, without repeats. getAvailableLanguages returns
 * that same list, and hasLanguage matches a locale against such a list, ignoring case.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Locale;

import app.ui.DispatchListener;
import app.ui.LanguageClickListener;
import newps.classic.R;

/** The list of app languages; a row stores the choice and restarts the app. */
public class language extends AppCompatActivity {
    /**
     * Index i of this array is the number that row's listener receives, so reordering the ids
     * changes which index each row sends.
     */
    static final int[] ROWS = {R.id.lang_0, R.id.lang_1, R.id.lang_2, R.id.lang_3,
            R.id.lang_4, R.id.lang_5, R.id.lang_6, R.id.lang_7};

    /** Display names of the languages this device supports. */
    public static ArrayList<String> getLanguageList() {
        ArrayList<String> languages = new ArrayList<>();
        // getDisplayLanguage names the language in the default locale, so the names change with
        // the device language. Locales that share a language, such as en_US and en_GB, add one
        // entry.
        for (Locale locale : Locale.getAvailableLocales()) {
            if (!languages.contains(locale.getDisplayLanguage())) {
                languages.add(locale.getDisplayLanguage());
            }
        }
        return languages;
    }

    /** The languages a saved choice may take: those of getLanguageList(). */
    public static ArrayList<String> getAvailableLanguages() {
        return getLanguageList();
    }

    /** Whether locale's language is one of languages. */
    public static boolean hasLanguage(ArrayList<String> languages, Locale locale) {
        for (String name : languages) {
            // Compares display names, not language codes, so the list and the locale must be named
            // in the same default locale to match.
            if (name.equalsIgnoreCase(locale.getDisplayLanguage())) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        for (int i = 0; i < ROWS.length; i++) {
            findViewById(ROWS[i]).setOnClickListener(new LanguageClickListener(this, i));
        }
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchListener(6, this));
    }
}
