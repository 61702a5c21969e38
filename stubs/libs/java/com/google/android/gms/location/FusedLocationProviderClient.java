// Stand-in for com.google.android.gms.location.FusedLocationProviderClient (Play services location, not usable here):
// there is no location provider, so the last location is always unknown (the task succeeds with null, as on a device without a fix).
package com.google.android.gms.location;

import android.location.Location;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class FusedLocationProviderClient {
    FusedLocationProviderClient() {
    }

    public Task<Location> getLastLocation() {
        TaskCompletionSource<Location> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }
}
