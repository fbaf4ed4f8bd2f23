/*
 * Carries a single result URL string, with Lombok-generated getter, setter and toString.
 */
package com.alronix.camera.bean;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * 返回结果
 */
@Data
@NoArgsConstructor
@ToString
public class ImageCartoon {

    private String resultUrl;


}
