/*
 * Central list of endpoint URLs as static string constants, each built by appending a path to one
 * of two base addresses or given as a whole address. HttpDao compares request URLs against
 * APILOGIN to decide whether to attach the stored Authorization token. Constants ending in a slash
 * form the start of a path rather than a complete endpoint.
 */
package com.altetro.cityband.api;

public class Interface {

    /**
     * Only the token endpoint uses this host; every other relative path is built on BASE_URL.
     */
    private static final String BASE_AUTH_URL = "https://identity.example/";
    //服务端地址
    private static final String BASE_URL = "https://api.example:10010/v1/api/";
    /**
     * HttpDao matches this exact string to leave out the Authorization header, so login requests
     * must be built from this same constant.
     */
    public static final String APILOGIN = BASE_AUTH_URL + "connect/token";//登陆
    public  static final String IS_EXISTS=BASE_URL+"member/";
    public  static final String CREATE=BASE_URL+"member/create";
    public static final String VERIFICATION=BASE_URL+"member/verification/";
    public  static final String CHANG_PASSWORD=BASE_URL+"member/password";
    public static final String GET_CODE=BASE_URL+"member/verificationCode/";
    public static final String COMPANY_DETAIL=BASE_URL+"company/";
    public static final String SUBMIT_COMPANY_MSG=BASE_URL+"company/submit";
    public static final String AUTH_DRIVER=BASE_URL+"driver/authDriver";
    /**
     * Absolute address on its own host, not built from BASE_URL.
     */
    public static final String OCR_ID_CARD="https://ocr.example/api/v1/idcardocr/getInfo";
    public static final String GET_NAME=BASE_URL+"businesses/organizations/name";
    public static final String GET_COMPANY_MSG=BASE_URL+"businesses/organizations/out";
    public static final String SAVE_COMPANY_MSG=BASE_URL+"businesses/organizations/";
    public static final String CHECK_ID_CARD=BASE_URL+"driver/checkIdCard";
    public static final String GET_INFO=BASE_URL+"base/info";
    public static final String MESSAGE=BASE_URL+"base/message";
    public static final String REMOVE=BASE_URL+"base/remove/";
    public static final String UPLOAD_IMAGE=BASE_URL+"base/newuploadImage";
    public static final String GET_DRIVER_INFO=BASE_URL+"driver/getDriverInfo";
    public static final String APPVERSION=BASE_URL+"base/appVersion/";
    //车辆
    public static final String CAR_PAGE=BASE_URL+"app/car/select";
    public static final String MY_CAR_PAGE=BASE_URL+"app/car/page";
    /**
     * CAR_EDIT holds the identical string.
     */
    public static final String CAR_DETAILS=BASE_URL+"app/car/";
    public static final String CAR_RELATED=BASE_URL+"app/car/related";
    public static final String CAR_DELETE=BASE_URL+"app/car/delete";
    public static final String CAR_VERIFICATION=BASE_URL+"app/car/verification";
    public static final String CAR_EDIT=BASE_URL +"app/car/";
    public static final String CAR_REGISTER=BASE_URL+"app/car/register";
    /**
     * Same string as SUPPLY_LIST.
     */
    public static final String SUPPLY_PAGE =BASE_URL +"app/supply/page";
    public static final String SUPPLY_CARLIST=BASE_URL+"app/car/select";
    public static final String SUPPLY_AMOUNT =BASE_URL +"app/supply/exist";
    //判车服
    public static final String COMPANY_DRIVERS=BASE_URL+"app/driver/companyDrivers";
    public static final String COMPANY_DISPATCH=BASE_URL+"app/supply/dispatch";
    //输入抢单
    public static final String SUPPLY_INPUT_GRAB=BASE_URL+"app/supply/grab";
    //班长
    public static final String LEADER_DRIVERS=BASE_URL+"app/driver/leaderDrivers";
    public static final String LEADER_DISPATCH=BASE_URL+"app/dispatches/dispatch";
    //调度
    public static final String SCHEDUL_PAGE=BASE_URL+"app/dispatches/appPage";
    //司机
    public static final String DISPATCHES_LIST=BASE_URL+"app/dispatches/appPage";
    public static final String DISPATCHES_DETAILS=BASE_URL+"app/dispatches/";
    public static final String DISPATCHES_CONFIRM=BASE_URL+"app/dispatches/confirm";
    public static final String DISPATCHES_REFUSED=BASE_URL+"app/dispatches/refused/";
    //待办任务
    public static final String SUPPLY_LIST=BASE_URL+"app/supply/page";
    public static final String SUPPLY_DETAILS=BASE_URL+"app/supply/detail/";
    public static final String SUPPLY_CANCEL=BASE_URL+"app/supply/cancel";
    //运单
    public static final String BILL_APP_PAGE=BASE_URL+"app/waybill/appPage";
    public static final String BILL_LOADING=BASE_URL+"app/waybill/loading";
    public static final String BILL_UNLOADING=BASE_URL+"app/waybill/unLoading";
    public static final String BILL_INFO=BASE_URL+"app/waybill/info";
    //调度任务
    public static final String SCHEDUL_CONFIRM=BASE_URL+"app/waybill/ensureTask";
    public static final String SCHEDUL_REFUSE=BASE_URL+"app/waybill/refuseTask";
    public static final String REVOKE_WAYBILL=BASE_URL+"app/waybill/revokeWayBill";
    public static final String REASSIGN_WAYBILL=BASE_URL+"app/waybill/reassignWayBill";
    public static final String APPRAISE=BASE_URL+"appraises/appraise";
    public static final String CHECK_WAYBILL=BASE_URL+"app/waybill/checkWayBill";

    /**
     * Absolute like OCR_ID_CARD; HttpDao.postErrMsg always posts here.
     */
    public static final String ERR_SUBMIT="https://errors.example/api/sendmsg";






}
