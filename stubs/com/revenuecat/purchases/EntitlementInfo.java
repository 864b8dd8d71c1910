// Stand-in for the RevenueCat Purchases SDK, a billing service (README.md).
package com.revenuecat.purchases;

import java.util.Date;

public class EntitlementInfo {
    private final String identifier;
    private final boolean isActive;
    private final Date expirationDate;

    public EntitlementInfo(String identifier, boolean isActive, Date expirationDate) {
        this.identifier = identifier;
        this.isActive = isActive;
        this.expirationDate = expirationDate;
    }

    public String getIdentifier() {
        return identifier;
    }

    public boolean isActive() {
        return isActive;
    }

    public Date getExpirationDate() {
        return expirationDate;
    }
}
