package com.torreza.niuniu.api;

import com.torreza.niuniu.api.response.HttpResponse;
import com.torreza.niuniu.bean.Goods;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The server's goods calls. bigType "" asks for goods of every category; type is 10 (Buy) or 20 (Sell).
 */
public interface ApiService {
    @GET("getAllGoods")
    Observable<HttpResponse<List<Goods>>> getAllGoods(@Query("bigType") String bigType);

    @GET("getMyGoods")
    Observable<HttpResponse<List<Goods>>> getMyGoods(@Query("userId") String userId, @Query("type") int type);
}
