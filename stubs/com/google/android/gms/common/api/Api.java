// Stand-in for a Google Play services API token (com.google.android.gms.common.api.Api).
package com.google.android.gms.common.api;

/** Names one API that a GoogleApiClient is built with; O is the type of its options. */
public final class Api<O> {

    private final String name;

    public Api(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
