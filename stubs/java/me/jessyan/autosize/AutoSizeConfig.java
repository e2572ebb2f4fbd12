// Stand-in for AndroidAutoSize's AutoSizeConfig: scales each new activity's density so the design width (or height) in dp fills the screen.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

public class AutoSizeConfig implements Application.ActivityLifecycleCallbacks {
    private static AutoSizeConfig instance;
    private static Application registered;
    /**
     * The design size comes only from these setters here, while AndroidAutoSize also reads it from
     * the manifest's design_width_in_dp and design_height_in_dp meta-data.
     */
    private int designWidthInDp;
    private int designHeightInDp;
    private boolean log;
    private boolean baseOnWidth = true;
    private boolean excludeFontScale;
    private float privateFontScale;

    // The Application is found as the platform's ActivityThread knows it, since callers pass no Context.
    public static synchronized AutoSizeConfig getInstance() {
        if (instance == null) instance = new AutoSizeConfig();
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app != registered) {
                registered = app;
                app.registerActivityLifecycleCallbacks(instance);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return instance;
    }

    public AutoSizeConfig setDesignWidthInDp(int dp) {
        designWidthInDp = dp;
        return this;
    }

    public AutoSizeConfig setDesignHeightInDp(int dp) {
        designHeightInDp = dp;
        return this;
    }

    public AutoSizeConfig setLog(boolean log) {
        this.log = log;
        return this;
    }

    public AutoSizeConfig setBaseOnWidth(boolean baseOnWidth) {
        this.baseOnWidth = baseOnWidth;
        return this;
    }

    public AutoSizeConfig setExcludeFontScale(boolean exclude) {
        excludeFontScale = exclude;
        return this;
    }

    public AutoSizeConfig setPrivateFontScale(float scale) {
        privateFontScale = scale;
        return this;
    }

    private void adapt(DisplayMetrics dm) {
        float density = baseOnWidth ? dm.widthPixels / (float) designWidthInDp : dm.heightPixels / (float) designHeightInDp;
        DisplayMetrics sys = Resources.getSystem().getDisplayMetrics();
        float fontScale = privateFontScale > 0 ? privateFontScale : excludeFontScale ? 1 : sys.scaledDensity / sys.density;
        dm.density = density;
        dm.densityDpi = (int) (density * 160);
        dm.scaledDensity = density * fontScale;
        if (log) Log.d("AutoSize", "density=" + density + " scaledDensity=" + dm.scaledDensity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Every activity is adapted here, while AndroidAutoSize lets an activity opt out with
        // CancelAdapt or set its own design size with CustomAdapt.
        adapt(activity.getResources().getDisplayMetrics());
        adapt(activity.getApplication().getResources().getDisplayMetrics());
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
