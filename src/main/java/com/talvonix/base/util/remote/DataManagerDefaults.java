package com.talvonix.base.util.remote;

import com.talvonix.base.data.model.remote.response.CheckPhoneResponse;
import com.talvonix.base.order.AppRepository;

import io.reactivex.rxjava3.core.Observable;

/** Java callers' form of AppRepository.checkPhoneNumber with its default argument: mask bit 8 leaves `call` unset. */
public final class DataManagerDefaults {
    private DataManagerDefaults() {
    }

    public static Observable<CheckPhoneResponse> checkPhoneNumberWithDefaults(AppRepository repository, String phone, String key,
                                                                              String guid, Boolean call, int mask, Object marker) {
        return repository.checkPhoneNumber(phone, key, guid, (mask & 8) != 0 ? null : call);
    }
}
