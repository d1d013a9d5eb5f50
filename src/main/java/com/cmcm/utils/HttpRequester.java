/*
 * Sends HTTP GET and POST calls on a bounded thread pool and reports each outcome to a
 * ResponseListener. sendGet, sendGetWithQuery and sendPost build an HttpRequest, submit a
 * SendGetTask and return the request, or null when the pool refuses the task. The task writes
 * headers and body through applyMethod and follows 301/302 redirects itself up to a cap. On 200 it
 * hands the headers, the open stream and the parsed charset to onResponse; every other outcome
 * goes to onError with an AdError picked by the prefix of the exception message, after which the
 * stream and connection are closed.
 */
package com.cmcm.utils;

import android.text.TextUtils;
import android.util.Log;

import com.cmcm.adsdk.AdError;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

public final class HttpRequester {

	// 错误信息前缀，用于区分错误类型
	private static final String TAG_PROTOCOL = "PROTOCOL_ERROR_TAG:";
	/**
	 * Package-visible so HttpRequest.encodeParams can start its exception message with it, which
	 * lets SendGetTask map that failure to NETWORK_ENCODING_ERROR.
	 */
	static final String TAG_ENCODING = "ENCODING_ERROR_TAG:";
	private static final String TAG_REDIRECT_ERROR = "REDIRECT_ERROR_TAG:";

    private static final int MAX_REDIRECT_COUNT = 10;
    private static final int cpuCount = Runtime.getRuntime().availableProcessors();
    /**
     * At least five threads: 4 cores give 5, 8 cores give 8.
     */
    private static final int maxPoolSize = Math.max(cpuCount, 5);

    private static Executor normalExecutor = createNormalExecutor();

    /**
     * One worker thread with a queue of 128, so tasks submitted here run strictly one after
     * another.
     */
    private static Executor videoExecutor = new ThreadPoolExecutor(1, 1, 30, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(128), com.cmcm.utils.threads.NamedThreadFactory.create("Networking: video request"));

    /**
     * Allows core threads to time out where supported.
     */
    private static Executor createNormalExecutor() {
        // Core and maximum sizes are equal, so the pool never grows past maxPoolSize; once all
        // threads are busy and 128 tasks wait, execute throws and executeSafely reports false.
        ThreadPoolExecutor executor =  new ThreadPoolExecutor(maxPoolSize, maxPoolSize, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(128), com.cmcm.utils.threads.NamedThreadFactory.create("Networking: normal request"));
        try {
            // With core equal to maximum, idle threads would otherwise never stop; this lets them
            // end after 30 idle seconds, and the NoSuchMethodError catch keeps runtimes without
            // the method working.
            executor.allowCoreThreadTimeOut(true);
        }catch(Exception e){
            Log.e("stacktrace_tag", "stackerror:", e);
        }catch(NoSuchMethodError e){
            e.printStackTrace();
        }
        return executor;
    }

    /**
	 * Send get requests,即
	 * #sendGetWithQuery(url,null,listener)
	 */
	public static HttpRequest sendGet(String url, ResponseListener listener) {
        return sendGetWithQuery(url, null, listener);
    }

    /**
	 * Send Get requests with query
	 */
    public static HttpRequest sendGetWithQuery(String url, String query, ResponseListener listener) {
        final HttpRequest request = new HttpRequest();
        if (!TextUtils.isEmpty(query)) {
			// Url的参数要用?连接，若url末尾已带?则直接拼接query
            String suffix = url.trim();
            if (suffix.endsWith("?") || suffix.endsWith("&")) {
                url += query;
            } else if (suffix.contains("?")) {
                url += "&" + query;
            } else {
                url += "?" + query;
            }
        }
        request.setUrl(url);
        request.setListener(listener);
        request.setMethod(0); // GET
        // A null return means the task never ran and the listener will not be called.
        return executeSafely(normalExecutor, new SendGetTask(request))? request : null;
    }

    /**
	 * Send post requests
	 */
	public static HttpRequest sendPost(String url, final String content, ResponseListener listener) {
        // The body is the raw UTF-8 content, not the form-encoded params; if encoding fails the
        // body is null and no output is written.
        HttpRequest request = new HttpRequest() {
            @Override
            public byte[] getBody() {
                byte[] body = null;
                try {
                    body = content.getBytes("UTF-8");
                } catch (Exception e) {
                    Log.e("stacktrace_tag", "stackerror:", e);
                }
                return body;
            }
        };
        request.setUrl(url);
        request.setListener(listener);
        request.setMethod(1); // POST
        // POST reuses the same task; only method code 1 makes applyMethod send the body.
        return executeSafely(normalExecutor, new SendGetTask(request))? request : null;
    }

    /**
     * Swallows rejection so callers get false instead of an exception.
     */
    private static boolean executeSafely(Executor executor, Runnable command) {
        try {
            executor.execute(command);
        } catch(Exception e) {
            Log.e("stacktrace_tag", "stackerror:", e);
            return false;
        }
        return true;
    }

    /**
	 * 建立连接并手动处理301/302跳转，读取最终地址的返回数据并回调listener
	 */
    private static class SendGetTask implements Runnable {

		/* package */ HttpRequest request;

		SendGetTask(HttpRequest request) {
			this.request = request;
		}

        @Override
		public void run() {
			HttpURLConnection urlConnection = null;
			InputStream in = null;
			// Counts connection attempts: it is 0 on the first pass and the check fails once it
			// exceeds 10, so at most 11 connections, that is 10 redirects, are made.
			int retry = 0;
            // Stays -1 when no response code was read, so onError can receive -1.
            int code = -1;
            ResponseListener use_listener = request.listener;
			if (!TextUtils.isEmpty(request.url)) {
				try {
                    URL url = new URL(request.url);
					String protocol = url.getProtocol();
                    HttpURLConnection connection;
                    while (true) {
                        // 跳转次数超过上限或请求已取消
                        if (retry++ > MAX_REDIRECT_COUNT || request.canceled) {
                            throw new Exception(TAG_REDIRECT_ERROR + "max count = " + MAX_REDIRECT_COUNT);
                        }
						// Checked on every hop because a redirect Location may name another
						// scheme.
						if (!"https".equalsIgnoreCase(protocol) && !"http".equalsIgnoreCase(protocol)) {
							throw new Exception(TAG_PROTOCOL + "url = " + request.url);
						}

                        connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                        urlConnection = connection;
                        // Redirects are handled by hand so each hop is counted, recorded in
                        // redirectUrl and scheme-checked.
                        connection.setInstanceFollowRedirects(false);
                        connection.setConnectTimeout(request.getTimeout());
                        connection.setReadTimeout(request.getTimeout());
                        connection.setUseCaches(false);
						connection.setDoInput(true);

						// 使用TlsSocketFactory以启用所有支持的TLS协议
                        if ("https".equals(url.getProtocol())) {
                            HttpsURLConnection httpsConnection = (HttpsURLConnection) connection;
                            httpsConnection.setSSLSocketFactory(TlsSocketFactory.create(request.getTimeout()));
                        }

                        // Runs on every hop, so headers, method and body are re-sent to the
                        // redirect target.
                        applyMethod(connection, request);

                        int redirectCode = connection.getResponseCode();
                        // Only 301 and 302 are followed; any other code, 303 and 307 included,
                        // leaves the loop and is judged below.
                        if (redirectCode != HttpURLConnection.HTTP_MOVED_PERM && redirectCode != HttpURLConnection.HTTP_MOVED_TEMP) {
                            break;
                        }
						// 如果返回码是301（与302），读取跳转地址
                        String location = connection.getHeaderField("Location");
                        request.redirectUrl = location;
                        connection.disconnect();
						// 断开连接，重新读取新的地址
                        url = new URL(url, location);
                        protocol = url.getProtocol();
					}
                    // The last connection opened is the one whose response is used and later
                    // disconnected.
                    urlConnection = connection;
                    code = urlConnection.getResponseCode();
                    if (code == HttpURLConnection.HTTP_OK) { //返回码是200？
						// 如果成功获取返回数据，收集http headers
                        HashMap<String, String> headers = new HashMap<String, String>();
						int i = 1;
						String key;
						// 默认HttpURLConnection.getHeaderFieldKey(0)返回null
						// 应从1开始

						while ((key = urlConnection.getHeaderFieldKey(i++)) != null) {
                            headers.put(key, urlConnection.getHeaderField(key));
						}
                        in = urlConnection.getInputStream(); //获取输入流，准备读取

						String charset = parseCharset(urlConnection.getContentType());
                        if (use_listener != null) {
                            // The listener must consume the stream inside onResponse, because the
                            // finally block closes it and disconnects as soon as the callback
                            // returns.
                            use_listener.onResponse(code, headers, in, charset, urlConnection.getContentLength());
						} else {
                            String result = readString(in, charset);
                            // With no listener the body is still read to the end and then dropped.
                            new StringBuilder("Discarded response data:").append(result);
						}
					} else {
						// 服务器返回非200
                        notifyError(use_listener, code, AdError.NETWORK_RESPONSE_ERROR);
					}
				} catch (SocketTimeoutException e) {
                    notifyError(use_listener, code, AdError.NETWORK_TIMEOUT_ERROR.withCause(e));
				} catch (Throwable t) {
					// Failures are classified only by message prefix, so an exception with an
					// empty or null message always becomes NETWORK_OTHER_ERROR.
					String msg = t.getMessage();
					if (!TextUtils.isEmpty(msg)) {
						if (msg.startsWith(TAG_ENCODING)) {
                            notifyError(use_listener, code, AdError.NETWORK_ENCODING_ERROR.withCause(t));
						} else if (msg.startsWith(TAG_PROTOCOL)) {
                            notifyError(use_listener, code, AdError.NETWORK_PROTOCOL_ERROR.withCause(t));
						} else if (msg.startsWith(TAG_REDIRECT_ERROR)) {
                            notifyError(use_listener, code, AdError.NETWORK_REDIRECT_ERROR.withCause(t));
						} else {
                            notifyError(use_listener, code, AdError.NETWORK_OTHER_ERROR.withMessage(msg).withCause(t));
						}
					} else {
                        notifyError(use_listener, code, AdError.NETWORK_OTHER_ERROR.withCause(t));
					}
				} finally {
					if (in != null) {
						try {
							in.close();
                        } catch (IOException e) {
                            Log.e("stacktrace_tag", "stackerror:", e);
						}
					}
					if (urlConnection != null)
						urlConnection.disconnect();
				}
			} else {
                // An empty URL never opens a connection, so code is still -1 here.
                notifyError(use_listener, code, AdError.NETWORK_URL_ERROR);
			}
		}
	}

    /**
     * Returns null when reading fails or the charset name is not supported.
     */
    public static String readString(InputStream in, String charset) {
        try {
            byte[] bytes = readBytes(in);
            if(bytes != null) {
                return new String(bytes, charset);
            }
        } catch (Exception e) {
            Log.e("stacktrace_tag", "stackerror:", e);
        }
        return null;
    }

    private static byte[] readBytes(InputStream in) {
        byte[] bytes = null;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();

            byte[] read = new byte[1024];
            int length;
            // Reads 1024-byte chunks until read returns -1; any exception leaves bytes null
            // instead of a partial array.
            while ((length = in.read(read)) >= 0) {
                out.write(read, 0, length);
            }
            out.flush();
            bytes = out.toByteArray();
        } catch (Exception e) {
            Log.e("stacktrace_tag", "stackerror:", e);
        }
        return bytes;
    }

    private static void notifyError(ResponseListener listener, int code, AdError error) {
        if(listener != null) {
            listener.onError(code, error);
        }
    }

	/**
	 * Takes the value after "charset=" in any parameter after the media type, e.g. "text/html;
	 * charset=GBK" gives "GBK"; the key must be exactly "charset" in lower case, and the default
	 * is "UTF-8".
	 */
	private static String parseCharset(String contentType) {
		if (!TextUtils.isEmpty(contentType)) {
			String[] params = contentType.split(";");
			for (int i = 1; i < params.length; i++) {
				String param = params[i].trim();
				String[] arr = param.split("=");
				if (arr.length == 2) {
					if (arr[0].equals("charset")) {
						return arr[1];
					}
				}
			}
		}
		return "UTF-8";
	}

    private static void applyMethod(HttpURLConnection connection, HttpRequest request) throws IOException {
        Map<String, String> headers = request.headers;
		// Headers must be added before anything connects, which writing the body or reading the
		// response code would do.
		for (String key : headers.keySet()) {
            connection.addRequestProperty(key, headers.get(key));
		}

        // Codes 0 to 7 map to GET, POST, PUT, DELETE, HEAD, OPTIONS, TRACE and PATCH; only POST,
        // PUT and PATCH write a body.
        switch (request.method) {
            case 0: // GET
				connection.setRequestMethod("GET");
				break;
            case 1://POST方法
                connection.setRequestMethod("POST");
                writeBody(connection, request);
				break;
            case 2: // PUT
                connection.setRequestMethod("PUT");
                writeBody(connection, request);
				break;
            case 3: // DELETE
				connection.setRequestMethod("DELETE");
				break;
            case 4: // HEAD
				connection.setRequestMethod("HEAD");
				break;
            case 5: // OPTIONS
				connection.setRequestMethod("OPTIONS");
				break;
            case 6: // TRACE
				connection.setRequestMethod("TRACE");
				break;
            case 7: // PATCH
				connection.setRequestMethod("PATCH");
                writeBody(connection, request);
				break;
            case HttpRequest.METHOD_DEPRECATED_GET_OR_POST:
                byte[] body = request.getBody();
                if (body != null) {
                    connection.setDoOutput(true);
                    // The method is set before getOutputStream, since the connection opens when
                    // the output is requested.
                    connection.setRequestMethod("POST");
                    DataOutputStream out = new DataOutputStream(connection.getOutputStream());
                    out.write(body);
                    out.close();
                }
                break;
			default:
                // Caught in SendGetTask.run and reported as NETWORK_OTHER_ERROR carrying this
                // message.
                throw new IllegalStateException("Unknown mMethod type.");
		}
    }

    private static void writeBody(HttpURLConnection connection, HttpRequest request) throws IOException {
        byte[] body = request.getBody();
        // A null body leaves output off, so the request goes out with no body.
        if (body != null) {
            connection.setDoOutput(true);
            DataOutputStream out = new DataOutputStream(connection.getOutputStream());
            out.write(body);
            out.close();
        }
    }

}
