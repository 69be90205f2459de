/*
 * Carries one inspiration upload: a text description and a single Photo file, as a serializable
 * holder with getters and setters.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class UploadInspirationVO implements Serializable {
    // 灵感描述
    private String describe;

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public Photo getInspirationFile() {
        return inspirationFile;
    }

    public void setInspirationFile(Photo inspirationFile) {
        this.inspirationFile = inspirationFile;
    }

   private Photo inspirationFile;
}
