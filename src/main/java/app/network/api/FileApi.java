package app.network.api;

import cn.teldero.xingyunweather.model.entity.BaseEntity;
import cn.teldero.xingyunweather.model.entity.FileEntity;

import io.reactivex.Observable;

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
    Observable<BaseEntity<FileEntity>> uploadImage(
            @Part MultipartBody.Part file
    );
}
