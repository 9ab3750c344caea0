/*
 * Robolectric tests that drive MainActivity through its views and then read its private players by
 * reflection. Every test starts from the activity built in start(), and some replace it with a
 * fresh one before pressing. press() clicks buttons in the activity's button grid. player() reads
 * the MediaPlayer field behind each of the 18 clips. The ad stubs stand in for real ads: the
 * banner shows as text and the interstitial as a toast.
 */
package com.beldazo.firescript.beldazo;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void start() {
        // Gives every clip a 1000 ms duration and no preparation delay, so each shadow player can
        // prepare and play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void press(int... buttons) {
        // Assumes the grid is the third child of the first background's parent; button n is child
        // n - 1.
        ViewGroup root = (ViewGroup) activity.findViewById(R.id.background_one).getParent();
        ViewGroup grid = (ViewGroup) root.getChildAt(2);
        for (int n : buttons) {
            grid.getChildAt(n - 1).performClick();
        }
    }

    private MediaPlayer player(int n) throws Exception {
        // Reflection relies on the fields being named mp, mp2 … mp18.
        return (MediaPlayer) MainActivity.class.getDeclaredField(n == 1 ? "mp" : "mp" + n).get(activity);
    }

    @Test
    public void launcherStartsWithItsClipsAndBanner() throws Exception {
        assertEquals(MainActivity.class.getName(), activity.getPackageManager()
                .getLaunchIntentForPackage(activity.getPackageName()).getComponent().getClassName());
        for (int n = 1; n <= 18; n++) {
            assertEquals(R.raw.class.getField("sound" + n).getInt(null), shadowOf(player(n)).getSourceResId());
        }
        // The AdView stub sets this text only inside loadAd, so it shows that the banner was
        // requested.
        assertEquals("Ad", ((TextView) activity.findViewById(R.id.adView)).getText().toString());
    }

    @Test
    public void eachPressPlaysItsClipFromItsStartEvenWhilePlaying() throws Exception {
        for (int n = 1; n <= 18; n++) {
            press(n);
            // The first idle runs the queued start; advancing 300 ms then moves the position to
            // 300.
            ShadowLooper.idleMainLooper();
            ShadowLooper.idleMainLooper(300, MILLISECONDS);
            assertEquals(300, player(n).getCurrentPosition());
            press(n);
            // A second press while playing must seek back to 0 without leaving STARTED.
            assertEquals(0, shadowOf(player(n)).getPendingSeek());
            assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player(n)).getState());
        }
        // Destroying a fresh activity must release all 18 of its players.
        activity = Robolectric.buildActivity(MainActivity.class).setup().destroy().get();
        for (int n = 1; n <= 18; n++) {
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(player(n)).getState());
        }
    }

    @Test
    public void backgroundsScrollEndlesslyOneWidthApart() {
        // With frames paused, the animation advances only as the looper clock moves; the first 16
        // ms runs one frame.
        ShadowChoreographer.setPaused(true);
        var controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        ShadowLooper.idleMainLooper(16, MILLISECONDS);
        View one = activity.findViewById(R.id.background_one);
        View two = activity.findViewById(R.id.background_two);
        for (int cycle = 0; cycle < 2; cycle++) {
            // The same quarter-width offset at 2500 ms and 10000 ms later means the scroll wraps
            // around rather than drifting.
            ShadowLooper.idleMainLooper(cycle == 0 ? 2500 : 10000, MILLISECONDS);
            float width = one.getWidth();
            assertEquals(width / 4, one.getTranslationX(), width / 100);
            assertEquals(one.getTranslationX() - width, two.getTranslationX(), 0.01f);
        }
        float translationX = one.getTranslationX();
        // After destroy, the offset must stay frozen, so the animation has stopped.
        controller.destroy();
        ShadowLooper.idleMainLooper(2500, MILLISECONDS);
        assertEquals(translationX, one.getTranslationX(), 0);
    }

    @Test
    public void onlyTheFifthCountedPressFromSound3OnShowsTheInterstitial() {
        for (int n = 3; n <= 8; n++) {
            press(n);
            // Sounds 3–7 make five counted presses, so the toast appears at 7; sound 8 adds none.
            assertEquals(n >= 7 ? 1 : 0, ShadowToast.shownToastCount());
        }
        assertEquals("Ad", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pressesOfSound1AndSound2AreCountedButNeverShowTheInterstitial() {
        for (int[] presses : new int[][] {{1, 1, 1, 1, 1}, {2, 2, 2, 2, 2}, {1, 1, 2, 2, 3}}) {
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            press(presses);
            // Rows one and two show nothing, but in row three the fifth press, on sound 3, counts
            // the earlier 1 and 2 presses.
            assertEquals(presses[4] == 3 ? 1 : 0, ShadowToast.shownToastCount());
        }
    }
}
