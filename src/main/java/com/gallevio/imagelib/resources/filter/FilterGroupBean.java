package com.gallevio.imagelib.resources.filter;

/**
 * One filter pack of the server's list, as Gson reads it; the keys are the field names.
 */
public class FilterGroupBean {
    private long id;
    private String name;
    private String icon;
    private String banner;
    private String pkgName;
    private String path;
    private int version;
    private int pkg_size;
    private String price;
    private String product_id;
    private int type;
    private int is_new;
    private int is_local;
    private int algorithm;
    private String barBgcolor;
    private Preview preview;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getBanner() {
        return banner;
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getPath() {
        return path;
    }

    public int getVersion() {
        return version;
    }

    public int getPkg_size() {
        return pkg_size;
    }

    public String getPrice() {
        return price;
    }

    public String getProduct_id() {
        return product_id;
    }

    public int getType() {
        return type;
    }

    public int getIs_new() {
        return is_new;
    }

    public int getIs_local() {
        return is_local;
    }

    public int getAlgorithm() {
        return algorithm;
    }

    public String getBarBgcolor() {
        return barBgcolor;
    }

    public Preview getPreview() {
        return preview;
    }

    /**
     * The pack's preview pictures: count of them at base_url01.png, base_url02.png, ...
     */
    public static class Preview {
        private String bgcolor;
        private int count;
        private String base_url;

        public String getBgcolor() {
            return bgcolor;
        }

        public int getCount() {
            return count;
        }

        public String getBase_url() {
            return base_url;
        }
    }
}
