/*
 * Builds Retrofit clients for a caller-given base URL and declares every HTTP GET endpoint the app
 * calls as methods on one service interface. A caller gets an ApiManagerService from getService,
 * calls an endpoint method with its query values, and subscribes to the returned Observable to
 * receive the JSON response parsed into the matching bean type. The class holds no state, so each
 * getService call produces an independent client. Fixed query parts such as type=meal or limit=5
 * are written into the annotation paths, while per-call values are added through @Query
 * parameters.
 */
package com.solderia.appforyou.goodfresh.utils;

import com.solderia.appforyou.goodfresh.bean.AddGoodsBean;
import com.solderia.appforyou.goodfresh.bean.BoutiquePackageBean;
import com.solderia.appforyou.goodfresh.bean.CommodityDetailsBean;
import com.solderia.appforyou.goodfresh.bean.Commoditylevel;
import com.solderia.appforyou.goodfresh.bean.ConsultingRecordsBean;
import com.solderia.appforyou.goodfresh.bean.DietitianBean;
import com.solderia.appforyou.goodfresh.bean.DietitianDetailsBean;
import com.solderia.appforyou.goodfresh.bean.DietitianDetailsListBean;
import com.solderia.appforyou.goodfresh.bean.FollowBean;
import com.solderia.appforyou.goodfresh.bean.FollowDietitian;
import com.solderia.appforyou.goodfresh.bean.Food;
import com.solderia.appforyou.goodfresh.bean.HomeCarousel;
import com.solderia.appforyou.goodfresh.bean.MyFollowBean;
import com.solderia.appforyou.goodfresh.bean.Recommending;
import com.solderia.appforyou.goodfresh.bean.RecordBean;
import com.solderia.appforyou.goodfresh.bean.SearchBean;
import com.solderia.appforyou.goodfresh.bean.Smallcommodities;
import com.solderia.appforyou.goodfresh.bean.SubClassBean;
import com.solderia.appforyou.goodfresh.bean.SunSingleBean;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;
import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;

public class ApiManager {

    /**
     * A new Retrofit instance is built on each call and nothing is cached, so callers that need
     * the service repeatedly should keep the returned object rather than call this again for every
     * request. The baseUrl string is passed straight to the builder, and every relative path in
     * ApiManagerService is resolved against it.
     */
    public static ApiManagerService getService(String baseUrl) {
        // The RxJava call adapter is what lets the interface methods return Observable instead of
        // Call, and the Gson converter turns each JSON response body into the declared bean class.
        // No scheduler is set here, so callers pick threads with subscribeOn and observeOn.
        Retrofit restAdapter = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()) // 使用Rxjava
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // Retrofit generates the implementation from the annotations at runtime, so a method whose
        // signature does not fit these factories fails when it is first used, not at compile time.
        return restAdapter.create(ApiManagerService.class);
    }
    public interface ApiManagerService {
        //首页轮播
        @GET("non/hl/all.do")
        Observable<HomeCarousel> getCarousel();
        //分类页 一级分类滚动条数据
        @GET("/core/dic/getDicByType.do?type=firstLevel")
        Observable<Commoditylevel> getScollViewData(@Query("limit") String limit);
        //首页 热门推荐商品
        @GET("/core/product/getTopType.do")
        Observable<Recommending> getHomeCommodity();
        //首页 今日美食
        @GET("/core/product/getTopByType.do?type=meal")
        Observable<Food> getFood(@Query("pageIndex") int pageIndex,
                                 @Query("limit") int limit);
        //小分类商品列表
        @GET("/core/product/getProductByType.do?")
        Observable<SubClassBean> getShopData(@Query("typeId") int typeId,
                                             @Query("pageIndex") int pageIndex);

        //大分类转小分类商品种类
        @GET("/core/product/getTypeByBigType.do?&limit=0")
        Observable<Smallcommodities> getSmallData(@Query("typeId") int typeId);

        //当前页面商品 加入购物车
        @GET("core/shop/add.do?")
        Observable<AddGoodsBean> getAddRest(@Query("productId") int productId,
                                            @Query("num") int num,
                                            @Query("token") String token);

        //精品套餐分页
        @GET("core/product/searchMeal.do?&limit=5")
        Observable<BoutiquePackageBean> getBPData(@Query("typeId") int typeId,
                                                  @Query("ageId") int ageId,
                                                  @Query("pageIndex") int pageIndex);
        //商品详情
        @GET("/core/product/getProductInfo.do?")
        Observable<CommodityDetailsBean> getDeatil(@Query("id") int id);
        //营养师详情 套餐列表
        @GET("/core/product/getMealByAid.do?limit=0")
        Observable<DietitianDetailsListBean> getListData(@Query("accountId") int accountId,
                                                         @Query("pageIndex") int pageIndex
                                                         );

        //关注/取消关注营养师
        @GET("core/follow/interestornot.do?")
        Observable<FollowBean> getFollowRusult(@Query("token") String token,
                                               @Query("did") int did
                                               );
        //营养师默认详情
        @GET("/core/ac/getDietitianDetail.do?")
        Observable<DietitianDetailsBean> getUPData(@Query("did") int did);

        //商品评论
        @GET("core/product/getComment.do?&limit=0")
        Observable<SunSingleBean> getSunDate(@Query("pid") int pid,
                                             @Query("pageIndex") int pageIndex
                                            );
        //营养师列表(分页)
        @GET("/core/ac/getDietitians.do?limit=5")
        Observable<DietitianBean> getDiettianData(@Query("majorId") int majorId,
                                                  @Query("levelId") int levelId,
                                                  @Query("pageIndex") int pageIndex
                                                  );

        //搜索商品
        @GET("core/product/search.do?&limit=0")
        Observable<SearchBean> getSearchDate(@Query("name") String name,
                                             @Query("pageIndex") int pageIndex
                                            );
        //我关注的营养师
        @GET("/core/ac/getInterestDietitian.do?limit=5")
        Observable<MyFollowBean> getFollowData(@Query("token") String token,
                                               @Query("pageIndex") int pageIndex);
        //我关注的营养师(id)
        @GET("/core/ac/getInterestDietitian.do?")
        Observable<FollowDietitian> getDietitian(@Query("token") String token,
                                                 @Query("limit") int limit
                                                 );
        //营养师收到的咨询记录
        @GET("/core/ac/getTargetConsult.do?")
        Observable<ConsultingRecordsBean> getDietiRecords(@Query("token") String token,
                                                          @Query("pageIndex") int pageIndex,
                                                          @Query("limit") int limit
                                                          );
        //营养师新增咨询
        @GET("/core/ac/addConsult.do?")
        Observable<RecordBean> getRecordData(@Query("token") String token,
                                             @Query("did") int did
                                             );
        //用户的咨询记录
        @GET("/core/ac/getConsults.do?")
        Observable<ConsultingRecordsBean> getRecords(@Query("token") String token,
                                                     @Query("pageIndex") int pageIndex,
                                                     @Query("limit") int limit
                                                     );
    }
}
