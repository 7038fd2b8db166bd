/*
 * Each constant stores its path as a varargs array of page tags. getNextLevelPageTag finds the
 * given tag in that array and returns the one after it, so each page can pass the event one step
 * deeper.
 */
package com.quanenia.renmai.common.enums;

/**
 * 页面跳转路径：每一项是从主页面开始逐级的页面标记（PageDirectEvent.pageTag），
 * 每一级页面切到下一级后把事件带着下一级的标记再发出去。
 */
public enum PageDirectEnum {
	MY_MOVEMENT(1, "我的动态", "MainActivity", "FragmentPublish", "FragmentMovementList"),
	MY_PUBLISHED(2, "已发布", "MainActivity", "FragmentPublish", "FragmentPublishInterest", "已发布"),
	MY_INVITING(3, "邀约中", "MainActivity", "FragmentPublish", "FragmentPublishInterest", "邀约中"),
	RECEIVED_INVITATION(4, "收到的邀约", "MainActivity", "FragmentPublish", "FragmentPublishInterest", "收到的邀约"),
	INVITATION_SUCCESS(5, "邀约成功", "MainActivity", "FragmentPublish", "FragmentPublishInterest", "邀约成功"),
	INVITATION_CANCELED(6, "已取消", "MainActivity", "FragmentPublish", "FragmentPublishInterest", "已取消");

	private int code;
	private String desc;
	private String[] pageTags;
	public int getCode() {
		return code;
	}
	public String getDesc() {
		return desc;
	}

	PageDirectEnum(int code, String desc, String... pageTags){
		this.code = code;
		this.desc = desc;
		this.pageTags = pageTags;
	}

	/**
	 * 路径上 currentPageTag 的下一级页面标记；没有下一级时返回 ""，从不返回 null
	 */
	public static String getNextLevelPageTag(PageDirectEnum pageDirectEnum, String currentPageTag){
		if (pageDirectEnum == null) {
			return "";
		}
		String[] tags = pageDirectEnum.pageTags;
		// The loop stops before the last tag, so i + 1 stays in range and the final page yields
		// "". A null currentPageTag matches nothing. Example: MY_PUBLISHED with FragmentPublish
		// gives FragmentPublishInterest, and with its last tag it gives "".
		for (int i = 0; i < tags.length - 1; i++) {
			if (tags[i].equals(currentPageTag)) {
				return tags[i + 1];
			}
		}
		return "";
	}
}
