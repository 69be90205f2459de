/*
 * Pairs a String named describe with an Inspiration object; both are references and read null
 * until their setters run.
 */
package com.obbedor.zhulogicpro.entity;

public class InspirationRequestVO {

    private String describe;
    private Inspiration inspirationFile;

    public Inspiration getInspirationFile() {
        return inspirationFile;
    }

    public void setInspirationFile(Inspiration inspirationFile) {
        this.inspirationFile = inspirationFile;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
