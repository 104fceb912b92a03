/*
 * Reads and writes single string values by name and key. A value goes through c_2.b on the way in
 * and through c_2.e on the way out, both with c_2.a() as the first argument. The Context overloads
 * store per key through e_2. The name-only overloads parse a JSON object from the content
 * c.a.d.a.a.c.b_2.a returns, holding the class lock. Exceptions inside the try blocks are
 * swallowed: reads return null and writes return silently.
 */
package com.alipay.apmobilesecuritysdk.f;

import android.content.Context;
import android.os.Environment;

import c.a.d.a.a.c.e_2;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class a
{
  /**
   * Returns null when the context is null, when name, key or the stored value fails the b_2.d
   * check, or when any step throws; otherwise it returns the value after c_2.e.
   */
  public static String a(Context context, String name, String key)
  {
    String value = null;
    if (context != null && !c.a.d.a.a.a.b_2.d(name) && !c.a.d.a.a.a.b_2.d(key))
    {
      try
      {
        String stored = e_2.a(context, name, key, "");
        if (c.a.d.a.a.a.b_2.d(stored)) {
          return null;
        }
        value = c.a.d.a.a.a.a.c_2.e(c.a.d.a.a.a.a.c_2.a(), stored);
      }
      catch (Throwable t) {}
    }
    return value;
  }
  
  /**
   * A missing key makes getString throw, and malformed JSON makes the constructor throw; the catch
   * turns both into null.
   */
  public static String a(String name, String key)
  {
    synchronized (a.class)
    {
      if (!c.a.d.a.a.a.b_2.d(name) && !c.a.d.a.a.a.b_2.d(key))
      {
        try
        {
          String content = c.a.d.a.a.c.b_2.a(name);
          if (c.a.d.a.a.a.b_2.d(content)) {
            return null;
          }
          String stored = new JSONObject(content).getString(key);
          if (c.a.d.a.a.a.b_2.d(stored)) {
            return null;
          }
          return c.a.d.a.a.a.a.c_2.e(c.a.d.a.a.a.a.c_2.a(), stored);
        }
        catch (Throwable t)
        {
          return null;
        }
      }
      return null;
    }
  }
  
  /**
   * Builds a one-entry map so e_2.b receives only this key. A null context or a failed name or key
   * check makes the call a no-op.
   */
  public static void a(Context context, String name, String key, String value)
  {
    if (!c.a.d.a.a.a.b_2.d(name) && !c.a.d.a.a.a.b_2.d(key) && context != null)
    {
      try
      {
        String encrypted = c.a.d.a.a.a.a.c_2.b(c.a.d.a.a.a.a.c_2.a(), value);
        Map<String, String> map = new HashMap<>();
        map.put(key, encrypted);
        e_2.b(context, name, map);
      }
      catch (Throwable t) {}
    }
  }
  
  public static void a(String name, String key, String value)
  {
    synchronized (a.class)
    {
      if (!c.a.d.a.a.a.b_2.d(name) && !c.a.d.a.a.a.b_2.d(key))
      {
        try
        {
          String content = c.a.d.a.a.c.b_2.a(name);
          // Content that fails the g check, or that is not valid JSON, falls back to an empty
          // object, so the put below still runs.
          JSONObject object = new JSONObject();
          if (c.a.d.a.a.a.b_2.g(content))
          {
            try
            {
              object = new JSONObject(content);
            }
            catch (Exception ex)
            {
              object = new JSONObject();
            }
          }
          object.put(key, c.a.d.a.a.a.a.c_2.b(c.a.d.a.a.a.a.c_2.a(), value));
          object.toString();
          try
          {
            System.clearProperty(name);
          }
          catch (Throwable t) {}
          // When c_2.b() holds, the file named name under .SystemConfig on external storage is
          // deleted if it exists as a regular file.
          if (c.a.d.a.a.c.c_2.b())
          {
            String path = ".SystemConfig" + File.separator + name;
            try
            {
              if (c.a.d.a.a.c.c_2.b())
              {
                File file = new File(Environment.getExternalStorageDirectory(), path);
                if (file.exists() && file.isFile()) {
                  file.delete();
                }
              }
            }
            catch (Exception ex) {}
          }
        }
        catch (Throwable t) {}
      }
    }
  }
}
