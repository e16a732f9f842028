package app.network.api;

import cn.teldero.xingyunweather.model.entity.BaseEntity;
import cn.teldero.xingyunweather.model.entity.FileEntity;

import g.a.l_2;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

// 文件相关
public interface FileApi {
    /**
     * 上传图片
     */
    @Multipart
    @POST("file/image")
    l_2<BaseEntity<FileEntity>> uploadImage(
            @Part MultipartBody.Part file
    );
}
