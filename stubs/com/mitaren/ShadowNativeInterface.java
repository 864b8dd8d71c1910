// Stand-in for the native library kobne, the game's engine, which is not rebuilt: a Robolectric shadow
// that receives com.mitaren.NativeInterface's native events, prints each and keeps it for tests.
package com.mitaren;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Implements(NativeInterface.class)
public class ShadowNativeInterface {
    /** Each event received, as its method's name with its arguments. */
    public static final List<String> events = new ArrayList<>();

    private static void receive(String method, Object... arguments) {
        String list = Arrays.deepToString(arguments);
        // deepToString also prints nested primitive arrays, so onEntitlementsUpdated(new
        // String[]{"a"}, new int[]{1}, new long[]{5}) is kept as onEntitlementsUpdated([a], [1],
        // [5]); trimming the outer brackets leaves only the arguments, and a call with none is
        // kept as onPurchaseSuccess().
        String event = method + "(" + list.substring(1, list.length() - 1) + ")";
        System.out.println(event);
        events.add(event);
    }

    @Implementation
    protected static void onOfferingSuccess(String offeringId, String[] packageIds, int[] packageTypes, String[] packageSkus, String[] packageTitles, String[] packageDescriptions, String[] packagePrices, long[] packagePriceAmountMicros, String[] packagePriceCurrencyCode, String[] packageFreeTrialPeriod) {
        receive("onOfferingSuccess", offeringId, packageIds, packageTypes, packageSkus, packageTitles, packageDescriptions, packagePrices, packagePriceAmountMicros, packagePriceCurrencyCode, packageFreeTrialPeriod);
    }

    @Implementation
    protected static void onOfferingFail(String purchasesError) {
        receive("onOfferingFail", purchasesError);
    }

    @Implementation
    protected static void onPurchaseSuccess() {
        receive("onPurchaseSuccess");
    }

    @Implementation
    protected static void onPurchaseFail(String purchasesError) {
        receive("onPurchaseFail", purchasesError);
    }

    @Implementation
    protected static void onPurchaseCancel() {
        receive("onPurchaseCancel");
    }

    @Implementation
    protected static void onRestoreSuccess() {
        receive("onRestoreSuccess");
    }

    @Implementation
    protected static void onRestoreFail(String purchasesError) {
        receive("onRestoreFail", purchasesError);
    }

    @Implementation
    protected static void onEntitlementsUpdated(String[] names, int[] actives, long[] expirations) {
        receive("onEntitlementsUpdated", names, actives, expirations);
    }
}
