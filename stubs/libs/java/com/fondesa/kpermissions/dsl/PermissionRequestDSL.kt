// Stand-in for com.fondesa.kpermissions.dsl.PermissionRequestDSL (Fondesa KPermissions: Maven Central's 3.3.0 needs androidx.fragment 1.4.0, which no registry here serves):
// the receiver of request.listeners { onAccepted { } onDenied { } onPermanentlyDenied { } }.
package com.fondesa.kpermissions.dsl

import com.fondesa.kpermissions.request.PermissionRequest

class PermissionRequestDSL internal constructor(private val request: PermissionRequest) {
    fun onAccepted(callback: (Array<out String>) -> Unit) {
        request.acceptedListener(object : PermissionRequest.AcceptedListener {
            override fun onPermissionsAccepted(permissions: Array<out String>) = callback(permissions)
        })
    }

    fun onDenied(callback: (Array<out String>) -> Unit) {
        request.deniedListener(object : PermissionRequest.DeniedListener {
            override fun onPermissionsDenied(permissions: Array<out String>) = callback(permissions)
        })
    }

    /**
     * Requests from this stub's permissionsBuilder never call this and send every refusal to
     * onDenied; KPermissions reports permanent refusals here.
     */
    fun onPermanentlyDenied(callback: (Array<out String>) -> Unit) {
        request.permanentlyDeniedListener(object : PermissionRequest.PermanentlyDeniedListener {
            override fun onPermissionsPermanentlyDenied(permissions: Array<out String>) = callback(permissions)
        })
    }
}
