/*
 * Parses an ad placement JSON file from the app assets into a static map from numeric place id to
 * the list of PosBean entries for that place. getInstance triggers the one-time parse under a
 * lock. The static getPosBeans only reads the map, so it returns null for every id until
 * getInstance has run.
 */
package com.gallevio.cloudlib.ads;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.SparseArray;

import com.cmcm.adsdk.config.PosBean;
import com.gallevio.baselib.common.AppContext;
import comroidapp.baselib.util.DebugLog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 本地广告配置公共类
 * 
 */
public class LocalConfigBeans {

	/**本地文件的文件名*/
	public static String CONFIG_FILE_NAME = "localconfigbeans.json";
	/**锁*/
	private static Object lock = new Object();
	/**LocalConfigBeans单例*/
	private static volatile LocalConfigBeans instance = null;
	/**保存广告平台以及平台对应的权重和原始参数*/
	private static SparseArray<List<PosBean>> posBeansByPlaceId =  new SparseArray<List<PosBean>>();	
	
	private LocalConfigBeans(){}
	
	public static LocalConfigBeans getInstance(){
		if( null == instance){
			synchronized( lock ){
				if( null == instance){
					// Parsing runs before instance is set, so concurrent callers wait on the lock
					// and then see the filled map; a failed parse still sets instance and is not
					// retried.
					loadData( CONFIG_FILE_NAME );
					instance = new LocalConfigBeans();
				}
			}
		}
		return instance;
	}		
	
    /**
     * 读取assets目录下的本地配置文件并解析
     *
     * @param configFileName
     */
   private static void loadData( String configFileName ) {
        Context context = AppContext.getContext();
		if(context == null || TextUtils.isEmpty(configFileName)){
			return ;
		}
		String jsonStr = readAssetFile( context, configFileName );
		// readAssetFile returns an empty string when the asset cannot be read, so a missing file
		// ends here.
		if (TextUtils.isEmpty(jsonStr)) {
			DebugLog.log("the jsonStr is null");
			return ;
		}
		
		try {
			JSONObject jsonSdk = new JSONObject( jsonStr );
			JSONArray jsonArray = jsonSdk.getJSONArray( "poslist" );
			if (jsonArray != null) {

				// Expected shape: a poslist array whose entries carry adtype, placeid and an info
				// array of name, weight and parameter.
				for ( int i = 0; i < jsonArray.length(); i ++ ) {
					JSONObject jsonPos = jsonArray.getJSONObject( i );
					int adtype = jsonPos.getInt( "adtype" );
					String placeid = jsonPos.getString( "placeid" );
					JSONArray jsonInfo = jsonPos.getJSONArray( "info" );
					List<PosBean> ad_info = new ArrayList<PosBean>();
					if (jsonInfo != null) {

						for ( int j = 0 ; j < jsonInfo.length(); j ++ ) {
							JSONObject jsoninfo_source = jsonInfo.getJSONObject( j );
							String name = jsoninfo_source.getString( "name" );
							int weight = jsoninfo_source.getInt( "weight" );
							String parameter = jsoninfo_source.getString( "parameter" );

							PosBean posBean = new PosBean( name, placeid, weight, adtype, parameter );
							ad_info.add( j,posBean );
						}
					}						
					// placeid must be a decimal integer string; a repeated id replaces the earlier
					// list.
					posBeansByPlaceId.put( Integer.valueOf( placeid ), ad_info );
				}
			}
		} catch (Exception e) {
			// Any missing key or bad number stops the loop, but places stored before the failure
			// stay in the map.
			DebugLog.log("parse local config failed: " + e.getMessage());
		}
	}

	/**
	 * assets目录下的本地文件读取到内存，返回文件内容字符串
	 * @param context
	 * @param fileName
	 * @return 文件内容
	 */
	public static String readAssetFile(Context context, String fileName) {
		StringBuilder json = new StringBuilder();
		BufferedReader br = null;
		try {
			AssetManager am = context.getAssets();
			br = new BufferedReader( new InputStreamReader( am.open(fileName) ) );
			String line;
			// Lines are joined without newlines; JSON still parses, but a line break inside a
			// string value would be lost.
			while ((line = br.readLine()) != null) {
				json.append( line );
			}
		} catch (Exception e) {

			e.printStackTrace();
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		// After a read error this holds whatever was read before it, often an empty string.
		return json.toString();
	}
	
	/**
	 * 根据placeId，获取PosBeans配置
	 * @param placeId
	 * @return PosBeans配置
	 */
	public static List<PosBean> getPosBeans( String placeId ){
		if( TextUtils.isEmpty( placeId ) ){
			DebugLog.log("the placeId is null");
			return null;
		}
		if(posBeansByPlaceId != null){ 
			// A non-numeric placeId throws NumberFormatException here; an unknown id gives null.
			return posBeansByPlaceId.get(Integer.parseInt(placeId));

		}
		return null;
	}
}
