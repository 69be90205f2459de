/*
 * Wraps a list of banner entries; each nested AppBannersBean holds an image file, an int location
 * and a web URL string.
 */
package com.obbedor.zhulogicpro.entity;

import java.util.List;

public class AppBanners {

	/**
	 * Null until setAppBanners runs; the getter hands back the stored list itself, so edits made
	 * by a caller show up here.
	 */
	private List<AppBannersBean> appBanners;

	public List<AppBannersBean> getAppBanners() {
		return appBanners;
	}

	public void setAppBanners(List<AppBannersBean> appBanners) {
		this.appBanners = appBanners;
	}

	public static class AppBannersBean {
		private CoverFile imageFile;
		private int location;
		private String webUrl;

		public CoverFile getImageFile() {
			return imageFile;
		}

		public void setImageFile(CoverFile imageFile) {
			this.imageFile = imageFile;
		}

		public int getLocation() {
			return location;
		}

		public void setLocation(int location) {
			this.location = location;
		}

		public String getWebUrl() {
			return webUrl;
		}

		public void setWebUrl(String webUrl) {
			this.webUrl = webUrl;
		}
	}
}
