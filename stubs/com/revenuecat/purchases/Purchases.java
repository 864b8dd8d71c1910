// Stand-in for the RevenueCat Purchases SDK, a billing service (README.md).
package com.revenuecat.purchases;

import android.app.Activity;

import com.revenuecat.purchases.interfaces.PurchaseCallback;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener;
import com.revenuecat.purchases.models.StoreTransaction;

import java.util.HashMap;

/**
 * The store takes no payment: purchases fail, and the customer has no entitlements.
 */
public class Purchases {
    /** The offerings that the store serves. */
    public static Offerings offerings = new Offerings(null);
    private static Purchases sharedInstance = null;

    protected CustomerInfo customerInfo = new CustomerInfo(new EntitlementInfos(new HashMap<>()));
    private UpdatedCustomerInfoListener updatedCustomerInfoListener = null;

    public static Purchases configure(PurchasesConfiguration configuration) {
        // The configuration is ignored, unlike RevenueCat, which sets itself up with the API key
        // and context.
        sharedInstance = new Purchases();
        return sharedInstance;
    }

    public static Purchases getSharedInstance() {
        return sharedInstance;
    }

    public void setUpdatedCustomerInfoListener(UpdatedCustomerInfoListener listener) {
        updatedCustomerInfoListener = listener;
        if (listener != null) listener.onReceived(customerInfo);
    }

    public void getOfferings(ReceiveOfferingsCallback callback) {
        // Offerings come from the static field at once, unlike RevenueCat, which fetches them from
        // its servers.
        callback.onReceived(offerings);
    }

    public void purchasePackage(Activity activity, Package packageToPurchase, PurchaseCallback callback) {
        callback.onError(new PurchasesError("The purchase was not paid.", null), false);
    }

    public void restorePurchases(ReceiveCustomerInfoCallback callback) {
        callback.onReceived(customerInfo);
    }

    public void syncPurchases() {
        if (updatedCustomerInfoListener != null) updatedCustomerInfoListener.onReceived(customerInfo);
    }
}
