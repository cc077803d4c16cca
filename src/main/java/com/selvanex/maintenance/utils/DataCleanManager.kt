/*
 * Measures and clears the app's cache: the internal cacheDir, plus the external cache dir when
 * external storage is mounted. getTotalCacheSize sums both trees with the recursive getFolderSize
 * and turns the byte count into text with getFormatSize. clearAllCache passes the same directories
 * to the recursive deleteDir, which removes their contents and the directories themselves.
 */
package com.selvanex.maintenance.utils

import android.content.Context
import android.os.Environment
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 应用缓存清理操作的工具类
 * 清空app缓存数据
 * 应用内缓存（内置缓存+外置缓存）
 * */
object DataCleanManager {

    /**
     * 获取内置缓存+外置缓存
     */
    @Throws(Exception::class)
    fun getTotalCacheSize(context: Context): String {
        var cacheSize: Long = getFolderSize(context.cacheDir)
        // The external cache is counted only while the storage state is MEDIA_MOUNTED; a null
        // externalCacheDir adds 0, because getFolderSize catches the resulting exception.
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            //获取应用外置缓存 /sdcard/Android/data/<application package>/cache
            cacheSize += getFolderSize(context.externalCacheDir)
        }
        return getFormatSize(cacheSize.toDouble())
    }

    /**
     * 清除 应用内缓存所有数据
     * 包括内置缓存+外置缓存
     */
    fun clearAllCache(context: Context) {
        // deleteDir removes cacheDir itself as well as everything inside it.
        deleteDir(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            deleteDir(context.externalCacheDir)
        }
    }

    /**
     * 递归删除目录下所有内容及目录本身
     * @param dir             文件对象
     * @return 是否删除成功
     */
    fun deleteDir(dir: File?): Boolean {
        // A directory has to be emptied first, because File.delete() fails on a non-empty
        // directory.
        if (dir != null && dir.isDirectory) {
            dir.list()?.let {
                for (child in it) {
                    val success = deleteDir(File(dir, child))
                    // Stops at the first child that cannot be deleted and returns false, leaving
                    // the remaining siblings and the parent in place.
                    if (!success) {
                        return false
                    }
                }
            }
        }
        // For a plain file or an emptied directory this is the actual deletion; a null dir yields
        // false.
        return dir?.delete() ?: false
    }


    /**
     * 获取文件夹大小
     *
     * @param file File实例
     * @return long 文件夹大小
     */
    @Throws(Exception::class)
    fun getFolderSize(file: File?): Long {
        var size: Long = 0
        // Any error, including a null file hitting the !!, is printed, and the size counted so far
        // is returned.
        try {
            file!!.listFiles()?.let {
                for (i in it.indices) {
                    // 如果下面还有文件
                    size += if (it[i].isDirectory) {
                        // Subdirectories are summed recursively, so the result is the byte total
                        // of every file in the tree.
                        getFolderSize(it[i])
                    } else {
                        it[i].length()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return size
    }

    /**
     * 格式化单位
     */
    private fun getFormatSize(size: Double): String {
        // Divides by 1024 at each step and stops at the first unit below 1024; for example,
        // 1,572,864 bytes gives 1536 K, then 1.5 M, which is formatted as "1.50M".
        val kiloByte = size / 1024
        if (kiloByte < 1) {
            // Anything under 1024 bytes, including 0, is shown as "0K".
            return "0K"
        }
        val megaByte = kiloByte / 1024
        if (megaByte < 1) {
            val kiloByteDecimal = BigDecimal(kiloByte.toString())
            // Two decimals rounded half-up, printed without exponent notation.
            return kiloByteDecimal.setScale(2, RoundingMode.HALF_UP)
                    .toPlainString() + "K"
        }
        val gigaByte = megaByte / 1024
        if (gigaByte < 1) {
            val megaByteDecimal = BigDecimal(megaByte.toString())
            return megaByteDecimal.setScale(2, RoundingMode.HALF_UP)
                    .toPlainString() + "M"
        }
        val teraBytes = gigaByte / 1024
        if (teraBytes < 1) {
            val gigaByteDecimal = BigDecimal(gigaByte.toString())
            return gigaByteDecimal.setScale(2, RoundingMode.HALF_UP)
                    .toPlainString() + "GB"
        }
        val teraByteDecimal = BigDecimal(teraBytes)
        return teraByteDecimal.setScale(2, RoundingMode.HALF_UP)
                .toPlainString() + "TB"
    }
}
