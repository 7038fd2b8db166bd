package com.quanenia.renmai.common.bean;

import lombok.Data;

/**
 * 用户成就（个人主页信息中返回，客户端不读取其内容）
 */
@Data
public class Achievement {
}
