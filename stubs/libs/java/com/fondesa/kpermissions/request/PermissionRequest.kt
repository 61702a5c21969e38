// Stand-in for com.fondesa.kpermissions.request.PermissionRequest (Fondesa KPermissions, not served here):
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
