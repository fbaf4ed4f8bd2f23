package com.alronix.camera.bean;

import java.util.List;

import lombok.Data;

@Data
public class AIBean {

    /**
     * artifacts : [{"base64":"/9j/4AAQSkZJRgABAQEASABIAAD/4RCeRXhpZgAATU0AKgAAAAgABwESAAMA……"}]
     * id : edb06296-20a6-4ba8-9ea6-02eb12bbb0f3
     * name : generate_success
     * message : 已生成1个结果
     */
    private List<ArtifactsDTO> artifacts;
    private String id;
    private String name;
    private String message;


    @Data
    public static class ArtifactsDTO {
        /**
         * base64 : /9j/4AAQSkZJRgABAQEASABIAAD/4RCeRXhpZgAATU0AKgAAAAgABwESAAMA……
         * seed : null
         * finishReason : SUCCESS
         */

        private String base64;
        /**
         * A boxed Long, so a null seed, as in the sample, stays null rather than 0.
         */
        private Long seed;
        private String finishReason;


    }
}
