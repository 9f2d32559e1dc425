/*
 * Plain data holder for one contract record: forty-three fields, mixing Strings and ints, each
 * with a getter and setter that only reads or writes its own field. There is no validation,
 * conversion or cross-checking, so related values such as the two mode fields, or state and
 * status, can disagree freely.
 */
package com.zaldavo.auction.entity;

public class ContractEntity {

    /**
     * Identifiers come in two kinds: id and tenantId are ints, while tenantUuid and contractUuid
     * are Strings, and each is stored on its own with nothing linking them.
     */
    private int id;
    /**
     * Dates and times in this class, such as createTime, contractStart, payTime and signedDate,
     * are raw Strings; nothing parses or compares them, so ordering checks must parse first.
     */
    private String createTime;
    private String updateTime;
    /**
     * Price and amount fields are split across types: floorPrice and totalAmount are Strings,
     * while valuationPrice, discountPrice, otherAmount, totalMoney and realTotalAmount are ints.
     * Strings need parsing before arithmetic, for example Double.parseDouble("1200.50") gives
     * 1200.5, while the int fields hold whole numbers only.
     */
    private String floorPrice;
    private String tenantUuid;
    private String name;
    private String remark;
    private String attachment;
    private String lastLeaseCtctNo;
    /**
     * state is a String and status further down is an int; they are separate fields, and setting
     * one leaves the other unchanged.
     */
    private String state;
    private String ctctNo;
    private String contractEnd;
    private String contractUuid;
    private String contractStart;
    /**
     * floatPercent and floatOpen are plain ints with no range check, so any int, including a
     * negative one, is stored as given.
     */
    private int floatPercent;
    private String totalAmount;
    /**
     * retalMode is an int and rentalMode further down is a String; they are different fields with
     * their own accessors, so code must read the one its data actually fills.
     */
    private int retalMode;
    private int otherAmount;
    private String freeRental;
    private String changeReason;
    private int floatOpen;
    private String bond;
    private String startTime;
    private String endTime;
    private String rentalBy;
    private String rentalArea;
    private int valuationPrice;
    private String typeOperation;
    private String rentalTime;
    /**
     * The int amount fields top out at 2,147,483,647, and adding them as ints can overflow:
     * 1,500,000,000 + 1,000,000,000 wraps to -1,794,967,296, so widen to long before summing.
     */
    private int totalMoney;
    private String permission;
    private String bondPayed;
    private String bondReturned;
    private int tenantId;
    private int discountPrice;
    private String ctctName;
    private String rentalMode;
    private String company;
    private String handlePeople;
    private int realTotalAmount;
    private String payTime;
    private int status;
    /**
     * An unset String field reads as null and an unset int as 0, so a stored 0 cannot be told
     * apart from a value that was never set.
     */
    private String signedDate;

    /**
     * Accessors follow a different order from the fields and carry no logic; each getter returns
     * its field as stored, and each setter replaces it outright.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTenantUuid() {
        return tenantUuid;
    }

    public void setTenantUuid(String tenantUuid) {
        this.tenantUuid = tenantUuid;
    }

    public String getCtctNo() {
        return ctctNo;
    }

    public void setCtctNo(String ctctNo) {
        this.ctctNo = ctctNo;
    }

    public String getRentalMode() {
        return rentalMode;
    }

    public void setRentalMode(String rentalMode) {
        this.rentalMode = rentalMode;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getContractUuid() {
        return contractUuid;
    }

    public void setContractUuid(String contractUuid) {
        this.contractUuid = contractUuid;
    }

    public String getContractEnd() {
        return contractEnd;
    }

    public void setContractEnd(String contractEnd) {
        this.contractEnd = contractEnd;
    }

    public int getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(int discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRentalArea() {
        return rentalArea;
    }

    public void setRentalArea(String rentalArea) {
        this.rentalArea = rentalArea;
    }

    public String getCtctName() {
        return ctctName;
    }

    public void setCtctName(String ctctName) {
        this.ctctName = ctctName;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public int getFloatPercent() {
        return floatPercent;
    }

    public void setFloatPercent(int floatPercent) {
        this.floatPercent = floatPercent;
    }

    public String getFloorPrice() {
        return floorPrice;
    }

    public void setFloorPrice(String floorPrice) {
        this.floorPrice = floorPrice;
    }

    public String getLastLeaseCtctNo() {
        return lastLeaseCtctNo;
    }

    public void setLastLeaseCtctNo(String lastLeaseCtctNo) {
        this.lastLeaseCtctNo = lastLeaseCtctNo;
    }

    public int getFloatOpen() {
        return floatOpen;
    }

    public void setFloatOpen(int floatOpen) {
        this.floatOpen = floatOpen;
    }

    public String getChangeReason() {
        return changeReason;
    }

    public void setChangeReason(String changeReason) {
        this.changeReason = changeReason;
    }

    public int getValuationPrice() {
        return valuationPrice;
    }

    public void setValuationPrice(int valuationPrice) {
        this.valuationPrice = valuationPrice;
    }

    public String getTypeOperation() {
        return typeOperation;
    }

    public void setTypeOperation(String typeOperation) {
        this.typeOperation = typeOperation;
    }

    public String getFreeRental() {
        return freeRental;
    }

    public void setFreeRental(String freeRental) {
        this.freeRental = freeRental;
    }

    public int getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(int totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public String getBond() {
        return bond;
    }

    public void setBond(String bond) {
        this.bond = bond;
    }

    public String getHandlePeople() {
        return handlePeople;
    }

    public void setHandlePeople(String handlePeople) {
        this.handlePeople = handlePeople;
    }

    public String getBondReturned() {
        return bondReturned;
    }

    public void setBondReturned(String bondReturned) {
        this.bondReturned = bondReturned;
    }

    public int getRetalMode() {
        return retalMode;
    }

    public void setRetalMode(int retalMode) {
        this.retalMode = retalMode;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getOtherAmount() {
        return otherAmount;
    }

    public void setOtherAmount(int otherAmount) {
        this.otherAmount = otherAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getTenantId() {
        return tenantId;
    }

    public void setTenantId(int tenantId) {
        this.tenantId = tenantId;
    }

    public String getBondPayed() {
        return bondPayed;
    }

    public void setBondPayed(String bondPayed) {
        this.bondPayed = bondPayed;
    }

    public String getRentalTime() {
        return rentalTime;
    }

    public void setRentalTime(String rentalTime) {
        this.rentalTime = rentalTime;
    }


    public int getRealTotalAmount() {
        return realTotalAmount;
    }

    public void setRealTotalAmount(int realTotalAmount) {
        this.realTotalAmount = realTotalAmount;
    }

    public String getSignedDate() {
        return signedDate;
    }

    public void setSignedDate(String signedDate) {
        this.signedDate = signedDate;
    }

    public String getRentalBy() {
        return rentalBy;
    }

    public void setRentalBy(String rentalBy) {
        this.rentalBy = rentalBy;
    }

    public String getContractStart() {
        return contractStart;
    }

    public void setContractStart(String contractStart) {
        this.contractStart = contractStart;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
