/*
 * Holds a login response: an integer code, a message and one user record with account details,
 * token, image, creation time and VIP level; Lombok generates accessors, equals, hashCode and
 * toString for both classes.
 */
package com.alronix.camera.bean;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@NoArgsConstructor
@ToString
@Data
public class LoginBean {

    public Integer code;
    public String msg;
    public DataDTO data;


    @NoArgsConstructor
    @Data
    @ToString
    public static class DataDTO {

        public Integer uid;
        public String user_name;
        public String password;
        public Object phone;
        public String email;
        public String token;
        public String u_image;
        public Long create_time;
        public Object login_time;
        /**
         * Like several fields here, typed Object, so any value is stored as given.
         */
        public Object authority;
        public Integer vip;
        public Object wx_openid;
        public Object wx_refresh_token;
        public Object status;
        public Object sex;

    }
}
