/*
 * Stores and reads SDK settings in two private SharedPreferences files: one for the user agent,
 * app and source ids, config times and tab filters, the other for market styling. Style values are
 * stored as resource ids and written all at once by saveMarketStyles. getMarketStyle reads them
 * back and turns them into colors, pixel sizes or ids, falling back to bundled resources found
 * through ResourceIds when a key is unset. Every writer uses apply, so the in-memory value changes
 * at once and the disk write happens later.
 */
package nativesdk.ad.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import nativesdk.ad.common.common.logging.AdUtils;
import nativesdk.ad.common.market.MarketConfig;

public final class SdkPreferences {

	/**
	 * Holds plain settings. Its keys are string literals repeated in each getter and setter, so a
	 * renamed key must be changed in both.
	 */
	private final static String SDK_PREFERENCE = "sdk_preference";
    /**
     * Holds only the market style ids; saveMarketStyles clears it on each call.
     */
    private final static String MARKET_STYLE_PREFERENCE = "market_style_preference";


	/**
	 * Returns the stored user agent, or computes one with AdUtils when none is stored or it is
	 * empty. The computed value is not written back, so it is computed again on every such call.
	 */
	public final static String getUserAgent(Context context) {
		SharedPreferences sp = context.getSharedPreferences(SDK_PREFERENCE,
				Context.MODE_PRIVATE);
		String ua = sp.getString("user_agent", "");
		if (TextUtils.isEmpty(ua)) {
			ua = AdUtils.getUserAgent(context);
		}
		return ua;
	}

	/**
	 * 设置正在下载的apk大小
	 */
	public static void setDownloadingApkSize(Context context, long apkSize) {
		SharedPreferences sp = context.getSharedPreferences(SDK_PREFERENCE, Context.MODE_PRIVATE);
		// Stored under "downloading_apk_size"; a later call overwrites the value.
		sp.edit().putLong("downloading_apk_size", apkSize).apply();
	}

	public final static long getLastConfigSuccessTime(Context context) {
		SharedPreferences sp = context.getSharedPreferences(SDK_PREFERENCE, Context.MODE_PRIVATE);
		// -1 means the success time was never recorded, so callers can tell it apart from a stored
		// time.
		return sp.getLong("last_get_app_config_task_success_time", -1);
	}

    public final static long getCurSdkVersion(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SDK_PREFERENCE, Context.MODE_PRIVATE);
        // Defaults to 0 when no version has been stored.
        return sp.getLong("cur_sdk_version", 0);
    }

    public static void setAppId(Context context, String appid) {
        SharedPreferences sp = context.getSharedPreferences(SDK_PREFERENCE, Context.MODE_PRIVATE);
        sp.edit().putString("app_id", appid).apply();
    }

    public static String getAppId(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SDK_PREFERENCE, Context.MODE_PRIVATE);
        // Like the source id getters below, returns an empty string rather than null when nothing
        // was saved.
        return sp.getString("app_id", "");
    }

	/**
	 * Save core source id
	 * @param context Context Object
	 * @param csid corresponding source id
	 */
	public static void setCoreSourceId(Context context, String csid) {
		SharedPreferences sp = context.getSharedPreferences(SDK_PREFERENCE, Context.MODE_PRIVATE);
		sp.edit().putString("core_source_id", csid).apply();
	}

	/**
	 * Get core source id
	 */
	public static String getCoreSourceId(Context context) {
		SharedPreferences sp = context.getSharedPreferences(SDK_PREFERENCE, Context.MODE_PRIVATE);
		return sp.getString("core_source_id", "");
	}

	/**
	 * Save market source id
	 * @param context Context Object
	 * @param marketSourceId corresponding source id
	 */
	public static void setMarketSourceId(Context context, String marketSourceId) {
		SharedPreferences sp = context.getSharedPreferences(SDK_PREFERENCE, Context.MODE_PRIVATE);
		sp.edit().putString("market_source_id", marketSourceId).apply();
	}

	/**
	 * Get market source id
	 */
	public static String getMarketSourceId(Context context) {
		SharedPreferences sp = context.getSharedPreferences(SDK_PREFERENCE, Context.MODE_PRIVATE);
		return sp.getString("market_source_id", "");
	}

	/**
	 * Save native ad source id
	 * @param context Context Object
	 * @param nativeSourceId corresponding source id
	 */
	public static void setNativeSourceId(Context context, String nativeSourceId) {
		SharedPreferences sp = context.getSharedPreferences(SDK_PREFERENCE, Context.MODE_PRIVATE);
		sp.edit().putString("native_source_id", nativeSourceId).apply();
	}

	/**
	 * Get native source id
	 */
	public static String getNativeSourceId(Context context) {
		SharedPreferences sp = context.getSharedPreferences(SDK_PREFERENCE, Context.MODE_PRIVATE);
		return sp.getString("native_source_id", "");
	}

	/**
	 * Save reward ad source id
	 * @param context Context Object
	 * @param sourceId corresponding source id
	 */
	public static void setRewardSourceId(Context context, String sourceId) {
		SharedPreferences sp = context.getSharedPreferences(SDK_PREFERENCE, Context.MODE_PRIVATE);
		sp.edit().putString("reward_source_id", sourceId).apply();
	}

	/**
	 * Get reward source id
	 */
	public static String getRewardSourceId(Context context) {
		SharedPreferences sp = context.getSharedPreferences(SDK_PREFERENCE, Context.MODE_PRIVATE);
		return sp.getString("reward_source_id", "");
	}

	public static void setSmartSourceId(Context context, String smartSourceId) {
		SharedPreferences sp = context.getSharedPreferences(SDK_PREFERENCE, Context.MODE_PRIVATE);
		sp.edit().putString("smart_source_id", smartSourceId).apply();
	}

    /**
     * Save market style ids
     * @param context Context object
     */
    public static void saveMarketStyles(Context context, Map<String, Integer> styleIds) {
        // A null context makes this a no-op.
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences(MARKET_STYLE_PREFERENCE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            // A null or empty map wipes every stored style, so getMarketStyle falls back to its
            // bundled defaults for all keys.
            if (styleIds == null || styleIds.size() == 0) {
                editor.clear().apply();
            } else {
				// Clearing first drops styles missing from the new map. The editor applies clear
				// before the puts on commit, so the new values survive.
				editor.clear();
                // Only keys listed in MarketConfig.preferenceKeys are saved, and entries with a
                // null value are skipped; other map keys are ignored.
                for (String k : MarketConfig.preferenceKeys) {
                    Integer v = styleIds.get(k);
                    if (v != null) {
						editor.putInt(k, v);
                    }
                }
                editor.apply();
            }
        }
    }

    /**
     * Stored ints are resource ids, and 0 means unset. Color keys return a resolved color, the two
     * bar height keys return pixels, and drawable, text size and string keys return the resource
     * id itself. Example: with "title_bar_height" unset the result is WRAP_CONTENT (-2). A stored
     * id that no longer exists makes getColor or getDimensionPixelSize throw
     * Resources.NotFoundException.
     */
    public static int getMarketStyle(Context context, String key) {
        // A null context or a null or empty key skips to the else branch, which throws
        // IllegalArgumentException.
        if (context != null && !TextUtils.isEmpty(key)) {
            int result;
            SharedPreferences sp = context.getSharedPreferences(MARKET_STYLE_PREFERENCE, Context.MODE_PRIVATE);
            switch (key) {
                case "title_back_drawable":
					// A stored drawable id is returned as is; 0 falls back to the SDK's back
					// button drawable.
					result = sp.getInt(key, 0);
                	if (result == 0) {
                		result = ResourceIds.getDrawableId(context, "anative_appwall_back_button", "nativesdk.ad.common");
					}
					break;
                // With no stored dimen, the title bar is sized to its content rather than to a
                // fixed height.
                case "title_bar_height":
					result = sp.getInt(key, 0);
                	if (result != 0) {
						result = context.getResources().getDimensionPixelSize(result);
					} else {
						result = ViewGroup.LayoutParams.WRAP_CONTENT;
					}
					break;
                case "table_bar_height":
					result = sp.getInt(key, 0);
                	if (result != 0) {
						result = context.getResources().getDimensionPixelSize(result);
					} else {
						// Unlike the title bar, the table bar falls back to a bundled dimen,
						// converted to pixels.
						result = context.getResources().
								getDimensionPixelSize(ResourceIds.getDimenId(context, "anative_appwall_table_bar_height", "nativesdk.ad.common"));
					}
					break;
                case "title_background_color":
					// Pattern repeated by the color cases below: a stored color resource id is
					// resolved with getColor, otherwise the bundled default color is used. The
					// result is an ARGB int, so a resolved color may itself be 0.
					result = sp.getInt(key, 0);
                	if (result != 0) {
						result = context.getResources().getColor(result);
					} else {
						result = context.getResources().
								getColor(ResourceIds.getColorId(context, "anative_appwall_color_title_bar", "nativesdk.ad.common"));
					}
					break;
            	case "title_text_color":
					result = sp.getInt(key, 0);
					if (result != 0) {
						result = context.getResources().getColor(result);
					} else {
						result = context.getResources().
								getColor(ResourceIds.getColorId(context, "anative_appwall_text_white", "nativesdk.ad.common"));
					}
					break;
            	case "title_text_size":
					// Text sizes come back as dimen resource ids, so the caller must still convert
					// them to pixels.
					result = sp.getInt(key, 0);
					if (result == 0) {
						result = ResourceIds.getDimenId(context, "anative_appwall_title_text_size", "nativesdk.ad.common");
					}
					break;
            	case "table_background_color":
					result = sp.getInt(key, 0);
					if (result != 0) {
						result = context.getResources().getColor(result);
					} else {
						result = context.getResources().
								getColor(ResourceIds.getColorId(context, "anative_appwall_table_bg", "nativesdk.ad.common"));
					}
					break;
            	case "table_text_color":
					result = sp.getInt(key, 0);
					if (result != 0) {
						result = context.getResources().getColor(result);
					} else {
						result = context.getResources().
								getColor(ResourceIds.getColorId(context, "anative_appwall_table_tv_color", "nativesdk.ad.common"));
					}
					break;
            	case "table_text_size":
					result = sp.getInt(key, 0);
					if (result == 0) {
						result = ResourceIds.getDimenId(context, "anative_appwall_table_text_size", "nativesdk.ad.common");
					}
					break;
            	case "table_indicator_color":
					result = sp.getInt(key, 0);
					if (result != 0) {
						result = context.getResources().getColor(result);
					} else {
						result = context.getResources().
								getColor(ResourceIds.getColorId(context, "anative_appwall_table_indicator_color", "nativesdk.ad.common"));
					}
					break;
            	case "category_text_color":
					result = sp.getInt(key, 0);
					if (result != 0) {
						result = context.getResources().getColor(result);
					} else {
						// category_text_color and ad_title_text_color share the same fallback
						// color resource.
						result = context.getResources().
								getColor(ResourceIds.getColorId(context, "anative_appwall_ad_title_color", "nativesdk.ad.common"));
					}
					break;
            	case "category_text_size":
					result = sp.getInt(key, 0);
					if (result == 0) {
						result = ResourceIds.getDimenId(context, "anative_appwall_category_text_size", "nativesdk.ad.common");
					}
					break;
            	case "ad_title_text_color":
					result = sp.getInt(key, 0);
					if (result != 0) {
						result = context.getResources().getColor(result);
					} else {
						result = context.getResources().
								getColor(ResourceIds.getColorId(context, "anative_appwall_ad_title_color", "nativesdk.ad.common"));
					}
					break;
            	case "ad_description_text_color":
					result = sp.getInt(key, 0);
					if (result != 0) {
						result = context.getResources().getColor(result);
					} else {
						result = context.getResources().
								getColor(ResourceIds.getColorId(context, "anative_appwall_ad_description_color", "nativesdk.ad.common"));
					}
					break;
            	case "wall_background_color":
					result = sp.getInt(key, 0);
					if (result != 0) {
						result = context.getResources().getColor(result);
					} else {
						result = context.getResources().
								getColor(ResourceIds.getColorId(context, "anative_appwall_bg_color", "nativesdk.ad.common"));
					}
					break;
            	case "install_text_color":
					result = sp.getInt(key, 0);
					if (result != 0) {
						result = context.getResources().getColor(result);
					} else {
						result = context.getResources().
								getColor(ResourceIds.getColorId(context, "anative_appwall_color_install", "nativesdk.ad.common"));
					}
					break;
            	case "ad_click_cover_layer_trans_background":
					result = sp.getInt(key, 0);
					if (result != 0) {
						result = context.getResources().getColor(result);
					} else {
						result = context.getResources().
								getColor(ResourceIds.getColorId(context, "anative_appwall_cover_layer_half_transparent_background",
										"nativesdk.ad.common"));
					}
					break;
            	case "dk_button_background_color":
					result = sp.getInt(key, 0);
					if (result != 0) {
						result = context.getResources().getColor(result);
					} else {
						result = context.getResources().
								getColor(ResourceIds.getColorId(context, "anative_appwall_ad_calltoaction", "nativesdk.ad.common"));
					}
					break;
            	case "dk_button_text_color":
					result = sp.getInt(key, 0);
					if (result != 0) {
						result = context.getResources().getColor(result);
					} else {
						// dk_button_text_color shares its fallback color with title_text_color.
						result = context.getResources().
								getColor(ResourceIds.getColorId(context, "anative_appwall_text_white", "nativesdk.ad.common"));
					}
					break;
            	case "install_text_background_drawable":
					result = sp.getInt(key, 0);
					if (result == 0) {
						result = ResourceIds.getDrawableId(context, "anative_appwall_adress_button_type1", "nativesdk.ad.common");
					}
					break;
            	case "navigation_color":
					// navigation_color and status_color fall back to Color.TRANSPARENT, which is
					// 0, so an unset value and a stored fully transparent color give the same
					// result.
					result = sp.getInt(key, 0);
					if (result != 0) {
						result = context.getResources().getColor(result);
					} else {
						result = Color.TRANSPARENT;
					}
					break;
            	case "status_color":
					result = sp.getInt(key, 0);
					if (result != 0) {
						result = context.getResources().getColor(result);
					} else {
						result = Color.TRANSPARENT;
					}
					break;

				case "category_of_recommend":
				    // The category keys return string resource ids; the caller resolves the text.
				    result = sp.getInt(key, 0);
				    if (result == 0) {
				        result = ResourceIds.getStringId(context, "anative_content_recommend", "nativesdk.ad.common");
				    }
				    break;

                case "category_of_popular":
                    result = sp.getInt(key, 0);
                    if (result == 0) {
                        result = ResourceIds.getStringId(context, "anative_content_popular", "nativesdk.ad.common");
                    }
                    break;

				case "category_of_like":
				    result = sp.getInt(key, 0);
				    if (result == 0) {
				        result = ResourceIds.getStringId(context, "anative_content_like", "nativesdk.ad.common");
				    }
				    break;
                default:
                    // Unknown keys throw instead of returning a default, so a key added to
                    // MarketConfig.preferenceKeys needs its own case here before it can be read.
                    throw new IllegalArgumentException("Wrong argument: " + key);
            }
            return result;
        } else {
            throw new IllegalArgumentException("Wrong argument!");
        }
    }

	/**
	 * Get tab filters
	 * @param context Context object
	 */
	public static List<String> getTabFilters(Context context) {
		// Returns a new mutable list on each call, so changes by the caller do not touch the
		// stored value.
		List<String> tabFilters = new ArrayList<>();
		SharedPreferences sp = context.getSharedPreferences(SDK_PREFERENCE, Context.MODE_PRIVATE);
		// Filters are stored as one '|'-separated string; with nothing stored, the default gives
		// ["Tools", "Shopping"].
		String filterString = sp.getString("tabfilter", "Tools|Shopping");
		// '|' is escaped because split takes a regex. Trailing empty pieces are dropped, so "A|"
		// gives ["A"], while an empty stored string gives one empty entry.
		String[] split = filterString.split("\\|");
		tabFilters.addAll(Arrays.asList(split));

		return tabFilters;
	}

}
