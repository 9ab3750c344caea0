/*
 * A soundboard screen: each of eighteen button handlers replays one bundled clip, while a banner
 * ad shows and a full-screen interstitial ad may appear at certain press counts. onCreate loads
 * both ads, creates one MediaPlayer per clip and starts an endless scroll of two background
 * images. Each SoundN handler increments the shared presses counter and restarts its clip.
 * Handlers from Sound3 onward first call showAdIfDue, which compares the counter with fixed
 * thresholds. onDestroy stops the animation and releases the players.
 */
package com.beldazo.firescript.beldazo;

import android.animation.ValueAnimator;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class MainActivity extends AppCompatActivity {

    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    private ValueAnimator translationAnimator;

    /**
     * One player per clip. Each is created once in onCreate and reused for every tap rather than
     * created per press, and onDestroy releases all of them.
     */
    MediaPlayer mp;
    MediaPlayer mp2;
    MediaPlayer mp3;
    MediaPlayer mp4;
    MediaPlayer mp5;
    MediaPlayer mp6;
    MediaPlayer mp7;
    MediaPlayer mp8;
    MediaPlayer mp9;
    MediaPlayer mp10;
    MediaPlayer mp11;
    MediaPlayer mp12;
    MediaPlayer mp13;
    MediaPlayer mp14;
    MediaPlayer mp15;
    MediaPlayer mp16;
    MediaPlayer mp17;
    MediaPlayer mp18;

    // Number of sound button presses, used to decide when to show the interstitial
    int presses = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        MobileAds.initialize(this,"ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

        mAdView = findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // showAdIfDue() can show the interstitial only after this load has finished, and requests
        // the next one after each show.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // MediaPlayer.create returns null when a resource can't be prepared, which is why
        // onDestroy checks each player for null before releasing it.
        mp=MediaPlayer.create(this,R.raw.sound1);
        mp2=MediaPlayer.create(this,R.raw.sound2);
        mp3=MediaPlayer.create(this,R.raw.sound3);
        mp4=MediaPlayer.create(this,R.raw.sound4);
        mp5=MediaPlayer.create(this,R.raw.sound5);
        mp6=MediaPlayer.create(this,R.raw.sound6);
        mp7=MediaPlayer.create(this,R.raw.sound7);
        mp8=MediaPlayer.create(this,R.raw.sound8);
        mp9=MediaPlayer.create(this,R.raw.sound9);
        mp10=MediaPlayer.create(this,R.raw.sound10);
        mp11=MediaPlayer.create(this,R.raw.sound11);
        mp12=MediaPlayer.create(this,R.raw.sound12);
        mp13=MediaPlayer.create(this,R.raw.sound13);
        mp14=MediaPlayer.create(this,R.raw.sound14);
        mp15=MediaPlayer.create(this,R.raw.sound15);
        mp16=MediaPlayer.create(this,R.raw.sound16);
        mp17=MediaPlayer.create(this,R.raw.sound17);
        mp18=MediaPlayer.create(this,R.raw.sound18);

        final ImageView backgroundOne = findViewById(R.id.background_one);
        final ImageView backgroundTwo = findViewById(R.id.background_two);

        // Endlessly scrolls the two background images side by side
        translationAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        translationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        translationAnimator.setInterpolator(new LinearInterpolator());
        // Each 10 s cycle moves the images by one whole width, so that image two ends where image
        // one started and the next cycle goes on without a jump.
        translationAnimator.setDuration(10000L);
        translationAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The progress runs linearly from 0 to 1 in each cycle. With a width of 1080 and a
                // progress of 0.25, image one sits at 270 and image two at -810, so image two
                // stays flush against image one's left edge.
                final float progress = (float) animation.getAnimatedValue();
                // The width is read on every frame, so before layout it is 0 and both images stay
                // at offset 0 until the views are measured.
                final float width = backgroundOne.getWidth();
                final float translationX = width * progress;
                backgroundOne.setTranslationX(translationX);
                backgroundTwo.setTranslationX(translationX - width);
            }
        });
        translationAnimator.start();


    }

    @Override
    protected void onDestroy() {
        // An infinite animator keeps running until it is cancelled. Cancelling it here stops the
        // update callbacks from moving the views of an activity that is being destroyed.
        translationAnimator.cancel();
        // The array is built at release time from the current field values, so any player that
        // failed to create is simply skipped by the null check.
        for (MediaPlayer player : new MediaPlayer[]{mp, mp2, mp3, mp4, mp5, mp6, mp7, mp8, mp9,
                mp10, mp11, mp12, mp13, mp14, mp15, mp16, mp17, mp18}) {
            if (player != null) {
                player.release();
            }
        }
        super.onDestroy();
    }

    public void Sound1(View view){
        // This press is counted, but showAdIfDue() is not called, so a threshold reached here or in
        // Sound2 passes without a check.
        presses++;
        if(mp!=null){
            // Rewinding before start means a tap during or after playback replays the clip from
            // the beginning instead of resuming it.
            mp.seekTo(0);
            mp.start();
        }
        else{
            mp.seekTo(0);
            mp.start();

        }
    }

    public void Sound2(View view){
        presses++;
        if(mp2!=null){
            mp2.seekTo(0);
            mp2.start();
        }
        else{

            mp2.start();
        }
    }

    public void showAdIfDue(){
        // This is an equality test, not a modulus: the interstitial is due only on exactly the
        // 5th, 25th and 65th counted press, and never after 65 for this activity. For example,
        // four taps on Sound3 followed by one on Sound4 bring presses to 5 and trigger a show.
        if (presses == 5  || presses == 25  || presses == 65 ){
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
                // The next interstitial is requested right after a show so it can finish loading
                // before the next threshold. If it isn't loaded by then, that threshold is only
                // logged and is passed over for good.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
        }
    }

    public void Sound3(View view){
        presses++;
        // The check runs before playback, so on a threshold press the interstitial is shown first
        // and the clip is started afterwards.
        showAdIfDue();
        mp3.seekTo(0);
        mp3.start();

    }

    public void Sound4(View view){
        presses++;
        showAdIfDue();
        mp4.seekTo(0);
        mp4.start();

    }

    public void Sound5(View view){
        presses++;
        showAdIfDue();
        mp5.seekTo(0);
        mp5.start();

    }

    public void Sound6(View view){
        // This follows the same order as Sound3: count the press, possibly show the ad, then
        // rewind and play. Sound7 through Sound18 repeat the pattern with their own players.
        presses++;showAdIfDue();
        mp6.seekTo(0);
        mp6.start();

    }
    public void Sound7(View view){
        presses++;showAdIfDue();
        mp7.seekTo(0);
        mp7.start();

    }
    public void Sound8(View view){
        presses++;showAdIfDue();
        mp8.seekTo(0);
        mp8.start();

    }
    public void Sound9(View view){
        presses++;showAdIfDue();
        mp9.seekTo(0);
        mp9.start();

    }
    public void Sound10(View view){
        presses++;showAdIfDue();
        mp10.seekTo(0);
        mp10.start();

    }
    public void Sound11(View view){
        presses++;showAdIfDue();
        mp11.seekTo(0);
        mp11.start();

    }
    public void Sound12(View view){
        presses++;showAdIfDue();
        mp12.seekTo(0);
        mp12.start();

    }
    public void Sound13(View view){
        presses++;showAdIfDue();
        mp13.seekTo(0);
        mp13.start();

    }
    public void Sound14(View view){
        presses++;showAdIfDue();
        mp14.seekTo(0);
        mp14.start();

    }
    public void Sound15(View view){
        presses++;showAdIfDue();
        mp15.seekTo(0);
        mp15.start();

    }
    public void Sound16(View view){
        presses++;showAdIfDue();
        mp16.seekTo(0);
        mp16.start();

    }
    public void Sound17(View view){
        presses++;showAdIfDue();
        mp17.seekTo(0);
        mp17.start();

    }
    public void Sound18(View view){
        presses++;showAdIfDue();
        mp18.seekTo(0);
        mp18.start();

    }



}
