/*
 * Wraps the app's default SharedPreferences, with fixed defaults on read (false, 0, "") and a
 * non-null key check on each write. Every write uses apply(), so later reads see the value at once
 * while the disk write happens in the background. String lists are stored as one string joined
 * with a fixed separator and split again on read.
 */
package app.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class PrefsStore {

    private SharedPreferences prefs;

    public PrefsStore(Context ctx) {
        prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
    }

    /**
     * Throws NullPointerException for a null key; each put method calls this before editing.
     */
    public void requireKey(String key) {
        Objects.requireNonNull(key);
    }

    public void requireValue(String value) {
        Objects.requireNonNull(value);
    }

    public void clear2() {
        prefs.edit()
                .clear()
                .apply();
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public ArrayList<String> getStringList(String key) {
        // A missing key reads as "", which splits to an empty list, so an empty list and a list
        // holding one empty string both read back as empty. An element that itself contains the
        // separator reads back as several elements.
        String serialized = prefs.getString(key, "");
        return new ArrayList<String>(Arrays.asList(TextUtils.split(serialized, "‚‗‚")));
    }

    /**
     * Unlike the other getters, the caller chooses the default here.
     */
    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public SharedPreferences getPreferences() {
        return prefs;
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public void putBoolean2(String key, boolean value) {
        requireKey(key);
        prefs.edit()
                .putBoolean(key, value)
                .apply();
    }

    public void putInt2(String key, int value) {
        requireKey(key);
        prefs.edit()
                .putInt(key, value)
                .apply();
    }

    public void putStringList(String key, ArrayList<String> value) {
        requireKey(key);
        String[] array = value.toArray(new String[value.size()]);
        prefs.edit()
                .putString(key, TextUtils.join("‚‗‚", array))
                .apply();
    }

    public void putStringList(String key, List<String> value) {
        requireKey(key);
        String[] array = value.toArray(new String[value.size()]);
        prefs.edit()
                .putString(key, TextUtils.join("‚‗‚", array))
                .apply();
    }

    public void putLong2(String key, long value) {
        requireKey(key);
        prefs.edit()
                .putLong(key, value)
                .apply();
    }

    /**
     * Removes every key in the default preferences, including those written elsewhere through
     * them.
     */
    public void clear() {
        clear2();
    }

    public java.util.Set<String> getKeys() {
        // Covers the whole default preferences file, not only keys written through this class.
        return prefs.getAll().keySet();
    }

    public void putBoolean(String key, boolean value) {
        putBoolean2(key, value);
    }

    public void putLong(String key, long value) {
        putLong2(key, value);
    }

    /**
     * Like putString2 but accepts a null value (the key then reads back as "").
     */
    public void putString(String key, String value) {
        requireKey(key);
        prefs.edit()
                .putString(key, value)
                .apply();
    }

    public void putStringSubList(String key, List<String> value) {
        putStringList(key, value);
    }

    public void putString2(String key, String value) {
        requireKey(key);
        requireValue(value);
        prefs.edit()
                .putString(key, value)
                .apply();
    }
}
