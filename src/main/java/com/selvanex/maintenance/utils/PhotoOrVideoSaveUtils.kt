/*
 * Keeps pending camera results for three flows, StartProcess, ProcessRecord and SubmitReceipt, in
 * the default MMKV store. Each flow has its own set of keys. A save call records the camera type,
 * then either the photo paths plus their LocalMedia list as Gson JSON or a video path, and finally
 * a boolean flag. Callers check the has method, branch on the stored camera type to pick the photo
 * or video getters, and call the delete method to drop every key of that flow.
 */
package com.selvanex.maintenance.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.entity.LocalMedia
import com.selvanex.maintenance.camera.JCameraView
import com.tencent.mmkv.MMKV

object PhotoOrVideoSaveUtils {

    // Camera type 257 stores photos; any other type stores a video path
    fun saveStartProcess(cameraType: Int?, photos: ArrayList<String>? = ArrayList(), selectImages:ArrayList<LocalMedia>? = ArrayList(), video:String? = null){
        val mmkv = MMKV.defaultMMKV()
        cameraType?.let {
            mmkv.encode("cameraTypeStartProcess", it)
            if (it == JCameraView.BUTTON_STATE_ONLY_CAPTURE)    {
                mmkv.encode("photosStartProcess", Gson().toJson(photos))
                mmkv.encode("photosStartProcessImages", Gson().toJson(selectImages))
            }else{
                mmkv.encode("videoStartProcess", video)
            }
            mmkv.encode("saveStartProcess",true)
        }

    }

    fun hasStartProcess():Boolean{
        return MMKV.defaultMMKV().getBoolean("saveStartProcess", false)
    }

    fun getStartProcessCameraType():Int{
        // With nothing saved, this returns BUTTON_STATE_BOTH rather than a value written by
        // saveStartProcess.
        return MMKV.defaultMMKV().getInt("cameraTypeStartProcess",JCameraView.BUTTON_STATE_BOTH)
    }

    fun getStartProcessVideo():String?{
        return MMKV.defaultMMKV().getString("videoStartProcess","")
    }

    fun getStartProcessPhotos(): ArrayList<String>?{
        // Decodes the JSON written by saveStartProcess. With no stored key, the empty default
        // makes Gson return null, so callers must handle null.
        return Gson().fromJson(MMKV.defaultMMKV().getString("photosStartProcess",""), object : TypeToken<ArrayList<String>>(){}.type)
    }

    fun getStartProcessImages(): ArrayList<LocalMedia>? {
       return Gson().fromJson(MMKV.defaultMMKV().getString("photosStartProcessImages",""), object : TypeToken<ArrayList<LocalMedia>>(){}.type)
    }

    fun deleteStartProcess(){
        // Removes the flag together with the data, so hasStartProcess reads false afterwards.
        MMKV.defaultMMKV().removeValuesForKeys( arrayOf("saveStartProcess","cameraTypeStartProcess","photosStartProcess","photosStartProcessImages","videoStartProcess") )
    }


    /**
     * Mirrors saveStartProcess under the ProcessRecord keys. It leaves the text from
     * saveProcessRecordContent untouched, so text and media can be stored together in one record.
     */
    fun saveProcessRecord(cameraType: Int?, photos: ArrayList<String>? = ArrayList(), selectImages:ArrayList<LocalMedia>? = ArrayList(), video:String? = null){
        val mmkv = MMKV.defaultMMKV()
        cameraType?.let {
            mmkv.encode("cameraTypeProcessRecord", it)
            if (it == JCameraView.BUTTON_STATE_ONLY_CAPTURE) {
                mmkv.encode("photosProcessRecord", Gson().toJson(photos))
                mmkv.encode("photosProcessRecordImages", Gson().toJson(selectImages))
            }else{
                mmkv.encode("videoProcessRecord", video)
            }
            mmkv.encode("saveProcessRecord",true)
        }

    }
    /**
     * Also sets the ProcessRecord flag, so hasProcessRecord can be true with only text saved. In
     * that case the camera type reads as BUTTON_STATE_BOTH and the photo getters return null.
     */
    fun saveProcessRecordContent(content:String? = null){
        val mmkv = MMKV.defaultMMKV()
        mmkv.encode("contentProcessRecord", content)
        mmkv.encode("saveProcessRecord",true)
    }

    fun hasProcessRecord():Boolean{
        return MMKV.defaultMMKV().getBoolean("saveProcessRecord", false)
    }

    fun getProcessRecordCameraType():Int{
        return MMKV.defaultMMKV().getInt("cameraTypeProcessRecord",JCameraView.BUTTON_STATE_BOTH)
    }

    fun getProcessRecordVideo():String?{
        return MMKV.defaultMMKV().getString("videoProcessRecord","")
    }

    fun getProcessRecordContent():String?{
        return MMKV.defaultMMKV().getString("contentProcessRecord","")
    }

    fun getProcessRecordPhotos():ArrayList<String>?{
        return Gson().fromJson(MMKV.defaultMMKV().getString("photosProcessRecord",""), object : TypeToken<ArrayList<String>>(){}.type)
    }

    fun getProcessRecordImages(): ArrayList<LocalMedia>? {
        return Gson().fromJson(MMKV.defaultMMKV().getString("photosProcessRecordImages",""), object : TypeToken<ArrayList<LocalMedia>>(){}.type)
    }

    fun deleteProcessRecord(){
        // Unlike the other two delete methods, this one also clears the saved text content.
        MMKV.defaultMMKV().removeValuesForKeys( arrayOf("saveProcessRecord","cameraTypeProcessRecord","photosProcessRecord","photosProcessRecordImages","videoProcessRecord","contentProcessRecord") )
    }

    /**
     * Same layout and rules as saveStartProcess, under the SubmitReceipt keys.
     */
    fun saveSubmitReceipt(cameraType: Int?, photos: ArrayList<String>? = ArrayList(), selectImages:ArrayList<LocalMedia>? = ArrayList(), video:String? = null){
        val mmkv = MMKV.defaultMMKV()
        cameraType?.let {
            mmkv.encode("cameraTypeSubmitReceipt", it)
            if (it == JCameraView.BUTTON_STATE_ONLY_CAPTURE)    {
                mmkv.encode("photosSubmitReceipt", Gson().toJson(photos))
                mmkv.encode("photosSubmitReceiptImages", Gson().toJson(selectImages))
            }else{
                mmkv.encode("videoSubmitReceipt", video)
            }
            mmkv.encode("saveSubmitReceipt",true)
        }
    }

    fun hasSubmitReceipt():Boolean{
        return MMKV.defaultMMKV().getBoolean("saveSubmitReceipt", false)
    }

    fun getSubmitReceiptCameraType():Int{
        return MMKV.defaultMMKV().getInt("cameraTypeSubmitReceipt",JCameraView.BUTTON_STATE_BOTH)
    }

    fun getSubmitReceiptVideo():String?{
        return MMKV.defaultMMKV().getString("videoSubmitReceipt","")
    }

    fun getSubmitReceiptPhotos(): ArrayList<String>?{
        return Gson().fromJson(MMKV.defaultMMKV().getString("photosSubmitReceipt",""), object : TypeToken<ArrayList<String>>(){}.type)
    }

    fun getSubmitReceiptImages(): ArrayList<LocalMedia>? {
       return Gson().fromJson(MMKV.defaultMMKV().getString("photosSubmitReceiptImages",""), object : TypeToken<ArrayList<LocalMedia>>(){}.type)
    }

    fun deleteSubmitReceipt(){
        MMKV.defaultMMKV().removeValuesForKeys( arrayOf("saveSubmitReceipt","cameraTypeSubmitReceipt","photosSubmitReceipt","photosSubmitReceiptImages","videoSubmitReceipt") )
    }
}
