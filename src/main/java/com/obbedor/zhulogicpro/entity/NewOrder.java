/*
 * Carries one order's details as a serializable bean: customer, address, diaries, refunds, product
 * lines, invoice, attachments, payment stages and price figures. Nothing is computed here, and
 * each setter just stores its value. Nine String getters turn the literal text "null" into an
 * empty string so callers can show them directly, but a real null field still comes back as null.
 * PhaseAdapter reads orderStageList for its rows and, when calculatePriceResponseVO is set, that
 * object's total price for the confirmation stage.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;
import java.util.List;

public class NewOrder extends BaseBean implements Serializable{
    private String title;
    private String smallTitle;//项目标题
    private String content;//项目描述
    private String comment;//辅助说明
    /**
     * Stored as given; nothing here checks it against the size or order of orderStageList.
     */
    private int currentStage;//当前阶段
    private PayInfo payInfo;//支付信息
    private double totalPrice;//合计
    private int totalNum;//总数
    private int stateId;
    private int id;
	private String code;
	private String userName;
	private String userMobile;
	private String detailAddress;
	private List<Diary> diaryList;//进展日记
	private List<Diary> refundList;//退款记录
	private List<ProductClass> productClassList;//产品清单
    private Invoice invoice;
    private List<AttachmentFile> attachmentFileList;//文档附件
	/**
	 * Source of PhaseAdapter's rows, which the adapter reads in list order and needs non-null.
	 */
	private List<OrderStage> orderStageList;//支付阶段
	private int type;
    /**
     * When null, the confirmation stage row shows its title without a total.
     */
    private OrderPrice calculatePriceResponseVO;
    private boolean hasContract;
    private boolean collaboration;//订单是否为协作订单
    private String partner;//合作伙伴名称
    private String orderAdmin;//客户经理
    /**
     * Written by both setShow and setIsShow, which have the same effect, and read back by isShow.
     */
    private boolean isShow;
    /**
     * Left at 0 when never set; no conversion of the value happens in this class.
     */
    private long deliveryTime;
    private int deliveryStatus;
    private String plannedDeliveryCycle;
    private int imageId;
    private String contractPartyB;//合同乙方
    private List<OrderDiaryDescResponseVO> orderDiaryDescResponseVOs;
    private int authType;
    private String authPhone;
    private String authName;
	private String projectAdditionalDesc;//备注
	private String display;
	/**
	 * Stored as a raw long, like deliveryTime.
	 */
	private long createTime;//创建订单时间

	/**
	 * Maps the four-letter text "null" to an empty string but passes a real null through, so
	 * callers still need a null check.
	 */
	public String getDisplay() {
		if("null".equals(display)){
			return "";
		}
		return display;
	}

	public void setDisplay(String display) {
		this.display = display;
	}
	public String getProjectAdditionalDesc() {
		return projectAdditionalDesc;
	}
	public void setProjectAdditionalDesc(String projectAdditionalDesc) {
		this.projectAdditionalDesc = projectAdditionalDesc;
	}
	/**
	 * Same effect as setIsShow; both write the isShow field.
	 */
	public void setShow(boolean show) {
		isShow = show;
	}

	public String getAuthName() {
		return authName;
	}
	public void setAuthName(String authName) {
		this.authName = authName;
	}
	public String getAuthPhone() {
		return authPhone;
	}
	public void setAuthPhone(String authPhone) {
		this.authPhone = authPhone;
	}
	public int getAuthType() {
		return authType;
	}
	public void setAuthType(int authType) {
		this.authType = authType;
	}
	public String getContractPartyB() {
		return contractPartyB;
	}
	public void setContractPartyB(String contractPartyB) {
		this.contractPartyB = contractPartyB;
	}
	public String getPlannedDeliveryCycle() {
		return plannedDeliveryCycle;
	}
	public void setPlannedDeliveryCycle(String plannedDeliveryCycle) {
		this.plannedDeliveryCycle = plannedDeliveryCycle;
	}
	public int getDeliveryStatus() {
		return deliveryStatus;
	}
	public void setDeliveryStatus(int deliveryStatus) {
		this.deliveryStatus = deliveryStatus;
	}
	public boolean isShow() {
		return isShow;
	}
	public void setIsShow(boolean isShow) {
		this.isShow = isShow;
	}
	public boolean isCollaboration() {
		return collaboration;
	}
	public void setCollaboration(boolean collaboration) {
		this.collaboration = collaboration;
	}
	/**
	 * Same "null"-to-empty mapping as getDisplay.
	 */
	public String getOrderAdmin() {
		if("null".equals(orderAdmin)){
			return "";
		}
		return orderAdmin;
	}
	public void setOrderAdmin(String orderAdmin) {
		this.orderAdmin = orderAdmin;
	}
	public String getPartner() {
		if("null".equals(partner)){
			return "";
		}
		return partner;
	}
	public void setPartner(String partner) {
		this.partner = partner;
	}
	public List<OrderDiaryDescResponseVO> getOrderDiaryDescResponseVOs() {
		return orderDiaryDescResponseVOs;
	}
	public void setOrderDiaryDescResponseVOs(List<OrderDiaryDescResponseVO> orderDiaryDescResponseVOs) {
		this.orderDiaryDescResponseVOs = orderDiaryDescResponseVOs;
	}
	public boolean isHasContract() {
		return hasContract;
	}
	public void setHasContract(boolean hasContract) {
		this.hasContract = hasContract;
	}
	public long getDeliveryTime() {
		return deliveryTime;
	}
	public void setDeliveryTime(long deliveryTime) {
		this.deliveryTime = deliveryTime;
	}
	public int getImageId() {
		return imageId;
	}
	public void setImageId(int imageId) {
		this.imageId = imageId;
	}
	public String getSmallTitle() {
		if("null".equals(smallTitle)){
			return "";
		}
		return smallTitle;
	}
	public void setSmallTitle(String smallTitle) {
		this.smallTitle = smallTitle;
	}
	public String getTitle() {
		if("null".equals(title)){
			return "";
		}
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getContent() {
		if("null".equals(content)){
			return "";
		}
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	/**
	 * Unlike getTitle and getContent, this returns the stored value unchanged, including the text
	 * "null".
	 */
	public String getComment() {
		return comment;
	}
	public void setComment(String comment) {
		this.comment = comment;
	}
	public PayInfo getPayInfo() {
		return payInfo;
	}
	public void setPayInfo(PayInfo payInfo) {
		this.payInfo = payInfo;
	}
	public int getCurrentStage() {
		return currentStage;
	}
	public void setCurrentStage(int currentStage) {
		this.currentStage = currentStage;
	}
	public double getTotalPrice() {
		return totalPrice;
	}
	public void setTotalPrice(double totalPrice) {
		this.totalPrice = totalPrice;
	}
	public int getTotalNum() {
		return totalNum;
	}
	public void setTotalNum(int totalNum) {
		this.totalNum = totalNum;
	}
	public int getStateId() {
		return stateId;
	}
	public void setStateId(int stateId) {
		this.stateId = stateId;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	/**
	 * Also returns the raw value with no "null" mapping.
	 */
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getUserName() {
		if("null".equals(userName)){
			return "";
		}
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getUserMobile() {
		if("null".equals(userMobile)){
			return "";
		}
		return userMobile;
	}
	public void setUserMobile(String userMobile) {
		this.userMobile = userMobile;
	}
	public String getDetailAddress() {
		if("null".equals(detailAddress)){
			return "";
		}
		return detailAddress;
	}
	public void setDetailAddress(String detailAddress) {
		this.detailAddress = detailAddress;
	}
	public List<Diary> getDiaryList() {
		return diaryList;
	}
	public void setDiaryList(List<Diary> diaryList) {
		this.diaryList = diaryList;
	}
	public List<Diary> getRefundList() {
		return refundList;
	}
	public void setRefundList(List<Diary> refundList) {
		this.refundList = refundList;
	}
	public List<ProductClass> getProductClassList() {
		return productClassList;
	}
	public void setProductClassList(List<ProductClass> productClassList) {
		this.productClassList = productClassList;
	}
	public Invoice getInvoice() {
		return invoice;
	}
	public void setInvoice(Invoice invoice) {
		this.invoice = invoice;
	}
	public List<AttachmentFile> getAttachmentFileList() {
		return attachmentFileList;
	}
	public void setAttachmentFileList(List<AttachmentFile> attachmentFileList) {
		this.attachmentFileList = attachmentFileList;
	}
	/**
	 * Returns the stored reference, not a copy, so a caller's edits change this order's own list.
	 */
	public List<OrderStage> getOrderStageList() {
		return orderStageList;
	}
	public void setOrderStageList(List<OrderStage> orderStageList) {
		this.orderStageList = orderStageList;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	/**
	 * May return null, in which case PhaseAdapter leaves the total out of the confirmation title.
	 */
	public OrderPrice getCalculatePriceResponseVO() {
		return calculatePriceResponseVO;
	}
	public void setCalculatePriceResponseVO(OrderPrice calculatePriceResponseVO) {
		this.calculatePriceResponseVO = calculatePriceResponseVO;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}
}
