/*
 * Serializable record; ZuozheActivity lists these and passes one onward under "entity".
 */
package com.pridador.entity

import java.io.Serializable

class ZuopinEntity(
    var parentId: String = "",
    var title: String = "",
    var content: String = ""
) : Serializable
