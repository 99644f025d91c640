package com.solderia.appforyou.goodfresh.baseutils;

/**
 * Full addresses of the server calls made through BaseDataAply and the WebView.
 */
public class AppUrl {

    //分类字典(套餐分类 年龄段 营养师职称 专业)
    public static final String GET_KINDS = "http://203.0.113.10:8092/core/dic/getDicByType.do";
    //登录
    public static final String USER_LOGIN = "http://203.0.113.10:8092/core/user/login.do";
    //退出登录
    public static final String OUT_LOGIN = "http://203.0.113.10:8092/core/user/logout.do";
    //发送短信验证码
    public static final String PHONE_MESS = "http://203.0.113.10:8092/core/user/sendCode.do";
    //注册
    public static final String REGIST_FINISH = "http://203.0.113.10:8092/core/user/register.do";
    //找回密码
    public static final String LOST_PASS = "http://203.0.113.10:8092/core/user/findPwd.do";
    //修改密码
    public static final String CHANGE_PASS = "http://203.0.113.10:8092/core/user/updatePwd.do";
    //获取个人资料
    public static final String USER_GET_INFOR = "http://203.0.113.10:8092/core/user/getInfo.do";
    //保存个人资料
    public static final String USER_SAVE_INFOR = "http://203.0.113.10:8092/core/user/saveInfo.do";
    //获取头像
    public static final String USER_PROPRAIT = "http://203.0.113.10:8092/core/user/getPortrait.do";
    //设置头像
    public static final String USER_UPDATEPHOTO = "http://203.0.113.10:8092/core/user/updatePortrait.do";
    //上传图片
    public static final String UPLOAD_PHOTO = "http://203.0.113.10:8092/core/file/upload.do";
    //是否有未读消息
    public static final String CHECK_MESSAGE = "http://203.0.113.10:8092/core/msg/hasUnRead.do";
    //我的消息
    public static final String MY_NEWS = "http://203.0.113.10:8092/core/msg/list.do";
    //版本更新
    public static final String UPDATA_APP = "http://203.0.113.10:8092/core/app/version.do";
    //用户协议
    public static final String USER_AGREEMENT = "http://203.0.113.10:8092/non/agreement.html";
    //购物车列表
    public static final String SHOPPINGCAR_DATA = "http://203.0.113.10:8092/core/shop/list.do";
    //修改购物车商品数量
    public static final String SET_GOODSNUM = "http://203.0.113.10:8092/core/shop/setNum.do";
    //删除购物车商品
    public static final String DELETE_GOODS = "http://203.0.113.10:8092/core/shop/delete.do";
    //默认收货地址
    public static final String GET_DEFAULTADDRES = "http://203.0.113.10:8092/core/address/getDefault.do";
    //收货地址列表
    public static final String USER_ADDRESS = "http://203.0.113.10:8092/core/address/list.do";
    //新增收货地址
    public static final String ADD_ADDRESS = "http://203.0.113.10:8092/core/address/add.do";
    //删除收货地址
    public static final String DELETE_ADDRESS = "http://203.0.113.10:8092/core/address/delete.do";
    //设置默认收货地址
    public static final String UPDATE_DEFAULTADRES = "http://203.0.113.10:8092/core/address/setDefault.do";
    //运费 后面接商品总价(元)
    public static final String GET_FREIGHT = "http://203.0.113.10:8092/core/order/getFreight.do?price=";
    //提交订单
    public static final String CONFIRM_ORDER = "http://203.0.113.10:8092/core/order/confirm.do";
    //我的订单(按状态)
    public static final String MY_ORDER = "http://203.0.113.10:8092/core/order/list.do";
    //撤销订单
    public static final String UNDO_ORDER = "http://203.0.113.10:8092/core/order/undo.do";
    //支付订单
    public static final String PAY_ORDER = "http://203.0.113.10:8092/core/order/pay.do";
    //确认收货
    public static final String CONFIRM_LOGISTICS = "http://203.0.113.10:8092/core/order/confirmReceive.do";
    //查看物流
    public static final String CHECK_LOGISTICS = "http://203.0.113.10:8092/core/order/logistics.do";
    //评价订单
    public static final String EVALUATE = "http://203.0.113.10:8092/core/order/evaluate.do";
    //订单商品明细
    public static final String GET_ORDERITEM = "http://203.0.113.10:8092/core/order/getItems.do";
}
