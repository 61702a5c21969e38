/*
 * Subclasses FirebaseInstanceIdService without adding anything, so all of its behaviour is
 * inherited.
 */
package com.talvonix.base.data.service;

import com.google.firebase.iid.FirebaseInstanceIdService;

public final class SuperdostavkaInstanceIDService extends FirebaseInstanceIdService {
}
