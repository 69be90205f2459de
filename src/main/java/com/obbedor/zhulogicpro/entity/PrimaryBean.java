/*
 * Central table of backend endpoint strings for the app. Fixed endpoints are string constants that
 * join one base host with a literal path; endpoints that carry an identifier are static methods
 * that splice the value into the path at call time. A constant built only from literals and other
 * constants is a compile-time constant, so Java copies its value into the classes that use it, and
 * those classes must be recompiled when PRIMARY_URL changes; the method results are built fresh on
 * each call. There is no mutable state and no required call order. Constants ending in a slash
 * expect the caller to append a trailing segment such as an id.
 */
package com.obbedor.zhulogicpro.entity;

/**
 * Holds only static members and keeps no instance state, so nothing needs constructing and the
 * values can be read from any thread.
 */
public class PrimaryBean {
    /**
     * 主地址
     */
    public static final String PRIMARY_URL = "https://webapi.company.example";
    /**
     * 图片拼接地址
     */
    public static final String PRIMARY_IMAGE_URL = "https://oss.company.example/";
    /**
     * 签约地址
     */
    public static final String PRIMARY_CONTRACT_URL = "https://b.company.example";

    /**
     * The trailing slash lets a caller append an id directly: appending 7 gives a path ending
     * /collection/resources/7. Concatenating without the slash would merge the id into the word
     * resources.
     */
    public static final String COLLECTION_URL = PRIMARY_URL + "/designer_api/collection/resources/";

    /**
     * A field and the INQUIRY_URL(int) method share this name, which Java allows because fields
     * and methods live in separate namespaces. Without parentheses the name means this field, a
     * path under /inquiry/. With an argument it calls the method, which builds a path under
     * /projects/ instead.
     */
    public static final String INQUIRY_URL = PRIMARY_URL + "/designer_api/inquiry/";

    // 帮助中心
    public static final String HELP_CENTER = PRIMARY_URL + "/designer_api/questions/names";
    // 帮助详情
    public static final String HELP_DETAIL = PRIMARY_URL + "/designer_api/questions/";
    // 问题接口
    public static final String QUESTIONS_URL = PRIMARY_URL + "/designer_api/questions/";
    // 隐私政策
    public static final String PRIVACY_URL = PRIMARY_URL + "/designer_api/questions/";
    // 获取版本信息
    public static final String UPDATE_URL = PRIMARY_URL + "/designer_api/app/version";
    // 获取用户标签
    public static final String USER_TAG_URL = PRIMARY_URL + "/designer_api/tag_user";
    // 客户消息新增判断
    public static final String NOTICES_NUM_URL = PRIMARY_URL + "/designer_api/notices/type_sum";
    // 所有消息新增判断
    public static final String ALL_NOTICES_NUM_URL = PRIMARY_URL + "/designer_api/notices/sum/v2";
    // 消息已读
    public static final String MSG_READ = PRIMARY_URL + "/designer_api/notices/";
    // 上传接口
    public static final String UPLOAD_URL = PRIMARY_URL + "/designer_api/files/upload";
    // 字典接口
    public static final String DICTIONARY_URL = PRIMARY_URL + "/designer_api/dictionaries/";
    // 小程序登录code
    public static final String SLOGIN_URL = PRIMARY_URL + "/designer_api/slogin/login";
    // 小程序登录code检查
    public static final String QR_CHECK_URL = PRIMARY_URL + "/designer_api/account/qr_check";
    // 验证码登录
    public static final String CAPTCHA_LOGIN_URL = PRIMARY_URL + "/designer_api/account/login_quick";

    // 协议
    public static final String ORDER_PROTOCOL_URL = PRIMARY_URL + "/designer_api/questions/protocol";
    // 获取验证码
    public static final String IMAGE_CAPTCHA_URL = PRIMARY_URL + "/designer_api/account/captcha";
    // 获取验证码
    public static final String IMAGE_CHECK_CAPTCHA_URL = PRIMARY_URL + "/designer_api/account/login_quick_code";
    // 验证验证码
    public static final String CHECK_CAPTCHA_URL = PRIMARY_URL + "/designer_api/account/code_verify";
    // 获取我的通知
    public static final String NOTICES_TYPE_URL = PRIMARY_URL + "/designer_api/notices/v3";
    // 获取在线沟通消息提示
    public static final String ONLINE_NUM_URL = PRIMARY_URL + "/designer_api/notices/online_message";
    // 消除在线沟通消息提示
    public static final String CLEAR_ONLINE_NUM_URL = PRIMARY_URL + "/designer_api/notices/online_message/delete";
    // 小程序登录
    public static final String SIGNIN_URL = PRIMARY_URL + "/designer_api/user/signin";
    // 登录获取个人信息接口
    public static final String SIGN_URL = PRIMARY_URL + "/designer_api/user/signin";
    // 完善信息接口
    public static final String COMPLETE_USER_INFO_URL = PRIMARY_URL + "/designer_api/user/info";
    // 编辑个人信息接口
    public static final String USER_INFO_URL = PRIMARY_URL + "/designer_api/user/info";
    // 获取列表接口
    public static final String USER_LIST_URL = PRIMARY_URL + "/designer_api/user/auth_identity";

    // 收藏夹详情接口
    public static final String COLLECTION_DETAILS_URL = PRIMARY_URL + "/designer_api/collection/collection_detail/";
    // 收藏夹列表接口
    public static final String COLLECTION_LIST_URL = PRIMARY_URL + "/designer_api/collection/favorites";
    // 所有收藏夹列表
    public static final String COLLECTION_INFO_URL = PRIMARY_URL + "/designer_api/collection/into_favorites";
    // 待办事项接口
    public static final String TD_LIST_URL = PRIMARY_URL + "/designer_api/user_td_item/list/v1";
    // 待办已读未读
    public static final String TODO_READ_URL = PRIMARY_URL + "/designer_api/user_td_item/";
    // 未读消息接口
    public static final String UNREAD_LIST_URL = PRIMARY_URL + "/designer_api/user_td_item/list/read";
    // 修改订单
    public static final String ORDER_MODIFY_READ = PRIMARY_URL + "/designer_api/order_modify/";
    /**
     * 推广码-----------------------------------------------------
     */
    // 推广码兑换介绍
    public static final String CODE_VIP_URL = PRIMARY_URL + "/designer_api/user_invitations/codes/";
    // 推广码兑换
    public static final String CODE_SELL_URL = PRIMARY_URL + "/designer_api/dinosaur_card/exchange";

    /**
     * 灵感库接口-----------------------------------------------------
     */
    // 收藏款式接口
    public static final String COLLECT_URL = PRIMARY_URL + "/designer_api/collection/favorites/";
    // 收藏至新建列表接口
    public static final String CREATE_COLLECTION_URL = PRIMARY_URL + "/designer_api/collection/favorites";
    // 收藏至新建列表接口
    public static final String CREATE_COLLECTION_V2_URL = PRIMARY_URL + "/designer_api/collection/favorites/v2";
    // 编辑收藏夹接口
    public static final String EDIT_COLLECTION(int id) {
        // The id goes between the favorites segment and the /v2 suffix, so id 3 gives a path
        // ending /collection/favorites/3/v2. COLLECT_URL shares the same prefix but leaves
        // everything after the slash to the caller.
        return PRIMARY_URL + "/designer_api/collection/favorites/" + id + "/v2";
    }
    // 删除收藏夹接口
    public static final String DELETE_COLLECTION_URL = PRIMARY_URL + "/designer_api/collection/";
    // 首页灵感列表接口
    public static final String INSPIRATION_LIST_URL = PRIMARY_URL + "/designer_api/inspirations";
    // 灵感详情接口
    public static final String INSPIRATION_DETAILS_URL = PRIMARY_URL + "/designer_api/inspirations/";
    // 搜索框热词接口
    public static final String INSPIRATION_HOT_SEARCH_URL = PRIMARY_URL + "/designer_api/inspirations/hot_search";
    // 搜索款式接口
    public static final String PRODUCT_LIST_URL = PRIMARY_URL + "/designer_api/products";
    // 款式详情接口
    public static final String PRODUCT_DETAILS_URL = PRIMARY_URL + "/designer_api/products/";
    // 清单接口
    public static final String DETAILED_LIST_URL = PRIMARY_URL + "/designer_api/detailed_lists";
    // 清单批量报价
    public static final String BATCH_QUOTE_URL = PRIMARY_URL + "/designer_api/detailed_lists/batch_quote";
    // 清单产品：POST 添加（产品列表），DELETE 批量删除（清单项id列表）。For id 4 the path ends /detailed_lists/4/products.
    public static final String LIST_ADD_PRODUCT_URL(int id) {
        // The int is written in decimal with no range check. An id of 0 gives
        // /detailed_lists/0/products, and a negative id keeps its minus sign in the path.
        return PRIMARY_URL + "/designer_api/detailed_lists/" + id + "/products";
    }
    /**
     * The path is identical to the add endpoint; only the HTTP method the caller uses tells the
     * two operations apart.
     */
    public static final String DELETE_LIST_PRODUCT_URL(int id) {
        // Delegating to LIST_ADD_PRODUCT_URL keeps this path in step with the add path. The same
        // holds for EDIT_LIST_PRODUCT_URL and EDIT_PRODUCT_COUNT_URL, so editing that one method
        // changes all four.
        return LIST_ADD_PRODUCT_URL(id);
    }
    // 单个清单项：PUT 编辑，DELETE 删除。For (4, 9) the path ends /detailed_lists/4/products/9.
    public static final String EDIT_LIST_PRODUCT_URL(int id, int detailedListItemId) {
        // The item id is joined with its own slash because LIST_ADD_PRODUCT_URL ends with
        // /products and has no trailing slash.
        return LIST_ADD_PRODUCT_URL(id) + "/" + detailedListItemId;
    }
    // 批量修改清单产品数量
    public static final String EDIT_PRODUCT_COUNT_URL(int id) {
        // For id 4 the path ends /detailed_lists/4/products/num. That segment sits at the same
        // depth as the item id in EDIT_LIST_PRODUCT_URL, and only the literal num marks it as the
        // batch count endpoint.
        return LIST_ADD_PRODUCT_URL(id) + "/num";
    }
    // 清单所选产品价格
    public static final String DETAILED_PRICE_URL(int id) {
        // Built straight from PRIMARY_URL rather than through LIST_ADD_PRODUCT_URL. Id 4 gives a
        // path ending /detailed_lists/4/price.
        return PRIMARY_URL + "/designer_api/detailed_lists/" + id + "/price";
    }
    // 清单分享链接
    public static final String DETAILE_SHARE_URL(int id) {
        // Uses the same /detailed_lists/{id} prefix as the price path; id 4 gives a path ending
        // /detailed_lists/4/share_url.
        return PRIMARY_URL + "/designer_api/detailed_lists/" + id + "/share_url";
    }
    // 报价历史：GET 列表；RESET_HISTORY_URL POST 还原（清单项id列表）
    public static final String HISTORY_URL(int id) {
        // Id 4 gives a path ending /detailed_lists/4/history. RESET_HISTORY_URL builds on this
        // result.
        return PRIMARY_URL + "/designer_api/detailed_lists/" + id + "/history";
    }
    /**
     * Reset path for the quote history of one list.
     */
    public static final String RESET_HISTORY_URL(int id) {
        // Appending to HISTORY_URL means any change to the history path carries over here; id 4
        // gives a path ending /detailed_lists/4/history/reset.
        return HISTORY_URL(id) + "/reset";
    }
    // 获取工作详情
    public static final String WORK_DETAIL_URL = PRIMARY_URL + "/designer_api/job_position/";
    // 招聘搜索工作
    public static final String FIND_WORK_URL = PRIMARY_URL + "/designer_api/job_position";

    /**
     * 订单接口-----------------------------------------------------
     */
    public static final String PRODUCT_CONFIRM_URL = PRIMARY_URL + "/designer_api/stageOrders/confirm_products";

    /**
     * Unlike PRODUCT_CONFIRM_URL just above, this path ends in a slash, so the caller supplies the
     * last segment.
     */
    public static final String CONFIRM_URL = PRIMARY_URL + "/designer_api/stageOrders/confirm_contract/";
    // 款式加入项目
    public static final String FORMAL_URL = PRIMARY_URL + "/designer_api/projects/item/collect";
    // 项目款式接口
    public static final String PRODUCT_ITEM_URL = PRIMARY_URL + "/designer_api/projects/item/";
    // 本地转成式接口
    public static final String EDIT_LOCAL_URL(int itemId) {
        // Id 12 gives a path ending /projects/item/12/local. It shares the /projects/item/ prefix
        // with PRODUCT_ITEM_URL but writes that prefix out again instead of reusing the constant.
        return PRIMARY_URL + "/designer_api/projects/item/" + itemId + "/local";
    }
    // 正式转本地接口
    public static final String EDIT_FORMAL_URL(int itemId) {
        // Mirrors EDIT_LOCAL_URL with the final segment formal; id 12 gives a path ending
        // /projects/item/12/formal.
        return PRIMARY_URL + "/designer_api/projects/item/" + itemId + "/formal";
    }
    // 下单优惠券列表
    public static final String ORDER_COUPON_URL = PRIMARY_URL + "/designer_api/promotion_code/list/v2";
    // 我的询价单列表
    public static final String MY_INQUIRY_LIST_URL = PRIMARY_URL + "/designer_api/inquiry";
    // 查询是否扫描成功
    public static final String QRCODE_INQUIRY_URL(String code) {
        // The code string is inserted as-is, with no percent-encoding, so a slash or question mark
        // inside it changes the path structure. A null code becomes the text null under Java
        // string concatenation.
        return PRIMARY_URL + "/designer_api/inquiry/" + code + "/exist";
    }
    // 查询是否扫描成功
    public static final String QRCODE_ORDERS_URL(String code) {
        // Same shape as QRCODE_INQUIRY_URL, with stageOrders as the resource segment; code abc
        // gives a path ending /stageOrders/abc/exist.
        return PRIMARY_URL + "/designer_api/stageOrders/" + code + "/exist";
    }
    // 查询是否扫描成功
    public static final String QRCODE_PROJECT_URL(String code) {
        // The third of the scan-check builders, here under projects. The code string gets the same
        // verbatim insertion as in the other two.
        return PRIMARY_URL + "/designer_api/projects/" + code + "/exist";
    }
    //---------------------------------------------------------------------------
    // 我的项目列表
    public static final String MINE_PROJECT_URL = PRIMARY_URL + "/designer_api/home_page/user_project";
    // 新建项目
    public static final String CREATE_PROJECT_V1_URL = PRIMARY_URL + "/designer_api/projects/create/v1";
    // 编辑项目
    public static final String UPDATE_PROJECT_URL(int id) {
        // Id 8 gives a path ending /projects/8/v1. The create endpoint above puts create where
        // this one puts the id.
        return PRIMARY_URL + "/designer_api/projects/" + id + "/v1";
    }
    // 项目列表
    public static final String PROJECT_LIST_URL = PRIMARY_URL + "/designer_api/projects";
    // 发起询价单
    public static final String INQUIRY_PROJECT_URL = PRIMARY_URL + "/designer_api/projects/inquiry/v1";
    // 合并正式版询价单
    public static final String FORMAL_PROJECT_URL = PRIMARY_URL + "/designer_api/projects/inquiry/formal/v1";

    /**
     * A fixed path with no id; whatever it checks has to travel in the request itself.
     */
    public static final String CHECK_ADDRESS_URL = PRIMARY_URL + "/designer_api/stageOrders/address_validity";
    // 获取询价单
    public static final String INQUIRY_URL(int id) {
        // The overload of the INQUIRY_URL name. Id 9 gives a path ending /projects/9/inquiry, a
        // different resource tree from the field's /inquiry/ path.
        return PRIMARY_URL + "/designer_api/projects/" + id + "/inquiry";
    }
    // 取消询价
    public static final String INQUIRY_CANCEL_URL(int id) {
        // Id 9 gives a path ending /projects/9/cancel, keyed by the same project id as
        // INQUIRY_URL(int).
        return PRIMARY_URL + "/designer_api/projects/" + id + "/cancel";
    }
    // 询价单分享链接
    public static final String INQUIRY_SHARE_URL(int id) {
        // The id here goes under /inquiry/, not /projects/, so it is an inquiry id rather than the
        // project id used by the two methods above.
        return PRIMARY_URL + "/designer_api/inquiry/" + id + "/share_url";
    }
    // 询价单列表
    public static final String INQUIRY_LIST_URL = PRIMARY_URL + "/designer_api/inquiry";
    // 询价单各状态数量
    public static final String INQUIRY_NUM_URL = PRIMARY_URL + "/designer_api/inquiry/status_num";
    // 询价单款式列表
    public static final String INQUIRY_PRODUCT_URL = PRIMARY_URL + "/designer_api/inquiry/item/v1";
    // 项目选择
    public static final String PROJECT_SELECT_URL = PRIMARY_URL + "/designer_api/projects/select";
    // 项目列表
    public static final String INQUIRY_SELECT_URL = PRIMARY_URL + "/designer_api/projects/select/project";
    // 本地款式
    public static final String LOCAL_PRODUCT_URL = PRIMARY_URL + "/designer_api/projects/item/local";
    // 批量修改数量
    public static final String EDIT_NUM_URL = PRIMARY_URL + "/designer_api/projects/item/batch/num";
    // 删除款式（正式）
    public static final String DELETE_PRODUCT_URL = PRIMARY_URL + "/designer_api/projects/item/";
    //---------------------------------------------------------------------------
    // 合同预览
    public static final String CONTRACT_URL = PRIMARY_URL + "/designer_api/bestSign/preview_contract/v3";

    /**
     * Contract path with no version suffix, next to CONTRACT_URL's /v3 preview path under the same
     * bestSign segment.
     */
    public static final String SIGNED_CONTRACT_URL = PRIMARY_URL + "/designer_api/bestSign/signed_contract";

    /**
     * Ends in a slash under stageOrders/stage/, so the caller appends the order segment;
     * ORDER_LIST_URL uses the same prefix with v3.
     */
    public static final String ORDER_DETAILS_URL = PRIMARY_URL + "/designer_api/stageOrders/stage/";

    /**
     * Company verification at version v2, under the user segment rather than auth.
     */
    public static final String VERIFY_COMPANY_URL = PRIMARY_URL + "/designer_api/user/verify_company/v2";

    /**
     * Individual verification under /auth/designer, which is a different path from
     * PERSON_AUTH_URL's /auth/personal.
     */
    public static final String VERIFY_INDIVIDUAL_URL = PRIMARY_URL + "/designer_api/auth/designer";

    /**
     * Forms a pair with UPLOAD_INSPIRATION_URL under resource_upload; only the last segment
     * differs.
     */
    public static final String UPLOAD_PRODUCT_URL = PRIMARY_URL + "/designer_api/resource_upload/product";

    /**
     * Inspiration counterpart of UPLOAD_PRODUCT_URL.
     */
    public static final String UPLOAD_INSPIRATION_URL = PRIMARY_URL + "/designer_api/resource_upload/inspiration";

    /**
     * Search by name under enterprise_ticket; the info path next to it shares the prefix.
     */
    public static final String SEARCH_ENTERPRISE_URL = PRIMARY_URL + "/designer_api/enterprise_ticket/name";

    /**
     * Info path under enterprise_ticket, next to the search-by-name path.
     */
    public static final String ENTERPRISE_INFO_URL = PRIMARY_URL + "/designer_api/enterprise_ticket/info";

    /**
     * Resume list path with no trailing slash; EMP_DETAIL_URL adds the slash for an appended id.
     */
    public static final String FIND_EMP_URL = PRIMARY_URL + "/designer_api/job_resume";

    /**
     * Fixed select path for shape, with no id.
     */
    public static final String SHAPE_URL = PRIMARY_URL + "/designer_api/shape/select";

    /**
     * The caller appends the resume id after this slash. EMP_DETAILS_URL builds a longer path with
     * a /detail suffix.
     */
    public static final String EMP_DETAIL_URL = PRIMARY_URL + "/designer_api/job_resume/";
    // 简历详情
    public static final String EMP_DETAILS_URL(int id) {
        // Id 6 gives a path ending /job_resume/6/detail.
        return PRIMARY_URL + "/designer_api/job_resume/" + id + "/detail";
    }
    // 简历收藏
    public static final String WORK_COLLECTION_URL(int id, int status) {
        // Both ints become path segments and the status value is not checked; (6, 1) gives a path
        // ending /job_resume/6/favorite/1.
        return PRIMARY_URL + "/designer_api/job_resume/" + id + "/favorite/" + status;
    }

    // 首页banner
    public static final String HOME_BANNER = PRIMARY_URL + "/designer_api/home_page/app/banner";
    // 首页案例
    public static final String HOME_EXAMPLE = PRIMARY_URL + "/designer_api/home_page/app/case";
    // 故事板块
    public static final String HOME_STORY = PRIMARY_URL + "/designer_api/home_page/app/story";
    // 首页文章
    public static final String HOME_ARTICLE = PRIMARY_URL + "/designer_api/home_page/app/news";
    // 落地项目
    public static final String HOME_PROJECT = PRIMARY_URL + "/designer_api/home_page/app/landing_project";
    // 商城订单列表
    public static final String PRIMARY_ORDER_URL = "https://mall-h5.company.example/order/list";
    // 商城地址
    public static final String PRIMARY_MALL_URL = "https://mall-h5.company.example";
    // 图片转图片
    public static final String IMAGE_TO_IMAGE_URL = PRIMARY_URL + "/designer_api/product_ai/detect_url";
    // 个人认证
    public static final String PERSON_AUTH_URL = PRIMARY_URL + "/designer_api/auth/personal";
    // 企业认证
    public static final String COMPANY_AUTH_URL = PRIMARY_URL + "/designer_api/auth/company";

    // 首页定制
    public static final String HOME_CUSTOM = PRIMARY_URL + "/designer_api/home_page/app/custom";
    // 首页活动列表
    public static final String HOME_ACTIVITY = PRIMARY_URL + "/designer_api/home_page/app/activity_list";
    // 复制成员
    public static final String COPY_MEMBER_URL = PRIMARY_URL + "/designer_api/project/team/company";

    /**
     * Trailing slash for an appended address id; the add path just below is the same collection
     * without the slash.
     */
    public static final String DELETE_ADDRESS_URL = PRIMARY_URL + "/designer_api/delivery_addresses/";

    /**
     * Collection path without a trailing slash, counterpart of the delete path above.
     */
    public static final String ADD_ADDRESS_URL = PRIMARY_URL + "/designer_api/delivery_addresses";
    // 下单
    public static final String ORDER_CREATE_URL(int id) {
        // The id sits between create and auth, so id 3 gives a path ending
        // /stageOrders/create/3/auth.
        return PRIMARY_URL + "/designer_api/stageOrders/create/" + id + "/auth";
    }
    // 支付信息
    public static final String PAY_INFO_URL = PRIMARY_URL + "/designer_api/stageOrders/payment_info/v2/";
    // 阶段接口
    public static final String ORDER_STAGE_URL = PRIMARY_URL + "/designer_api/stageOrders/order_stage";
    // 支付接口
    public static final String ORDER_PAY_URL = PRIMARY_URL + "/designer_api/stageOrders/payment/v3";
    // 零元支付
    public static final String PAYMENT_ZERO = PRIMARY_URL + "/designer_api/stageOrders/payment_zero";
    // 计算接口
    public static final String ORDER_CALCULATE_URL = PRIMARY_URL + "/designer_api/stageOrders/calculate/v4";
    // 取消接口
    public static final String CANCEL_ORDER_URL = PRIMARY_URL + "/designer_api/stageOrders/cancel/";
    // 订单各状态数量
    public static final String ORDER_NUM_URL = PRIMARY_URL + "/designer_api/stageOrders/status_num";
    // 售后申请提交
    public static final String AFTER_SALE_URL = PRIMARY_URL + "/designer_api/after_sale";
    // 预计生产周期
    public static final String ORDER_CYCLE_URL = PRIMARY_URL + "/designer_api/stageOrders/order_cycle";
    // 订单二次确认
    public static final String CONFIRM_ORDER_URL = PRIMARY_URL + "/designer_api/stageOrders/confirm/";
    // 删除订单接口
    public static final String DELETE_ORDER_URL = PRIMARY_URL + "/designer_api/stageOrders/";
    // 开票信息获取
    public static final String INVOICE_INFO_URL = PRIMARY_URL + "/designer_api/stageOrders/invoice_info";
    // 二次开票接口
    public static final String SUPPLEMENT_INVOICE_URL = PRIMARY_URL + "/designer_api/stageOrders/supplement_invoice/";
    // 收款银行信息
    public static final String RECEIVER_MSG_URL = PRIMARY_URL + "/designer_api/pay/bank_info/";
    // Excel数据接口
    public static final String MODIFY_EXCEL = PRIMARY_URL + "/designer_api/order_modify/excel";
    // 商城款式详情地址
    public static final String DRAGONMALL_URL(int id) {
        // Built on the mall host, not PRIMARY_URL. The query string already carries mode=app, so
        // any further parameter must be joined with an ampersand; id 15 gives a path ending
        // /mall/detail/15?mode=app.
        return "https://mall-h5.company.example/mall/detail/" + id + "?mode=app";
    }
    // 生产资料
    public static final String ORDER_DATA_URL(int id) {
        // The v1 variant; ORDER_MATERIAL_URL below builds the same path without the /v1 suffix.
        return PRIMARY_URL + "/designer_api/stageOrders/" + id + "/production_material/v1";
    }
    // 资料确认
    public static final String DATA_CONFIRM(int id) {
        // Shares the /diarys/{id}/material_confirmed prefix with CONFIRM_ALL_MATERIAL_URL. The
        // literal v1 sits at the depth where CONFIRM_MATERIAL_URL puts a productSpecId.
        return PRIMARY_URL + "/designer_api/diarys/" + id + "/material_confirmed/v1";
    }
    // 实际款式版型确认
    public static final String ORDER_DATA_CONFIRM_URL(int id, int imageId, int status) {
        // All three ints become path segments in order; (5, 20, 1) gives a path ending
        // /diarys/5/material_confirmed/20/1.
        return PRIMARY_URL + "/designer_api/diarys/" + id + "/material_confirmed/" + imageId + "/" + status;
    }
    // 图纸确认
    public static final String DRAWING_CONFIRM(int id, int status) {
        // (5, 1) gives a path ending /diarys/5/drawing/1; the status is written as given, without
        // a check.
        return PRIMARY_URL + "/designer_api/diarys/" + id + "/drawing/" + status;
    }
    // 生产资料（确认页）
    public static final String ORDER_MATERIAL_URL(int id) {
        // For id 11 the path ends /stageOrders/11/production_material.
        return PRIMARY_URL + "/designer_api/stageOrders/" + id + "/production_material";
    }
    // 单项资料确认，callers append "?type=6" (色板) or "?type=7" (面料)
    public static final String CONFIRM_MATERIAL_URL(int id, int productSpecId) {
        // For (5, 12) the path ends /diarys/5/material_confirmed/12.
        return PRIMARY_URL + "/designer_api/diarys/" + id + "/material_confirmed/" + productSpecId;
    }
    // 全部资料确认，callers append "?type=5" (图纸), 6 or 7
    public static final String CONFIRM_ALL_MATERIAL_URL(int id) {
        // Id 5 gives a path ending /diarys/5/material_confirmed. The path has no query string, so
        // the appended type parameter must begin with a question mark.
        return PRIMARY_URL + "/designer_api/diarys/" + id + "/material_confirmed";
    }
    // 上传支付凭证
    public static final String UPLOAD_CERTIFICATE_URL(int id) {
        // For id 11 the path ends /stageOrders/11/certificate.
        return PRIMARY_URL + "/designer_api/stageOrders/" + id + "/certificate";
    }
    // 线下转账
    public static final String OFFLINE_TRANSFER_URL(int id) {
        // Id 11 gives a path ending /stageOrders/11/apply_receive.
        return PRIMARY_URL + "/designer_api/stageOrders/" + id + "/apply_receive";
    }
    // 账户名
    public static final String ORDER_LAST_NAME(int id) {
        // Id 11 gives a path ending /stageOrders/11/account_name.
        return PRIMARY_URL + "/designer_api/stageOrders/" + id + "/account_name";
    }
    // 确认快照
    public static final String CONFIRM_IMAGE_URL(int id) {
        // Id 5 gives a path ending /diarys/5/confirm/v3, keyed like the other /diarys/ builders.
        return PRIMARY_URL + "/designer_api/diarys/" + id + "/confirm/v3";
    }
    // 收藏夹详情V2接口
    public static final String COLLECTION_DETAIL_URL(int id) {
        // Three collection members have close names. This method gives
        // /collection/{id}/collected_resources/v2, the COLLECTION_DETAILS_URL(int) method gives
        // the same path without /v2, and the COLLECTION_DETAILS_URL field points at
        // /collection/collection_detail/.
        return PRIMARY_URL + "/designer_api/collection/" + id + "/collected_resources/v2";
    }

    /**
     * 分享接口
     */
    // 复制图片接口
    public static final String COPY_IMAGE_URL = PRIMARY_URL + "/designer_api/files/copy_image";
    // 已收藏款式
    public static final String COLLECT_PRODUCT_URL = PRIMARY_URL + "/designer_api/collection/collected_products";
    // 项目款式列表
    public static final String PROJECT_PRODUCT_URL = PRIMARY_URL + "/designer_api/projects/item/v1";
    // 按链接上传图片
    public static final String UPLOAD_IMAGE_URL = PRIMARY_URL + "/designer_api/files/uploadProductImageByUrlList";
    // 分享邀请团队
    public static final String TEAM_SHARE_URL(int teamId) {
        // Team paths use the singular project segment, while project paths use projects. Team 2
        // gives a path ending /project/team/2/share_url.
        return PRIMARY_URL + "/designer_api/project/team/" + teamId + "/share_url";
    }
    // 分享创建成员码
    public static final String CREATE_CODE_URL(int teamId) {
        // Team 2 gives a path ending /project/team/2/create_code.
        return PRIMARY_URL + "/designer_api/project/team/" + teamId + "/create_code";
    }
    // 成员权限详情
    public static final String PERMISSION_DETAIL_URL(int teamId) {
        // Team 2 gives a path ending /project/team/2/permission.
        return PRIMARY_URL + "/designer_api/project/team/" + teamId + "/permission";
    }
    // 项目日志
    public static final String PROJECT_LOG_URL(int teamId) {
        // Team 2 gives a path ending /project/team/2/log.
        return PRIMARY_URL + "/designer_api/project/team/" + teamId + "/log";
    }
    // 打开和关闭项目
    public static final String OPEN_PROJECT_URL(int projectId) {
        // Takes a project id under the plural projects segment; 4 gives a path ending
        // /projects/4/is_open.
        return PRIMARY_URL + "/designer_api/projects/" + projectId + "/is_open";
    }
    // 团队项目
    public static final String TEAM_LIST_URL = PRIMARY_URL + "/designer_api/project/team";
    // 团队项目二级界面
    public static final String TEAM_PROJECT_URL = PRIMARY_URL + "/designer_api/project/team/";
    // 团队项目详情界面
    public static final String PROJECT_DETAIL_URL = PRIMARY_URL + "/designer_api/projects/";
    // 项目人员列表
    public static final String PROJECT_USER_LIST_URL(int id) {
        // Id 11 gives a path ending /stageOrders/11/auth_identity. USER_LIST_URL reaches an
        // auth_identity path under user, with no id.
        return PRIMARY_URL + "/designer_api/stageOrders/" + id + "/auth_identity";
    }
    // 企业团队项目
    public static final String BUSSINESS_PROJECT_URL(int id) {
        // Id 2 gives a path ending /project/team/2/company. COPY_MEMBER_URL is the same path
        // without the id segment.
        return PRIMARY_URL + "/designer_api/project/team/" + id + "/company";
    }
    // 项目订单
    public static final String PROJECT_ORDER_URL(int id) {
        // Id 4 gives a path ending /projects/4/orders.
        return PRIMARY_URL + "/designer_api/projects/" + id + "/orders";
    }
    // 团队角色
    public static final String ROLE_URL = PRIMARY_URL + "/designer_api/project/team/role";
    // 团队项目数量
    public static final String STATUS_NUM_URL = PRIMARY_URL + "/designer_api/project/team/status_num";
    // 确认款式区域
    public static final String ORDER_TYPE_URL = PRIMARY_URL + "/designer_api/stageOrders/confirm_products_area";
    // 订单列表
    public static final String ORDER_LIST_URL = PRIMARY_URL + "/designer_api/stageOrders/stage/v3";

    /**
     * 收藏
     */
// 收藏
    public static final String COLLECTION_DETAILS_URL(int id) {
        // Overloads the COLLECTION_DETAILS_URL field name. A call with an argument resolves to
        // this method and yields /collection/{id}/collected_resources, while a bare reference
        // reads the field.
        return PRIMARY_URL + "/designer_api/collection/" + id + "/collected_resources";
    }
    // 收藏
    public static final String COLLECTION_UPLOAD_URL(int id) {
        // Id 7 gives a path ending /collection/collection_update/7/v3.
        return PRIMARY_URL + "/designer_api/collection/collection_update/" + id + "/v3";
    }

    /**
     * 首页banner
     */
    public static final String BANNER_IMAGE = PRIMARY_URL + "/designer_api/user/im_banner";
    // 活动banner
    public static final String ACTIVITY_BANNER = PRIMARY_URL + "/designer_api/home_page/app/activity_banner";
    // 我的订单接口
    public static final String MY_IMORDER_URL = PRIMARY_URL + "/designer_api/user/im_product";
    // 商城分类
    public static final String MALL_CATEGORY_URL = PRIMARY_URL + "/designer_api/user/im_product/category";

    /**
     * 积分
     */
    // 积分明细
    public static final String INTEGRAL_URL = PRIMARY_URL + "/designer_api/points/detail/v2";
    // 积分充值接口
    public static final String INTEGRAL_PACKAGE_URL = PRIMARY_URL + "/designer_api/points/recharge_info";
    // 积分继续充值
    public static final String INTEGRAL_RECHARGE_URL = PRIMARY_URL + "/designer_api/points/points_member_recharge";
    // 积分增加消耗接口
    public static final String CONSUME_POINT_URL = PRIMARY_URL + "/designer_api/points/increase_consume_points";
    // 积分消耗接口
    public static final String CONSUME_URL = PRIMARY_URL + "/designer_api/points/consume_points_vip";
    // 积分兑换产品接口
    public static final String EXCHANGE_COLOR_URL = PRIMARY_URL + "/designer_api/points/points_exchange_color";
    // 可用积分
    public static final String INTEGRAL_BALANCE_URL = PRIMARY_URL + "/designer_api/points/balance";
    // 积分规则
    public static final String INTEGRAL_RULES_URL = PRIMARY_URL + "/designer_api/points/rules";
    // 积分须知（如何获取积分等）
    public static final String INTEGRAL_DESCRIPTION_URL = PRIMARY_URL + "/designer_api/points/desc";
    // 有效积分
    public static final String VAILD_POINTS_URL = PRIMARY_URL + "/designer_api/points/valid/points";
    // 相似款式
    public static final String PRODUCT_SIMILAR_URL = PRIMARY_URL + "/designer_api/products/similar";

    // 相似灵感
    public static final String INSPIRATION_SIMILAR_URL = PRIMARY_URL + "/designer_api/inspirations/similarities";

    /**
     * 优惠券
     */
    // 优惠券列表
    public static final String COUPON_LIST_URL = PRIMARY_URL + "/designer_api/promotion_code";
    // 优惠券使用说明
    public static final String COUPON_DESC_URL = PRIMARY_URL + "/designer_api/promotion_code/desc";

    /**
     * 灵感复用
     */
    // 图片上传
    public static final String SEARCH_IMAGE_UPLOAD_URL = PRIMARY_URL + "/designer_api/product_ai/upload_image";

    // 上传查询
    public static final String SEARCH_IMAGE_URL = PRIMARY_URL + "/designer_api/product_ai/search_url";

    /**
     * 打板书
     */
    // 打板书
    public static final String BOOK_MODEL = "https://oss.company.example/doc/20190514.doc";

    /**
     * 推广码
     */
    // 推广码
    public static final String CARD_PAGE_URL = PRIMARY_URL + "/designer_api/cards/card_page_url";

    /**
     * 新增二维码绑定
     */
    // 扫码不在登录时候绑定
    public static final String QRCODE_BD = PRIMARY_URL + "/designer_api/binding/scan/binding/";

    /**
     * 日签
     */
    // 分享图片信息
    public static final String DAY_SHARE_INFO_URL = PRIMARY_URL + "/designer_api/daily_share/info";
    // 分享图片
    public static final String DAY_SHARE_URL = PRIMARY_URL + "/designer_api/daily_share";
    // 新版定位
    public static final String LOCATION_URL = PRIMARY_URL + "/designer_api/location";
    // 是否有面料
    public static final String HAS_FABRIC_URL = PRIMARY_URL + "/designer_api/inquiry/has_fabric";
}
