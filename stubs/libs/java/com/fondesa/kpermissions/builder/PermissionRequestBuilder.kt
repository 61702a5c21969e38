// Stand-in for com.fondesa.kpermissions.builder.PermissionRequestBuilder (Fondesa KPermissions: Maven Central's 3.3.0 needs androidx.fragment 1.4.0, which no registry here serves).
package com.fondesa.kpermissions.builder

import com.fondesa.kpermissions.request.PermissionRequest

interface PermissionRequestBuilder {
    fun build(): PermissionRequest
}
