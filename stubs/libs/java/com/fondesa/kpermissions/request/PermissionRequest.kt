// Stand-in for com.fondesa.kpermissions.request.PermissionRequest (Fondesa KPermissions: Maven Central's 3.3.0 needs androidx.fragment 1.4.0, which no registry here serves):
// a runtime-permission request with the listeners of its (deprecated) listener API.
package com.fondesa.kpermissions.request

interface PermissionRequest {
    fun acceptedListener(listener: AcceptedListener)

    fun deniedListener(listener: DeniedListener)

    fun permanentlyDeniedListener(listener: PermanentlyDeniedListener)

    fun send()

    interface AcceptedListener {
        fun onPermissionsAccepted(permissions: Array<out String>)
    }

    interface DeniedListener {
        fun onPermissionsDenied(permissions: Array<out String>)
    }

    interface PermanentlyDeniedListener {
        fun onPermissionsPermanentlyDenied(permissions: Array<out String>)
    }
}
