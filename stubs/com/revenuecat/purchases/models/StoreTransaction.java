// Stand-in for the RevenueCat Purchases SDK, a billing service (README.md).
package com.revenuecat.purchases.models;

/**
 * Holds nothing, unlike RevenueCat's, which carries the purchase's details.
 */
public class StoreTransaction {
}
