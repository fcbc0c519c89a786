/*
 * Loads four Roboto typefaces from the app's assets and hands them out through getters.
 * getInstance creates one shared instance lazily.
 */
package de.dorleto.android.baby.util;

import android.content.Context;
import android.graphics.Typeface;

public class FontHelper {
    private static FontHelper instance;

    private Typeface roboto;
    private Typeface robotoBold;
    private Typeface robotoBoldItalic;
    private Typeface robotoItalic;

    /**
     * If any of the four typefaces came back null, the constructor throws rather than returning a
     * helper with missing fonts.
     */
    public FontHelper(Context context) {
        robotoBold = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Bold.ttf");
        robotoBoldItalic = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-BoldItalic.ttf");
        robotoItalic = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Italic.ttf");
        roboto = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");

        boolean fail = verify();

        if (fail) throw new RuntimeException("Error creating fonts!");
    }

    private boolean verify() {
        // Returns true on failure, meaning at least one typeface is null.
        return (robotoBoldItalic == null || robotoBold == null
                || robotoItalic == null || roboto == null);
    }

    public static FontHelper getInstance(Context context) {
        // Only the first call's context is used to load the fonts; once the instance exists, later
        // contexts are ignored. The constructor is public, so other code can still create separate
        // instances.
        if (instance == null) {
            instance = new FontHelper(context);
        }
        return instance;
    }

    public Typeface getRoboto() {
        return roboto;
    }
    public Typeface getRobotoBold() {
        return robotoBold;
    }
    public Typeface getRobotoBoldItalic() {
        return robotoBoldItalic;
    }
    public Typeface getRobotoItalic() {
        return robotoItalic;
    }
}
