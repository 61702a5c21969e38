// Stand-in for Realm: the per-model interface its annotation processor generates for LabelObject
// (com_talvonix_base_data_model_remote_response_LabelObjectRealmProxyInterface, named io.realm.q0 after minification).
// Declares exactly the accessors LabelObject implements, so the model file stays as it is.
package io.realm;

import com.talvonix.base.data.model.remote.response.LabelColor;

public interface q0 {
    LabelColor a();
    void b(String name);
    String c();
    void d(LabelColor colors);
}
