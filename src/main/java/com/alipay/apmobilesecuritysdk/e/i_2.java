/*
 * Keeps a process-wide token state in static string fields plus a map cache whose keys are
 * "apdidTokenCache" followed by the caller's key. The two a(...) overloads copy fields from a b_2
 * or c_2 object. g() packs the five fields back into a new c_2. h() empties the map and resets
 * every field to "". a(Context, String) checks whether the current time lies within an interval of
 * the value h_2.h returns, using one day when the interval can't be read.
 */
package com.alipay.apmobilesecuritysdk.e;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class i_2
{
  public static String a_4 = "";
  public static String b = "";
  public static String c_4 = "";
  
  public static String d = "";
  public static String e = "";
  public static Map<String, String> f = new HashMap();
  
  /**
   * Returns the cached token only when the prefixed entry exists and passes the b_2.g check; a
   * missing key or a rejected value gives the empty string.
   */
  public static synchronized String a(String key)
  {
    String cacheKey = "apdidTokenCache" + key;
    if (f.containsKey(cacheKey))
    {
      String token = f.get(cacheKey);
      if (c.a.d.a.a.a.b_2.g(token)) {
        return token;
      }
    }
    return "";
  }
  
  public static synchronized void a() {}
  
  public static synchronized void a(b_2 tokenData)
  {
    if (tokenData != null)
    {
      a_4 = tokenData.a;
      b = tokenData.b;
      c_4 = tokenData.c;
    }
  }
  
  public static synchronized void a(c_2 tokenData)
  {
    if (tokenData != null)
    {
      a_4 = tokenData.a;
      b = tokenData.b;
      d = tokenData.d;
      e = tokenData.e;
      c_4 = tokenData.c;
    }
  }
  
  /**
   * Stores under the same prefixed key that a(String) reads, so both must keep the same prefix.
   */
  public static synchronized void a(String key, String token)
  {
    String cacheKey = "apdidTokenCache" + key;
    if (f.containsKey(cacheKey)) {
      f.remove(cacheKey);
    }
    f.put(cacheKey, token);
  }
  
  /**
   * Math.abs makes a value ahead of now count as well: now 10,000 and stored 12,000 give 2,000,
   * under 86,400,000, so true. Any exception in the comparison is handed to
   * com.alipay.apmobilesecuritysdk.c.a.a and yields false.
   */
  public static synchronized boolean a(Context context, String key)
  {
    long interval;
    try
    {
      interval = h_2.a(context);
      // default interval: one day
      if (interval < 0L) {
        interval = 86400000L;
      }
    }
    catch (Throwable t)
    {
      interval = 86400000L;
    }
    try
    {
      if (Math.abs(System.currentTimeMillis() - h_2.h(context, key)) < interval) {
        return true;
      }
    }
    catch (Throwable t)
    {
      com.alipay.apmobilesecuritysdk.c.a.a(t);
    }
    return false;
  }
  
  public static synchronized String b()
  {
    return a_4;
  }
  
  public static void b(String value)
  {
    a_4 = value;
  }
  
  public static synchronized String c()
  {
    return b;
  }
  
  public static void c(String value)
  {
    b = value;
  }
  
  public static synchronized String d()
  {
    return d;
  }
  
  /**
   * These setters are not synchronized, and their field mapping differs from the getters.
   * d(String) writes c_4, which f() returns. e(String) writes d, which d() returns. f(String)
   * writes e, which e() returns.
   */
  public static void d(String value)
  {
    c_4 = value;
  }
  
  public static synchronized String e()
  {
    return e;
  }
  
  public static void e(String value)
  {
    d = value;
  }
  
  public static synchronized String f()
  {
    return c_4;
  }
  
  public static void f(String value)
  {
    e = value;
  }
  
  public static synchronized c_2 g()
  {
    return new c_2(a_4, b, c_4, d, e);
  }
  
  public static synchronized void h()
  {
    f.clear();
    a_4 = "";
    b = "";
    d = "";
    e = "";
    c_4 = "";
  }
}
