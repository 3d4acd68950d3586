/*
 * Hosts the Cocos2d-x game as its Android activity and gives native game code static entry points
 * for ads, purchases, sharing, localized text and Play Games leaderboards. onCreate stores the
 * activity in a static field, and most static helpers read that field, so they only work after a
 * task-root onCreate. Billing starts in onCreate, while ads and analytics start later, when game
 * code calls loadAllAds; that run sets adSdkReady. Ad requests are posted to the UI thread, and
 * their exceptions are swallowed, so a call made with no instance just does nothing.
 */
package com.game.blockslidergame;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.appevents.AppEventsLogger;
import com.game.ad.AdSDK;
import com.game.billing.BillingSDK;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.games.Games;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import device.DeviceInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.ResizeLayout;
import org.json.JSONException;
import org.json.JSONObject;

public class AppActivity extends Cocos2dxActivity {

    private static final String TAG = "===AppActivity";

    /**
     * Set only by a task-root onCreate and read by the static entry points; it stays null until
     * then.
     */
    public static AppActivity instance;
    /**
     * Set from the subscription query in initAdState or by noAdBuySuccessCallFunc; while true,
     * showBanner returns without loading.
     */
    public boolean noAdOwned = false;
    /**
     * Stays false until initSDKs has started every SDK and requested ads, so isAdSdkReady reports
     * true only after that point.
     */
    public boolean adSdkReady = false;
    /**
     * Holds seconds; showGameOverAd sets 0.5, which becomes 0.5 * 1000 = 500 ms before the ad is
     * shown.
     */
    public static float delay;

    AppEventsLogger facebookLogger;

    /**
     * Request code for the interactive sign-in; onActivityResult handles only this code.
     */
    private static final int RC_SIGN_IN = 7;
    private static final int RC_LEADERBOARD_UI = 9004;

    static {
        // Runs once when the class loads, before any activity instance, so native code is present
        // for the Cocos2d-x engine.
        System.loadLibrary("MyGame");
    }

    Intent serviceIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, ahead of the base class's own setup.
        super.setEnableVirtualButton(false);
        super.onCreate(savedInstanceState);

        Log.d(TAG, "onCreate: ");

        // A second activity launched into an existing task stops here, so instance keeps pointing
        // at the first activity and no SDK is started twice.
        if (!isTaskRoot()) {
            return;
        }

        instance = this;

        facebookLogger = AppEventsLogger.newLogger(this);

        inits();
    }

    /**
     * If billing init throws, the no-ad subscription is read right away through initAdState; on
     * success that read is not made from here.
     */
    private void inits(){
        Log.d(TAG, "inits: ");
        try {
            BillingSDK.getInstance().init(this);
        }
        catch (Exception e){
            Log.d(TAG, "BillingSDK init exception");
            initAdState();
        }
    }

    /**
     * Static entry point for game code; it posts initSDKs to the UI thread and needs instance to
     * be set.
     */
    public static void loadAllAds() {
        Log.d(TAG, "loadAllAds: ");
        getinstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppActivity.instance.initSDKs();
            }
        });
    }

    public static void loadAllAdsNoLoading(){
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdSDK.getInstance().loadAllAdsNoLoading();
            }
        });
    }

    /**
     * Starts the ad SDK, UMeng, AppLovin and Adjust in that order, then requests ads; adSdkReady
     * is set last.
     */
    private void initSDKs(){
        Log.d(TAG, "initSDKs: ");
        AdSDK.getInstance().init(this);
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE ,"");
        UMConfigure.setProcessEvent(true);
        AppLovinSdk.initializeSdk(this);

        initAdJust();

        // The key defaults to true, so only the first run sees true; it then stores false and
        // loads ads without the loading ad, while later runs call loadAllAds.
        if(Cocos2dxHelper.getBoolForKey("isFirstLaunch_app", true))
        {
            Cocos2dxHelper.setBoolForKey("isFirstLaunch_app", false);
            AdSDK.getInstance().loadAllAdsNoLoading();
        }
        else{
            AdSDK.getInstance().loadAllAds();
        }

        adSdkReady = true;
    }

    /**
     * Reads instance.noAdOwned directly, so this throws if called before instance is set.
     */
    public static void showBanner(){
        if (instance.noAdOwned){
            return;
        }

        AdSDK.loadBanner();
    }

    /**
     * Queries the "subs_noad_one_month" item in the "subs" branch; if the query throws, noAdOwned
     * keeps its current value, false by default.
     */
    public void initAdState(){

        try{
            noAdOwned = isItemOwned("subs_noad_one_month","subs");
        }
        catch (Exception e){
        }
    }

    /**
     * synchronized only guards the posting; the ad itself is shown later on the UI thread. If
     * instance is null, the NullPointerException is caught here.
     */
    public static synchronized void showLoadingAd(){

        Log.d(TAG,"showLoadingAd: ");
        try {
            getinstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AdSDK sdk = AdSDK.getInstance();
                    // The flag is set just before showAd(2) so that the ad SDK allows the loading
                    // ad for this request.
                    sdk.canShowLoadingAd = true;
                    sdk.showAd(2);
                }
            });
        }
        catch (Exception e){
        }
    }

    public static synchronized void showRewarded(){
        Log.d(TAG,"showRewarded: ");
        try {
            getinstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AdSDK.getInstance().showAd(9);
                }
            });
        }
        catch (Exception e){
        }
    }

    /**
     * Pause and background requests both map to ad type 6.
     */
    public static synchronized void showPauseAd(){

        Log.d(TAG,"showPauseAd: ");
        try {
            getinstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AdSDK.getInstance().showAd(6);
                }
            });
        }
        catch (Exception e){
        }
    }

    public static synchronized void showBackgroundAd(){

        Log.d(TAG,"showBackgroundAd: ");
        try {
            getinstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AdSDK.getInstance().showAd(6);
                }
            });
        }
        catch (Exception e){
        }
    }

    public static synchronized void showGameOverAd(){

        Log.d(TAG,"showGameOverAd: ");

        // Written just before posting and read when the runnable runs, which turns it into the
        // millisecond delay.
        delay = 0.5f;

        try {
            getinstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    int milliseconds = (int)(delay * 1000);
                    // The Handler is created inside the UI-thread runnable, so it binds to the
                    // main looper and the delayed ad also runs there.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AdSDK.getInstance().showAd(4);
                        }
                    }, milliseconds);
                }
            });
        }
        catch (Exception e){
        }
    }

    /**
     * After this, showBanner returns early for the rest of the session, and the banner already on
     * screen is hidden.
     */
    public void noAdBuySuccessCallFunc(){
        noAdOwned = true;

        AdSDK.getInstance().hideBanner();
    }

    /**
     * Needs instance to be set; unlike the ad calls, nothing here catches a NullPointerException.
     */
    public static synchronized boolean isAdSdkReady(){
        Log.d(TAG, instance.adSdkReady?"isAdSdkReady: true":"isAdSdkReady: false");

        return instance.adSdkReady;
    }

    public static synchronized boolean isItemOwned(String product, String branch){
         boolean isItemOwned = BillingSDK.getInstance().isItemOwned(product,branch);
         Log.d(TAG,isItemOwned?"isItemOwned: true":"isItemOwned: false");

         return isItemOwned;
    }

    public static synchronized void buyItem(String product, String branch){
        BillingSDK.getInstance().buyItem(product,branch);
    }

    /**
     * Returns null until a task-root onCreate has run.
     */
    public static AppActivity getinstance() {
        return instance;
    }

    /**
     * Takes the "shareText" entry for the current language and puts the score in place of "$$$$",
     * so score 120 gives "... 120 ..."; if the text can't be read, an empty string is shared.
     */
    public static synchronized void share(int score){

        // 分享内容。
        String text = getinstance().readTextFromJson("shareText").replace("$$$$", "" + score);

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);

        //调系统的分享发起方法
        // 系统会根据text 的type自行显示可支持的分享列表
        getinstance().startActivity(Intent.createChooser(shareIntent, ""));
    }

    public static synchronized String getDeviceID(){
        return DeviceInfo.getSharedInstance().getDeviceId(instance);
    }

    public static synchronized String getAppVersionName(){
        return DeviceInfo.getSharedInstance().getAppVersionName(instance);
    }

    public static synchronized String getIdfa(){
        return DeviceInfo.getSharedInstance().getIdfa(getinstance());
    }

    public static synchronized String getText(String key){
        return instance.readTextFromJson(key);
    }

    /**
     * Re-reads and parses the whole language.json asset on every call. Lines are joined without
     * separators, and any encoding, IO or JSON error makes the method return "".
     */
    private String readTextFromJson(String key){
        try {
            InputStreamReader inputReader = new InputStreamReader(getAssets().open("language.json"), "UTF-8");
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line="";
            StringBuilder result=new StringBuilder();
            while((line = bufReader.readLine()) != null)
                result.append(line);
            inputReader.close();
            bufReader.close();

            JSONObject jsonObj = new JSONObject(result.toString());
            return getTextFromJsonObj(jsonObj, key);
        }
        catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }

    private String getTextFromJsonObj(JSONObject jsonObj, String key) throws JSONException {
        // Uses the bare language code of the default locale, e.g. "fr" for French; when the file
        // has no object for it, the "en" object is used.
        String lang = Locale.getDefault().getLanguage();
        JSONObject keyObj;
        if(jsonObj.has(lang)){
            keyObj = jsonObj.getJSONObject(lang);
        }else{
            keyObj = jsonObj.getJSONObject("en");
        }
        // Throws JSONException if the key or the "en" fallback is missing, which readTextFromJson
        // turns into "".
        return keyObj.getString(key);
    }

    // 请求返回结果。此处用于处理谷歌登录相关结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the interactive sign-in result is examined; any exception from reading it is
        // swallowed.
        if (requestCode == RC_SIGN_IN) {
            try {
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                if (result.isSuccess()) {
                    // The signed in account is stored in the result.

                    GoogleSignInAccount signedInAccount = result.getSignInAccount();
                }
                else {
                    String message = result.getStatus().getStatusMessage();
                    if (message == null || message.isEmpty()) {
                    }
                }
            }
            catch (Exception e) {

            }

        }
    }

    // 提交分数
    public static synchronized void submitScoreToLeaderBoard(int score) {
        Log.d(TAG, "=== submitScoreToLeaderBoards()" + score);
        // Returns quietly before the activity exists; this is the only static leaderboard helper
        // that checks for a null instance.
        if (instance == null) {
            return;
        }

        GoogleSignInAccount signedInAccount = GoogleSignIn.getLastSignedInAccount(getinstance());
        // Submits only for an account already signed in; unlike showLeaderBoard, a missing account
        // triggers no sign-in attempt.
        if (signedInAccount != null) {
            Games.getLeaderboardsClient(getinstance(), signedInAccount)
                    .submitScore(getinstance().getString(R.string.leaderboard_id), score);
        } else {

            Log.d(TAG, "submitScoreToLeaderBoards: signedInAccount is null");
        }
    }

    // 显示排行榜
    public static synchronized void showLeaderBoard() {

        Log.d(TAG, "===== java showLeaderBoard()");
        GoogleSignInAccount signedInAccount = GoogleSignIn.getLastSignedInAccount(getinstance());

        // When signed in, it fetches the leaderboard intent and starts it once the task succeeds;
        // otherwise it only starts sign-in, so the board appears on a later call.
        if (signedInAccount != null) {
            Games.getLeaderboardsClient(getinstance(), signedInAccount)
                    .getLeaderboardIntent(getinstance().getString(R.string.leaderboard_id))
                    .addOnSuccessListener(new OnSuccessListener<Intent>() {
                        @Override
                        public void onSuccess(Intent intent) {
                            getinstance().startActivityForResult(intent, RC_LEADERBOARD_UI);
                        }
                    });
        } else {
            // 未登录情况提示
            Log.d(TAG, "showLeaderBoard: signedInAccount is null");
            instance.signInSilently();
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    //谷歌登陆部分
    private void startSignInIntent() {
        // Starts the interactive Play Games sign-in; its result comes back through
        // onActivityResult with RC_SIGN_IN.
        startActivityForResult(GoogleSignIn.getClient(this,
                        GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).getSignInIntent(),
                RC_SIGN_IN);
    }

    /**
     * Raised from 0 to 1 on the first onResume and never above 1.
     */
    int loginTime = 0;

    /**
     * Tries a sign-in with no UI first; the listener is tied to this activity, and on failure it
     * falls back to the interactive sign-in intent.
     */
    private void signInSilently() {
        GoogleSignInOptions signInOption = GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN;

        GoogleSignInClient signInClient = GoogleSignIn.getClient(this, signInOption);
        signInClient.silentSignIn().addOnCompleteListener(this,
                new OnCompleteListener<GoogleSignInAccount>() {
                    @Override
                    public void onComplete(Task<GoogleSignInAccount> task) {
                        if (task.isSuccessful()) {

                            Log.d(TAG, "===login success===");
                            GoogleSignInAccount result = task.getResult();
                        }
                        else {
                            Log.d(TAG, "===login failed===");
                            startSignInIntent();
                        }
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Pauses the UMeng and Adjust session timing; onResume resumes both, so the two stay in
        // pairs.
        MobclickAgent.onPause(this); //统计时长
        Adjust.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();

        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getBaseContext());

        // Increments only while at most 0, so the value settles at 1.
        if(loginTime <= 0){
            loginTime ++;
        }

        MobclickAgent.onResume(this);
        Adjust.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Gives other classes the base activity's mFrameLayout, the root layout of the game view.
     */
    public ResizeLayout getFrameLayOut(){
       return mFrameLayout;
    }

    /**
     * Builds a production-environment Adjust config with its app secret and suppressed logging,
     * then starts Adjust; onPause and onResume forward lifecycle events to it afterwards.
     */
    public void initAdJust()
    {
        AdjustConfig config = new AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", AdjustConfig.ENVIRONMENT_PRODUCTION);
        // App secret id and its four parts from the Adjust dashboard
        config.setAppSecret(0L, 0L, 0L, 0L, 0L);

        config.setLogLevel(LogLevel.SUPRESS);

        Adjust.onCreate(config);
    }
}
