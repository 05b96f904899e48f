/*
 * Holds the data of a vehicle registration as plain mutable properties: body dimensions and
 * weights, plate, owner and main driver identifiers, energy type, transport permit number and
 * term, and a list of attached files. Each getter returns exactly the value last given to its
 * setter, with no checks or conversion and only Java's defaults of zero and null before a setter
 * runs. Attached files are RequiredFile entries, each pairing an integer file type with a URL and
 * an optional id. The list is kept by reference, so changes made to it after setRequiredFileList
 * also show through getRequiredFileList.
 */
package com.altetro.cityband.bean;

import java.util.List;

public class RegisterApiKeyBean {

    /**
     * Dimensions and weights are doubles that start at 0.0, so a value that was never set cannot
     * be told apart from an explicit zero.
     */
    private double carHeight;
    private double carLength;
    private double carWidth;
    private String driveFileNum;
    private String energyType;
    private double loadWeight;
    private String mainDriverId;
    private String ownerId;
    private String ownerName;
    /**
     * ownerSource and plateColor are integer codes that this class stores without checking their
     * range; an unset code reads as 0.
     */
    private int ownerSource;
    private String ownerTel;
    private int plateColor;
    private String plateNumber;
    private double totalWeight;
    private String transportNum;
    /**
     * Kept as text; no date parsing or format check happens here, so any string is accepted.
     */
    private String transportTermDate;
    /**
     * Null until setRequiredFileList is called; the setter stores the caller's list itself rather
     * than a copy.
     */
    private List<RequiredFile> requiredFileList;

    public double getCarHeight() {
        return carHeight;
    }

    public void setCarHeight(double carHeight) {
        this.carHeight = carHeight;
    }

    public double getCarLength() {
        return carLength;
    }

    public void setCarLength(double carLength) {
        this.carLength = carLength;
    }

    public double getCarWidth() {
        return carWidth;
    }

    public void setCarWidth(double carWidth) {
        this.carWidth = carWidth;
    }

    public String getDriveFileNum() {
        return driveFileNum;
    }

    public void setDriveFileNum(String driveFileNum) {
        this.driveFileNum = driveFileNum;
    }

    public String getEnergyType() {
        return energyType;
    }

    public void setEnergyType(String energyType) {
        this.energyType = energyType;
    }

    public double getLoadWeight() {
        return loadWeight;
    }

    public void setLoadWeight(double loadWeight) {
        this.loadWeight = loadWeight;
    }

    public String getMainDriverId() {
        return mainDriverId;
    }

    public void setMainDriverId(String mainDriverId) {
        this.mainDriverId = mainDriverId;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public int getOwnerSource() {
        return ownerSource;
    }

    public void setOwnerSource(int ownerSource) {
        this.ownerSource = ownerSource;
    }

    public String getOwnerTel() {
        return ownerTel;
    }

    public void setOwnerTel(String ownerTel) {
        this.ownerTel = ownerTel;
    }

    public int getPlateColor() {
        return plateColor;
    }

    public void setPlateColor(int plateColor) {
        this.plateColor = plateColor;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public double getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(double totalWeight) {
        this.totalWeight = totalWeight;
    }

    public String getTransportNum() {
        return transportNum;
    }

    public void setTransportNum(String transportNum) {
        this.transportNum = transportNum;
    }

    public String getTransportTermDate() {
        return transportTermDate;
    }

    public void setTransportTermDate(String transportTermDate) {
        this.transportTermDate = transportTermDate;
    }

    public List<RequiredFile> getRequiredFileList() {
        return requiredFileList;
    }

    public void setRequiredFileList(List<RequiredFile> requiredFileList) {
        this.requiredFileList = requiredFileList;
    }

    /**
     * One attached file: an integer type code, the file location as a URL string, and an id. There
     * is no no-argument constructor, so instances are built through one of the two constructors
     * below.
     */
    public static class RequiredFile{
        private int fileType;
        private String fileUrl;
        private String id;
        public RequiredFile(int fileType, String fileUrl,String id) {
            this.fileType = fileType;
            this.fileUrl = fileUrl;
            this.id=id;
        }
        /**
         * Used when the file has no id yet; id stays null until setId is called.
         */
        public RequiredFile(int fileType, String fileUrl) {
            this.fileType = fileType;
            this.fileUrl = fileUrl;
        }

        public int getFileType() {
            return fileType;
        }

        public void setFileType(int fileType) {
            this.fileType = fileType;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

}
