/*
 * Mutable Serializable record of six String properties, all defaulting to empty strings.
 */
package com.pridador.entity

import java.io.Serializable

class JuziEntity(
    var title: String = "",
    var laizi: String = "",
    var content: String = "",
    var yiwen: String = "",
    var zhushi: String = "",
    var shangxi: String = ""
) : Serializable
