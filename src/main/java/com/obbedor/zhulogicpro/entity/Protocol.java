/*
 * Holds a help entry with a name and its content. Both getters return an empty string when the
 * stored text is the literal "null", and return a real null unchanged.
 */
package com.obbedor.zhulogicpro.entity;

public class Protocol {
    /**
     * "magHelpName": "string",
     * "content": "string"
     */
    private String magHelpName;

    public String getMagHelpName() {
        if ("null".equals(magHelpName)){
            return "";
        }
        return magHelpName;
    }

    public void setMagHelpName(String magHelpName) {
        this.magHelpName = magHelpName;
    }

    public String getContent() {
        if ("null".equals(content)){
            return "";
        }
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    private String content;
}
