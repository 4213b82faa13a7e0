package com.beltato.gamecloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.Robolectric;

import com.beltato.gamecloud.view.MainActivity;

public class LaunchTest extends AppTestBase {

    @Test
    public void launcherShowsTheServersGamesAndTypes() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The adapter is created and filled asynchronously, so both its absence and an empty list
        // are waited out.
        await(() -> activity.homeFragment.gameAdapter != null && activity.homeFragment.gameAdapter.getItemCount() > 0);
        assertEquals(18, activity.homeFragment.gameAdapter.getItemCount());
        assertEquals(4, activity.homeFragment.tabLayout.getTabCount());
        assertTrue(texts(activity.getWindow().getDecorView()).contains("星海远征"));
    }
}
