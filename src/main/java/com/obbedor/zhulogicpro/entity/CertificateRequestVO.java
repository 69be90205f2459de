/*
 * Pairs a CertificateFile object with a state string; both are references and read null until
 * their setters run.
 */
package com.obbedor.zhulogicpro.entity;

public class CertificateRequestVO {

    private CertificateFile certificateFile;
    private String state;

    public CertificateFile getCertificateFile() {
        return certificateFile;
    }

    public void setCertificateFile(CertificateFile certificateFile) {
        this.certificateFile = certificateFile;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
