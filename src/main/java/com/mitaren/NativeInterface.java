/*
 * Bridges the RevenueCat Purchases SDK to native code. init registers an onCreate hook that
 * configures Purchases, and every other public method uses the shared instance, so each depends on
 * that hook having run. requestOffering caches the current offering, which requestPurchase later
 * reads, so purchases fail until an offering has loaded. Each request method returns true at once,
 * and its outcome and every entitlement change reach native code only through the native
 * callbacks.
 */
package com.mitaren;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.EntitlementInfo;
import com.revenuecat.purchases.Offering;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.Package;
import com.revenuecat.purchases.PackageType;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesConfiguration;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.PurchaseCallback;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener;
import com.revenuecat.purchases.models.StoreProduct;
import com.revenuecat.purchases.models.StoreTransaction;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NativeInterface {
    protected final static String LOG_TAG = "mitaren";
    /**
     * Integer codes the native side receives in packageTypes; _getCppType maps each RevenueCat
     * PackageType to one of them, with cppTypeUnknown as the fallback.
     */
    public static int cppTypeWeekly   = 0;
    public static int cppTypeWeekly4  = 1;
    public static int cppTypeMonthly  = 2;
    public static int cppTypeMonthly2 = 3;
    public static int cppTypeMonthly3 = 4;
    public static int cppTypeMonthly6 = 5;
    public static int cppTypeYearly   = 6;
    public static int cppTypeLifetime = 7;
    public static int cppTypeCustom   = 8;
    public static int cppTypeUnknown  = 9;

    //region Condition
    private static Offering offering = null;
    //endregion

    //region Lifecycle of the App
    public static void init(String apiKey) {
        // Configuration is deferred to the activity's onCreate hook, capturing apiKey and using
        // the activity as context; nothing here touches Purchases until that hook runs.
        com.april.NativeInterface.aprilActivity.registerOnCreate((Bundle bundle) -> {
            Purchases.configure(new PurchasesConfiguration.Builder(com.april.NativeInterface.aprilActivity, apiKey).build());
            return null;
        });
    }

    public static void internalInit() {
        // Every customer info update from the SDK is pushed to native code as entitlement arrays;
        // internalDestroy removes this listener by setting null.
        Purchases.getSharedInstance().setUpdatedCustomerInfoListener(new UpdatedCustomerInfoListener() {
            @Override
            public void onReceived(@NonNull CustomerInfo customerInfo) {
                _updateEntitlements(customerInfo);
            }
        });
    }

    public static void internalDestroy() {
        Purchases.getSharedInstance().setUpdatedCustomerInfoListener(null);
    }
    //endregion

    //region Offering
    public static boolean requestOffering() {
        // Asynchronous: the true result only means the request was issued, and the offering
        // arrives later through onOfferingSuccess or onOfferingFail.
        Purchases.getSharedInstance().getOfferings(new ReceiveOfferingsCallback() {
            @Override
            public void onReceived(Offerings offerings) {
                // Assigned before the null check, so a response without a current offering also
                // clears any offering cached earlier and makes later purchases fail.
                offering = offerings.getCurrent();
                if(offering != null) {
                    // Get the IDs, Types and Messages of packages
                    // Parallel lists: index i of every list describes the same package, in
                    // getAvailablePackages order.
                    List<String> packageIds = new ArrayList<>();
                    List<Integer> packageTypes = new ArrayList<>();
                    List<String> packageSkus = new ArrayList<>();
                    List<String> packageTitles = new ArrayList<>();
                    List<String> packageDescriptions = new ArrayList<>();
                    List<String> packagePrices = new ArrayList<>();
                    List<Long> packagePriceAmountMicros = new ArrayList<>();
                    List<String> packagePriceCurrencyCode = new ArrayList<>();
                    List<String> packageFreeTrialPeriod = new ArrayList<>();
                    for (Package pack : offering.getAvailablePackages()) {
                        packageIds.add(pack.getIdentifier());
                        // For an offering with a monthly and an annual package, packageTypes
                        // becomes {2, 6} in that order.
                        packageTypes.add(_getCppType(pack.getPackageType()));

                        final StoreProduct product = pack.getProduct();
                        packageSkus.add(product.getSku());
                        packageTitles.add(product.getTitle());
                        packageDescriptions.add(product.getDescription());
                        packagePrices.add(product.getPrice());
                        // Price in millionths of the currency unit, so a price of 4.99 is sent as
                        // 4990000.
                        packagePriceAmountMicros.add(product.getPriceAmountMicros());
                        packagePriceCurrencyCode.add(product.getPriceCurrencyCode());
                        packageFreeTrialPeriod.add(product.getFreeTrialPeriod());
                    }

                    // Reached only with a non-null offering; all nine arrays have one entry per
                    // available package, or are empty if there are none.
                    onOfferingSuccess(
                            offering.getIdentifier(),
                            _toStringArray(packageIds),
                            _toIntArray(packageTypes),
                            _toStringArray(packageSkus),
                            _toStringArray(packageTitles),
                            _toStringArray(packageDescriptions),
                            _toStringArray(packagePrices),
                            _toLongArray(packagePriceAmountMicros),
                            _toStringArray(packagePriceCurrencyCode),
                            _toStringArray(packageFreeTrialPeriod)
                    );
                }
                else {
                    onOfferingFail("Offering 'current' not found!");
                }
            }

            @Override
            public void onError(PurchasesError purchasesError) {
                onOfferingFail(_getFullError(purchasesError));
            }
        });

        return true;
    }
    //endregion

    //region Purchase
    public static boolean requestPurchase(String packageName) {
        // We must fail the request if we don't have the offering loaded
        Offering offering = NativeInterface.offering;
        // Reading the static field once means the check and the search below use the same offering
        // even if a callback replaces the field meanwhile.
        if(offering == null) {
            onPurchaseFail("Offering request has failed! Please make sure you have a working Internet connection.");
            // Returns true even on failure; the outcome is carried by onPurchaseFail, not by the
            // return value.
            return true;
        }

        // Try to find the right package from the offering by the specified name
        Package pkg = null;
        for(Package candidate : offering.getAvailablePackages()) {
            // Exact, case-sensitive match taking the first hit; a null packageName never matches,
            // so it fails below with 'null' in the message.
            if(candidate.getIdentifier().equals(packageName)) {
                pkg = candidate;
                break;
            }
        }

        // Fail the purchase if we cannot find the package
        if(pkg == null) {
            onPurchaseFail("Could not find package '" + packageName + "'! Please make sure you have a working Internet connection.");
            return true;
        }

        // The activity is passed so the SDK can launch the store's purchase flow over it.
        Purchases.getSharedInstance().purchasePackage(com.april.NativeInterface.aprilActivity, pkg, new PurchaseCallback() {
            @Override
            public void onCompleted(@NonNull StoreTransaction storeTransaction, @NonNull CustomerInfo customerInfo) {
                // Entitlements are sent before onPurchaseSuccess, so native code already holds the
                // new state when it handles the success event.
                _updateEntitlements(customerInfo);
                onPurchaseSuccess();
            }

            @Override
            public void onError(@NonNull PurchasesError purchasesError, boolean isUserCancelled) {
                if(isUserCancelled) onPurchaseCancel();
                else onPurchaseFail(_getFullError(purchasesError));
            }
        });

        return true;
    }
    //endregion

    //region Restore
    public static boolean requestRestore() {
        // Same asynchronous pattern as purchasing: returns true at once and reports through
        // onRestoreSuccess or onRestoreFail.
        Purchases.getSharedInstance().restorePurchases(new ReceiveCustomerInfoCallback() {
            @Override
            public void onReceived(@NonNull CustomerInfo customerInfo) {
                _updateEntitlements(customerInfo);
                onRestoreSuccess();
            }

            @Override
            public void onError(PurchasesError purchasesError) {
                onRestoreFail(_getFullError(purchasesError));
            }
        });
        return true;
    }
    //endregion

    //region Sync Purchases
    private static void _updateEntitlements(CustomerInfo customerInfo) {
        // Transform entitlements
        List<String> entIds = new ArrayList<>();
        List<Integer> entActives = new ArrayList<>();
        List<Long> entExpirations = new ArrayList<>();
        // Builds three index-aligned arrays, one entry per entitlement in the customer info,
        // active or not; with no entitlements all three are empty.
        for(EntitlementInfo ent : customerInfo.getEntitlements().getAll().values()) {
            entIds.add(ent.getIdentifier());
            // Active state travels as an int, 1 for active and 0 otherwise.
            entActives.add(ent.isActive() ? 1 : 0);

            Date date = ent.getExpirationDate();
            // Expiration in milliseconds since the epoch; 0 marks a missing date, since a long
            // array cannot hold null.
            entExpirations.add(date != null ? date.getTime() : 0);
        }

        // Return to C++
        onEntitlementsUpdated(
            _toStringArray(entIds),
                _toIntArray(entActives),
                _toLongArray(entExpirations)
        );
    }

    public static void syncPurchases() {
        Purchases.getSharedInstance().syncPurchases();
    }
    //endregion

    //region Private Helpers
    private static int _getCppType(PackageType type) {
        if(type == PackageType.WEEKLY  ) return cppTypeWeekly;
        if(type == PackageType.MONTHLY ) return cppTypeMonthly;
        if(type == PackageType.TWO_MONTH  ) return cppTypeMonthly2;
        if(type == PackageType.THREE_MONTH) return cppTypeMonthly3;
        if(type == PackageType.SIX_MONTH  ) return cppTypeMonthly6;
        if(type == PackageType.ANNUAL  ) return cppTypeYearly;
        if(type == PackageType.LIFETIME) return cppTypeLifetime;
        if(type == PackageType.CUSTOM  ) return cppTypeCustom;
        return cppTypeUnknown;
    }

    /**
     * Message 'Store problem' with underlying 'timeout' gives 'Store problem - timeout'; a null or
     * empty underlying message leaves the text unchanged.
     */
    private static String _getFullError(PurchasesError purchasesError) {
        String result = purchasesError.getMessage();

        String underlyingError = purchasesError.getUnderlyingErrorMessage();
        if(underlyingError != null && !underlyingError.equals("")) result += " - " + underlyingError;

        return result;
    }

    private static int[] _toIntArray(List<Integer> values) {
        int[] result = new int[values.size()];
        for (int i = 0; i < values.size(); i++) { result[i] = values.get(i); }
        return result;
    }

    private static long[] _toLongArray(List<Long> values) {
        long[] result = new long[values.size()];
        for (int i = 0; i < values.size(); i++) { result[i] = values.get(i); }
        return result;
    }

    private static String[] _toStringArray(List<String> values) {
        // The zero-length argument only fixes the element type; toArray returns a new array of the
        // list's size.
        return values.toArray(new String[0]);
    }
    //endregion

    //region Events for Native Code
    public static native void onOfferingSuccess(String offeringId, String[] packageIds, int[] packageTypes, String[] packageSkus, String[] packageTitles, String[] packageDescriptions, String[] packagePrices, long[] packagePriceAmountMicros, String[] packagePriceCurrencyCode, String[] packageFreeTrialPeriod);
    /**
     * Implemented in native code and called from inside the Purchases callbacks above; the String
     * parameter carries the error text built by the caller.
     */
    public static native void onOfferingFail(String purchasesError);

    public static native void onPurchaseSuccess();
    public static native void onPurchaseFail(String purchasesError);
    public static native void onPurchaseCancel();

    public static native void onRestoreSuccess();
    public static native void onRestoreFail(String purchasesError);

    public static native void onEntitlementsUpdated(String[] names, int[] actives, long[] expirations);
    //endregion
}
