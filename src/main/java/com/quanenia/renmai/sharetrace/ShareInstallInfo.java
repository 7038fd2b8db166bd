/*
 * Holds the values parsed from an install trace; Lombok adds accessors and a builder.
 */
package com.quanenia.renmai.sharetrace;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class ShareInstallInfo {
    private String invitationCode;
    private String userId;
    private String channel;
    private String resumePage;
}
