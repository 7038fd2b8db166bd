package com.quanenia.renmai.common.bean;

import lombok.Data;

/**
 * 邀请佣金信息（接口返回，客户端不读取其内容）
 */
@Data
public class InvitationCommissionInfo {
}
