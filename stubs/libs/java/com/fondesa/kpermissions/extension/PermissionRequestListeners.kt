// Stand-in for com.fondesa.kpermissions.extension.listeners (Fondesa KPermissions, not served here).
package com.fondesa.kpermissions.extension

import com.fondesa.kpermissions.dsl.PermissionRequestDSL
import com.fondesa.kpermissions.request.PermissionRequest

fun PermissionRequest.listeners(listeners: PermissionRequestDSL.() -> Unit) {
    PermissionRequestDSL(this).listeners()
}
