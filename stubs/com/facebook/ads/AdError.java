// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): serves no ads and uses no network.
package com.facebook.ads;

public class AdError {

    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
