// Stand-in for com.fondesa.kpermissions.extension.listeners (Fondesa KPermissions: Maven Central's 3.3.0 needs androidx.fragment 1.4.0, which no registry here serves).
package com.fondesa.kpermissions.extension

import com.fondesa.kpermissions.dsl.PermissionRequestDSL
import com.fondesa.kpermissions.request.PermissionRequest

fun PermissionRequest.listeners(listeners: PermissionRequestDSL.() -> Unit) {
    PermissionRequestDSL(this).listeners()
}
