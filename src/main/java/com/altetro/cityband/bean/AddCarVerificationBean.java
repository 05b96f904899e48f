/*
 * Holds the reply to a vehicle check: a success flag and message, then whether the vehicle already
 * exists and that vehicle's record with its audit state, plate and transport details, size and
 * weight, and attached files. Every field is private, with a getter but no setter or constructor,
 * so values can only be set reflectively when the object is built from the response. The vehicle
 * record and its file entries are Serializable, so a record can be placed in an Intent or Bundle;
 * the two outer classes are not.
 */
package com.altetro.cityband.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 车辆校验返回体
 */
public class AddCarVerificationBean {
    private boolean success;
    private String message;
    private VerificationData data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public VerificationData getData() {
        return data;
    }

    public static class VerificationData {
        private boolean exist;//车辆是否已存在
        /**
         * Nothing here ties this to exist, so it may be null whatever exist says.
         */
        private DetailsData carInformation;//已存在车辆的信息

        public boolean isExist() {
            return exist;
        }

        public DetailsData getCarInformation() {
            return carInformation;
        }

        /**
         * RequiredFile must stay Serializable too, since serializing this record also writes
         * requiredFileList.
         */
        public static class DetailsData implements Serializable {
            private String id;
            /**
             * A reply without this field leaves it at 0, which is none of the four listed states.
             */
            private int auditStatus;//1未认证 2审核中 3已认证 4认证失败
            private String auditMessage;
            private String ownerId;
            private String ownerName;
            private String mainDriverName;
            private String plateNumber;
            private int plateColor;
            private String transportNum;
            private String transportTermDate;
            private String driveFileNum;
            private String energyType;
            /**
             * Missing numbers default to 0.0, so a zero value cannot be told apart from an absent
             * one.
             */
            private double totalWeight;
            private double loadWeight;
            private double carLength;
            private double carWidth;
            private double carHeight;
            /**
             * Stays null when the reply carries no list.
             */
            private List<RequiredFile> requiredFileList;

            public String getId() {
                return id;
            }

            public int getAuditStatus() {
                return auditStatus;
            }

            public String getAuditMessage() {
                return auditMessage;
            }

            public String getOwnerId() {
                return ownerId;
            }

            public String getOwnerName() {
                return ownerName;
            }

            public String getMainDriverName() {
                return mainDriverName;
            }

            public String getPlateNumber() {
                return plateNumber;
            }

            public int getPlateColor() {
                return plateColor;
            }

            public String getTransportNum() {
                return transportNum;
            }

            public String getTransportTermDate() {
                return transportTermDate;
            }

            public String getDriveFileNum() {
                return driveFileNum;
            }

            public String getEnergyType() {
                return energyType;
            }

            public double getTotalWeight() {
                return totalWeight;
            }

            public double getLoadWeight() {
                return loadWeight;
            }

            public double getCarLength() {
                return carLength;
            }

            public double getCarWidth() {
                return carWidth;
            }

            public double getCarHeight() {
                return carHeight;
            }

            public List<RequiredFile> getRequiredFileList() {
                return requiredFileList;
            }

            public static class RequiredFile implements Serializable {
                /**
                 * As with auditStatus, a missing value reads as 0, which is outside the four
                 * codes.
                 */
                private int fileType;//1道路运输证 2行驶证 3车辆照片 4其他证件
                private String fileUrl;//显示地址
                private String savekey;

                public int getFileType() {
                    return fileType;
                }

                public String getFileUrl() {
                    return fileUrl;
                }

                public String getSavekey() {
                    return savekey;
                }
            }
        }
    }
}
