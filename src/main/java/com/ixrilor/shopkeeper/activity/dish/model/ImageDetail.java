/*
 * Groups the media for a product detail page: a large header image, a video, a detail image and a
 * list of banner images, all held as Strings, in a Serializable class. The getters return the
 * stored references, including the banners list itself.
 */
package com.ixrilor.shopkeeper.activity.dish.model;

import java.io.Serializable;
import java.util.List;

public class ImageDetail implements Serializable{
	private String big_img; //商品的详情首页大图
	private String video;    //商品的详情视频
	private String detail_img; //商品的详情下面的图片文字描述
	private List<String> banners; //商品的详情的滚动大图
	public String getBig_img() {
		return big_img;
	}

	public void setBig_img(String big_img) {
		this.big_img = big_img;
	}

	public String getVideo() {
		return video;
	}

	public void setVideo(String video) {
		this.video = video;
	}

	public String getDetail_img() {
		return detail_img;
	}

	public void setDetail_img(String detail_img) {
		this.detail_img = detail_img;
	}



	public List<String> getBanners() {
		return banners;
	}

	public void setBanners(List<String> banners) {
		this.banners = banners;
	}
}
