// Stand-in for the RevenueCat Purchases SDK, a billing service (README.md).
package com.revenuecat.purchases;

public class PurchasesError {
    private final String message;
    private final String underlyingErrorMessage;

    /**
     * Takes the message as given, whereas the SDK's PurchasesError is built from an error code and
     * takes its message from that code's description.
     */
    public PurchasesError(String message, String underlyingErrorMessage) {
        this.message = message;
        this.underlyingErrorMessage = underlyingErrorMessage;
    }

    public String getMessage() {
        return message;
    }

    public String getUnderlyingErrorMessage() {
        return underlyingErrorMessage;
    }
}
