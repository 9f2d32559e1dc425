/*
 * Turns business banner entities into display Banner objects. Only entries with a usable cover
 * image are kept, and their title, rich text, id and type are copied across. When a cover field
 * holds several comma-separated URLs, only the first is used.
 */
package com.zaldavo.auction.utils;

import android.text.TextUtils;

import com.zaldavo.auction.entity.BusinessBannerEntity;

import java.util.ArrayList;
import java.util.List;

public class ImageUtils {


    public static List<Banner> getBanners(List<BusinessBannerEntity> data) {

        List<Banner> banners = new ArrayList<>();
        // Null or empty input returns an empty, mutable list, not null.
        if (data == null || data.isEmpty()) {
            return banners;
        }

        for (int i = 0; i < data.size(); i++) {
            BusinessBannerEntity bean = data.get(i);
            String url = bean.getCoverImg();

            // An entry with an empty cover image produces no banner.
            if (TextUtils.isEmpty(url)) {
            } else if (url.contains(",")) {
                String[] strings = url.split(",");

                // Only the first URL is used, so "a.jpg,b.jpg" gives "a.jpg". ",b.jpg" gives an
                // empty first element, and "," splits to an empty array, so both of those entries
                // are dropped.
                if (strings.length != 0 && !TextUtils.isEmpty(strings[0])) {

                    Banner banner = new Banner();
                    banner.setRichText(bean.getContentRichText());
                    banner.setTitle(bean.getTitle());
                    banner.setImg(strings[0]);
                    banner.setId(bean.getId());
                    banner.setType(bean.getType());
                    banners.add(banner);
                }

            } else {
                Banner banner = new Banner();
                banner.setRichText(bean.getContentRichText());
                banner.setTitle(bean.getTitle());
                banner.setImg(url);
                banner.setId(bean.getId());
                banner.setType(bean.getType());
                banners.add(banner);
            }

        }

        return banners;
    }


    /**
     * Holds one banner's image URL, rich text, title, id and type, which getBanners fills through
     * the setters.
     */
    public static class Banner {
        String img;
        String richText;
        String title;
        int id;
        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getRichText() {
            return richText;
        }

        public void setRichText(String richText) {
            this.richText = richText;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

}
