/*
 * Keeps a process-wide list of live activities, filled and emptied through addActivity and
 * removeActivity, so hasActivity can tell whether an activity of a given class is open. toMainAct
 * starts MainActivity from any context.
 */
package com.zennonor.lisha.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zennonor.lisha.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Open activities; CommonActivity adds and removes itself.
 */
public class AppManager {
    private static AppManager instance;
    /**
     * Holds strong references, so an activity stays listed until removeActivity is called. The
     * list is not synchronized.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public boolean hasActivity(Class<?> cls) {
        for (Activity activity : activities) {
            // Matches the exact class; subclasses of cls do not count.
            if (activity.getClass() == cls) {
                return true;
            }
        }
        return false;
    }

    public void toMainAct(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK lets a non-activity context, such as the application, start the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
