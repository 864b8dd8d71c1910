package com.mitaren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.branoza.never.have.i.ever.Main;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.EntitlementInfo;
import com.revenuecat.purchases.EntitlementInfos;
import com.revenuecat.purchases.Offering;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.Package;
import com.revenuecat.purchases.PackageType;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.PurchaseCallback;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;
import com.revenuecat.purchases.models.StoreProduct;
import com.revenuecat.purchases.models.StoreTransaction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NativeInterfaceTest {
    /**
     * This is the event expected for Store's customer: pro is active with expiration Date(1000),
     * in milliseconds, and old is inactive with a null date, which is sent as 0.
     */
    private static final String ENTITLEMENTS = "onEntitlementsUpdated([pro, old], [1, 0], [1000, 0])";
    private static final List<String> events = ShadowNativeInterface.events;

    /** A store whose customer has entitlements: it pays, or answers every request with its error. */
    private static class Store extends Purchases {
        private final PurchasesError error;
        private final boolean cancelled;

        Store(PurchasesError error, boolean cancelled) {
            this.error = error;
            this.cancelled = cancelled;
            // A LinkedHashMap keeps insertion order, so the names reach native code as pro then
            // old, matching ENTITLEMENTS.
            Map<String, EntitlementInfo> all = new LinkedHashMap<>();
            all.put("pro", new EntitlementInfo("pro", true, new Date(1000)));
            all.put("old", new EntitlementInfo("old", false, null));
            customerInfo = new CustomerInfo(new EntitlementInfos(all));
        }

        @Override
        public void getOfferings(ReceiveOfferingsCallback callback) {
            // With no error this falls back to the stub, which serves the static
            // Purchases.offerings.
            if (error == null) super.getOfferings(callback);
            else callback.onError(error);
        }

        @Override
        public void purchasePackage(Activity activity, Package packageToPurchase, PurchaseCallback callback) {
            // Pays by reporting completion with this customer's info, which carries the
            // entitlements set above.
            if (error == null) callback.onCompleted(new StoreTransaction(), customerInfo);
            else callback.onError(error, cancelled);
        }

        @Override
        public void restorePurchases(ReceiveCustomerInfoCallback callback) {
            // super hands back customerInfo, which this constructor replaced with the two
            // entitlements.
            if (error == null) super.restorePurchases(callback);
            else callback.onError(error);
        }
    }

    /**
     * Builds the current offering 'default' with one package per given type, each named after its
     * type and sharing the pro.year product, and always appends an UNKNOWN package 'odd' with
     * another currency and an empty free-trial period.
     */
    private static Offerings offerings(PackageType... types) {
        List<Package> packages = new ArrayList<>();
        StoreProduct product = new StoreProduct("pro.year", "Pro", "A year", "$4.99", 4990000, "USD", "P1W");
        for (PackageType type : types) packages.add(new Package(type.name(), type, product));
        packages.add(new Package("odd", PackageType.UNKNOWN, new StoreProduct("odd.one", "Odd", "Other", "0,99 €", 990000, "EUR", "")));
        return new Offerings(new Offering("default", packages));
    }

    private static void use(Purchases store) {
        // Swaps the shared instance directly, since configure would build a plain Purchases rather
        // than a Store.
        ReflectionHelpers.setStaticField(Purchases.class, "sharedInstance", store);
    }

    @Before
    public void startMain() {
        // Statics outlive a test here, as they would not outlive the app's process.
        ReflectionHelpers.setStaticField(NativeInterface.class, "offering", null);
        Purchases.offerings = offerings(PackageType.ANNUAL);
        Robolectric.buildActivity(Main.class).setup();
        // Cleared after setup so that events produced while Main starts are not counted by the
        // tests.
        events.clear();
    }

    @Test
    public void offeringReachesNativeCodeOrFails() {
        // The default store answers at once, so the event is already recorded; each array lists
        // ANNUAL's field and then odd's.
        NativeInterface.requestOffering();
        assertEquals("onOfferingSuccess(default, [ANNUAL, odd], [6, 9], [pro.year, odd.one], [Pro, Odd], [A year, Other], "
                + "[$4.99, 0,99 €], [4990000, 990000], [USD, EUR], [P1W, ])", events.get(0));

        // All nine types give ten packages, the nine typed ones plus odd; only the types array is
        // checked.
        Purchases.offerings = offerings(PackageType.values());
        NativeInterface.requestOffering();
        assertTrue(events.get(1), events.get(1).contains(", [0, 2, 3, 4, 5, 6, 7, 8, 9, 9], "));

        // A missing current offering and a store error each give one failure; with a timeout, the
        // expected text joins the message and the underlying message with " - ".
        Purchases.offerings = new Offerings(null);
        NativeInterface.requestOffering();
        use(new Store(new PurchasesError("Network error", "timeout"), false));
        NativeInterface.requestOffering();
        assertEquals(List.of("onOfferingFail(Offering 'current' not found!)", "onOfferingFail(Network error - timeout)"),
                events.subList(2, 4));
    }

    @Test
    public void purchaseFailsUntilTheStorePays() {
        NativeInterface.requestOffering();
        // Only the offering's event is dropped, so the purchase events that follow start at index
        // 0.
        events.clear();
        // The package identifier is "ANNUAL" from type.name(), so lowercase "annual" matches
        // nothing and fails with the missing-package message.
        NativeInterface.requestPurchase("annual");
        // The package is found, but the default store's purchasePackage always errors, so its
        // message is passed on.
        NativeInterface.requestPurchase("ANNUAL");
        // userCancelled true gives onPurchaseCancel instead of a failure; the offering fetched
        // from the earlier store still serves the lookup.
        use(new Store(new PurchasesError("Cancelled", null), true));
        NativeInterface.requestPurchase("ANNUAL");
        // A paying store sends the entitlements before onPurchaseSuccess.
        use(new Store(null, false));
        NativeInterface.requestPurchase("ANNUAL");
        assertEquals(List.of(
                "onPurchaseFail(Could not find package 'annual'! Please make sure you have a working Internet connection.)",
                "onPurchaseFail(The purchase was not paid.)",
                "onPurchaseCancel()",
                ENTITLEMENTS,
                "onPurchaseSuccess()"), events);
    }

    @Test
    public void purchaseBeforeAnyOfferingFails() {
        // startMain reset the offering and no requestOffering ran, so the purchase fails before
        // reaching the store.
        NativeInterface.requestPurchase("ANNUAL");
        assertEquals(List.of("onPurchaseFail(Offering request has failed! Please make sure you have a working Internet connection.)"),
                events);
    }

    @Test
    public void restoreSendsEntitlementsOrFails() {
        use(new Store(null, false));
        NativeInterface.requestRestore();
        use(new Store(new PurchasesError("No store", ""), false));
        NativeInterface.requestRestore();
        // A successful restore sends the entitlements and then onRestoreSuccess; for the error,
        // the expected text has only its message, without the empty underlying message.
        assertEquals(List.of(ENTITLEMENTS, "onRestoreSuccess()", "onRestoreFail(No store)"), events);
    }

    @Test
    public void entitlementsReachNativeCodeFromInitUntilDestroy() {
        use(new Store(null, false));
        NativeInterface.internalInit();
        NativeInterface.syncPurchases();
        NativeInterface.internalDestroy();
        NativeInterface.syncPurchases();
        // The stub calls a listener once when it is set and again on each syncPurchases while it
        // is set; per the test's name, the sync after internalDestroy must add no event.
        assertEquals(List.of(ENTITLEMENTS, ENTITLEMENTS), events);
    }
}
