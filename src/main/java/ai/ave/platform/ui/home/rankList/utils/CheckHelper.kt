/*
 * Keeps a filter checklist in step with a comma-separated selection saved in shared preferences
 * under a given key. init must run first: it takes the items, context and key, then restores the
 * checked flags from the saved string. onResult applies a new selection to the same items and
 * writes it back. getCheckCacheList copies the current items out as CacheCheckData.
 */
package ai.ave.platform.ui.home.rankList.utils

import ai.ave.platform.util.SharedPreferenceUtils
import ai.ave.platform.view.pop.PopCommonCheckList
import android.content.Context

class CheckHelper {
    /**
     * Assigned only in init; onResult reads it and spKey, so calling onResult before init throws
     * because these lateinit fields are still unset.
     */
    private lateinit var context: Context
    private var checkList: MutableList<PopCommonCheckList.CommonCheckData> = ArrayList()
    private lateinit var spKey: String


    /**
     * In the copy the first entry is always flagged isAll, whatever its own flag; the name, icon,
     * save string and checked state come from the current items.
     */
    fun getCheckCacheList(): MutableList<CacheCheckData> {
        return checkList.mapIndexed { index, item ->
            CacheCheckData(item.dataName, item.dataIcon, item.obtainSaveString()).apply {
                isAll = index == 0
                isChecked = item.isChecked
            }
        }.toMutableList()
    }

    fun init(list: List<PopCommonCheckList.CommonCheckData>, context: Context, spKey: String) {
        checkList.clear()
        checkList.addAll(list)
        this.spKey = spKey
        this.context = context

        // A missing or empty saved string leaves the flags as passed in, and that empty string is
        // exactly what onResult stores for an empty selection.
        SharedPreferenceUtils.getInstance(context).getString(this.spKey)?.let {
            if (it.isNotEmpty()) {
                // Trailing empty pieces are dropped, so a saved "a,b," gives the two values a and
                // b.
                val arr = it.split(",").dropLastWhile { item -> item.isEmpty() }.toTypedArray()
                if (arr.isNotEmpty() && checkList.isNotEmpty()) {
                    checkList.forEach {item ->
                        if (!item.isAll) {
                            item.isChecked = arr.indexOf(item.obtainSaveString()) != -1
                            if (!item.isChecked) {
                                // Any unselected item clears the first entry, so the all option
                                // stays checked only when every other item was in the saved list.
                                checkList[0].isChecked = false
                            }
                        }
                    }
                }
            }
        }
    }

    fun onResult(result: List<PopCommonCheckList.CommonCheckData>) {
        var stringBuilder = StringBuilder("")
        // An empty selection checks every item and saves an empty string.
        if (result.isEmpty()) {
            checkList.forEach {
                it.isChecked = true
            }
        } else {
            if (checkList[0].isAll) {
                checkList[0].isChecked = false
            }

            val resultSet = HashSet<String>()
            result.forEach {
                stringBuilder.append(it.obtainSaveString() + ",")
                resultSet.add(it.obtainSaveString())
            }
            checkList.forEach {
                if (!it.isAll) {
                    it.isChecked = resultSet.contains(it.obtainSaveString())
                }
            }
            // Removes the trailing comma, so the save strings a and b are stored as "a,b".
            if (stringBuilder.isNotEmpty()) {
                stringBuilder.deleteCharAt(stringBuilder.length - 1)
            }
        }
        SharedPreferenceUtils.getInstance(context).saveString(spKey, stringBuilder.toString())

    }

    class CacheCheckData(val name: String, val icon: String, val saveData: String) : PopCommonCheckList.CommonCheckData() {
        override fun obtainDataName(): String {
            return name;
        }

        override fun obtainDataIcon(): String {
            return icon;
        }

        override fun obtainSaveString(): String {
            return saveData
        }

    }
}
