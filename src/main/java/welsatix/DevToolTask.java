/*
 * Defines Callable tasks that run against a DevToolFragment and return text. A task needs its
 * fragment set through setFragment before call whenever it uses the activity; the output and
 * refresh helpers do nothing without one. DevToolRefreshTask only asks the fragment to refresh,
 * and SharedPrefsTask returns every entry of one named preferences file as text.
 */
package welsatix;

import android.content.Context;

import com.hulab.welsatix.DevToolFragment;

import java.util.Map;
import java.util.concurrent.Callable;

public abstract class DevToolTask implements Callable<String> {

    public DevToolFragment fragment;
    /**
     * Optional label, null unless a constructor sets it; nothing in these classes reads it.
     */
    public String tag = null;

    public DevToolTask() {
    }

    public DevToolTask(String tag) {
        this.tag = tag;
    }

    public void appendOutput(String log) {
        if (this.fragment != null) {
            this.fragment.log(log);
        }
    }

    public void refreshFragment() {
        if (this.fragment != null) {
            this.fragment.refresh();
        }
    }

    public void setFragment(DevToolFragment fragment) {
        this.fragment = fragment;
    }

    public Context getActivity() {
        // Not null-checked, so calling this before setFragment throws NullPointerException.
        return this.fragment.getActivity();
    }

    @Override
    public abstract String call() throws Exception;

    public static class DevToolRefreshTask extends DevToolTask {

        public DevToolRefreshTask(String tag) {
            super(tag);
        }

        @Override
        public String call() throws Exception {
            this.refreshFragment();
            // Returns null because the refresh itself is the only effect.
            return null;
        }
    }

    public static class SharedPrefsTask extends DevToolTask {

        public String prefsName;
        /**
         * Constructors that take no mode leave this at MODE_PRIVATE.
         */
        public int mode = Context.MODE_PRIVATE;

        public SharedPrefsTask() {
        }

        public SharedPrefsTask(String prefsName, int mode) {
            this.prefsName = prefsName;
            this.mode = mode;
        }

        public SharedPrefsTask(String prefsName) {
            this.prefsName = prefsName;
        }

        public SharedPrefsTask(String tag, String prefsName, int mode) {
            super(tag);

            this.prefsName = prefsName;
            this.mode = mode;
        }

        public SharedPrefsTask(String tag, String prefsName) {
            super(tag);
            this.prefsName = prefsName;
        }

        @Override
        public String call() throws Exception {
            Context activity = getActivity();
            return dumpPreferences(activity);
        }

        public final String dumpPreferences(Context context) {
            // A name with no stored values yields an empty map, so the result is then just a
            // newline.
            Map<String, ?> allPrefs = context.getSharedPreferences(prefsName, mode).getAll();
            StringBuilder sb = new StringBuilder();
            // Output starts with a newline, and each entry's string form is followed by ",\n" in
            // the map's iteration order; one entry a=1 gives "\na=1,\n".
            sb.append("\n");
            for (Map.Entry<String, ?> stringEntry : allPrefs.entrySet()) {
                sb.append(stringEntry);
                sb.append(",\n");
            }
            return sb.toString();
        }
    }
}
