package com.velvaren.androidpandanft.model;

/**
 * Adds the QR code payload of a V1 order to the fields inherited from BasePayBean.
 */
public class PayBean extends BasePayBean {

    private ExpendDTO expend;

    public ExpendDTO getExpend() {
        return expend;
    }

    /**
     * Holds the url that the Alipay app opens as a scanned QR code.
     */
    public static class ExpendDTO {

        private String qrcode_url;

        public String getQrcode_url() {
            return qrcode_url;
        }
    }
}
