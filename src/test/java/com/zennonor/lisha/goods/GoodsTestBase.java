package com.zennonor.lisha.goods;

import static android.Manifest.permission.ACCESS_BACKGROUND_LOCATION;
import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zennonor.lisha.AppTestBase;
import com.zennonor.lisha.R;
import com.zennonor.lisha.ui.main.MainActivity;
import com.zennonor.lisha.utils.MMKVTools;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Shared steps of the goods tests: the app started to its home tab, and the screens it opens. */
abstract class GoodsTestBase extends AppTestBase {
    protected MainActivity main;

    /** The app as a user starts it (privacy accepted, location allowed): the home tab once its categories show. */
    protected View home() {
        MMKVTools.getInstance().putBoolean("user_privacy_agreement", true);
        Shadows.shadowOf(app).grantPermissions(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION, ACCESS_BACKGROUND_LOCATION);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> view(main, "HomeFragment") != null && count(view(main, "HomeFragment").findViewById(R.id.homeTypeRecycleView)) > 0);
        return view(main, "HomeFragment");
    }

    /** The screen that the last action started, built from the app's own intent. */
    protected static <A extends Activity> A open(Class<A> type) {
        return Robolectric.buildActivity(type, started(type)).setup().get();
    }

    /** The intent of the screen that the last action started, checked to be of the given screen. */
    protected static Intent started(Class<?> type) {
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    protected static View view(FragmentActivity a, String tag) {
        Fragment f = a.getSupportFragmentManager().findFragmentByTag(tag);
        return f == null ? null : f.getView();
    }

    protected static int count(View list) {
        return dataRows((RecyclerView) list);
    }

    /** The row at pos, scrolled into view. */
    protected static View row(View list, int pos) {
        RecyclerView rv = (RecyclerView) list;
        rv.scrollToPosition(pos);
        waitFor(() -> rv.findViewHolderForAdapterPosition(pos) != null);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
