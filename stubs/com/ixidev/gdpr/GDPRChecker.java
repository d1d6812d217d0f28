// Stand-in for the GDPR consent checker, which is not served here; the consent service that
// decides whether a form is due can't be reached, so check() asks for no consent.
package com.ixidev.gdpr;

import android.content.Context;

public class GDPRChecker {

    public GDPRChecker withContext(Context context) {
        return this;
    }

    public GDPRChecker withPrivacyUrl(String privacyUrl) {
        return this;
    }

    public GDPRChecker withPublisherIds(String... publisherIds) {
        return this;
    }

    public void check() {
    }
}
