/*
 * Mutable Serializable record of eight String properties, each defaulting to empty, so a
 * no-argument constructor exists.
 */
package com.pridador.entity

import java.io.Serializable

class GushiEntity(
    var title: String = "",
    var zuozhe: String = "",
    var chaodai: String = "",
    var content: String = "",
    var yiwen: String = "",
    var zhushi: String = "",
    var shangxi: String = "",
    var type: String = ""
) : Serializable
