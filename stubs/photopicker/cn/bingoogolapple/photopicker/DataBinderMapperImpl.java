// Stand-in for BGA PhotoPicker's generated DataBinderMapperImpl: like its base-adapter library's, it maps no layouts.
package cn.bingoogolapple.photopicker;

public class DataBinderMapperImpl extends cn.bingoogolapple.baseadapter.DataBinderMapperImpl {
}
