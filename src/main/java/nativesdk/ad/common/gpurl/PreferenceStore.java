/*
 * Saves and loads objects as JSON strings in a SharedPreferences file, with Gson doing the
 * conversion. Callers construct a store, optionally name it with setName and then call open, which
 * selects the file. Until open succeeds, put does nothing and get returns null. Both methods print
 * and swallow any error.
 */
package nativesdk.ad.common.gpurl;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

public final class PreferenceStore
{
    private static Gson gson;

    /**
     * Static, so each open() on any instance replaces the file used by every instance.
     */
    private static SharedPreferences preferences;
    private int mode;
    private Context context;

    private String name;

    public PreferenceStore(Context context)
    {
        this.context = context;
        try
        {
            gson = new Gson();
        } catch (Throwable e)
        {
            gson = null;
            e.printStackTrace();
        }

        // Stays -1 until open sets MODE_PRIVATE.
        mode = -1;
    }

    public PreferenceStore setName(String name)
    {
        this.name = name;
        return this;
    }

    public PreferenceStore open()
    {
        if (context == null)
        {
            // Returns null rather than this, so callers chaining on open() must check the result.
            return null;
        }

        if (TextUtils.isEmpty(name))
        {
            // Without a name, the package name becomes the preferences file name.
            name = context.getPackageName();
        }

        mode = Context.MODE_PRIVATE;
        preferences = context.getSharedPreferences(name, mode);

        return this;
    }

    public void put(String key, Object val)
    {
        if (gson != null)
        {
            try
            {
                String json = gson.toJson(val);
                if (preferences != null)
                {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString(key, json);
                    // apply writes to disk asynchronously, but a following get sees the new value
                    // at once.
                    editor.apply();
                }
            } catch (Throwable e)
            {
                e.printStackTrace();
            }
        }
    }

    public <T> T get(String key, Class<T> clz)
    {
        T val = null;
        if (preferences != null && gson != null)
        {
            try
            {
                String json = "";
                if (preferences != null)
                {
                    // A missing key yields an empty string, which Gson parses to null, so get
                    // returns null.
                    json = preferences.getString(key, "");
                }
                val = gson.fromJson(json, clz);
            } catch (Throwable e)
            {
                e.printStackTrace();
            }
        }

        return val;
    }
}
