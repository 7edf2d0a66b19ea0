// Stand-in for Google Play services common.api.Api (a = its client builder).
package com.google.android.gms.common.api;

import java.util.List;

public final class Api<O> {
    /** Gives the scopes an API implies for its options. */
    public interface BaseClientBuilder<O> {
        List<Scope> getImpliedScopes(O options);
    }

    public final String name;
    public final BaseClientBuilder<O> a;

    public Api(String name, BaseClientBuilder<O> clientBuilder) {
        this.name = name;
        this.a = clientBuilder;
    }
}
