/*
 * Lombok data holder pairing a role string with a content string.
 */
package com.alronix.camera.chat;

import lombok.Data;

@Data
public class GPTMsgBean {

    private String role;
    private String content;

}
