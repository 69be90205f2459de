/*
 * Login request with a phone number, an int registration type and a code. All three are
 * write-only, and an unset type stays 0.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class LoginRequestVO implements Serializable {

    private String phone;
    private int registrationType;
    private String code;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRegistrationType(int registrationType) {
        this.registrationType = registrationType;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
