/*
 * Lombok data holder pairing an integer code with a text message.
 */
package com.alronix.camera.chat;

import lombok.Data;

@Data
public class AiChatBean {

    private Integer code;
    private String msg;

}
