// Stand-in for com.fondesa.kpermissions.builder.PermissionRequestBuilder (Fondesa KPermissions, not served here).
package com.fondesa.kpermissions.builder

import com.fondesa.kpermissions.request.PermissionRequest

interface PermissionRequestBuilder {
    fun build(): PermissionRequest
}
