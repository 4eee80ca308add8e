package com.garrotec.zopoz.com;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start, not a test: Robolectric is the host, and this does what a phone's launcher does.
 * It asks the package manager for the manifest's MAIN/LAUNCHER activity, starts it and prints the
 * views that the home screen then shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void launch() throws Exception {
        String app = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(app);
        // The home class comes from the manifest, not from a name written here.
        Class<? extends Activity> home = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        show(Robolectric.buildActivity(home, intent).setup().get().getWindow().getDecorView(), app);
    }

    private static void show(View view, String app) {
        // Hidden views and their whole subtree are skipped, so only what the screen shows gets
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views with no id (-1) and framework ids are left out; only the app's own ids get
        // printed.
        if (view.getId() > 0 && view.getResources().getResourcePackageName(view.getId()).equals(app)) {
            String name = view.getResources().getResourceEntryName(view.getId());
            // Text views print their text after the id name, others just the name.
            System.out.println(view instanceof TextView ? name + ": " + ((TextView) view).getText() : name);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                show(((ViewGroup) view).getChildAt(i), app);
            }
        }
    }
}
