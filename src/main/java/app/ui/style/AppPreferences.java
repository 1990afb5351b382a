/*
 * Gathers font styling for menu items, toolbar titles and text spans, plus typed access to the
 * default SharedPreferences. Instances are shared through getInstance, which creates one lazily
 * from the application context. The static font helpers need no instance. Every getter supplies
 * its own default when the key is absent.
 */
package app.ui.style;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

public class AppPreferences
{
    public final SharedPreferences prefs;
    public static AppPreferences instance = null;


    public AppPreferences(Context context)
    {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }



    public static void applyMenuFont(MenuItem mi, Context context)
    {
        // The font is loaded from assets on each call, and the span applies it over the whole
        // title.
        Typeface mFont = Typeface.createFromAsset(context.getAssets(),"mont_bold.ttf" );
        SpannableString mNewTitle = new SpannableString(mi.getTitle());
        mNewTitle.setSpan(new BoldTypefaceSpan("", mFont), 0, mNewTitle.length(), 0x12);
        mi.setTitle(mNewTitle);
    }

    public static void applyToolbarFont(Toolbar toolbar, androidx.appcompat.app.AppCompatActivity activity)
    {

        // Toolbar does not expose its title view, so the loop searches the children for a TextView
        // whose text equals the title. Only the first match is styled before returning. If none
        // matches, nothing changes.
        for(int i = 0; i < toolbar.getChildCount(); ++i)
        {
            View view = toolbar.getChildAt(i);
            if(view instanceof TextView)
            {
                TextView textview = (TextView) view;
                if(textview.getText().equals(toolbar.getTitle()))
                {
                    Typeface typeface = Typeface.createFromAsset(activity.getAssets(),"mont_bold.ttf");
                    textview.setTypeface(typeface, 1);
                    return;
                }
            }
        }
    }


    public static SpannableString createTypefaceSpan(Typeface typeface, CharSequence text) {
        SpannableString sp = new SpannableString(text);
        sp.setSpan(new TypefaceMetricSpan(typeface), 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }


    public static AppPreferences getInstance(Context context)
    {
        if(instance == null)
            instance = new AppPreferences(context.getApplicationContext());
        return instance;
    }



    /**
     * Defaults when unset: theme 13, brightness 0.5, lock off and list view on.
     */
    public int getThemeIndex()
    {
        return prefs.getInt("theme",13);
    }

    public float getLastBrightness()
    {
        return prefs.getFloat("last_brightness",0.5f);
    }

    public void setLastBrightness(float brightness)
    {
        // commit() writes synchronously on the calling thread. Its boolean result is ignored.
        prefs.edit().putFloat("last_brightness",brightness).commit();
    }

    public boolean isLocked()
    {
        return prefs.getBoolean("lock", false);
    }

    public boolean isListViewType()
    {
        return prefs.getBoolean("view_type",true);
    }
}
