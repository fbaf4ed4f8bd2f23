/*
 * Pairs an int icon value with a name; Lombok generates accessors and toString.
 */
package com.alronix.camera.bean;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@NoArgsConstructor
@ToString
@Data
public class MainBean {
    int icon;
    String name;
}
