/*
 * Starts the app the way a launcher would and builds that activity under Robolectric at a fixed
 * 360x640dp xhdpi size with native graphics. It waits for the home list to fill, then checks that
 * the first tab page plus the tab bar show the four tab labels and the app name. Finally it draws
 * the window into a PNG under target/screenshots.
 */
package com.solderia.appforyou.goodfresh;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solderia.appforyou.goodfresh.activity.MainActivity;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertTrue;

/** The app starts from its launcher with four tabs; the first screen is the home tab filled from the server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartAppTest {

    @Test
    public void launcherShowsHomeTabFromServer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Null if the manifest declares no launcher activity, in which case the next line fails
        // with a NullPointerException.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, post-create and resume, then makes the activity visible, so
        // views are attached and laid out before they are looked up.
        final Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        final RecyclerView meals = (RecyclerView) activity.findViewById(R.id.good_RecyclerView);
        // Blocks through AppTestSupport.waitFor until the adapter reports at least one item;
        // before that, the server data has not reached the list.
        AppTestSupport.waitFor(() -> meals.getAdapter().getItemCount() > 0);
        AppTestSupport.settle();

        View decor = activity.getWindow().getDecorView();
        // the shown tab page (the other three are kept behind it) and the tab bar
        List<String> texts = AppTestSupport.visibleTexts(AppTestSupport.mainTab((MainActivity) activity, 0));
        texts.addAll(AppTestSupport.visibleTexts(activity.findViewById(R.id.main_tabs)));
        System.out.println("First screen shows: " + texts);
        assertTrue(texts.containsAll(java.util.Arrays.asList("首页", "分类", "购物车", "我的")));
        assertTrue(texts.contains(context.getString(R.string.app_name)));

        // Uses the decor view's laid-out size; a zero width or height would make createBitmap
        // throw an IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        new File("target/screenshots").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screenshots/start.png")) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
