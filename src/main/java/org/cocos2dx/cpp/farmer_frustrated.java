/*
 * Sells numbered in-app items through Google Play Billing and reports each completed purchase back
 * to the game. buyItem stores the chosen index in the shared static ac_Flush.
 * queryButterAndLaunchBillingAllocator then turns that index into a product id such as "cn7",
 * fetches the product's details and opens the purchase screen. Results arrive in
 * onPurchasesUpdated, and onResume also replays owned purchases through queryProfilerPurchases.
 * Both paths feed handlePurchase, which maps each product id back to its index, calls
 * Game.notifyItemBought and then consumes the purchase. The billing client is built in onCreate,
 * so purchase calls must come after it, and the connection is ended in onDestroy.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect.ImmutableList;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is itself the PurchasesUpdatedListener registered on the billing client, so Play
 * delivers every purchase result to onPurchasesUpdated on this object.
 */
public class farmer_frustrated extends realize_boon implements PurchasesUpdatedListener {

    private BillingClient billingClient;
    /**
     * This static TAG hides the inherited instance field TAG of realize_boon, so log calls in this
     * class use this value.
     */
    public static final String TAG="67fff";
    private BillingFlowParams productParams[]=new BillingFlowParams[59];
    /**
     * Set when the activity is constructed and refers to the activity itself. It is used for the
     * toast and is cast back to Activity when the purchase flow is launched.
     */
    private Context context=this;
    /**
     * Product ids cn1 to cn59. handlePurchase compares each purchased id against these constants
     * to recover the item index, so a new store item needs both a constant and a matching branch
     * there.
     */
    static final String PRODUCT_1="cn1";
    static final String PRODUCT_2="cn2";
    static final String PRODUCT_3="cn3";
    static final String PRODUCT_4="cn4";
    static final String PRODUCT_5="cn5";
    static final String PRODUCT_6="cn6";
    static final String PRODUCT_7="cn7";
    static final String PRODUCT_8="cn8";
    static final String PRODUCT_9="cn9";
    static final String PRODUCT_10="cn10";

    static final String PRODUCT_11="cn11";
    static final String PRODUCT_12="cn12";
    static final String PRODUCT_13="cn13";
    static final String PRODUCT_14="cn14";
    static final String PRODUCT_15="cn15";
    static final String PRODUCT_16="cn16";
    static final String PRODUCT_17="cn17";
    static final String PRODUCT_18="cn18";
    static final String PRODUCT_19="cn19";
    static final String PRODUCT_20="cn20";


    static final String PRODUCT_21="cn21";
    static final String PRODUCT_22="cn22";
    static final String PRODUCT_23="cn23";
    static final String PRODUCT_24="cn24";
    static final String PRODUCT_25="cn25";
    static final String PRODUCT_26="cn26";
    static final String PRODUCT_27="cn27";
    static final String PRODUCT_28="cn28";
    static final String PRODUCT_29="cn29";
    static final String PRODUCT_30="cn30";

    static final String PRODUCT_31="cn31";
    static final String PRODUCT_32="cn32";
    static final String PRODUCT_33="cn33";
    static final String PRODUCT_34="cn34";
    static final String PRODUCT_35="cn35";
    static final String PRODUCT_36="cn36";
    static final String PRODUCT_37="cn37";
    static final String PRODUCT_38="cn38";
    static final String PRODUCT_39="cn39";
    static final String PRODUCT_40="cn40";

    static final String PRODUCT_41="cn41";
    static final String PRODUCT_42="cn42";
    static final String PRODUCT_43="cn43";
    static final String PRODUCT_44="cn44";
    static final String PRODUCT_45="cn45";
    static final String PRODUCT_46="cn46";
    static final String PRODUCT_47="cn47";
    static final String PRODUCT_48="cn48";
    static final String PRODUCT_49="cn49";
    static final String PRODUCT_50="cn50";

    static final String PRODUCT_51="cn51";
    static final String PRODUCT_52="cn52";
    static final String PRODUCT_53="cn53";
    static final String PRODUCT_54="cn54";
    static final String PRODUCT_55="cn55";
    static final String PRODUCT_56="cn56";
    static final String PRODUCT_57="cn57";
    static final String PRODUCT_58="cn58";
    static final String PRODUCT_59="cn59";

    /**
     * Index of the current item, shared by all instances and starting at 1. buyItem writes the
     * requested index and handlePurchase overwrites it with the index of the product it processes.
     * The consume callback reads whatever value it holds when consumption completes.
     */
    public static int ac_Flush=1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onResume runs after this and queries purchases at once, so the client exists by then,
        // although the connection started here may not have finished.
        initBillingClient();


    }


    public void buyItem(int i) {
        // Only indexes 1 to 59 are accepted; buyItem(0) or buyItem(60) does nothing and leaves
        // ac_Flush unchanged. Example: buyItem(7) sets ac_Flush to 7 and requests product cn7.
        if (i > 59 || i <= 0) {

        } else {
            ac_Flush = i;
            queryButterAndLaunchBillingAllocator();
        }
    }

    private void initBillingClient() {

        // enablePendingPurchases lets the client report purchases that are not yet paid.
        // handlePurchase skips these until their state becomes PURCHASED.
        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
        if (billingClient != null) {
            // The connection is set up asynchronously, so calls made before onBillingSetupFinished
            // may find the client not ready.
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingServiceDisconnected() {
                    Log.i(TAG,"onBillingServiceDisconnected");
                }

                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    // The setup code and message are read into locals and not used further, so
                    // setup success shows only through isReady.
                    int billingResponseCode = billingResult.getResponseCode();
                    String billingResponseMsg = billingResult.getDebugMessage();
                }


            });
        }
    }

    /**
     * 查询购买
     */
    public void queryProfilerPurchases() {
        // Asks Play for owned one-time (INAPP) purchases and hands each one to handlePurchase, so
        // a purchase that was paid but not yet consumed is delivered and consumed on the next
        // resume. A null client returns at once. A client that is not ready gets a toast, but the
        // query is still issued.
        if (billingClient == null){
            return;
        }
        if(!billingClient.isReady()) {
            Toast.makeText(context, "BillingClient is not ready", Toast.LENGTH_SHORT).show();
        }
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build(), new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchasesList) {
                        // Only an OK result with a non-empty list is processed; an error code, a
                        // null list or an empty list changes nothing.
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchasesList!=null) {
                            if (purchasesList.size() > 0) {
                                for (Purchase purchase:purchasesList) {
                                    //如果已经购买该项目
                                    handlePurchase(purchase);
                                }
                            }
                        }
                    }
                }
        );
    }



    //发起购买
    public void queryButterAndLaunchBillingAllocator() {
        String productId="";
        // The id is built from the shared index; for example, an ac_Flush of 12 gives "cn12". If
        // Play returns no details for that id, the callback gets an empty list and no purchase
        // screen opens.
        productId="cn"+ac_Flush;


        ImmutableList<QueryProductDetailsParams.Product> productList = ImmutableList.of(
                QueryProductDetailsParams.Product.newBuilder().setProductId(productId)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
        );

        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build();
        // Details arrive asynchronously. The billing result is not checked, only the list, and a
        // null or empty list means no purchase screen. Each returned detail gets its own
        // single-product BillingFlowParams and its own launchBillingFlow call on this activity.
        // The outcome comes back through onPurchasesUpdated, not here.
        billingClient.queryProductDetailsAsync(queryProductDetailsParams,  new ProductDetailsResponseListener() {
                    @Override
                    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
                        if (productDetailsList != null && productDetailsList.size() > 0) {
                            for (ProductDetails productDetails:productDetailsList) {
                                List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
                                productDetailsParamsList.add(
                                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                                .setProductDetails(productDetails)
                                                .build()
                                );
                                String productId=productDetails.getProductId();
                                BillingFlowParams productParams = BillingFlowParams.newBuilder()
                                        .setProductDetailsParamsList(productDetailsParamsList)
                                        .build();
                                billingClient.launchBillingFlow((Activity)context,productParams);
                            }
                        }
                    }
                }
        );


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Replays owned purchases each time the activity comes to the front, so items bought while
        // the app was away, or whose consumption did not finish, pass through handlePurchase
        // again.
        queryProfilerPurchases();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // endConnection is skipped when the client is not ready, for example when setup never
        // completed.
        if (billingClient.isReady()) {
            billingClient.endConnection();
        }
    }
    public void MutexIntTPreferences(String key,int value){
        // Stores one int in the preferences file named after the app package. commit writes
        // synchronously on the calling thread, so the value is saved by the time the method
        // returns.
        SharedPreferences sharedPreferences = this.getSharedPreferences(
                this.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }


    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // A null result is ignored. Only an OK code with a non-null list is handled, so
        // cancellations and error codes leave all state unchanged.
        if(billingResult == null) {
            return;
        }
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();


        if (responseCode == BillingClient.BillingResponseCode.OK
                && purchases != null) {
            for (Purchase purchase:purchases) {
                handlePurchase(purchase);
            }
        }


    }

    private void handlePurchase(Purchase purchase) {
        // Only purchases in the PURCHASED state are granted and consumed. Pending ones return here
        // and are seen again by a later queryProfilerPurchases once their state changes.
        if (purchase == null || purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }
        // The token is taken before the product loop, so consumption is requested once per
        // purchase even if it lists several products.
        ConsumeParams consumeParams=ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();

        List<String> purchases=purchase.getProducts();
        if(purchases!=null){
            // Each product id in the purchase is reported to the game separately.
            for(int i=0;i<purchases.size();i++){
                Log.e(TAG,"######## "+purchases.get(i));
                String methodName=purchases.get(i);

                // The ifs are independent rather than else-if, but since the ids differ, at most
                // one matches. Example: "cn12" sets ac_Flush to 12. An id outside cn1 to cn59
                // matches nothing, so ac_Flush keeps its previous value and that value is
                // reported.
                if(PRODUCT_1.equals(methodName)){
                    ac_Flush =1;
                }if(PRODUCT_2.equals(methodName)){
                    ac_Flush =2;
                }if(PRODUCT_3.equals(methodName)){
                    ac_Flush =3;
                }if(PRODUCT_4.equals(methodName)){
                    ac_Flush =4;
                }if(PRODUCT_5.equals(methodName)){
                    ac_Flush =5;
                }if(PRODUCT_6.equals(methodName)){
                    ac_Flush =6;
                }if(PRODUCT_7.equals(methodName)){
                    ac_Flush =7;
                }if(PRODUCT_8.equals(methodName)){
                    ac_Flush =8;
                }if(PRODUCT_9.equals(methodName)){
                    ac_Flush =9;
                }if(PRODUCT_10.equals(methodName)){
                    ac_Flush =10;
                }
                if(PRODUCT_11.equals(methodName)){
                    ac_Flush =11;
                }if(PRODUCT_12.equals(methodName)){
                    ac_Flush =12;
                }if(PRODUCT_13.equals(methodName)){
                    ac_Flush =13;
                }if(PRODUCT_14.equals(methodName)){
                    ac_Flush =14;
                }if(PRODUCT_15.equals(methodName)){
                    ac_Flush =15;
                }if(PRODUCT_16.equals(methodName)){
                    ac_Flush =16;
                }if(PRODUCT_17.equals(methodName)){
                    ac_Flush =17;
                }if(PRODUCT_18.equals(methodName)){
                    ac_Flush =18;
                }if(PRODUCT_19.equals(methodName)){
                    ac_Flush =19;
                }if(PRODUCT_20.equals(methodName)){
                    ac_Flush =20;
                }
                if(PRODUCT_21.equals(methodName)){
                    ac_Flush =21;
                }if(PRODUCT_22.equals(methodName)){
                    ac_Flush =22;
                }if(PRODUCT_23.equals(methodName)){
                    ac_Flush =23;
                }if(PRODUCT_24.equals(methodName)){
                    ac_Flush =24;
                }if(PRODUCT_25.equals(methodName)){
                    ac_Flush =25;
                }if(PRODUCT_26.equals(methodName)){
                    ac_Flush =26;
                }if(PRODUCT_27.equals(methodName)){
                    ac_Flush =27;
                }if(PRODUCT_28.equals(methodName)){
                    ac_Flush =28;
                }if(PRODUCT_29.equals(methodName)){
                    ac_Flush =29;
                }if(PRODUCT_30.equals(methodName)){
                    ac_Flush =30;
                }
                if(PRODUCT_31.equals(methodName)){
                    ac_Flush =31;
                }if(PRODUCT_32.equals(methodName)){
                    ac_Flush =32;
                }if(PRODUCT_33.equals(methodName)){
                    ac_Flush =33;
                }if(PRODUCT_34.equals(methodName)){
                    ac_Flush =34;
                }if(PRODUCT_35.equals(methodName)){
                    ac_Flush =35;
                }if(PRODUCT_36.equals(methodName)){
                    ac_Flush =36;
                }if(PRODUCT_37.equals(methodName)){
                    ac_Flush =37;
                }if(PRODUCT_38.equals(methodName)){
                    ac_Flush =38;
                }if(PRODUCT_39.equals(methodName)){
                    ac_Flush =39;
                }if(PRODUCT_40.equals(methodName)){
                    ac_Flush =40;
                }
                if(PRODUCT_41.equals(methodName)){
                    ac_Flush =41;
                }if(PRODUCT_42.equals(methodName)){
                    ac_Flush =42;
                }if(PRODUCT_43.equals(methodName)){
                    ac_Flush =43;
                }if(PRODUCT_44.equals(methodName)){
                    ac_Flush =44;
                }if(PRODUCT_45.equals(methodName)){
                    ac_Flush =45;
                }if(PRODUCT_46.equals(methodName)){
                    ac_Flush =46;
                }if(PRODUCT_47.equals(methodName)){
                    ac_Flush =47;
                }if(PRODUCT_48.equals(methodName)){
                    ac_Flush =48;
                }if(PRODUCT_49.equals(methodName)){
                    ac_Flush =49;
                }if(PRODUCT_50.equals(methodName)){
                    ac_Flush =50;
                }
                if(PRODUCT_51.equals(methodName)){
                    ac_Flush =51;
                }if(PRODUCT_52.equals(methodName)){
                    ac_Flush =52;
                }if(PRODUCT_53.equals(methodName)){
                    ac_Flush =53;
                }if(PRODUCT_54.equals(methodName)){
                    ac_Flush =54;
                }if(PRODUCT_55.equals(methodName)){
                    ac_Flush =55;
                }if(PRODUCT_56.equals(methodName)){
                    ac_Flush =56;
                }if(PRODUCT_57.equals(methodName)){
                    ac_Flush =57;
                }if(PRODUCT_58.equals(methodName)){
                    ac_Flush =58;
                }if(PRODUCT_59.equals(methodName)){
                    ac_Flush =59;
                }

                // This runs before consumeAsync. If consumption does not succeed, the purchase
                // stays owned and a later queryProfilerPurchases passes it through here again.
                Game.notifyItemBought(ac_Flush);

            }
        }

        // The listener runs when Play answers, and on success reads ac_Flush at that moment, which
        // another purchase processed in between may have changed. Example: after cn7 it sends
        // "order7" and "coin7" to TalkingData.
        ConsumeResponseListener listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String s) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Log.e(TAG,"onConsumeResponse ac_Flush "+ac_Flush);

                    TalkingDataSDK.onPay("user", "order"+ac_Flush, 1 , "USD", "google play", "coin"+ac_Flush,1 );

                    // Every consumed item writes key "no_ads" as 10000 and sets
                    // account_team.ac_ConnectPartialAds, whichever index it was.
                    MutexIntTPreferences("no_ads",10000);
                    account_team.ac_ConnectPartialAds=true;
                }
            }
        };
        // Consuming clears ownership so the same consumable can be bought again. Without it, Play
        // keeps the item owned and queryProfilerPurchases returns it on every resume.
        billingClient.consumeAsync(consumeParams, listener);


    }

}
