// Stand-in for com.fondesa.kpermissions.extension.permissionsBuilder (Fondesa KPermissions: Maven Central's 3.3.0 needs androidx.fragment 1.4.0, which no registry here serves).
// send() checks the permissions with ContextCompat: all granted -> onAccepted; otherwise it asks for them through
// ActivityCompat.requestPermissions (the answer is not awaited) and reports onDenied now, so the caller takes its
// fallback path; once the user has granted them, the next send() reports onAccepted.
package com.fondesa.kpermissions.extension

import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.fondesa.kpermissions.builder.PermissionRequestBuilder
import com.fondesa.kpermissions.request.PermissionRequest

fun FragmentActivity.permissionsBuilder(vararg permissions: String): PermissionRequestBuilder {
    val activity = this
    val requested = arrayOf(*permissions)
    return object : PermissionRequestBuilder {
        override fun build(): PermissionRequest = CompatPermissionRequest(activity, requested)
    }
}

private class CompatPermissionRequest(
    private val activity: FragmentActivity,
    private val permissions: Array<String>
) : PermissionRequest {
    private var accepted: PermissionRequest.AcceptedListener? = null
    private var denied: PermissionRequest.DeniedListener? = null

    override fun acceptedListener(listener: PermissionRequest.AcceptedListener) {
        accepted = listener
    }

    override fun deniedListener(listener: PermissionRequest.DeniedListener) {
        denied = listener
    }

    // a refusal is always reported through onDenied, never as permanent
    override fun permanentlyDeniedListener(listener: PermissionRequest.PermanentlyDeniedListener) {
    }

    override fun send() {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }.toTypedArray()
        if (missing.isEmpty()) {
            accepted?.onPermissionsAccepted(permissions)
            return
        }
        ActivityCompat.requestPermissions(activity, missing, REQUEST_CODE)
        denied?.onPermissionsDenied(missing)
    }

    companion object {
        private const val REQUEST_CODE = 986
    }
}
