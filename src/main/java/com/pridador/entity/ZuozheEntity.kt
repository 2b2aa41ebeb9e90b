/*
 * Serializable record read by ZuozheActivity, whose sysId selects which ZuopinEntity list is
 * shown.
 */
package com.pridador.entity

import java.io.Serializable

class ZuozheEntity(
    var zuozhe: String = "",
    var image: String = "",
    var chaodai: String = "",
    var content: String = "",
    var sysId: String = ""
) : Serializable
