// Stand-in for Firebase Remote Config's config container: one set of key -> string values and the
// time they were fetched.
package configfetch;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigSnapshot {
    /** Fetch time of values that were never fetched (the defaults). */
    public static final Date defaultFetchTime = new Date(0L);

    /** The values, key -> string. A copy, so later changes to the caller's object do not reach it. */
    public final JSONObject configs;
    public final Date fetchTime;

    /**
     * Only configs and fetchTime are kept: experiments, personalization, template version and
     * rollouts have no use here.
     */
    public ConfigSnapshot(JSONObject configs, Date fetchTime, JSONArray abtExperiments,
                          JSONObject personalizationMetadata, long templateVersion,
                          JSONArray rolloutMetadata) throws JSONException {
        this.configs = new JSONObject(configs.toString());
        this.fetchTime = fetchTime;
    }
}
