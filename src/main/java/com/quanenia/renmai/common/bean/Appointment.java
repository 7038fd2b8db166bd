package com.quanenia.renmai.common.bean;

import lombok.Data;

/**
 * 约聊（接口返回，客户端不读取其内容）
 */
@Data
public class Appointment {
}
