/*
 * Loads and shows a Google Mobile Ads app-open ad when the app process comes to the foreground.
 * The constructor registers for activity callbacks, which keep currentActivity pointing at the
 * last started or resumed activity, and for process lifecycle events, so ON_START calls onStart.
 * onStart tries to show a cached ad; when it cannot, EachAd loads one, and a load finishing within
 * 2.1 s of the start gets an immediate show attempt. A loaded ad counts as available for 4 hours
 * and is cleared and reloaded after dismissal. Showing requires adShowing to be false and
 * CJni.ac_BuyAdFrom to be 0.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class framework_example implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
  private static final String LOG_TAG = "fff";
  private static final String AD_UNIT_ID = account_team.ac_ExampleFramework;
  private AppOpenAd appOpenAd = null;
  private AppOpenAd.AppOpenAdLoadCallback loadCallback;
  private final MyApplication application;
  private Activity currentActivity;

  /**
   * Static, so it is shared across instances. It is set when the ad appears full screen and
   * cleared on dismissal, and while it is true no new show is attempted.
   */
  private static boolean adShowing = false;

  public framework_example(MyApplication myApplication) {
    this.application = myApplication;
    this.application.registerActivityLifecycleCallbacks(this);
    ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
  }

  private long adLoadedTime = 0l;

  private long startTime=0;

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public void onStart() {
      // Publishes this instance through CJni.ac_BreakpointReceive, tries to show, then stamps
      // startTime. The 2.1 s check in onAdLoaded measures from this stamp.
      CJni.ac_BreakpointReceive=this;
    LatelyAdClassicalAvailable();
    startTime=new Date().getTime();
    Log.e( LOG_TAG,"onStart" );
  }


  private boolean wasStartTimeLessThanNSecondsAgo(float numSeconds){
      // Compares milliseconds since the last onStart with numSeconds × 1000, so 2.1 s gives 2100
      // ms. A load finishing 1500 ms after start passes; one finishing 3000 ms after does not.
      long dateDifference=new Date().getTime() - startTime;
      Log.e( LOG_TAG,    "#############dateDifference = "+dateDifference );

      return (dateDifference< (1000 * numSeconds));
  }

  public void EachAd() {
    // Do not load ad if there is an unused ad.
    if (isThereAvailable()) {
      return;
    }
    loadCallback =
        new AppOpenAd.AppOpenAdLoadCallback() {
          @Override
          public void onAdLoaded(final AppOpenAd ad) {
            framework_example.this.appOpenAd = ad;
            framework_example.this.adLoadedTime = new Date().getTime();
            Log.e(LOG_TAG,"#############EachAd ad loaded" );

              // Only a fresh start gets an immediate show attempt. ac_BuyAdFrom is then set to 1
              // whether or not the show went ahead, which blocks later shows while it stays 1.
              if (wasStartTimeLessThanNSecondsAgo( 2.1f )) {
                  LatelyAdClassicalAvailable();
                  CJni.ac_BuyAdFrom = 1;
                  Log.e( LOG_TAG,"#####1 ac_BuyAdFrom ="+CJni.ac_BuyAdFrom );


              }
              // ac_StartAppDebug becomes 1 after every successful load and is reset to 0 when a
              // show begins.
              CJni.ac_StartAppDebug=1;
              Log.e(LOG_TAG,"#####1 ac_StartAppDebug ="+CJni.ac_StartAppDebug);

          }
        };
    AdRequest request = createAdRequest();
    // No load-failure callback is overridden, so a failed load leaves appOpenAd as it was. Nothing
    // loads again until the next show attempt or dismissal calls EachAd.
    AppOpenAd.load(
        application, AD_UNIT_ID, request,AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
  }

  private AdRequest createAdRequest() {
    return new AdRequest.Builder().build();
  }

  private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
    // Four hours is 14,400,000 ms. adLoadedTime starts at 0, so before any load the difference is
    // the whole epoch time and the check fails.
    long dateDifference = (new Date()).getTime() - this.adLoadedTime;
    long numMilliSecondsPerHour = 3600000;
    return (dateDifference < (numMilliSecondsPerHour * numHours));
  }



  /**
   * 检查是否可用的相关方法
   * @return 如果是，返回true，否则返回false
   */
  public boolean isThereAvailable() {
      Log.e( LOG_TAG,"isThereAvailable appOpenAd= "+appOpenAd );
      Log.e( LOG_TAG,"isThereAvailable wasLoadTimeLessThanNHoursAgo= "+wasLoadTimeLessThanNHoursAgo(4) );
      return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
  }

  @Override
  public void onActivityStarted(Activity activity) {
    currentActivity = activity;
  }

  @Override
  public void onActivityResumed(Activity activity) {
    currentActivity = activity;
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    // The reference is cleared only when the destroyed activity is the tracked one, so destroying
    // an older activity keeps the current reference.
    if (currentActivity == activity) {
      currentActivity = null;
    }
  }

  public void LatelyAdClassicalAvailable() {

    Log.e(LOG_TAG,"LatelyAdClassicalAvailable" );

      Log.e(LOG_TAG,"adShowing = "+adShowing );
    // All three conditions must hold. Otherwise a load is started, which EachAd skips if an ad
    // under 4 hours old is already cached.
    if (!adShowing && isThereAvailable() && CJni.ac_BuyAdFrom==0) {
        Log.e(LOG_TAG,"#####Will show ad." );
        CJni.ac_StartAppDebug=0;
        // Setting ac_BuyAdFrom to 1 before showing stops another start from showing a second ad.
        CJni.ac_BuyAdFrom = 1;

      FullScreenContentCallback fullScreenContentCallback =
          new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
              // Called when fullscreen content is dismissed.
              // Set the reference to null so isThereAvailable() returns false.
              framework_example.this.appOpenAd = null;
             adShowing = false;
              // Reloads right after dismissal so the next start can find an ad ready.
              EachAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {}

            @Override
            public void onAdShowedFullScreenContent() {
              framework_example.adShowing = true;
            }
          };
      appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
      appOpenAd.show(currentActivity);
        Log.e(LOG_TAG,"##################currentActivity " +currentActivity);
    } else {
        Log.e(LOG_TAG,"Can not show ad." );
        EachAd();
    }
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

  @Override
  public void onActivityPaused(Activity activity) {}

  @Override
  public void onActivityStopped(Activity activity) {}

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}
}
