// Stand-in for the optional Google Play services API the sign-in helper adds for saved games (Drive app folder).
package apis;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.List;

public final class OptionalApi {
    public static final Scope SCOPE = new Scope("https://www.googleapis.com/auth/drive.appdata");
    public static final Api<Object> API = new Api<Object>("Drive.API", new Api.BaseClientBuilder<Object>() {
        @Override
        public List<Scope> getImpliedScopes(Object options) {
            return Collections.emptyList();
        }
    });

    private OptionalApi() {
    }
}
