/*
 * Each load reparses its whole asset file with a new Gson and then filters in memory, so nothing
 * is cached. Filters compare by equality, so a key that no entry has returns an empty list.
 */
package com.pridador.data

import com.google.gson.Gson
import com.pridador.App
import com.pridador.entity.GushiEntity
import com.pridador.entity.JuziEntity
import com.pridador.entity.ZuopinEntity
import com.pridador.entity.ZuozheEntity

/**
 * Reads the poems, lines, authors and works from the JSON arrays in assets.
 */
object TypeResolver {

    fun loadGushi(type: String?): List<GushiEntity> = read("gushi.json", Array<GushiEntity>::class.java).filter { it.type == type }

    fun loadJuzi(): List<JuziEntity> = read("juzi.json", Array<JuziEntity>::class.java)

    fun loadZuozhe(chaodai: String?): List<ZuozheEntity> = read("zuozhe.json", Array<ZuozheEntity>::class.java).filter { it.chaodai == chaodai }

    fun getZuopinList(sysId: String): List<ZuopinEntity> = read("zuopin.json", Array<ZuopinEntity>::class.java).filter { it.parentId == sysId }

    /**
     * use closes the reader even when parsing throws.
     */
    private fun <T> read(name: String, type: Class<Array<T>>): List<T> =
        App.getContext().assets.open(name).reader().use { Gson().fromJson(it, type).toList() }
}
